package com.ralrimex.gtacv3.ui.password;

import android.view.View;

/**
 * Click target of the change-password layout (no screen of this build shows it).
 */
public interface ChangePasswordPresenter {
    void onClickChangePassword(View v);
}
