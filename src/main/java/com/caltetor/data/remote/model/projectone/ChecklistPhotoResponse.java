/*
 * Gson reply model reading the photos array as Photo entities, next to the status and message from
 * BaseResponse.
 */
package com.caltetor.data.remote.model.projectone;

import com.google.gson.annotations.SerializedName;
import com.caltetor.data.local.entity.projectone.Photo;
import com.caltetor.data.remote.model.BaseResponse;

import java.util.List;

public class ChecklistPhotoResponse extends BaseResponse {

    @SerializedName("photos")
    private List<Photo> photos;

    public List<Photo> getPhotos() {
        return photos;
    }
}
