/*
 * Gson model of the app config reply; app_sso_service reads false when the key is absent.
 */
package com.caltetor.data.remote.model;

import com.google.gson.annotations.SerializedName;

public class AppConfigResponse extends BaseResponse {

    @SerializedName("app_sso_service")
    private boolean appSsoService;

    public boolean isAppSsoService() {
        return appSsoService;
    }
}
