package com.caltetor.data.local.entity.projectone;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * An option of a general detail. dlistParent and dlistParentValue name the parent general detail
 * and the parent value the option belongs to.
 */
@Entity(tableName = "general_detail_lists")
public class GeneralDetailListItem {

    // region Attributes

    @PrimaryKey(autoGenerate = true)
    private long id;

    @SerializedName("id_general_detail")
    private long idGeneralDetail;

    /**
     * Holds the parent's general detail id as a long, the same type as idGeneralDetail, while the
     * parent's value is text in dlistParentValue.
     */
    @SerializedName("dlist_parent")
    private long dlistParent;

    @SerializedName("dlist_parent_value")
    private String dlistParentValue;

    @SerializedName("dlist_text")
    private String dlistText;

    @SerializedName("dlist_value")
    private String dlistValue;

    // endregion

    // region Getters and Setters

    public long getId() {
        return id;
    }

    /**
     * Keep 0 before insert so Room assigns a new id; with no SerializedName, Gson maps this field
     * under the plain key id by default.
     */
    public void setId(long id) {
        this.id = id;
    }

    public long getIdGeneralDetail() {
        return idGeneralDetail;
    }

    public void setIdGeneralDetail(long idGeneralDetail) {
        this.idGeneralDetail = idGeneralDetail;
    }

    public long getDlistParent() {
        return dlistParent;
    }

    public void setDlistParent(long dlistParent) {
        this.dlistParent = dlistParent;
    }

    public String getDlistParentValue() {
        return dlistParentValue;
    }

    public void setDlistParentValue(String dlistParentValue) {
        this.dlistParentValue = dlistParentValue;
    }

    public String getDlistText() {
        return dlistText;
    }

    public void setDlistText(String dlistText) {
        this.dlistText = dlistText;
    }

    public String getDlistValue() {
        return dlistValue;
    }

    public void setDlistValue(String dlistValue) {
        this.dlistValue = dlistValue;
    }

    // endregion
}
