package com.ralrimex.gtacv3.ui.login;

/**
 * Click targets of the login layout.
 */
public interface LoginPresenter {
    void onLogin();

    void onForgotPassword();

    void onLoginAzure();

    void onOktaLogin();
}
