/*
 * Makes the user set a new password. The three fields are checked locally, then sent as one JSON
 * string to AuthService.changePassword, and on success the app moves to LandingActivity. Failures
 * keep the user here with the server's error or a fixed message.
 */
package com.ralrimex.gtacv3.ui.password;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonObject;
import com.ralrimex.gtacv3.R;
import com.ralrimex.gtacv3.databinding.ActivityPasswordExpiredBinding;
import com.ralrimex.gtacv3.ui.main.LandingActivity;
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
 * Shown by the start-up gate when the user's password has expired. Only a password change accepted
 * by the server leads on, back to the start-up gate, which checks the user again.
 */
public class PasswordExpiredActivity extends BaseActivity<ActivityPasswordExpiredBinding> implements PasswordExpiredPresenter {

    public static final String TAG = "PasswordExpiredActivity";

    @Inject
    AuthService authService;

    public static Intent newIntent(Context context) {
        return new Intent(context, PasswordExpiredActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes false here, where the other screens in these files pass true.
        setupActionBar(dataBinding.toolbar, false);
        getSupportActionBar().setTitle(TranslationUtils.translate(getString(R.string.prompt_password_expired)));
        dataBinding.setPresenter(this);
    }

    /**
     * Sends auth/changePassword with data = {current_password, new_password, confirm_password}
     * once all three are filled in and the new one is confirmed.
     */
    @Override
    public void onClickUpdatePassword(View v) {
        // All three fields are read before any check, so every empty field gets marked in one tap,
        // not just the first.
        String current = required(dataBinding.currentPassword);
        String newPassword = required(dataBinding.newPassword);
        String confirm = required(dataBinding.confirmPassword);
        if (current == null || newPassword == null || confirm == null) {
            return;
        }
        // Compared exactly and untrimmed, so a trailing space makes the two entries differ.
        if (!newPassword.equals(confirm)) {
            dataBinding.confirmPassword.setError(TranslationUtils.translate("Passwords do not match"));
            return;
        }
        // Gson's JsonObject escapes quotes and backslashes in the passwords, so toString gives
        // valid JSON such as {"current_password":"a","new_password":"b","confirm_password":"b"}.
        JsonObject data = new JsonObject();
        data.addProperty("current_password", current);
        data.addProperty("new_password", newPassword);
        data.addProperty("confirm_password", confirm);
        dataBinding.setStatus(Status.LOADING);
        authService.changePassword(data.toString()).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // Only the status code is checked; the body is not read, so a success with an
                // empty body still moves on.
                if (response.isSuccessful()) {
                    dataBinding.setStatus(Status.SUCCESS);
                    // getActivityContext returns this activity, which gives
                    // LandingActivity.newIntent its Context.
                    navigateToActivity(LandingActivity.newIntent(getActivityContext()));
                } else {
                    dataBinding.setStatus(Status.ERROR);
                    showMessage(RetrofitErrorUtils.getError(response));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                dataBinding.setStatus(Status.ERROR);
                showMessage(getString(R.string.failed_loading));
            }
        });
    }

    /**
     * The field's text, or null (with the field marked) when it is empty.
     */
    private String required(TextInputEditText field) {
        // Nothing is trimmed here, unlike in ForgotPasswordActivity, so a value of only spaces
        // passes this check.
        String value = field.getText().toString();
        if (TextUtils.isEmpty(value)) {
            // Marking the field here lets onClickUpdatePassword just test the three results for
            // null.
            field.setError(getString(R.string.error_field_required));
            return null;
        }
        return value;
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
        return R.layout.activity_password_expired;
    }
}
