/*
 * Collects a user id and an email address and sends them to AuthService.resetPassword, then shows
 * the server's message or error. Only one field is marked at a time. The request runs
 * asynchronously, and its result only changes the status and shows a message.
 */
package com.ralrimex.gtacv3.ui.password;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ralrimex.gtacv3.R;
import com.ralrimex.gtacv3.databinding.ActivityForgotPasswordBinding;
import com.caltetor.core.ui.BaseActivity;
import com.caltetor.data.RetrofitErrorUtils;
import com.caltetor.data.Status;
import com.caltetor.data.remote.model.BaseResponse;
import com.caltetor.data.remote.services.AuthService;
import com.caltetor.data.translation.TranslationUtils;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the server to reset the password of the account with the given user id and email address.
 */
public class ForgotPasswordActivity extends BaseActivity<ActivityForgotPasswordBinding> implements ForgotPasswordPresenter {

    public static final String TAG = "ForgotPasswordActivity";

    @Inject
    AuthService authService;

    public static Intent newIntent(Context context) {
        return new Intent(context, ForgotPasswordActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(dataBinding.toolbar, true);
        getSupportActionBar().setTitle(TranslationUtils.translate(getString(R.string.action_reset_password)));
        dataBinding.setPresenter(this);
    }

    /**
     * Both fields are required. The screen stays open and shows the server's answer.
     */
    @Override
    public void onClickChangePassword(View v) {
        // Both values are trimmed, so an entry of only spaces counts as empty.
        String userId = dataBinding.userId.getText().toString().trim();
        String email = dataBinding.emailAddress.getText().toString().trim();
        // The user id is checked first; when both are empty only it is marked, and the email is
        // marked on the next tap.
        if (TextUtils.isEmpty(userId)) {
            dataBinding.userId.setError(getString(R.string.error_field_required));
            return;
        }
        if (TextUtils.isEmpty(email)) {
            dataBinding.emailAddress.setError(getString(R.string.error_field_required));
            return;
        }
        // LOADING is set only after both checks pass, so a rejected tap leaves the status as it
        // was.
        dataBinding.setStatus(Status.LOADING);
        authService.resetPassword(userId, email).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // A success code with no body goes to the error branch and shows
                // RetrofitErrorUtils' text.
                if (response.isSuccessful() && response.body() != null) {
                    dataBinding.setStatus(Status.SUCCESS);
                    showMessage(response.body().getMessage());
                } else {
                    dataBinding.setStatus(Status.ERROR);
                    showMessage(RetrofitErrorUtils.getError(response));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                dataBinding.setStatus(Status.ERROR);
                // Unlike the other screens here, which show R.string.failed_loading, a failure
                // here asks the user to check the connection.
                showMessage(TranslationUtils.translate("Please connect to internet and try again."));
            }
        });
    }

    @Override
    protected boolean isProtected() {
        return false;
    }

    @Override
    protected String getClassTag() {
        return TAG;
    }

    @Override
    protected Activity getActivityContext() {
        return this;
    }

    @Override
    public View getContainer() {
        return dataBinding.container;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_forgot_password;
    }
}
