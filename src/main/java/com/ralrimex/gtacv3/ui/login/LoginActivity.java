/*
 * Runs the sign-in screen. It loads UI translations for the saved language and lets the user pick
 * another language from a dialog. It checks the username and password, adds an FCM token, and
 * sends them to authService.login. Okta or Azure sign-in builds a JSON body for authService.sso
 * instead. Every successful path ends in onLoginSuccess, which stores the response in
 * SessionManager and opens MainActivity, while showProgress switches between the form and the
 * spinner around each asynchronous step.
 */
package com.ralrimex.gtacv3.ui.login;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.ralrimex.gtacv3.Ralrimex;
import com.ralrimex.gtacv3.R;
import com.ralrimex.gtacv3.databinding.ActivityLoginBinding;
import com.ralrimex.gtacv3.ui.main.MainActivity;
import com.ralrimex.gtacv3.ui.password.ForgotPasswordActivity;
import com.ralrimex.gtacv3.utils.NXOGoogleAnalyticsHelper;
import com.ralrimex.gtacv3.utils.NXOUtils;
import com.caltetor.core.ui.BaseActivity;
import com.caltetor.core.ui.common.DialogueUtils;
import com.caltetor.core.utils.ConnectivityUtils;
import com.caltetor.core.utils.NXOLocationManager;
import com.caltetor.data.AppExecutors;
import com.caltetor.data.RetrofitErrorUtils;
import com.caltetor.data.Status;
import com.caltetor.data.local.computed.Translation;
import com.caltetor.data.local.entity.LanguageEntity;
import com.caltetor.data.remote.model.AuthResponse;
import com.caltetor.data.remote.model.ErrorResponse;
import com.caltetor.data.remote.services.AuthService;
import com.caltetor.data.repository.TranslationRepository;
import com.caltetor.data.session.SessionManager;
import com.caltetor.data.translation.TranslationUtils;
import com.caltetor.data.utils.NXOGsonUtils;
import com.caltetor.sso.azure.AzureADClient;
import com.caltetor.sso.azure.AzureAccount;
import com.caltetor.sso.azure.NXOAzureException;
import com.caltetor.sso.okta.NXOOktaException;
import com.caltetor.sso.okta.OktaLoginCallback;
import com.caltetor.sso.okta.OktaNXO;
import com.caltetor.sso.okta.OktaUser;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.collections4.CollectionUtils;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity class for Login
 */
