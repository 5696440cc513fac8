/*
 * Caches one site's lookup table in gd_lookup_table, keyed by idProjectLocation, so each site has
 * at most one row. The columns and rows arrive as Gson JsonArray values, and the two get methods
 * hand them out as org.json JSONArray copies for code that uses that API.
 */
package com.caltetor.data.local.entity.projectone;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * The lookup table of a site: its columns and its rows.
 */
@Entity(tableName = "gd_lookup_table")
public class GdLookupTable {

    // region Attributes

    @PrimaryKey
    @SerializedName("id_project_location")
    private long idProjectLocation;

    @SerializedName("lookup_table")
    private JsonArray lookupTable;

    @SerializedName("lookup_table_data")
    private JsonArray lookupTableRows;

    // endregion

    // region Getters and Setters

    public long getIdProjectLocation() {
        return idProjectLocation;
    }

    public void setIdProjectLocation(long idProjectLocation) {
        this.idProjectLocation = idProjectLocation;
    }

    public JsonArray getLookupTable() {
        return lookupTable;
    }

    public void setLookupTable(JsonArray lookupTable) {
        this.lookupTable = lookupTable;
    }

    public JsonArray getLookupTableRows() {
        return lookupTableRows;
    }

    public void setLookupTableRows(JsonArray lookupTableRows) {
        this.lookupTableRows = lookupTableRows;
    }

    // endregion

    // region Methods

    public JSONArray getLookupTableArray() {
        return toJSONArray(lookupTable);
    }

    public JSONArray getLookupTableData() {
        return toJSONArray(lookupTableRows);
    }

    /**
     * Round-trips through text: the Gson array is written with toString and reparsed, so ["a",1]
     * becomes a new two-element JSONArray that shares nothing with the field. A null array and a
     * parse failure both give null, so callers can't tell them apart.
     */
    private static JSONArray toJSONArray(JsonArray array) {
        if (array == null) return null;
        try {
            return new JSONArray(array.toString());
        } catch (JSONException e) {
            return null;
        }
    }

    // endregion
}
