package com.ralrimex.gtacv3.ui.password;

import android.view.View;

/**
 * Click target of the reset-password button.
 */
public interface ForgotPasswordPresenter {
    void onClickChangePassword(View v);
}
