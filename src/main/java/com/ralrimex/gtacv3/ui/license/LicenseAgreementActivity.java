/*
 * Shows the license agreement in a WebView and records the user's choice. onCreate builds the page
 * address from a fixed base, adding an underscore and the lower-cased session language code when
 * one is set. It then binds this activity as the presenter so the layout can call onAccept and
 * onDeclined. Accepting sends the session user's PTID to AuthService and drives the bound status
 * through loading, success or error; only a successful response moves on to MainActivity.
 * Declining logs out through NavigateUtils.
 */
package com.ralrimex.gtacv3.ui.license;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.ralrimex.gtacv3.R;
import com.ralrimex.gtacv3.databinding.ActivityLicenseAgreementBinding;
import com.ralrimex.gtacv3.ui.main.MainActivity;
import com.ralrimex.gtacv3.utils.NavigateUtils;
import com.caltetor.core.ui.BaseActivity;
import com.caltetor.data.Status;
import com.caltetor.data.remote.model.BaseResponse;
import com.caltetor.data.remote.services.AuthService;
import com.caltetor.data.session.SessionManager;
import com.caltetor.data.translation.TranslationUtils;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LicenseAgreementActivity extends BaseActivity<ActivityLicenseAgreementBinding>
        implements LicenseAgreementPresenter {

    public static final String TAG = "LicenseAgreementActivity";
    /**
     * Filled in by LicenseAgreementActivity_MembersInjector before use; read only in onAccept.
     */
    @Inject AuthService authService;

    public LicenseAgreementActivity() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(dataBinding.toolbar, false);
        getSupportActionBar().setTitle(TranslationUtils.translate("LICENSE AGREEMENT"));
        // JavaScript is enabled so scripts in the loaded license page can run.
        dataBinding.webview.getSettings().setJavaScriptEnabled(true);
        dataBinding.webview.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
            }
        });
        String url = "https://training-portal.example/app/license";
        // For example, a language code of "FR" gives the base plus "_fr.html"; with no code set,
        // the page with the plain ".html" suffix is loaded.
        if (!TextUtils.isEmpty(SessionManager.getInstance().getLanguageCode())) {
            url += "_" + SessionManager.getInstance().getLanguageCode().toLowerCase();
        }
        url += ".html";
        Log.e(TAG, "onCreate:license url:  " + url);
        dataBinding.webview.loadUrl(url);
        // Lets the layout call onAccept and onDeclined on this activity.
        dataBinding.setPresenter(this);
    }

    @Override
    protected String getClassTag() {
        return TAG;
    }

    @Override
    public View getContainer() {
        return dataBinding.container;
    }

    public static Intent newIntent(final Context context) {
        return new Intent(context, LicenseAgreementActivity.class);
    }

    @Override
    public void onAccept(View v) {
        // LOADING is bound before the request is sent so the layout reflects the pending call; the
        // callback later replaces it with SUCCESS or ERROR.
        dataBinding.setStatus(Status.LOADING);
        // Requires a user in the session, since its PTID is read here before the request is built.
        authService.acceptAgreement(SessionManager.getInstance().getUser().getPTID())
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call,
                            Response<BaseResponse> response) {
                        // Retrofit's isSuccessful is true only for HTTP 2xx, so a 4xx or 5xx reply
                        // shows the same failure message as a network error.
                        if (response.isSuccessful()) {
                            dataBinding.setStatus(Status.SUCCESS);
                            navigateToActivity(MainActivity.newIntent(getActivityContext()));
                        } else {
                            dataBinding.setStatus(Status.ERROR);
                            showMessage(getResources().getString(R.string.failed_loading));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        dataBinding.setStatus(Status.ERROR);
                        showMessage(getResources().getString(R.string.failed_loading));
                    }
                });
    }

    @Override
    public void onDeclined(View v) {
        // Declining sends nothing to the service; NavigateUtils handles both the logout and the
        // redirect.
        NavigateUtils.logoutAndRedirect(getActivityContext());
    }

    @Override
    protected Activity getActivityContext() {
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_license_agreement;
    }
}
