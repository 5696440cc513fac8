package com.caltetor.data.local.entity.projectone;

import com.google.gson.annotations.SerializedName;

/**
 * Whether a general detail may be edited (generalDetailEditable 0: read only).
 */
public class GdAccess {

    // region Attributes

    @SerializedName("id_general_detail")
    private long idGeneralDetail;

    @SerializedName("general_detail_editable")
    private int generalDetailEditable;

    // endregion

    // region Getters and Setters

    public long getIdGeneralDetail() {
        return idGeneralDetail;
    }

    public int getGeneralDetailEditable() {
        return generalDetailEditable;
    }

    // endregion
}
