/*
 * Gson reply model reading the single form_data object into a FormData value; it stays null when
 * the key is absent.
 */
package com.caltetor.data.remote.model.projectone;

import com.google.gson.annotations.SerializedName;
import com.caltetor.data.local.computed.projectone.FormData;
import com.caltetor.data.remote.model.BaseResponse;

public class FormDataResponse extends BaseResponse {

    @SerializedName("form_data")
    private FormData formData;

    public FormData getFormData() {
        return formData;
    }
}
