/*
 * Gson reply model reading the sample_images array as QMSSampleImage entities alongside the
 * inherited status and message; the list is null if absent.
 */
package com.caltetor.data.remote.model.projectone;

import com.caltetor.data.local.entity.projectone.QMSSampleImage;
import com.caltetor.data.remote.model.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QmsSampleImagesResponse extends BaseResponse {
    @SerializedName("sample_images")
    private List<QMSSampleImage> sampleImages;

    public List<QMSSampleImage> getSampleImages() {
        return sampleImages;
    }
}
