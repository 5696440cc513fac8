/*
 * Gson reply model holding milestone updates either as the updates array or as the single update
 * object, both typed MSUpdateEntity; whichever key a reply omits stays null.
 */
package com.caltetor.data.remote.model.projectone;

import com.google.gson.annotations.SerializedName;
import com.caltetor.data.local.entity.projectone.MSUpdateEntity;
import com.caltetor.data.remote.model.BaseResponse;

import java.util.List;

public class MSUpdateResponse extends BaseResponse {

    @SerializedName("updates")
    private List<MSUpdateEntity> updates;

    /** The one update a change, acceptance or rejection left. */
    @SerializedName("update")
    private MSUpdateEntity update;

    public List<MSUpdateEntity> getUpdates() {
        return updates;
    }

    public MSUpdateEntity getUpdate() {
        return update;
    }
}
