/*
 * Gson reply model reading the path string of an uploaded site document; null if absent.
 */
package com.caltetor.data.remote.model.projectone;

import com.caltetor.data.remote.model.BaseResponse;

public class SiteDocUploadResponse extends BaseResponse {

    @com.google.gson.annotations.SerializedName("path")
    private String path;

    public String getPath() {
        return path;
    }
}