public class LoginActivity
        extends BaseActivity<ActivityLoginBinding>
        implements LoginPresenter {

    /**
     * Used both as the log tag and as the value returned from getClassTag.
     */
    public static final String TAG = LoginActivity.class.getName();

    /**
     * Read in onCreate only after super.onCreate returns, so it must be populated by then.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    AppExecutors appExecutors;
    /**
     * Serves two calls: login for the username and password form, and sso for the Okta and Azure
     * paths.
     */
    @Inject
    AuthService authService;

    /**
     * Supplies translations and the language list as observed resources that move through LOADING
     * to SUCCESS or ERROR.
     */
    @Inject
    TranslationRepository translationRepository;

    private LoginViewModel viewModel;

    /**
     * Created and resumed in onCreate, resumed again in onResume once Play services are available,
     * and paused in onPause.
     */
    private NXOLocationManager nxoLocationManager;

    /**
     * Stays null unless NXOUtils.isOKtaSSO() was true when onCreate ran, which is why onOktaLogin
     * checks it.
     */
    private OktaNXO oktaNXO;

    /**
     * Stays null unless NXOUtils.isAzureSSO() was true in onCreate; onResume checks it before
     * loading the account.
     */
    private AzureADClient azureADClient;

    /**
     * Bound to the main looper so that Okta failure and logout callbacks can post their UI updates
     * onto the UI thread.
     */
    private Handler handler;

    /**
     * Supplies the class that the ViewModelProvider uses in onCreate to look up or create the view
     * model.
     */
    private Class<LoginViewModel> getViewModel() {
        return LoginViewModel.class;
    }

    @Override
    protected String getClassTag() {
        return TAG;
    }

    @Override
    public View getContainer() {
        return dataBinding.container;
    }

    @Override
    protected boolean isProtected() {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding and the injected fields are used only after this call returns.
        super.onCreate(savedInstanceState);

        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(getViewModel());

        // Registers this activity as the layout's presenter, so the layout can reach onLogin,
        // onForgotPassword, onLoginAzure and onOktaLogin.
        dataBinding.setPresenter(this);

        handler = new Handler(getMainLooper());
        nxoLocationManager = new NXOLocationManager(this);
        nxoLocationManager.resume();

        // Each SSO client is built only when its flag is on, so at most the enabled providers hold
        // a client.
        if (NXOUtils.isOKtaSSO()) {
            oktaNXO = new OktaNXO(getActivityContext(), R.raw.okta_config, false);
        }

        if (NXOUtils.isAzureSSO()) {
            azureADClient = new AzureADClient(getActivityContext(), R.raw.azure_config_single_account,
                    "<AZURE_CLIENT_ID>");
        }

        NXOGoogleAnalyticsHelper.trackPageView("Login");

        dataBinding.setLanguageEnabled(true);

        dataBinding.btnLanguage.setOnClickListener(v -> {
            showLanguageOptions();
        });

        dataBinding.password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // IME_ACTION_DONE covers the keyboard's done key and IME_NULL covers a hardware
                // Enter. Returning true consumes the event so the keyboard does not act on it
                // again.
                if (id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_NULL) {
                    attemptLogin();
                    return true;
                }
                return false;
            }
        });

        // The binding receives listResource.data even when it is null, for example on an error, so
        // the layout must cope with a null config.
        viewModel.getAppConfig().observe(this, listResource -> {
            Log.e(TAG, "onCreate: sso config: " + listResource.status);
            if (listResource.data != null) {
                Log.e(TAG, "onCreate: app sso service: " + listResource.data.isAppSsoService());
            }
            Log.e(TAG, "onCreate: error: " + listResource.message);
            dataBinding.setAppConfig(listResource.data);
        });

        // With no saved language the target id is 0; otherwise the saved language's id is used.
        // The source id is always 0 at startup.
        if (SessionManager.getInstance().getLang() == null) {
            loadLanguageTranslation(0, 0, false);
        } else {
            loadLanguageTranslation(0, SessionManager.getInstance().getLang().getIdSysLanguage(), false);
        }
    }

    /**
     * Fetches translations from fromLangId to toLangId and hands the result to mapTranslationDb.
     * The recreate flag is passed through unchanged and decides whether the activity is rebuilt or
     * only rebinds its views.
     */
    private void loadLanguageTranslation(int fromLangId, int toLangId, boolean recreate) {

        Log.e(TAG, "loadLanguageTranslation: fromLangId:  " + fromLangId + " -> toLangId: " + toLangId);

        // The online flag is passed to the repository.
        boolean online = ConnectivityUtils.isOnline(getApplicationContext());

        // The spinner is shown at once, before the LiveData emits its first value.
        showProgress(true);
        translationRepository.getTranslations(online, fromLangId, toLangId).observe(this, resource -> {
            // Only LOADING keeps the spinner. Every other status hides it, and a SUCCESS with null
            // data then does nothing further.
            if (resource.status == Status.LOADING) {
                // progress
                showProgress(true);
            } else {
                // hide progress if loading is not in progress
                showProgress(false);
                if (resource.status == Status.SUCCESS && resource.data != null) {
                    mapTranslationDb(resource.data, recreate);
                } else if (resource.status == Status.ERROR) {
                    // On ERROR, null is passed so the screen still refreshes or recreates with
                    // whatever translations the session already holds.
                    mapTranslationDb(null, recreate);
                }
            }
        });
    }

    /**
     * With null it skips rebuilding the map. Otherwise it builds the map on the disk IO executor,
     * then applies the locale and refreshes the UI on the main thread.
     */
    private void mapTranslationDb(List<Translation> translations, boolean recreate) {

        // Null means no new data, so the UI is only rebound, or rebuilt when recreate is true.
        if (translations == null) {
            if (!recreate) {
                dataBinding.invalidateAll();
            } else {
                recreate();
            }
        } else {
            // Keys are trimmed and lower-cased, so a source of " Login " becomes the key "login".
            // Empty sources are skipped, and a later duplicate key overwrites the earlier one.
            appExecutors.diskIO().execute(() -> {
                if (translations != null) {
                    Map<String, String> transMap = new HashMap<>();
                    for (Translation trans : translations) {
                        if (!TextUtils.isEmpty(trans.getFromLang())) {
                            transMap.put(trans.getFromLang().trim().toLowerCase(), trans.getToLang());
                        }
                    }
                    // The whole map is replaced in the session instead of being merged into the
                    // existing one.
                    SessionManager.getInstance().setTranslations(transMap);
                }

                // Locale changes, recreate() and binding invalidation touch views, so they are
                // posted back to the main executor after the background work.
                appExecutors.mainThread().execute(() -> {
                    // The context returned by setLocale supplies the configuration that is pushed
                    // to the singleton's onConfigurationChanged.
                    Ralrimex.getInstance().onConfigurationChanged(SessionManager.getInstance().getLocaleManager().setLocale(getApplicationContext()).getResources().getConfiguration());
                    // Recreate is true only on the language-picker path. That path also calls the
                    // singleton's onCreate before this activity is recreated.
                    if (recreate) {
                        Ralrimex.getInstance().onCreate();
                        recreate();
                    } else {
                        dataBinding.invalidateAll();
                    }
                });

            });
        }
    }

    /**
     * Checks connectivity first, then loads the language list and opens the picker on success.
     */
    private void showLanguageOptions() {
        boolean online = ConnectivityUtils.isOnline(getActivityContext());
        // When offline it shows a translated alert with a no-op callback and never queries the
        // repository.
        if (!online) {
            DialogueUtils.showAlertDialogue(getActivityContext(),
                    TranslationUtils.translate(getResources().getString(R.string.error)),
                    TranslationUtils.translate(getResources().getString(R.string.connect_to_internet)),
                    () -> {

                    });
            return;
        }

        // Only SUCCESS opens the list. An ERROR just hides the spinner without a message.
        translationRepository.getLanguages(online).observe(this, resource -> {
            if (resource.status == Status.LOADING) {
                // progress
                showProgress(true);
            } else {
                // hide progress if loading is not in progress
                showProgress(false);
                if (resource.status == Status.SUCCESS) {
                    showLanguageList(resource.data);
                }
            }
        });
    }

    /**
     * An empty or null list shows nothing.
     */
    private void showLanguageList(List<LanguageEntity> data) {
        if (data != null && data.size() > 0) {

            // The pre-selected row defaults to 0 and moves to the saved language's position. For
            // example, saved id 7 with ids [3, 7, 9] gives checkedItem 1.
            int checkedItem = 0;
            if (SessionManager.getInstance().getLang() != null) {
                int index = 0;
                for (LanguageEntity languageEntity : data) {
                    if (languageEntity.getIdSysLanguage() == SessionManager.getInstance().getLang().getIdSysLanguage()) {
                        checkedItem = index;
                        break;
                    }
                    index++;
                }
            }

            // Labels keep the same order as data, so the index the dialog returns maps straight
            // back to data.get(value).
            Collection<String> strings = CollectionUtils.collect(data, item -> {
                return TranslationUtils.translate(item.getSysLanguageName());
            });

            final String[] types = strings.toArray(new String[strings.size()]);

            DialogueUtils.showSelectDialogue(getActivityContext(), types, checkedItem, value -> {
                LanguageEntity selectedLang = data.get(value);
                // The chosen language is stored before the reload, and recreate is true so the
                // activity is rebuilt with the new locale.
                SessionManager.getInstance().setLang(selectedLang);
                loadLanguageTranslation(0, selectedLang.getIdSysLanguage(), true);
            });
        }
    }

    /**
     * Do user login
     */
    @AfterPermissionGranted(100)
    private void attemptLogin() {
        // Validates the form, fetches an FCM token, then posts the credentials.
        // @AfterPermissionGranted(100) makes EasyPermissions call this method again once request
        // code 100 is granted.
        Log.e(TAG, "attemptLogin: ");
        // If the permission is missing, it is requested with code 100 and the method returns at
        // once.
        String[] params = new String[]{Manifest.permission.INTERNET};
        if (!EasyPermissions.hasPermissions(this, params)) {
            EasyPermissions.requestPermissions(this, getString(R.string.internet_rationale), 100, params);
            return;
        }

        // Reset errors.
        dataBinding.username.setError(null);
        // Errors from a previous attempt are cleared before the fields are checked again.
        dataBinding.password.setError(null);

        // Store values at the time of the login attempt.
        String email = dataBinding.username.getText().toString().trim();
        // Both values are trimmed before they are checked and sent.
        String password = dataBinding.password.getText().toString().trim();

        // The password is checked before the username, so when both fail focusView ends on the
        // username field. For example, two empty fields put the focus on the username.
        boolean cancel = false;
        View focusView = null;

        // Check for a valid password, if the user entered one.
        if (TextUtils.isEmpty(password)) {
            dataBinding.password.setError(getString(R.string.error_invalid_password));
            focusView = dataBinding.password;
            cancel = true;
        } else if (!TextUtils.isEmpty(password) && !isPasswordValid(password)) {
            dataBinding.password.setError(getString(R.string.error_invalid_password));
            focusView = dataBinding.password;
            cancel = true;
        }

        // Check for a valid email address.
        if (TextUtils.isEmpty(email)) {
            dataBinding.username.setError(getString(R.string.error_field_required));
            focusView = dataBinding.username;
            cancel = true;
        }

        // focusView is non-null whenever cancel is true, because every branch that sets cancel
        // also sets a view.
        if (cancel) {
            // There was an error; don't attempt login and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {

            // Offline devices get an alert, and no request or progress spinner is started.
            boolean isDeviceOnline = ConnectivityUtils.isOnline(getApplicationContext());

            if (!isDeviceOnline) {
                DialogueUtils.showAlertDialogue(getActivityContext(), "No Internet", "Please connect to internet and try again.", () -> {
                });
                return;
            }
            // Show a progress spinner, and kick off a background task to
            // perform the user login attempt.
            showProgress(true);
            // The body always holds username and password. fcm_token is added only when a
            // non-empty token comes back.
            Map<String, String> params1 = new HashMap<>();
            params1.put("username", email);
            params1.put("password", password);
            // The token is fetched asynchronously and the login request is sent only from this
            // listener. A failed token fetch ends the attempt with the spinner hidden.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                if (!task.isSuccessful()) {
                    Log.w(TAG, "Fetching FCM registration token failed", task.getException());
                    showProgress(false);
                    showMessage("Failed to login");
                    return;
                }

                // Get new FCM registration token
                String token = task.getResult();

                if (!TextUtils.isEmpty(token)) {
                    // The token is also saved to the session for later use.
                    SessionManager.getInstance().setFirebaseToken(token);
                    params1.put("fcm_token", token);
                }

                // Logs only the key names, not the values.
                Log.e(TAG, "try login: " + params1.keySet());
                Log.e(TAG, "attemptLogin: com.ralrimex.qmstraining");
                Log.e(TAG, "attemptLogin: https://training.example/app");

                authService.login(params1).enqueue(new Callback<AuthResponse>() {
                    @Override
                    public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                        Log.e(TAG, "onResponse: ");
                        showProgress(false);
                        // A 2xx response with an empty body is still treated as a failed login.
                        if (response.isSuccessful()) {
                            Log.e(TAG, "attemptLogin: success");
                            AuthResponse authResponse = response.body();
                            if (authResponse == null) {
                                showMessage("Failed to login");
                            } else {
                                onLoginSuccess(authResponse);
                            }
                        } else if (response.errorBody() != null) {
                            try {
                                Gson gsonInstance = new Gson();
                                ErrorResponse errorResponse = gsonInstance.fromJson(response.errorBody().string(), ErrorResponse.class);
                                if (errorResponse != null) {
                                    showMessage(errorResponse.getMessage(), 0);
                                } else {
                                    showMessage("Failed to login");
                                }
                            } catch (IOException | JsonSyntaxException  e) {
                                e.printStackTrace();
                                showMessage("Failed to login");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AuthResponse> call, Throwable t) {
                        // A network or conversion failure hides the spinner and shows the generic
                        // message.
                        Log.e(TAG, "attemptLogin: error " + t.getMessage());
                        showProgress(false);
                        showMessage("Failed to login");
                    }
                });
            });
        }
    }

    /**
     * Shared by the password and SSO paths. It copies the session, user, location intervals,
     * feature flags and API key into SessionManager, then opens MainActivity.
     */
    final void onLoginSuccess(AuthResponse authResponse) {
        SessionManager.getInstance().setSession(authResponse.getSession());
        SessionManager.getInstance().setUser(authResponse.getUser());
        SessionManager.getInstance().setLocationUpdateDistanceInterval(authResponse.getLocationUpdateDistanceInterval());
        SessionManager.getInstance().setLocationUpdateTimeInterval(authResponse.getLocationUpdateTimeInterval());
        SessionManager.getInstance().setImsWorkflowDependency(authResponse.isImsWorkflowDependency());
        SessionManager.getInstance().setImsOpentok(authResponse.isImsOpentok());

        SessionManager.getInstance().setQmsStatusSelectionDisabled(authResponse.isQmsSeveritySelectionDisabled());

        SessionManager.getInstance().setNxoApiKey(authResponse.getNxoApiKey());
        // Start home activity
        navigateToActivity(MainActivity.newIntent(this));
    }

    /**
     * Passes only when the length is greater than 4.
     */
    private boolean isPasswordValid(String password) {
        return password.length() > 4;
    }

    /**
     * Shows the progress UI and hides the login form.
     */
    final void showProgress(final boolean show) {
        // On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
        // for very easy animations. If available, use these APIs to fade-in
        // the progress spinner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            // The platform's short animation duration is used for both fades.
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            // Visibility is set at once and again when the animation ends, so the final state
            // holds even if the alpha animation is cut short.
            dataBinding.loginForm.setVisibility(show ? View.GONE : View.VISIBLE);
            dataBinding.loginForm.animate().setDuration(shortAnimTime).alpha(
                    show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    dataBinding.loginForm.setVisibility(show ? View.GONE : View.VISIBLE);
                }
            });

            // The spinner mirrors the form: visible and fading in while the form fades out, and
            // the reverse when show is false.
            dataBinding.loginProgress.setVisibility(show ? View.VISIBLE : View.GONE);
            dataBinding.loginProgress.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    dataBinding.loginProgress.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });
        } else {
            // The ViewPropertyAnimator APIs are not available, so simply show
            // and hide the relevant UI components.
            dataBinding.loginProgress.setVisibility(show ? View.VISIBLE : View.GONE);
            dataBinding.loginForm.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Builds an explicit intent for opening this screen from another context.
     */
    public static Intent newIntent(final Context context) {
        return new Intent(context, LoginActivity.class);
    }

    /**
     * Called from the layout; it goes through the same permission check and validation as the
     * keyboard's done action.
     */
    @Override
    public void onLogin() {
        attemptLogin();
    }

    @Override
    public void onForgotPassword() {
        navigateToActivity(ForgotPasswordActivity.newIntent(getActivityContext()), true);
    }

    /**
     * Posts the SSO body. Success requires a 2xx status, a non-null body and a non-null session;
     * anything else shows the message that RetrofitErrorUtils extracts from the response.
     */
    private void ssoLogin(JsonObject params) {

        showProgress(true);

        Log.e(TAG, "ssoLogin: params: " + params.keySet());
        authService.sso(params).enqueue(new Callback<AuthResponse>() {
            @Override
            public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                showProgress(false);
                if (response.isSuccessful() && response.body() != null && response.body().getSession() != null) {
                    onLoginSuccess(response.body());
                } else {
                    showMessage(RetrofitErrorUtils.getError(response));
                }
            }

            @Override
            public void onFailure(Call<AuthResponse> call, Throwable t) {
                showProgress(false);
                // A transport failure shows a connectivity hint instead of the server's message.
                showMessage("Failed to login, please check your internet connection");
                Log.e(TAG, "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Turns an Azure account into the SSO request body. A null claims map stops here before any
     * request is made.
     */
    private void onSuccessLogin(AzureAccount account) {
        if (account.getClaims() == null) {
            showMessage("Failed to retrieve user information");
            return;
        }
        // The claims pass through JSON and back so that each claim becomes a top-level property of
        // the JsonObject.
        String jsonObject = NXOGsonUtils.getInstance().toJson(account.getClaims());
        JsonObject obj = NXOGsonUtils.getInstance().fromJson(jsonObject, JsonObject.class);
        obj.addProperty("access_token", account.getAccessToken());

        ssoLogin(obj);

        // Runs after the request is enqueued and logs only the property names.
        Log.e(TAG, "onSuccessLogin: request body: " + obj.keySet());
    }

    /**
     * Request code 118 is kept separate from the password path's 100, so EasyPermissions calls
     * back the right method after a grant.
     */
    @AfterPermissionGranted(118)
    public void attemptAzureLogin() {
        String[] params = new String[]{Manifest.permission.INTERNET};
        if (!EasyPermissions.hasPermissions(this, params)) {
            EasyPermissions.requestPermissions(this, getString(R.string.internet_rationale), 118, params);
            return;
        }


        // On success the account goes through onSuccessLogin to ssoLogin. On failure the spinner
        // is hidden and the exception's message is shown.
        azureADClient.login(new AzureADClient.AzureLoginCallback() {
            @Override
            public void success(AzureAccount account) {
                onSuccessLogin(account);
            }


            @Override
            public void failed(NXOAzureException exception) {
                showProgress(false);
                showMessage(exception.getMessage());
            }
        });
    }

    @Override
    public void onLoginAzure() {
        attemptAzureLogin();
    }


    /**
     * Shows progress, then starts the Okta flow. On success it builds a body from the email, given
     * name, surname, access token and an "OKTA" provider marker, turns it into a JsonObject
     * through Gson and sends it to ssoLogin.
     */
    @Override
    public void onOktaLogin() {

        if (oktaNXO != null) {
            showProgress(true);
            oktaNXO.login(new OktaLoginCallback() {
                @Override
                public void onSuccessOktaLogin(OktaUser user) {
                    Map<String, String> tempData = new HashMap<>();
                    tempData.put("emailaddress", user.getEmail());
                    tempData.put("givenname", user.getGivenName());
                    tempData.put("surname", user.getSurname());
                    tempData.put("access_token", user.getAccessToken());
                    tempData.put("sso_provider", "OKTA");

                    String jsonObject = NXOGsonUtils.getInstance().toJson(tempData);
                    JsonObject obj = NXOGsonUtils.getInstance().fromJson(jsonObject, JsonObject.class);

                    ssoLogin(obj);
                }

                @Override
                public void onFailedOktaLogin(NXOOktaException exception) {
                    // Failure and logout updates are posted through the main-looper handler, so
                    // the views are changed on the UI thread.
                    handler.post(() -> {
                        showProgress(false);
                        showMessage(exception.getMessage());
                    });
                }

                @Override
                public void onLogout() {
                    handler.post(() -> {
                        showProgress(false);
                        showMessage("Failed to login");
                    });
                }
            });
        } else {
            // Reached when Okta SSO was not enabled at creation, so oktaNXO was never built.
            showMessage("OKTA initialization failed");
        }
    }


    /**
     * Asks Play services to become available, and resumes the location manager only when that task
     * succeeds. It also reloads the Azure account when that client exists.
     */
    @Override
    protected void onResume() {
        super.onResume();

        GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(getActivityContext())
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        Log.e(TAG, "makeGooglePlayServicesAvailable success: ");
                        nxoLocationManager.resume();
                    } else {
                        Log.e(TAG, "makeGooglePlayServicesAvailable failed: ");
                    }
                });

        if (azureADClient != null) {
            azureADClient.loadAccount();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops location updates while the screen is not in the foreground. onResume starts them
        // again.
        nxoLocationManager.pause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the result straight to the superclass with no handling of its own.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns this activity, which the base class and the dialogs here use as their context.
     */
    @Override
    protected Activity getActivityContext() {
        return this;
    }
}
