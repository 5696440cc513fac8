/*
 * Gson reply model reading the single photo object as a Photo entity; null when the reply omits
 * it.
 */
package com.caltetor.data.remote.model.projectone;

import com.caltetor.data.local.entity.projectone.Photo;
import com.google.gson.annotations.SerializedName;
import com.caltetor.data.remote.model.BaseResponse;

public class QMSPhotoResponse extends BaseResponse {

    @SerializedName("photo")
    private Photo photo;

    public Photo getPhoto() {
        return photo;
    }
}
