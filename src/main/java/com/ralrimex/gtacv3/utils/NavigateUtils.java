package com.ralrimex.gtacv3.utils;

import android.app.Activity;

import com.caltetor.core.utils.NXOCoreNavigateUtils;
import com.caltetor.data.session.SessionManager;

/**
 * Navigation of the app shell.
 */
public class NavigateUtils {

    /**
     * Ends the session on this device (login, customer and project are forgotten, the start-up
     * checks must run again) and opens the login screen on a fresh task.
     */
    public static void logoutAndRedirect(Activity activity) {
        SessionManager sessionManager = SessionManager.getInstance();
        sessionManager.SESSION_LOADED = false;
        sessionManager.setSession(null);
        sessionManager.setUser(null);
        sessionManager.setNxoApiKey(null);
        sessionManager.setIdCustomer(0);
        sessionManager.setCustomerName(null);
        sessionManager.setProject(null);
        NXOCoreNavigateUtils.navigateToLogin(activity);
    }
}
