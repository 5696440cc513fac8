package com.caltetor.core.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Screen navigation shared by activities and fragments.
 */
public class NXOCoreNavigateUtils {
    /**
     * Action of the login screen's intent filter. Core names the screen by action so that it does
     * not depend on the app module.
     */
    public static final String ACTION_LOGIN = "com.ralrimex.gtacv3.ui.login.LoginActivity";

    /**
     * Starts the intent; with addToBackStack false the calling screen is finished.
     */
    public static void navigateToActivity(Activity activity, Intent intent, boolean addToBackStack) {
        activity.startActivity(intent);
        if (!addToBackStack) {
            activity.finish();
        }
    }

    /**
     * Clears the task and opens the login screen.
     */
    public static void navigateToLogin(Activity activity) {
        Intent intent = new Intent(ACTION_LOGIN).setPackage(activity.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        navigateToActivity(activity, intent, false);
    }
}
