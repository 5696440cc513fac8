/*
 * Gson reply model reading the single asbuilt_photo object as an AsbuiltPhoto entity; the field is
 * null when the reply omits it.
 */
package com.caltetor.data.remote.model.projectone;

import com.caltetor.data.local.entity.projectone.AsbuiltPhoto;
import com.google.gson.annotations.SerializedName;
import com.caltetor.data.remote.model.BaseResponse;

public class AsbuiltUploadResponse extends BaseResponse {

    @SerializedName("asbuilt_photo")
    private AsbuiltPhoto asbuiltPhoto;

    public AsbuiltPhoto getAsbuiltPhoto() {
        return asbuiltPhoto;
    }
}
