/*
 * Room stores each option of a layout in the "layout_distractors" table, and Gson fills it from
 * JSON by the serialized names; each row ties one option text to its layout.
 */
package com.caltetor.data.local.entity.projectone;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * An option of a layout field.
 */
@Entity(tableName = "layout_distractors")
public class LayoutDistractor {

    // region Attributes

    @PrimaryKey(autoGenerate = true)
    private long id;

    /**
     * The layout's id is kept as text, not as a number.
     */
    @SerializedName("id_layout")
    private String idLayout;

    @SerializedName("distractor")
    private String distractor;

    // endregion

    // region Getters and Setters

    public long getId() {
        return id;
    }

    /**
     * An id left at 0 lets Room generate the key on insert; setting a stored id replaces that row
     * only where the insert uses a replace strategy.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getIdLayout() {
        return idLayout;
    }

    public void setIdLayout(String idLayout) {
        this.idLayout = idLayout;
    }

    public String getDistractor() {
        return distractor;
    }

    public void setDistractor(String distractor) {
        this.distractor = distractor;
    }

    // endregion
}
