/*
 * Both checks need a non-null config whose isAppSsoService is true, plus their fixed provider
 * flag; isAzureSSO returns true and isOKtaSSO returns false, so only shouldSowAzureLogin can ever
 * return true.
 */
package com.ralrimex.gtacv3.utils;

import com.caltetor.data.remote.model.AppConfigResponse;

public class NXOUtils {

    public static boolean shouldSowAzureLogin(AppConfigResponse appConfigResponse) {
        if (appConfigResponse != null && isAzureSSO() && appConfigResponse.isAppSsoService()) return true;
        return false;
    }

    public static boolean shouldSowOktaLogin(AppConfigResponse appConfigResponse) {
        if (appConfigResponse != null && isOKtaSSO() && appConfigResponse.isAppSsoService()) return true;
        return false;
    }

    public static boolean isOKtaSSO() {
        return false;
    }

    public static boolean isAzureSSO() {
        return true;
    }
}
