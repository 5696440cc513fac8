package com.ralrimex.gtacv3.ui.password;

import android.view.View;

/**
 * Click target of the update-password button.
 */
public interface PasswordExpiredPresenter {
    void onClickUpdatePassword(View v);
}
