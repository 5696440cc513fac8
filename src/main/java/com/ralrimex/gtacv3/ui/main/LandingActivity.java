/*
 * Gates app start-up after login: it checks the stored session, then either opens the customer
 * picker, goes straight to the main screen when offline, or runs a chain of asynchronous server
 * calls before doing so. Each step starts the next from inside a Retrofit callback: loadAuthUser,
 * then license and password checks, then loadSession, then fetchData and saveAndReinit, and
 * finally gotoMain. When the user lookup is rejected, sso tries an Okta login and re-enters the
 * chain at loadSession through onSSOLoginSuccess. All results are written into the SessionManager
 * singleton, which every step reads back instead of passing values along.
 */
package com.ralrimex.gtacv3.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.ralrimex.form.services.FetchFormDataService;
import com.ralrimex.form.services.FetchFormDraftService;
import com.ralrimex.gtacv3.R;
import com.ralrimex.gtacv3.databinding.ActivityLandingBinding;
import com.ralrimex.gtacv3.ui.customers.CustomerSelectionActivity;
import com.ralrimex.gtacv3.ui.license.LicenseAgreementActivity;
import com.ralrimex.gtacv3.ui.password.PasswordExpiredActivity;
import com.ralrimex.gtacv3.utils.NXOUtils;
import com.ralrimex.gtacv3.utils.NavigateUtils;
import com.caltetor.core.ui.BaseProtectedActivity;
import com.caltetor.core.utils.ConnectivityUtils;
import com.caltetor.core.workers.core.AppTrackingWorker;
import com.caltetor.data.AppExecutors;
import com.caltetor.data.RetrofitErrorUtils;
import com.caltetor.data.Status;
import com.caltetor.data.local.dao.MenuDao;
import com.caltetor.data.local.dao.projectone.ProjectDao;
import com.caltetor.data.local.dao.taskone.TicketDao;
import com.caltetor.data.remote.model.AuthResponse;
import com.caltetor.data.remote.model.AuthUserResponse;
import com.caltetor.data.remote.model.FirebaseResponse;
import com.caltetor.data.remote.model.ErrorResponse;
import com.caltetor.data.remote.model.InitialDataResponse;
import com.caltetor.data.remote.services.AuthService;
import com.caltetor.data.session.SessionManager;
import com.caltetor.data.translation.TranslationUtils;
import com.caltetor.data.utils.NXOGsonUtils;
import com.caltetor.sso.okta.NXOOktaException;
import com.caltetor.sso.okta.OktaLoginCallback;
import com.caltetor.sso.okta.OktaNXO;
import com.caltetor.sso.okta.OktaUser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LandingActivity extends BaseProtectedActivity<ActivityLandingBinding> {

  /**
   * The injected fields are package-private because LandingActivity_MembersInjector, in the same
   * package, assigns them directly.
   */
  @Inject
  AppExecutors appExecutors;
  @Inject
  AuthService authService;
  @Inject
  MenuDao menuDao;
  @Inject
  ProjectDao projectDao;
  @Inject
  TicketDao ticketDao;

  /**
   * Created only in onCreate and only when NXOUtils.isOKtaSSO() is true, so it stays null
   * otherwise; sso() checks for that null.
   */
  private OktaNXO oktaNXO;
  public static final String TAG = "LandingActivity";

  @Override
  protected String getClassTag() {
    return TAG;
  }

  @Override
  public View getContainer() {
    return dataBinding.container;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The return stops onCreate here, so no loading text is bound and no network call is made for
    // a logged-out user.
    if (!SessionManager.getInstance().isLoggedIn()) {
      NavigateUtils.logoutAndRedirect(getActivityContext());
      return;
    }
    // The Okta token refresh is started before any server call in this activity.
    if (NXOUtils.isOKtaSSO()) {
      oktaNXO = new OktaNXO(getActivityContext(), R.raw.okta_config, false);
      oktaNXO.refreshOktaToken();
    }
    // The loading state stays bound until another activity is opened; no branch below resets it.
    dataBinding.setStatus(Status.LOADING);
    dataBinding.setActivityText(TranslationUtils.translate("Initializing"));
    if (SessionManager.getInstance().isCustomerSelected()) {

      // Offline, no server call is made: the session is marked loaded and the main screen opens
      // with whatever SessionManager already holds.
      if (ConnectivityUtils.isOnline(getApplicationContext())) {
        loadAuthUser();
      } else {
        Toast.makeText(getActivityContext(), TranslationUtils.translate("Offline Mode"), Toast.LENGTH_SHORT).show();
        SessionManager.getInstance().SESSION_LOADED = true;
        gotoMain();
      }
    } else {
      // Without a selected customer, none of the loading chain runs.
      navigateToActivity(CustomerSelectionActivity.newIntent(getActivityContext()));
    }
  }

  /**
   * Fetches the user by PTID. A reply that is not successful or has no body or user falls back to
   * sso(), while a transport failure in onFailure logs out instead.
   */
  private void loadAuthUser() {
    dataBinding.setActivityText(TranslationUtils.translate("Getting Ready"));
    authService.getAuthUser(SessionManager.getInstance().getUser().getPTID()).enqueue(new Callback<AuthUserResponse>() {
      @Override
      public void onResponse(Call<AuthUserResponse> call, Response<AuthUserResponse> response) {
        if (!response.isSuccessful() || response.body() == null || response.body().getUser() == null) {
          sso();
        } else {
          // The user is replaced before the checks below, so the license and password flags come
          // from this reply and not from the cached user.
          SessionManager.getInstance().setUser(response.body().getUser());
          // Only a value of exactly 1 counts as agreed; 0 or any other value opens the license
          // screen. Then a negative password value, such as -1, opens the password screen, and 0
          // or 5 continues to loadSession.
          if (SessionManager.getInstance().getUser().getLicenseAgreed() == 1) {
            Log.e(TAG, "onResponse: password exp---> " + SessionManager.getInstance().getUser().getPasswordExpired());
            if (SessionManager.getInstance().getUser().getPasswordExpired() < 0) {
              navigateToActivity(PasswordExpiredActivity.newIntent(getActivityContext()));
            } else {
              loadSession();
            }
          } else {
            navigateToActivity(LicenseAgreementActivity.newIntent(getActivityContext()));
          }
        }
      }

      @Override
      public void onFailure(Call<AuthUserResponse> call, Throwable t) {
        NavigateUtils.logoutAndRedirect(getActivityContext());
      }
    });
  }

  /**
   * The Call is kept in the call field. A successful reply with a body copies every session
   * setting into SessionManager and then starts the follow-up work. A successful reply with no
   * body only shows a message and goes no further.
   */
  private void loadSession() {
    call = authService.getSession(SessionManager.getInstance().getUser().getPTID());
    call.enqueue(new Callback<AuthResponse>() {
      @Override
      public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
        if (response.isSuccessful()) {
          Log.e(TAG, "customer session: success");
          AuthResponse authResponse = response.body();
          if (authResponse == null) {
            showMessage("Failed to get customer session");
          } else {
            Log.e(TAG, "onResponse: auth response session received");
            SessionManager.getInstance().setSession(authResponse.getSession());
            SessionManager.getInstance().setUser(authResponse.getUser());
            SessionManager.getInstance().setLocationUpdateDistanceInterval(authResponse.getLocationUpdateDistanceInterval());
            SessionManager.getInstance().setLocationUpdateTimeInterval(authResponse.getLocationUpdateTimeInterval());
            SessionManager.getInstance().setImsWorkflowDependency(authResponse.isImsWorkflowDependency());
            SessionManager.getInstance().setImsOpentok(authResponse.isImsOpentok());
            SessionManager.getInstance().setShoutBoxEnabled(authResponse.isShoutboxEnabled());
            SessionManager.getInstance().setSessionCM(authResponse.getSessionCM());
            SessionManager.getInstance().setTicketAccess(authResponse.getTicketAccess());
            SessionManager.getInstance().setQmsStatusSelectionDisabled(authResponse.isQmsSeveritySelectionDisabled());
            SessionManager.getInstance().setRealtimeEventItems(authResponse.getRealtimeEventItems());
            SessionManager.getInstance().setImsTicketShowAll(authResponse.isImsTicketShowAll());
            SessionManager.getInstance().setNxoApiKey(authResponse.getNxoApiKey());
            SessionManager.getInstance().setQmsChecklistSubmissionEnabled(authResponse.isQmsChecklistSubmissionEnabled());
            SessionManager.getInstance().SESSION_LOADED = true;
            SessionManager.getInstance().setTicketAccessItem(authResponse.getTicketPermission());
            SessionManager.getInstance().setGalleryOptionDisabled(authResponse.isGalleryPhotoUploadDisabled());
            SessionManager.getInstance().setCurrentCheckIn(authResponse.getCurrentCheckIn());
            SessionManager.getInstance().setLocationAccessGeofenceDistance(authResponse.getLocationAccessGeofenceDistance());
            SessionManager.getInstance().setLocationTrackingEnabled(authResponse.isLocationTrackingEnabled());
            SessionManager.getInstance().setAppDateFormat(authResponse.getAppDateFormat());
            SessionManager.getInstance().setAppDateTimeFormat(authResponse.getAppDateTimeFormat());

            // The realtime flag is stored just before bindRealtimeService, which is passed true
            // whatever the flag's value.
            SessionManager.getInstance().setRealtimeEnabled(authResponse.isRealtimeEnabled());
            bindRealtimeService(true);

            // setFirebase and loadFormData run alongside fetchData. Only a successful fetchData
            // leads on to the main screen.
            setFirebase();

            fetchData();
            loadFormData();


            // The tracking entry uses the user just stored from this reply, with 0 as the last
            // argument.
            AppTrackingWorker.startActionSaveSession(workManager, SessionManager.getInstance().getUser().getPTID(), SessionManager.getInstance().getUser().getFullName(), 0);
          }
        } else {
          // A 401 always ends in logout. The server message is shown first only when the error
          // body parses into an ErrorResponse. Other error codes show the parsed message and stay
          // on this screen. A body that cannot be read or parsed only prints a stack trace.
          if (response.code() == 401) {
            if (response.errorBody() != null) {
              try {
                ErrorResponse errorResponse = NXOGsonUtils.getInstance().fromJson(response.errorBody().string(), ErrorResponse.class);
                if (errorResponse != null) {
                  Toast.makeText(getApplicationContext(), "Error login: " + errorResponse.getMessage(), Toast.LENGTH_LONG).show();
                }
              } catch (IOException | JsonParseException e) {
                e.printStackTrace();
              }
            }
            NavigateUtils.logoutAndRedirect(getActivityContext());
          } else if (response.errorBody() != null) {
            try {
              ErrorResponse errorResponse = NXOGsonUtils.getInstance().fromJson(response.errorBody().string(), ErrorResponse.class);
              if (errorResponse != null) {
                showMessage(errorResponse.getMessage());
              }
            } catch (IOException | JsonParseException e) {
              e.printStackTrace();
            }
          }
        }
      }

      // A network failure shows a message and nothing retries the call.
      @Override
      public void onFailure(Call<AuthResponse> call, Throwable t) {
        showMessage("Failed to get customer session");
      }
    });
  }

  /**
   * The map gets PTID before the asynchronous token request. It is then filled inside the listener
   * and sent once the token arrives.
   */
  private void setFirebase() {
    if (SessionManager.getInstance().isLoggedIn()) {

      final Map<String, String> map = new HashMap<>();
      map.put("PTID", String.valueOf(SessionManager.getInstance().getUser().getPTID()));

      FirebaseMessaging
              .getInstance()
              .getToken()
              .addOnCompleteListener(task -> {
                // A failed token fetch returns without calling updateFirebase, and the stored
                // token is left unchanged.
                if (!task.isSuccessful()) {
                  Log.w(TAG, "Fetching FCM registration token failed", task.getException());
                  return;
                }

                // Get new FCM registration token
                String token = task.getResult();
                String previousToken = SessionManager.getInstance().getFirebaseToken();

                // previous_fcm_token is sent only when a non-empty token is stored, so the first
                // registration sends just fcm_token.
                if (!TextUtils.isEmpty(previousToken)) {
                  map.put("previous_fcm_token", previousToken);
                }

                map.put("fcm_token", token);

                authService.updateFirebase(map).enqueue(new retrofit2.Callback<>() {
                  @Override
                  public void onResponse(@NonNull Call<FirebaseResponse> call, @NonNull Response<FirebaseResponse> response) {

                    // The new token is stored only after the server accepts it. Any rejection or
                    // failure clears it to null, so the next run sends no previous token.
                    if (response.isSuccessful() && response.body() != null) {
                      SessionManager.getInstance().setFirebaseToken(token);
                    } else {
                      SessionManager.getInstance().setFirebaseToken(null);
                    }
                  }

                  @Override
                  public void onFailure(@NonNull Call<FirebaseResponse> call, @NonNull Throwable t) {
                    SessionManager.getInstance().setFirebaseToken(null);
                  }
                });
              });
    }
  }

  /**
   * Extras given here are forwarded to MainActivity by gotoMain, because that method copies this
   * activity's intent extras.
   */
  public static Intent newIntent(Context context, @Nullable Bundle data) {
    Intent intent = new Intent(context, LandingActivity.class);
    if (data != null) {
      intent.putExtras(data);
    }
    return intent;
  }

  public static Intent newIntent(Context context) {
    return newIntent(context, null);
  }

  /**
   * Holds the latest session Call, assigned in loadSession.
   */
  private Call call;

  /**
   * The form fetch and draft services start only when a project is already selected in
   * SessionManager.
   */
  public void loadFormData() {
    if (SessionManager.getInstance().getProject() != null) {
      FetchFormDataService.start(getActivityContext());
      FetchFormDraftService.start(getActivityContext());
    }
  }

  private void fetchData() {
    dataBinding.setActivityText("Getting Ready");
    // The second argument is passed as 0. A missing body, an error code and a transport failure
    // all end in the same toast, with no navigation.
    authService.fetchData(SessionManager.getInstance().getUser().getPTID(), 0).enqueue(new Callback<InitialDataResponse>() {
      @Override
      public void onResponse(Call<InitialDataResponse> call, Response<InitialDataResponse> response) {
        if (response.isSuccessful()) {
          Log.e(TAG, "onResponse: " + String.valueOf(response.body()));
          if (response.body() != null) {
            saveAndReinit(response.body());
          } else {
            Toast.makeText(getActivityContext(), TranslationUtils.translate("Failed to load data"), Toast.LENGTH_SHORT).show();
          }
        } else {
          Toast.makeText(getActivityContext(), TranslationUtils.translate("Failed to load data"), Toast.LENGTH_SHORT).show();
          Log.e(TAG, "onResponse: failed to fetch data");
        }
      }

      @Override
      public void onFailure(Call<InitialDataResponse> call, Throwable t) {
        Toast.makeText(getActivityContext(), TranslationUtils.translate("Failed to load data"), Toast.LENGTH_SHORT).show();
        Log.e(TAG, "onResponse: error in fetch data");
      }
    });
  }


  /**
   * putExtras(Intent) copies this activity's extras, so data given to newIntent reaches
   * MainActivity.
   */
  private void gotoMain() {
    navigateToActivity(MainActivity.newIntent(getActivityContext()).putExtras(getIntent()));
  }

  /**
   * saveResult runs on the diskIO executor. gotoMain is posted to the main-thread executor only
   * after saveResult returns, so the menu and project tables are already rewritten when the main
   * screen opens.
   */
  private void saveAndReinit(InitialDataResponse response) {
    appExecutors.diskIO().execute(() -> {
      Log.e(TAG, "doInBackground: saveResultAndReInit");
      saveResult(response);
      appExecutors.mainThread().execute(this::gotoMain);
    });
  }

  /**
   * Each table is replaced only when its list is non-null. A null list keeps the existing rows,
   * while an empty list clears the table and saves nothing.
   */
  private void saveResult(InitialDataResponse response) {
    if (response.getMenuList() != null) {
      menuDao.deleteAllMenu();
      menuDao.saveMenuList(response.getMenuList());
    }
    if (response.getProjects() != null) {
      projectDao.deleteAllProjects();
      projectDao.saveProjects(response.getProjects());
    }
  }

  /**
   * Returns false to the base class hook for this activity.
   */
  @Override
  protected boolean realtimeConnectionNeeded() {
    return false;
  }

  /**
   * An Azure setup always logs out. An Okta setup tries an interactive login only when oktaNXO was
   * created in onCreate. Any other setup also logs out.
   */
  private void sso() {
    if (NXOUtils.isAzureSSO()) {
      NavigateUtils.logoutAndRedirect(getActivityContext());
    } else if (NXOUtils.isOKtaSSO()) {
      if (oktaNXO != null) {
        oktaNXO.login(new OktaLoginCallback() {
          @Override
          public void onSuccessOktaLogin(OktaUser oktaUser) {
            Log.e(TAG, "success: " + oktaUser);
            // The Okta fields are serialized to a JSON string and parsed back, giving the
            // JsonObject body that authService.sso takes. sso_provider is fixed to OKTA.
            Map<String, String> map = new HashMap<>();
            map.put("emailaddress", oktaUser.getEmail());
            map.put("givenname", oktaUser.getGivenName());
            map.put("surname", oktaUser.getSurname());
            map.put("access_token", oktaUser.getAccessToken());
            map.put("sso_provider", "OKTA");
            JsonObject object = NXOGsonUtils.getInstance().fromJson(NXOGsonUtils.getInstance().toJson(map), JsonObject.class);
            ssoLogin(object);
          }

          @Override
          public void onFailedOktaLogin(NXOOktaException message) {
            NavigateUtils.logoutAndRedirect(getActivityContext());
            showMessage(message.getMessage());
          }

          @Override
          public void onLogout() {
            NavigateUtils.logoutAndRedirect(getActivityContext());
          }
        });
      } else {
        NavigateUtils.logoutAndRedirect(getActivityContext());
      }
    } else {
      NavigateUtils.logoutAndRedirect(getActivityContext());
    }
  }

  /**
   * Success needs a body with a non-null session. A rejected reply shows the error from
   * RetrofitErrorUtils without logging out. Only a transport failure logs out.
   */
  private void ssoLogin(JsonObject object) {
    authService.sso(object).enqueue(new Callback<AuthResponse>() {
      @Override
      public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
        if (response.isSuccessful() && response.body() != null && response.body().getSession() != null) {
          onSSOLoginSuccess(response.body());
        } else {
          showMessage(RetrofitErrorUtils.getError(response));
        }
      }

      @Override
      public void onFailure(Call<AuthResponse> call, Throwable t) {
        NavigateUtils.logoutAndRedirect(getActivityContext());
        showMessage("Failed to login, please check your internet connection");
      }
    });
  }

  /**
   * Only the session, user and four settings are stored here. setUser must run before loadSession,
   * which reads the new user's PTID and then overwrites all settings from its own reply.
   */
  private void onSSOLoginSuccess(AuthResponse authResponse) {
    SessionManager.getInstance().setSession(authResponse.getSession());
    SessionManager.getInstance().setUser(authResponse.getUser());
    SessionManager.getInstance().setLocationUpdateDistanceInterval(authResponse.getLocationUpdateDistanceInterval());
    SessionManager.getInstance().setLocationUpdateTimeInterval(authResponse.getLocationUpdateTimeInterval());
    SessionManager.getInstance().setImsWorkflowDependency(authResponse.isImsWorkflowDependency());
    SessionManager.getInstance().setImsOpentok(authResponse.isImsOpentok());
    loadSession();
  }

  /**
   * Supplies this activity as the context for the intents, toasts and services started above.
   */
  @Override
  protected Activity getActivityContext() {
    return this;
  }

  @Override
  public int getLayoutRes() {
    return R.layout.activity_landing;
  }

}
