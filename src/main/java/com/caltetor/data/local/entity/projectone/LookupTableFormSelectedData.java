/*
 * Room entity for the lookup-table data picked in one form field of one submission, keyed by the
 * pair of detail and submission ids. Columns and rows are kept as Gson JSON objects, and
 * generateFormData joins them into one flat object per row holding the row's lookup id plus the
 * values of the columns flagged as form data.
 */
package com.caltetor.data.local.entity.projectone;

import android.text.TextUtils;

import androidx.room.Entity;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.caltetor.data.utils.NXOGsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The composite key lets one form detail hold a separate selection for each submission.
 */
@Entity(tableName = "lookup_table_form_selected_data", primaryKeys = {"idFormDetail", "idFormSubmission"})
public class LookupTableFormSelectedData {

    @SerializedName("id_form_detail")
    private long idFormDetail;

    @SerializedName("id_form_submission")
    private long idFormSubmission;

    // Room can store these JSON lists only through a type converter registered on the database.
    @SerializedName("columns")
    private List<JsonObject> columns;

    @SerializedName("rows")
    private List<JsonObject> rows;

    public long getIdFormDetail() {
        return idFormDetail;
    }

    public void setIdFormDetail(long idFormDetail) {
        this.idFormDetail = idFormDetail;
    }

    public long getIdFormSubmission() {
        return idFormSubmission;
    }

    public void setIdFormSubmission(long idFormSubmission) {
        this.idFormSubmission = idFormSubmission;
    }

    public List<JsonObject> getColumns() {
        return columns;
    }

    public void setColumns(List<JsonObject> columns) {
        this.columns = columns;
    }

    public List<JsonObject> getRows() {
        return rows;
    }

    public void setRows(List<JsonObject> rows) {
        this.rows = rows;
    }

    // Returns a new empty list when either list is null or empty. Otherwise each row whose
    // id_lookup_data is non-empty becomes one object: with columns name (dataform 1) and code
    // (dataform 0), the row {id_lookup_data: "7", name: "A", code: "X"} yields an object with
    // id_lookup_data and name only.
    public List<JsonObject> generateFormData() {
        if (rows == null ||
                columns == null ||
                rows.size() <= 0 ||
                columns.size() <= 0) return new ArrayList<>();
        List<JsonObject> formData = new ArrayList<>();
        for (JsonObject row : rows) {
            JsonObject data = new JsonObject();
            String idLookupData = NXOGsonUtils.getStringValue(row, "id_lookup_data");
            // Rows without a lookup id are dropped, so the result can be shorter than rows.
            if (TextUtils.isEmpty(idLookupData)) continue;
            data.addProperty("id_lookup_data", idLookupData);
            for (JsonObject column : columns) {
                // Columns whose dataform is not 1 contribute nothing.
                if (NXOGsonUtils.getIntValue(column, "dataform") == 1) {
                    String dataField = NXOGsonUtils.getStringValue(column, "datafield");
                    if (TextUtils.isEmpty(dataField)) continue;
                    // addProperty replaces an existing member, so a column whose datafield is
                    // id_lookup_data overwrites the id copied above.
                    data.addProperty(dataField, NXOGsonUtils.getStringValue(row, dataField));
                }
            }
            formData.add(data);
        }
        return formData;
    }
}
