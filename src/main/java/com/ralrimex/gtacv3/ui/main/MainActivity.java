/*
 * Runs the signed-in user's main screen: a drawer and toolbar around one content area, into which
 * fragments for home, tickets, projects, sites, QMS checklists, forms and asset screens are
 * swapped. A choice starts as a menu URL path in handleNavigation, which may detour through
 * customer, project or site selection via checkProject and checkProjectAndSites, and ends in
 * redirect, which maps an int code to a screen or activity. Selections and session flags are
 * shared through the SessionManager singleton, and the fragment last reported through
 * onContentAttached decides which toolbar actions appear and who handles back and home. DAO work
 * runs on appExecutors.diskIO with its UI follow-up posted to mainThread, while server data
 * arrives through Retrofit callbacks and WorkManager workers. onCreate must pass the login and
 * session-loaded checks before views, receivers, translations and workers are set up.
 */
package com.ralrimex.gtacv3.ui.main;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonParseException;
import com.ralrimex.assetone.ui.asset.AssetFragment;
import com.ralrimex.assetone.ui.cyclecount.AssetCycleCountFragment;
import com.ralrimex.assetone.ui.documents.AssetDocumentsFragment;
import com.ralrimex.assetone.ui.report.FaultReportsFragment;
import com.ralrimex.form.ui.DraftFragmentCallback;
import com.ralrimex.form.ui.DraftsFragment;
import com.ralrimex.form.ui.FormListFragment;
import com.ralrimex.form.ui.FormListFragmentCallback;
import com.ralrimex.form.ui.grouping.FormGroupFragment;
import com.ralrimex.gtacv3.Ralrimex;
import com.ralrimex.gtacv3.R;
import com.ralrimex.gtacv3.databinding.ActivityMainBinding;
import com.ralrimex.gtacv3.databinding.NavHeaderMainBinding;
import com.ralrimex.gtacv3.notification.NotificationCallback;
import com.ralrimex.gtacv3.notification.NotificationHandler;
import com.ralrimex.gtacv3.services.updates.UpdateListener;
import com.ralrimex.gtacv3.services.updates.UpdateManager;
import com.ralrimex.gtacv3.ui.customers.CustomerListCallback;
import com.ralrimex.gtacv3.ui.customers.CustomerSelectionFragment;
import com.ralrimex.gtacv3.ui.home.HomeFragment;
import com.ralrimex.gtacv3.ui.home.ModuleMenuListCallback;
import com.ralrimex.gtacv3.ui.msupdates.MsUpdatesFragment;
import com.ralrimex.gtacv3.ui.profile.ProfileActivity;
import com.ralrimex.gtacv3.ui.settings.SettingsFragment;
import com.ralrimex.gtacv3.ui.shoutbox.ShoutboxChatActivity;
import com.ralrimex.gtacv3.utils.NXOGoogleAnalyticsHelper;
import com.ralrimex.gtacv3.utils.NXOUtils;
import com.ralrimex.gtacv3.utils.NavigateUtils;
import com.ralrimex.taskone.ui.bundyclock.BundyClockActivity;
import com.ralrimex.taskone.ui.drone.DroneListFragment;
import com.ralrimex.taskone.ui.incident.IncidentListFragment;
import com.ralrimex.taskone.ui.tickets.TicketFragmentCallback;
import com.ralrimex.taskone.ui.tickets.TicketListFragment;
import com.ralrimex.taskone.ui.tickets.TicketListOfflineFragment;
import com.ralrimex.taskone.ui.timesheet.TimeSheetActivity;
import com.caltetor.core.lifecycle.NetworkObserver;
import com.caltetor.core.services.IMSLocationServiceNew;
import com.caltetor.core.ui.Asbuiltable;
import com.caltetor.core.ui.BaseFragment;
import com.caltetor.core.ui.BaseProtectedActivity;
import com.caltetor.core.ui.ContentAttachListener;
import com.caltetor.core.ui.Draftable;
import com.caltetor.core.ui.GalleryOpenable;
import com.caltetor.core.ui.IOnBackPressed;
import com.caltetor.core.ui.IOnHomePressed;
import com.caltetor.core.ui.LocationRequestCallback;
import com.caltetor.core.ui.Refreshable;
import com.caltetor.core.ui.Shoutable;
import com.caltetor.core.ui.Submittable;
import com.caltetor.core.ui.Syncable;
import com.caltetor.core.ui.common.DialogueUtils;
import com.caltetor.core.ui.common.select.locations.LocationSelectionActivity;
import com.caltetor.core.ui.common.select.sites.SiteListCallback;
import com.caltetor.core.ui.common.select.sites.SiteSelectionFragment;
import com.caltetor.core.ui.projects.ProjectsCallback;
import com.caltetor.core.ui.projects.ProjectsFragment;
import com.caltetor.core.ui.sitedetails.SiteDetailActivity;
import com.caltetor.core.utils.ConnectivityUtils;
import com.caltetor.core.utils.NXOLocationManager;
import com.caltetor.core.utils.NXOMenuUtils;
import com.caltetor.core.viewmodel.MainViewModel;
import com.caltetor.core.workers.core.AppTrackingWorker;
import com.caltetor.core.workers.core.FetchAddressWorker;
import com.caltetor.core.workers.core.FileCleanupWorker;
import com.caltetor.core.workers.form.FetchFormDataWorker;
import com.caltetor.core.workers.form.FetchFormDraftWorker;
import com.caltetor.core.workers.form.FetchLayoutDistractorWorker;
import com.caltetor.core.workers.form.FetchPrequalFormSiteDataWorker;
import com.caltetor.core.workers.form.FetchSiteDetailsWorker;
import com.caltetor.core.workers.form.FormSyncWorker;
import com.caltetor.core.workers.qms.QMSSyncWorker;
import com.caltetor.core.workers.qms.asbuilt.AsbuiltSyncWorker;
import com.caltetor.data.AppExecutors;
import com.caltetor.data.Status;
import com.caltetor.data.local.computed.Translation;
import com.caltetor.data.local.computed.projectone.ChecklistSubmissionStatus;
import com.caltetor.data.local.dao.MenuDao;
import com.caltetor.data.local.dao.projectone.FormDao;
import com.caltetor.data.local.dao.projectone.ProjectDao;
import com.caltetor.data.local.dao.projectone.QMSDao;
import com.caltetor.data.local.dao.projectone.QmsResultDao;
import com.caltetor.data.local.dao.taskone.TicketDao;
import com.caltetor.data.local.entity.CustomerEntity;
import com.caltetor.data.local.entity.LanguageEntity;
import com.caltetor.data.local.entity.ModuleMenu;
import com.caltetor.data.local.entity.projectone.AsbuiltCoordinate;
import com.caltetor.data.local.entity.projectone.AsbuiltCoordinateUpdate;
import com.caltetor.data.local.entity.projectone.AsbuiltPhoto;
import com.caltetor.data.local.entity.projectone.Form;
import com.caltetor.data.local.entity.projectone.FormSubmissionEntity;
import com.caltetor.data.local.entity.projectone.ProjectEntity;
import com.caltetor.data.local.entity.projectone.QMSChecklistEntity;
import com.caltetor.data.local.entity.projectone.QMSDetailsEntity;
import com.caltetor.data.local.entity.projectone.QMSEntity;
import com.caltetor.data.local.entity.projectone.QMSPunchListEntity;
import com.caltetor.data.local.entity.projectone.QMSTemplateEntity;
import com.caltetor.data.local.entity.projectone.QmsLastVisit;
import com.caltetor.data.local.entity.projectone.SiteEntity;
import com.caltetor.data.remote.model.AuthResponse;
import com.caltetor.data.remote.model.ErrorResponse;
import com.caltetor.data.remote.model.FirebaseResponse;
import com.caltetor.data.remote.model.InitialDataResponse;
import com.caltetor.data.remote.model.projectone.QMSDataResponse;
import com.caltetor.data.remote.services.AuthService;
import com.caltetor.data.remote.services.TranslationService;
import com.caltetor.data.remote.services.projectone.QMSService;
import com.caltetor.data.repository.TranslationRepository;
import com.caltetor.data.repository.projectone.QMSRepository;
import com.caltetor.data.session.SessionManager;
import com.caltetor.data.translation.TranslationUtils;
import com.caltetor.data.utils.NXOGsonUtils;
import com.caltetor.fibreone.ui.fibreentry.FibreEntryActivity;
import com.caltetor.qms.ui.approval.QmsApprovalActivity;
import com.caltetor.qms.ui.asbuilt.AsbuiltFragment;
import com.caltetor.qms.ui.audit.AuditSitesCallback;
import com.caltetor.qms.ui.audit.QMSFragment;
import com.caltetor.qms.ui.audit.QMSSiteListCallback;
import com.caltetor.qms.ui.checklist.ChecklistCallback;
import com.caltetor.qms.ui.checklist.ChecklistFragment;
import com.caltetor.qms.ui.qmsitem.QMSItemFragment;
import com.caltetor.qms.ui.qmsitem.QMSItemFragmentCallback;
import com.caltetor.qms.ui.qmssection.QMSSectionCallback;
import com.caltetor.qms.ui.qmssection.QMSSectionFragment;
import com.caltetor.qms.ui.qmssubmit.QMSSubmitCallback;
import com.caltetor.qms.ui.qmssubmit.QMSSubmitFragment;
import com.caltetor.qms.services.asbuilt.DownloadAsbuiltPhotosService;
import com.caltetor.sso.azure.AzureADClient;
import com.caltetor.sso.azure.NXOAzureException;
import com.caltetor.sso.okta.NXOOktaException;
import com.caltetor.sso.okta.OktaLoginCallback;
import com.caltetor.sso.okta.OktaNXO;
import com.caltetor.sso.okta.OktaUser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import org.apache.commons.collections4.CollectionUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the callback interfaces of the fragments it hosts, so each fragment reports a
 * selection back here and this activity chooses and places the next screen.
 */
public class MainActivity extends BaseProtectedActivity<ActivityMainBinding> implements NavigationView.OnNavigationItemSelectedListener,
        CustomerListCallback, ModuleMenuListCallback, ProjectsCallback, SiteListCallback
        , QMSSiteListCallback, ChecklistCallback, QMSSectionCallback, ContentAttachListener, QMSItemFragmentCallback, QMSSubmitCallback,
        NetworkObserver.NetworkListener, FormListFragmentCallback, DraftFragmentCallback, LocationRequestCallback, IOnHomePressed,
        TicketFragmentCallback, AuditSitesCallback, UpdateListener
{
    /**
     * Log tag for this class, also returned by getClassTag for the base activity.
     */
    public static final String TAG = MainActivity.class.getName();
    /**
     * Injected factory that initViews passes to ViewModelProviders to build the MainViewModel.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Supplies the diskIO and mainThread executors; every DAO read or write in this class is
     * wrapped in diskIO, and the UI step that follows is posted back with mainThread.
     */
    @Inject
    AppExecutors appExecutors;
    /**
     * Retrofit service used for the customer session, the initial menu and project data, and the
     * Firebase token update.
     */
    @Inject
    AuthService authService;
    @Inject
    TranslationService translationService;
    @Inject
    ProjectDao projectDao;
    @Inject
    MenuDao menuDao;
    /**
     * Fetches QMS data for one project and a JSON list of site ids; used by loadAndProcessQMSData.
     */
    @Inject
    QMSService qmsService;
    /**
     * Supplies LiveData for translations and the language list, observed by
     * loadLanguageTranslation and showLanguageOptions.
     */
    @Inject
    TranslationRepository translationRepository;
    /**
     * Assigned in initViews; the ticket load at the end of onCreate and checkNavMenuAccess both
     * read it, so initViews has to run before either.
     */
    MainViewModel viewModel;
    /**
     * Created in onCreate with this activity as its UpdateListener, so its callbacks arrive in the
     * update* methods near the end of the class.
     */
    UpdateManager updateManager;
    /**
     * Header view of the drawer; its user is set again after loadSession stores a fresh user.
     */
    private NavHeaderMainBinding navHeaderMainBinding;
    /**
     * Main-looper handler, used for the delayed openHome, the debounced menu refresh, decay of the
     * back-press counter, debounced network reactions and moving SSO callbacks onto the main
     * thread.
     */
    private Handler handler;
    /**
     * Fragment last reported through onContentAttached; it is null before the first attach, and
     * menu visibility, back and home handling all test it against the capability interfaces.
     */
    private BaseFragment currentFragment;
    /**
     * Back presses counted at the root of the back stack; a second press within the four-second
     * decay window closes the screen.
     */
    private int backPressCount = 0;
    private Status sessionStatus = Status.LOADING;
    private boolean authUserLoaded = false;
    /**
     * Latest session request from loadSession, kept so onStop, onDestroy and the exit path of
     * onBackPressed can cancel it.
     */
    private Call call;
    /**
     * Built in onCreate only when Okta SSO is configured; logout uses its branch only when it is
     * non-null.
     */
    private OktaNXO oktaNXO;
    /**
     * Built in onCreate only when Azure SSO is configured; onResume reloads its account when it
     * exists.
     */
    private AzureADClient azureADClient;
    /**
     * Uri passed to both ticket list fragments by redirect codes 11 and 12.
     */
    private Uri cacheduri;

    /**
     * Created in onCreate, or lazily by requestForLocation, then resumed and paused with the
     * activity; while it is null, retrieveLastLocation reports an error and getNXOLocation returns
     * null.
     */
    private NXOLocationManager nxoLocationManager;

    @Inject
    QMSDao qmsDao;
    @Inject
    TicketDao ticketDao;
    @Inject
    FormDao formDao;
    @Inject
    QMSRepository qmsRepository;

    @Inject
    QmsResultDao qmsResultDao;

    /**
     * Inspects launch and new intents for QMS notifications and reports through a
     * NotificationCallback.
     */
    @Inject
    NotificationHandler notificationHandler;

    /**
     * A single Runnable instance, so updateOptionsMenu can remove a pending post of it before
     * posting again and collapse a burst of requests into one invalidateOptionsMenu call.
     */
    private Runnable optionsMenuUpdater = () -> invalidateOptionsMenu();


    /**
     * Set when the location service connects and cleared on disconnection; read by
     * startLocationUpdates for its location request.
     */
    public IMSLocationServiceNew imsLocationService;
    public boolean isIMSLocationServiceBound = false;

    /**
     * Set true by checkNavMenuAccess when the module menu contains taskone/ticket; location
     * tracking and the realtime service start only while it is true and the device is online.
     */
    private boolean hasTaskoneAccess = false;

    /**
     * Binding completes asynchronously, so the service can be used only after onServiceConnected;
     * this is why the location settings check starts here and not right after bind.
     */
    private ServiceConnection imsLocationServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            IMSLocationServiceNew.LocationBinder binder = (IMSLocationServiceNew.LocationBinder) service;
            imsLocationService = binder.getService();
            isIMSLocationServiceBound = true;
            startLocationUpdates();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Android calls this when the bound service's connection is lost, not on an unbind, so
            // the flag and reference are cleared here as well as in stopLocationTracking.
            isIMSLocationServiceBound = false;
            imsLocationService = null;
        }
    };

    /**
     * On the local sync-completed broadcast, reloads QMS data for the stored sites without a
     * progress bar; checkAuditSites(false) passes redirect code 0, for which redirect has no
     * branch, so the data refreshes and the current screen stays.
     */
    private BroadcastReceiver syncCompletedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Calling equalsIgnoreCase on the constant keeps a null action from throwing.
            if ("com.ralrimex.gtacv3.ACTION_SYNC_COMPLETED".equalsIgnoreCase(intent.getAction())) {
                checkAuditSites(false);
            }
        }
    };

    private BroadcastReceiver formSyncCompletedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e(TAG, "onReceive: " + intent.getAction());
            if ("com.ralrimex.gtacv3.ACTION_FORM_SYNC_COMPLETED".equalsIgnoreCase(intent.getAction())) {
            }
        }
    };

    @Override
    protected String getClassTag() {
        return TAG;
    }

    @Override
    protected Activity getActivityContext() {
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_main;
    }

    /**
     * Returning true lets onCreateOptionsMenu inflate the main menu once isProtected also holds.
     */
    @Override
    protected boolean shouldHaveOptionsMenu() {
        return true;
    }

    /**
     * Class handed to ViewModelProviders in initViews.
     */
    private Class<MainViewModel> getViewModel() {
        return MainViewModel.class;

    }

    /**
     * Menu title saved by handleNavigation for the documents, cycle count and fault report paths;
     * the title does not pass through the location picker, so onActivityResult and redirect read
     * it from here.
     */
    private String cachedTitle = "";

    /**
     * Start-up order: handler, login check, session-loaded check, location and SSO clients, views,
     * data refresh, receivers, translations, updates and workers; the two early returns leave the
     * rest of this setup undone.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the early returns so that handler is never null in methods that run
        // later, even when onCreate stops early.
        handler = new Handler(getMainLooper());
        authUserLoaded = false;
        // Not logged in: return with no views, receivers or workers set up.
        if(!SessionManager.getInstance().isLoggedIn()){
            return;
        }
        // Session not yet loaded: hand off to LandingActivity, forwarding the launch extras so a
        // notification payload reaches it, and stop here.
        if(!SessionManager.getInstance().SESSION_LOADED){
            navigateToActivity(LandingActivity.newIntent(getActivityContext(), getIntent().getExtras()));
            return;
        }
        // Resumed here and again in onResume once Google Play services report success.
        nxoLocationManager = new NXOLocationManager((AppCompatActivity) getActivityContext());
        nxoLocationManager.resume();

        // SSO clients are built only for the configured provider; logout later chooses its branch
        // from the same checks.
        if (NXOUtils.isOKtaSSO()) {
            oktaNXO = new OktaNXO(getActivityContext(), R.raw.okta_config, false);
        }
        if (NXOUtils.isAzureSSO()) {
            azureADClient = new AzureADClient(getActivityContext(), R.raw.azure_config_single_account , "YOUR_AZURE_CLIENT_ID");

        }
        // initViews creates viewModel and the toolbar and drawer, which later steps here and the
        // translation callback rely on.
        initViews();
        // Refreshes QMS data for locally stored sites with the progress bar shown; checkAuditSites
        // returns at once when offline.
        checkAuditSites(true);

        // May first ask for the network-state permission; EasyPermissions calls the method again
        // once it is granted.
        registerNetworkObserver();
        // Both receivers are unregistered in onDestroy, so registration and removal must stay
        // paired.
        LocalBroadcastManager.getInstance(this).registerReceiver(syncCompletedReceiver, new IntentFilter("com.ralrimex.gtacv3.ACTION_SYNC_COMPLETED"));
        LocalBroadcastManager.getInstance(this).registerReceiver(formSyncCompletedReceiver, new IntentFilter("com.ralrimex.gtacv3.ACTION_FORM_SYNC_COMPLETED"));
        Log.e(TAG, "onCreate: "+SessionManager.getInstance().getLang() );
        // With no stored language the target id is 0, otherwise the stored language's id; either
        // way the translation result goes to mapTranslationDb, which opens home and builds the
        // drawer, so the first screen waits on this load.
        if(SessionManager.getInstance().getLang()==null){
            loadLanguageTranslation(0,0,false);
        }else{
            loadLanguageTranslation(0, SessionManager.getInstance().getLang().getIdSysLanguage(),false);
        }
        // Update checks report back through the UpdateListener methods of this activity.
        updateManager = new UpdateManager(this,this);
        updateManager.getAppUpdates();
        // A file cleanup worker is enqueued every time the screen is created, tagged BASE, CORE
        // and FILE_CLEANUP.
        WorkManager.getInstance(this).beginWith(new OneTimeWorkRequest.Builder(FileCleanupWorker.class)
            .addTag("BASE")
            .addTag("CORE")
            .addTag("FILE_CLEANUP").build()).enqueue();
        // The local ticket ids are read on diskIO and handed to the view model to start the
        // offline ticket load.
        appExecutors.diskIO().execute(() -> viewModel.startOfflineTicketLoadWork(this, ticketDao.getLocalIds(), false));
    }

    /**
     * The observer stays attached for this activity's lifetime, so each emission runs again:
     * LOADING shows the progress bar, SUCCESS with data builds the map, and ERROR still continues
     * through mapTranslationDb with null so home opens without new translations.
     */
    private void loadLanguageTranslation(int fromLangId, int toLangId, boolean recreate) {
        Log.e(TAG, "loadLanguageTranslation: fromLangId:  "+fromLangId+" -> toLangId: "+toLangId);
        dataBinding.appBar.sessionProgress.setVisibility(View.VISIBLE);
        boolean isOnline  = ConnectivityUtils.isOnline(getApplicationContext());
        translationRepository.getTranslations(isOnline, fromLangId, toLangId).observe(this,
                resource -> {
                    if(resource.status== Status.LOADING){
                        dataBinding.appBar.sessionProgress.setVisibility(View.VISIBLE);
                    }
                    else{
                        dataBinding.appBar.sessionProgress.setVisibility(View.GONE);
                        if(resource.status==Status.SUCCESS){
                            if(resource.data!=null){
                                mapTranslationDb(resource.data, recreate);
                            }
                        }else if(resource.status==Status.ERROR){
                            mapTranslationDb(null, recreate);
                        }
                    }
                });
    }

    /**
     * With recreate false, both paths end in a delayed openHome(true) plus a drawer rebuild; with
     * recreate true they restart the activity instead, which is the path taken after the user
     * picks a language.
     */
    private void mapTranslationDb(List<Translation> data, boolean recreate) {
        if(data==null){
            if(!recreate){
                handler.postDelayed(()-> openHome(true),500);
                checkNavMenuAccess();
            }else{
                recreate();
            }
        }else {
            appExecutors.diskIO().execute(()->{
                if(data!=null){
                    // Keys are trimmed and lower-cased source strings, for example " Tickets "
                    // becomes "tickets"; entries with an empty source are skipped, and for a
                    // repeated key the later entry wins.
                    Map<String, String> map = new HashMap<>();
                    for (Translation translation: data) {
                        if(!TextUtils.isEmpty(translation.getFromLang())){
                            map.put(translation.getFromLang().trim().toLowerCase(), translation.getToLang());
                        }
                    }
                    SessionManager.getInstance().setTranslations(map);
                }
                appExecutors.mainThread().execute(()->{
                    // The locale is applied again from SessionManager and the resulting
                    // configuration passed to the application, so newly created views use the
                    // chosen language.
                    Ralrimex.getInstance().onConfigurationChanged(SessionManager.getInstance().getLocaleManager().setLocale(getApplicationContext()).getResources().getConfiguration());
                    // After a language change the application's onCreate runs again and the
                    // activity is recreated so every screen renders with the new translations.
                    if(recreate) {
                        Ralrimex.getInstance().onCreate();
                        recreate();
                    }else{
                        // openHome(true) also checks the launch intent for a QMS notification;
                        // placeContent commits nothing unless the lifecycle is at least STARTED.
                        handler.postDelayed(()-> openHome(true),500);
                        checkNavMenuAccess();
                    }
                });
            });

        }

    }

    /**
     * Offline shows an alert and no list; online observes the language list, toggles the progress
     * bar and shows the picker on SUCCESS.
     */
    private void showLanguageOptions() {

        boolean isOnline  = ConnectivityUtils.isOnline(getActivityContext());
        if(!isOnline){
            DialogueUtils.showAlertDialogue(getActivityContext(), TranslationUtils.translate(getResources().getString(R.string.error)), TranslationUtils.translate(getResources().getString(R.string.connect_to_internet)),
                    () -> { }
            );
        }
        else{
            translationRepository.getLanguages(isOnline).observe(this, resource -> {
                if(resource.status==Status.LOADING){
                    dataBinding.appBar.sessionProgress.setVisibility(View.VISIBLE);
                }else{
                    dataBinding.appBar.sessionProgress.setVisibility(View.GONE);
                    if(resource.status ==Status.SUCCESS){
                        showLanguageList(resource.data);
                    }
                }
            });
        }

    }

    /**
     * Preselects the current language: for stored id 4 and list ids [1, 4, 7], position 1 is
     * preselected; with no stored language, or no match, position 0 is used.
     */
    private void showLanguageList(List<LanguageEntity> data) {
        if(data!=null && data.size()>0) {
            int index = 0;
            if(SessionManager.getInstance().getLang()!=null) {
                int position = 0;
                for (LanguageEntity entity: data) {
                    if(entity.getIdSysLanguage()==SessionManager.getInstance().getLang().getIdSysLanguage()){
                        index = position;
                        break;
                    }
                    position++;
                }
            }
            // CollectionUtils.collect keeps the list order, so the index the dialog returns maps
            // straight back through data.get(choice).
            String[] choiceList = CollectionUtils.collect(data,  (obj) -> TranslationUtils.translate(obj.getSysLanguageName())).toArray(new String[data.size()]);

            DialogueUtils.showSelectDialogue(getActivityContext(), choiceList, index
                    , choice -> {
                        LanguageEntity entity = data.get(choice);
                        SessionManager.getInstance().setLang(entity);
                        // recreate is true, so once the new translations are stored the activity
                        // restarts in the chosen language.
                        loadLanguageTranslation(0, entity.getIdSysLanguage(), true);
                    });
        }
    }


    /**
     * Sets up the view model, toolbar, drawer toggle, navigation listener and drawer header;
     * onCreate calls it once the session is confirmed loaded.
     */
    private void initViews() {
        backPressCount = 0;

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(getViewModel());

        setSupportActionBar(dataBinding.appBar.toolbar);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, dataBinding.drawer, dataBinding.appBar.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        dataBinding.drawer.addDrawerListener(toggle);
        // Aligns the toolbar's drawer icon with the drawer's current open or closed state.
        toggle.syncState();

        dataBinding.navView.setNavigationItemSelectedListener(this);
        // DRAWER NAVIGATION MENU

        navHeaderMainBinding = NavHeaderMainBinding.inflate(LayoutInflater.from(getActivityContext()), null);
        navHeaderMainBinding.setUser(SessionManager.getInstance().getUser());
        // Tapping the header image closes the drawer if open and opens the profile screen.
        navHeaderMainBinding.imageView.setOnClickListener(view -> {
            if(dataBinding.drawer.isDrawerOpen(GravityCompat.START)){
                dataBinding.drawer.closeDrawer(GravityCompat.START);
            }
            navigateToActivity(ProfileActivity.newIntent(getApplicationContext()), true);
        });
        dataBinding.navView.addHeaderView(navHeaderMainBinding.getRoot());

        navHeaderMainBinding.setUser(SessionManager.getInstance().getUser());

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        notificationHandler.checkQmsIntent(getActivityContext(), intent, new NotificationCallback() {
            @Override
            public void onQmsApproval() {
                openQMSSubmit(false);
            }

            @Override
            public void onSiteNotLoaded() {
                DialogueUtils.showAlertDialogue(getActivityContext(),
                        TranslationUtils.translate(getResources().getString(R.string.site_data_not_selected)),
                        TranslationUtils.translate(getResources().getString(R.string.site_data_not_selected_desc)),
                        () -> { }
                );
            }
        });
    }

    @Override
    public View getContainer() {
        return dataBinding.appBar.container;
    }

    @Override
    public void onBackPressed() {
        if (dataBinding.drawer.isDrawerOpen(GravityCompat.START)) {
            dataBinding.drawer.closeDrawer(GravityCompat.START);
        } else {
            if (currentFragment instanceof IOnBackPressed) {
                if (!((IOnBackPressed) currentFragment).onBackPressed()) {
                    if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                        super.onBackPressed();
                        updateOptionsMenu();
                    } else {
                        // Worked example: a press at 0 s makes the count 1 and shows the toast; a
                        // second press at 2 s makes it 2 and exits; if the second press comes at 5
                        // s, the count has decayed to 0 at 4 s, so it becomes 1 and the toast
                        // shows again.
                        backPressCount++;
                        if (backPressCount < 2) {
                            //reset the counter after a default period of time..
                            handler.postDelayed(() -> {
                                if (backPressCount > 0)
                                    backPressCount--;
                            }, 4000);
                            Toast.makeText(getActivityContext(), TranslationUtils.translate(getResources().getString(R.string.app_closing_confirmation)), Toast.LENGTH_SHORT).show();
                        } else {
                            // Before the screen closes, stored drones are cleared, the pending
                            // session request is cancelled and the app session is recorded;
                            // getUser must be non-null here.
                            SessionManager.getInstance().clearDrones();
                            Call call = this.call;
                            if (call != null)
                                call.cancel();
                            AppTrackingWorker.startActionSaveSession(workManager, SessionManager.getInstance().getUser().getPTID(), SessionManager.getInstance().getUser().getFullName(), SessionManager.getInstance().getIdAppSession());
                            super.onBackPressed();
                        }
                    }
                }
            } else {
                // Same sequence as the branch above, for a current fragment that does not
                // implement IOnBackPressed.
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    super.onBackPressed();
                    updateOptionsMenu();
                } else {
                    backPressCount++;
                    if (backPressCount < 2) {
                        //reset the counter after a default period of time..
                        handler.postDelayed(() -> {
                            if (backPressCount > 0)
                                backPressCount--;
                        }, 4000);
                        Toast.makeText(getActivityContext(), TranslationUtils.translate(getResources().getString(R.string.app_closing_confirmation)), Toast.LENGTH_SHORT).show();
                    } else {
                        SessionManager.getInstance().clearDrones();
                        Call call = this.call;
                        if (call != null)
                            call.cancel();
                        AppTrackingWorker.startActionSaveSession(workManager, SessionManager.getInstance().getUser().getPTID(), SessionManager.getInstance().getUser().getFullName(), SessionManager.getInstance().getIdAppSession());
                        super.onBackPressed();
                    }
                }
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {


        if (currentFragment instanceof IOnBackPressed) {
            if (((IOnBackPressed) currentFragment).onBackPressed()) {
                dataBinding.drawer.closeDrawer(GravityCompat.START);
                return false;
            }
        }

        // Items without an intent or a url extra only close the drawer; checkNavMenuAccess
        // attaches both to items whose module menu has a URL.
        Intent intent = item.getIntent();
        if (intent == null) {
            dataBinding.drawer.closeDrawer(GravityCompat.START);
            return true;
        }
        String url = intent.getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            dataBinding.drawer.closeDrawer(GravityCompat.START);
            return true;
        }
        // The item title is passed on for the screens that display it.
        handleNavigation(url, item.getTitle().toString());

        dataBinding.drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    /**
     * Three paths: with Azure SSO the client logs out and the app session is recorded before
     * redirecting, and a failed logout still redirects; with Okta SSO and a built client the
     * callbacks decide; otherwise the session is recorded and the user is redirected at once.
     * handler.post moves each callback's UI work onto the main thread.
     */
    protected void logout() {
        if (NXOUtils.isAzureSSO()) {
            dataBinding.appBar.sessionProgress.setVisibility(View.VISIBLE);

            azureADClient.logout(new AzureADClient.AzureLogoutCallback() {
                @Override
                public void onLoggedOut() {
                    handler.post(() -> {
                        // Recording the session needs a user, so that step is skipped when none is
                        // stored and only the redirect happens.
                        if (SessionManager.getInstance().getUser() != null) {
                            AppTrackingWorker.startActionSaveSession(workManager,
                                    SessionManager.getInstance().getUser().getPTID(),
                                    SessionManager.getInstance().getUser().getFullName(),
                                    SessionManager.getInstance().getIdAppSession());


                        }
                        dataBinding.appBar.sessionProgress.setVisibility(View.GONE);
                        NavigateUtils.logoutAndRedirect(getActivityContext());
                    });

                }

                @Override
                public void failed(NXOAzureException exception) {
                    handler.post(() -> {

                        dataBinding.appBar.sessionProgress.setVisibility(View.GONE);
                        NavigateUtils.logoutAndRedirect(getActivityContext());
                    });
                }
            });
        } else if (NXOUtils.isOKtaSSO() && oktaNXO != null) {
            dataBinding.appBar.sessionProgress.setVisibility(View.VISIBLE);
            oktaNXO.logout(new OktaLoginCallback() {
                @Override
                public void onSuccessOktaLogin(OktaUser oktaUser) {
                    handler.post(() -> {
                        dataBinding.appBar.sessionProgress.setVisibility(View.GONE);

                    });

                }

                @Override
                public void onFailedOktaLogin(NXOOktaException exception) {
                    handler.post(() -> {
                        dataBinding.appBar.sessionProgress.setVisibility(View.GONE);
                        NavigateUtils.logoutAndRedirect(getActivityContext());
                    });
                }

                @Override
                public void onLogout() {
                    handler.post(() -> {
                        AppTrackingWorker.startActionSaveSession(workManager,
                                SessionManager.getInstance().getUser().getPTID(),
                                SessionManager.getInstance().getUser().getFullName(),
                                SessionManager.getInstance().getIdAppSession());
                        dataBinding.appBar.sessionProgress.setVisibility(View.GONE);
                        NavigateUtils.logoutAndRedirect(getActivityContext());
                    });
                }
            });
        } else {
            AppTrackingWorker.startActionSaveSession(workManager, SessionManager.getInstance().getUser().getPTID(), SessionManager.getInstance().getUser().getFullName(), SessionManager.getInstance().getIdAppSession());
            NavigateUtils.logoutAndRedirect(getActivityContext());
        }
    }

    /**
     * Replaces the content without a back stack entry, so the drone list becomes the root screen.
     */
    private void openDrones() {
        placeContent(DroneListFragment.newInstance(), DroneListFragment.TAG);
        getSupportActionBar().setTitle(getResources().getString(R.string.drones));
    }

    private void openSettings() {
        placeContent(SettingsFragment.newInstance(), SettingsFragment.TAG, true);
    }

    private void openCustomerSelection() {
        placeContent(CustomerSelectionFragment.newInstance(), CustomerSelectionFragment.TAG, true);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.e(TAG, "onSaveInstanceState: ");

    }

    /**
     * Opens the online ticket list on the back stack and marks the session status as SUCCESS.
     */
    private void openTickets(Uri uri, String title) {
        placeContent(TicketListFragment.newInstance(uri, title), TicketListFragment.TAG, true);
        getSupportActionBar().setTitle(getResources().getString(R.string.tickets));
        sessionStatus = Status.SUCCESS;
    }
    
    /**
     * Number of tickets chosen, stored by onTicketsSelected and passed to the offline ticket list.
     */
    private int totalSelected = 0;
    private void openTicketsPreSelected(Uri uri,  String title) {
        placeContent(TicketListOfflineFragment.newInstance(uri, title, totalSelected), TicketListOfflineFragment.TAG, true);
        getSupportActionBar().setTitle(getResources().getString(R.string.tickets));
        sessionStatus = Status.SUCCESS;
    }

    /**
     * Opens the incident list for the menu Uri and title, on the back stack.
     */
    private void openIncidents(Uri uri, String title) {
        placeContent(IncidentListFragment.newInstance(uri, title), IncidentListFragment.TAG, true);
        getSupportActionBar().setTitle(getResources().getString(R.string.incidents));
        sessionStatus = Status.SUCCESS;
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if (getSupportFragmentManager().getBackStackEntryCount() <= 0) {
            menu.findItem(R.id.action_home).setVisible(false);
            menu.findItem(R.id.action_back).setVisible(false);
        } else {
            menu.findItem(R.id.action_home).setVisible(true);
            menu.findItem(R.id.action_back).setVisible(true);
        }

        if (currentFragment != null && currentFragment instanceof Refreshable) {
            menu.findItem(R.id.action_refresh).setVisible(true);
        } else
            menu.findItem(R.id.action_refresh).setVisible(false);

        if (currentFragment != null && currentFragment instanceof Submittable) {
            if (((Submittable) currentFragment).showSubmit()) {
                menu.findItem(R.id.action_submit).setVisible(true);
            } else {
                menu.findItem(R.id.action_submit).setVisible(false);
            }
        } else
            menu.findItem(R.id.action_submit).setVisible(false);

        if (currentFragment != null && currentFragment instanceof Syncable) {
            menu.findItem(R.id.action_sync).setVisible(true);
        } else
            menu.findItem(R.id.action_sync).setVisible(false);

         if (currentFragment != null && currentFragment instanceof GalleryOpenable) {
            menu.findItem(R.id.action_photo_gallery).setVisible(true);
        } else
            menu.findItem(R.id.action_photo_gallery).setVisible(false);

        if (currentFragment != null && currentFragment instanceof Asbuiltable) {
            menu.findItem(R.id.action_asbuilt).setVisible(true);
        } else
            menu.findItem(R.id.action_asbuilt).setVisible(false);

        if (currentFragment != null && currentFragment instanceof Draftable) {
            menu.findItem(R.id.action_drafts).setVisible(true);
        } else
            menu.findItem(R.id.action_drafts).setVisible(false);
        
          if (currentFragment != null && currentFragment instanceof TicketListOfflineFragment) {
            menu.findItem(R.id.action_ticket_select).setVisible(true);
        } else
            menu.findItem(R.id.action_ticket_select).setVisible(false);
          
        if(SessionManager.getInstance().isShoutBoxEnabled()){
            if (currentFragment != null && currentFragment instanceof Shoutable) {
                menu.findItem(R.id.action_shoutbox).setVisible(true);
            } else
                menu.findItem(R.id.action_shoutbox).setVisible(false);
        }
        else{
            menu.findItem(R.id.action_shoutbox).setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (isProtected() && shouldHaveOptionsMenu()) {
            getMenuInflater().inflate(R.menu.menu_main, menu);
            return true;
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        int i = item.getItemId();

        if (i == R.id.action_home) {
            if (currentFragment instanceof IOnHomePressed) {
                // The fragment returns true to consume home; otherwise its back handling is tried
                // and home opens as the fallback.
                if (!((IOnHomePressed) currentFragment).onHomePressed()) {
                    openHome();
                }
            } else if (currentFragment instanceof IOnBackPressed) {
                if (!((IOnBackPressed) currentFragment).onBackPressed()) {
                    openHome();
                }
            } else {
                openHome();
            }
        } else if (i == R.id.action_back) {
            // A fragment that does not consume the press falls through to the activity's own
            // onBackPressed.
            if (currentFragment instanceof IOnBackPressed) {
                if (!((IOnBackPressed) currentFragment).onBackPressed()) {
                    onBackPressed();
                }
            } else {
                onBackPressed();
            }
        } else if (i == R.id.action_refresh) {
            if (currentFragment != null && currentFragment instanceof Refreshable) {
                ((Refreshable) currentFragment).onRefreshContent();
            }
        } else if (i == R.id.action_sync) {
            // A fragment's sync returns false to hand the job to the activity-wide sync prompt
            // chain.
            if (currentFragment != null && currentFragment instanceof Syncable) {
                if (!((Syncable) currentFragment).sync()) {
                    sync();
                }
            }
        } else if (i == R.id.action_submit) {
            if (currentFragment != null && currentFragment instanceof Submittable) {
                ((Submittable) currentFragment).submit();
            }
        } else if (i == R.id.action_asbuilt) {
            if (currentFragment != null && currentFragment instanceof Asbuiltable) {
                ((Asbuiltable) currentFragment).onOpenAsbuilt();
            }
        } else if (i ==R.id.action_shoutbox) {
            openShoutBox();
        }else if (i == R.id.action_photo_gallery) {
            if (currentFragment != null && currentFragment instanceof GalleryOpenable) {
                ((GalleryOpenable) currentFragment).openGallery();
            }
        } else if (i == R.id.action_drafts) {
            if (currentFragment != null && currentFragment instanceof Draftable) {
                ((Draftable) currentFragment).onDraft();
            }
        }else if (i == R.id.action_ticket_select) {
            // Redirect code 12 opens the online ticket list with the cached Uri and title.
            if (currentFragment != null && currentFragment instanceof TicketListOfflineFragment) {
                // switch to the online ticket list
                redirect(12);
            }
        }
        return true;
    }

    /**
     * Clears the whole back stack, only while the fragment manager is alive and its state not yet
     * saved, since popping after state is saved throws; then places HomeFragment as the root,
     * refreshes its menu and, on the first call, checks the launch intent for a QMS notification.
     */
    public void openHome(boolean isFirstTime) {
        Log.e(TAG, "openHome: ");
        if (getSupportFragmentManager().getBackStackEntryCount() > 0&& !getSupportFragmentManager().isDestroyed() &&
                !getSupportFragmentManager().isStateSaved()) {
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        HomeFragment fragment = HomeFragment.newInstance();
        placeContent(fragment, HomeFragment.TAG);
        fragment.refreshMenu();
        if(isFirstTime){
            notificationHandler.checkQmsIntent(getActivityContext(), getIntent(), new NotificationCallback() {
                @Override
                public void onQmsApproval() {
                    openQMSSubmit(false);
                }

                @Override
                public void onSiteNotLoaded() {
                    DialogueUtils.showAlertDialogue(getActivityContext(),
                            TranslationUtils.translate(getResources().getString(R.string.site_data_not_selected)),
                            TranslationUtils.translate(getResources().getString(R.string.site_data_not_selected_desc)),
                            () -> { }
                    );

                }
            });
        }

    }

    /**
     * Home without the notification check, used for every later return to home.
     */
    public void openHome() {
        openHome(false);
    }


    /**
     * The project list carries the redirect code and hands it back through onProjectSelect.
     */
    private void openProjects(int redirectTo) {
        placeContent(ProjectsFragment.newInstance(redirectTo), ProjectsFragment.TAG,true);
    }

    /**
     * Places a fragment as the root, with no back stack entry.
     */
    private void placeContent(Fragment fragment, String tag) {
        placeContent(fragment, tag, false);
    }

    /**
     * Replaces the content area with slide animations and, when asked, a back stack entry named by
     * tag; nothing is committed unless the lifecycle is at least STARTED, and the menu refresh is
     * scheduled in both cases.
     */
    private void placeContent(Fragment fragment, String tag, boolean isAddToBackStack) {
        if (isAddToBackStack) {
            if(getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.enter_from_right, R.anim.leave_to_left, R.anim.enter_from_left, R.anim.leave_to_right).replace(R.id.content, fragment, tag).addToBackStack(tag).commit();
            }
        } else {
            if(getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.enter_from_right, R.anim.leave_to_left, R.anim.enter_from_left, R.anim.leave_to_right).replace(R.id.content, fragment, tag).commit();
            }
        }
        updateOptionsMenu();
    }

    /**
     * Debounces menu refreshes: three calls within 200 ms leave a single invalidateOptionsMenu run
     * 500 ms after the last call.
     */
    private void updateOptionsMenu() {
        handler.removeCallbacks(optionsMenuUpdater);
        handler.postDelayed(optionsMenuUpdater, 500);

    }

    /**
     * Intent that opens this activity.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, MainActivity.class);

    }

    @Override
    protected void onResume() {
        super.onResume();

        GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(getActivityContext()).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    Log.e(TAG, "makeGooglePlayServicesAvailable success: ");
                    if (nxoLocationManager != null)
                        nxoLocationManager.resume();
                } else {
                    Log.e(TAG, "makeGooglePlayServicesAvailable failed: ");
                }
            }
        });

        if(azureADClient!=null){
            azureADClient.loadAccount();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e(TAG, "onPause: ");
        if (nxoLocationManager != null)
            nxoLocationManager.pause();
    }



    @Override
    public void onCustomerSelect(CustomerEntity customerEntity) {
        if (!ConnectivityUtils.isOnline(getApplicationContext())) {
            showMessage(TranslationUtils.translate("Sorry cannot choose customer in offline mode"));
        } else {
            Log.e(TAG, "onCustomerSelect: ");
            if (customerEntity != null) {
                if ("INACTIVE".equalsIgnoreCase(customerEntity.getActive())) {
                    showMessage(TranslationUtils.translate("Customer Inactive"));
                } else {
                    boolean isCustomerChange = false;
                    // Worked example: stored customer 5 and chosen customer 8 give
                    // isCustomerChange true, so the stored project is cleared; choosing 5 again
                    // keeps it.
                    if (SessionManager.getInstance().getIdCustomer() != customerEntity.getIdCustomer()) {
                        isCustomerChange = true;
                    }

                    SessionManager.getInstance().setIdCustomer(customerEntity.getIdCustomer());
                    SessionManager.getInstance().setCustomerName(customerEntity.getCompanyName());

                    loadSession(isCustomerChange);
                    if (isCustomerChange) {
                        SessionManager.getInstance().setProject(null);
                    }

                    fetchData();
                }

            }
        }
    }

    /**
     * Enqueues the site details and prequal form site data workers for the stored project and the
     * given sites; a project must be stored. The second worker is observed only to log its
     * outcome.
     */
    private void loadSiteDetails(List<Long> siteIdList) {
        Log.e(TAG, "loadSiteDetails: ");

        workManager.enqueue(FetchSiteDetailsWorker.getDefaultRequest(SessionManager.getInstance().getProject().getIdProject(),siteIdList));


        OneTimeWorkRequest request = FetchPrequalFormSiteDataWorker.getDefaultRequest(SessionManager.getInstance().getProject().getIdProject(),siteIdList,0);
        UUID workId = request.getId();
        workManager.enqueue(request);

        // The observer is bound to this activity's lifecycle, so it is removed when the activity
        // is destroyed.
        workManager.getWorkInfoByIdLiveData(workId).observe(MainActivity.this, workInfo -> {
            if (workInfo != null) {
                Data outputData = workInfo.getOutputData();
                boolean success = workInfo.getState()==WorkInfo.State.SUCCEEDED;
                Log.e(TAG, (success? "FetchPrequalFormSiteDataWorker onSuccess: ": "FetchPrequalFormSiteDataWorker onError: ")+ outputData.getString("com.ralrimex.gtacv3.RESULT_DATA_KEY"));
            }
        });

    }


    /**
     * Shows the progress bar and requests the session for the user's PTID, keeping the call so it
     * can be cancelled; setFirebase runs right after the request is queued, not after its reply.
     */
    private void loadSession(boolean isCustomerChange) {

        dataBinding.appBar.sessionProgress.setVisibility(View.VISIBLE);


        call = authService.getSession(SessionManager.getInstance().getUser().getPTID());
        call.enqueue(new Callback<AuthResponse>() {
            @Override
            public void onResponse(@NonNull Call<AuthResponse> call, @NonNull Response<AuthResponse> response) {

                dataBinding.appBar.sessionProgress.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    Log.e(TAG, "customer session: success");
                    AuthResponse authResponse = response.body();
                    if (authResponse == null) {
                        showMessage("Failed to get customer session");
                    } else {
                        // Session and user are stored before openHome, so the home screen is built
                        // on the new session.
                        SessionManager.getInstance().setSession(authResponse.getSession());
                        SessionManager.getInstance().setUser(authResponse.getUser());
                        SessionManager.getInstance().setLocationUpdateDistanceInterval(authResponse.getLocationUpdateDistanceInterval());
                        SessionManager.getInstance().setLocationUpdateTimeInterval(authResponse.getLocationUpdateTimeInterval());
                        SessionManager.getInstance().setImsWorkflowDependency(authResponse.isImsWorkflowDependency());
                        SessionManager.getInstance().setImsOpentok(authResponse.isImsOpentok());
                        SessionManager.getInstance().setImsEnabled(authResponse.isImsEnabled());
                        SessionManager.getInstance().setIncidentEnabled(authResponse.isIncidentEnabled());
                        SessionManager.getInstance().setShoutBoxEnabled(authResponse.isShoutboxEnabled());
                        SessionManager.getInstance().setConferenceEnabled(authResponse.isConferenceEnabled());
                        SessionManager.getInstance().setSessionCM(authResponse.getSessionCM());
                        SessionManager.getInstance().setTicketAccess(authResponse.getTicketAccess());
                        SessionManager.getInstance().setQmsStatusSelectionDisabled(authResponse.isQmsSeveritySelectionDisabled());
                        SessionManager.getInstance().setQmsChecklistSubmissionEnabled(authResponse.isQmsChecklistSubmissionEnabled());

                        SessionManager.getInstance().setRealtimeEventItems(authResponse.getRealtimeEventItems());
                        navHeaderMainBinding.setUser(SessionManager.getInstance().getUser());
                        SessionManager.getInstance().setTicketAccessItem(authResponse.getTicketPermission());
                        SessionManager.getInstance().setGalleryOptionDisabled(authResponse.isGalleryPhotoUploadDisabled());
                        SessionManager.getInstance().setRealtimeEnabled(authResponse.isRealtimeEnabled());
                        openHome();
                        // onCreate reads this flag to decide whether to go through
                        // LandingActivity; onDestroy resets it to false.
                        SessionManager.getInstance().SESSION_LOADED=true;
                        bindRealtimeService(true);
                        invalidateOptionsMenu();

                    }
                } else if (response.code() == 401) {
                    if (response.errorBody() != null) {
                        try {
                            // The error body is read once as a string and parsed with Gson; I/O or
                            // parse errors are printed and otherwise ignored.
                            ErrorResponse errorResponse = NXOGsonUtils.getInstance().fromJson(response.errorBody().string(), ErrorResponse.class);
                            if (errorResponse != null) {
                                Toast.makeText(getApplicationContext(), "Login error: " + errorResponse.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        } catch (IOException | JsonParseException e) {
                            e.printStackTrace();
                        }
                    }

                    logout();

                } else {
                    if (response.errorBody() != null) {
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

            @Override
            public void onFailure(@NonNull Call<AuthResponse> call, @NonNull Throwable t) {
                dataBinding.appBar.sessionProgress.setVisibility(View.GONE);
                showMessage("Failed to get customer session");
            }
        });

        setFirebase();
    }

    /**
     * Runs only when logged in and online; it sends the PTID, the new FCM token and, when one is
     * stored, the previous token, then stores the encoded token the server returns so the next
     * call can send it as previous_fcm_token.
     */
    private void setFirebase() {
        if(!SessionManager.getInstance().isLoggedIn()){
            return;
        }
        if(!ConnectivityUtils.isOnline(getApplicationContext()))
            return;
        // Built before the asynchronous token request and filled in inside its callback.
        Map<String, String> map = new HashMap<>();
        map.put("PTID", String.valueOf(SessionManager.getInstance().getUser().getPTID()));
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                if (!task.isSuccessful()) {
                    Log.w(TAG, "Fetching FCM registration token failed", task.getException());
                    return;
                }

                // Get new FCM registration token
                String token = task.getResult();
                String previousToken = SessionManager.getInstance().getFirebaseToken();
                if(!TextUtils.isEmpty(previousToken)){
                    map.put("previous_fcm_token", previousToken);
                }
                map.put("fcm_token", token);
                authService.updateFirebase(map).enqueue(new Callback<FirebaseResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<FirebaseResponse> call, @NonNull Response<FirebaseResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body() != null && response.body().getEncodedFcmToken() != null) {
                                SessionManager.getInstance().setFirebaseToken(response.body().getEncodedFcmToken());
                            }
                        } else if (response.errorBody() != null) {
                            try {
                                JSONObject errorBody = new JSONObject(response.errorBody().string());
                                String errorMessage = errorBody.optString("message");
                                Log.e("ERROR_RESPONSE", errorMessage);
                            } catch (Exception e) {

                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<FirebaseResponse> call, @NonNull Throwable t) {

                    }
                });
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (call != null)
            call.cancel();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }



    @Override
    protected void onDestroy() {

        if (call != null)
            call.cancel();


        stopLocationTracking();

        SessionManager.getInstance().SESSION_LOADED=false;
        SessionManager.getInstance().cancelOnlineChecker();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(syncCompletedReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(formSyncCompletedReceiver);
        if(SessionManager.getInstance()!=null && SessionManager.getInstance().getUser()!=null){
            if(SessionManager.getInstance().getIdAppSession()>0) {
                AppTrackingWorker.startActionSaveSession(workManager,SessionManager.getInstance().getUser().getPTID(), SessionManager.getInstance().getUser().getFullName(), SessionManager.getInstance().getIdAppSession());
            }

        }
        super.onDestroy();
    }

    @Override
    public void onModuleMenuSelect(ModuleMenu moduleMenu) {
        if (TextUtils.isEmpty(moduleMenu.getSysModuleMenuUrl()))
            return;
        handleNavigation(moduleMenu.getSysModuleMenuUrl(), moduleMenu.getSysModuleMenuName());
    }

    /**
     * Uses only the URL path: "taskone/ticket" with a stored project goes to redirect(9), then
     * checkTickets picks 12 or 11. The customer and language paths work without a selected
     * customer; every other path first requires one, else customer selection opens.
     */
    private void handleNavigation(String url, String title) {
        Uri uri = Uri.parse(url);
        if (uri == null)
            return;
        String menuPath = uri.getPath();

        Log.e(TAG, "onModuleMenuSelect: " + url);
        if ("gtac/customers".equalsIgnoreCase(menuPath)) {
            openCustomerSelection();
        } else if ("gtac/language".equalsIgnoreCase(menuPath)) {
            showLanguageOptions();
        }  else {
            if (!SessionManager.getInstance().isCustomerSelected())
                openCustomerSelection();
            else if ("gtac/home".equalsIgnoreCase(menuPath)) {
                openHome();
            } else if ("taskone/ticket".equalsIgnoreCase(menuPath)) {
                checkProject(9);
            } else if ("projectone/manage/project".equalsIgnoreCase(menuPath)) {
                openProjects(4);
            } else if ("projectone/qms".equalsIgnoreCase(menuPath)) {
                checkProjectAndSites(1);
            } else if ("assetone/asset".equalsIgnoreCase(menuPath)) {
                // Asset scanning is only offered online; offline shows an alert instead.
                if (ConnectivityUtils.isOnline(getApplicationContext()))
                    checkProjectAndSites(2);
                else {
                    DialogueUtils.showAlertDialogue(getActivityContext(), TranslationUtils.translate("Sorry!! Asset scan is disabled offline"),
                            getResources().getString(R.string.ok),
                            () -> {
                            });
                }
            } else if ("gtac/settings".equalsIgnoreCase(menuPath)) {
                openSettings();
            } else if ("projectone/form".equalsIgnoreCase(menuPath)) {
                checkProjectAndSites(3);
            } else if ("staffone/mastec/timesheet".equalsIgnoreCase(menuPath)) {
                if (ConnectivityUtils.isOnline(getApplicationContext())) {
                    checkProject(6);
                } else {
                    DialogueUtils.showAlertDialogue(getActivityContext(), TranslationUtils.translate(getResources().getString(R.string.offline_timesheet_error)),
                            getResources().getString(R.string.ok),
                            () -> {
                            });
                    dataBinding.drawer.closeDrawer(GravityCompat.START);
                }
            } else if ("staffone/mastec/timesheet/bundy_clock".equalsIgnoreCase(menuPath)) {
                if (ConnectivityUtils.isOnline(getApplicationContext())) {
                    openClockInCLockOut();
                } else {
                    DialogueUtils.showAlertDialogue(getActivityContext(), TranslationUtils.translate(getResources().getString(R.string.offline_clockin_out_error)),
                            getResources().getString(R.string.ok),
                            () -> {
                            });
                    dataBinding.drawer.closeDrawer(GravityCompat.START);
                }
            }  else if ("projectone/board/updates__".equalsIgnoreCase(menuPath)) {
                if (ConnectivityUtils.isOnline(getApplicationContext())) {
                    checkProject(5);
                } else {
                    DialogueUtils.showAlertDialogue(getActivityContext(), TranslationUtils.translate("Sorry!! Updates are not available offline"),
                            TranslationUtils.translate("OK"),
                            () -> {
                            });
                }
            } else if ("gtac/settings".equalsIgnoreCase(menuPath)) {
                openSettings();
            } else if ("gtac/logout".equalsIgnoreCase(menuPath)) {
                logout();
            } else if ("taskone/incident".equalsIgnoreCase(menuPath)) {
                openIncidents(uri, title);
            }
            else if ("assetone/document".equalsIgnoreCase(menuPath)) {
                // The title is saved before the project and location pickers so onActivityResult
                // can pass it to the screen it opens.
                this.cachedTitle = title;
                if (ConnectivityUtils.isOnline(getApplicationContext())) {
                    checkProject(7);
                } else {
                    DialogueUtils.showAlertDialogue(getActivityContext(), TranslationUtils.translate(getResources().getString(R.string.offline_documents_error)),
                            getResources().getString(R.string.ok),
                            () -> {
                            });
                    dataBinding.drawer.closeDrawer(GravityCompat.START);
                }
            } else if ("assetone/cyclecount".equalsIgnoreCase(menuPath)) {
                this.cachedTitle = title;
                if (ConnectivityUtils.isOnline(getApplicationContext())) {
                    checkProject(8);
                } else {
                    DialogueUtils.showAlertDialogue(getActivityContext(), TranslationUtils.translate(getResources().getString(R.string.offline_documents_error)),
                            getResources().getString(R.string.ok),
                            () -> {
                            });
                    dataBinding.drawer.closeDrawer(GravityCompat.START);
                }
            } else if ("assetone/faultreport".equalsIgnoreCase(menuPath)) {
                this.cachedTitle = title;
                if (ConnectivityUtils.isOnline(getApplicationContext())) {
                    checkProject(10);
                } else {
                    DialogueUtils.showAlertDialogue(getActivityContext(), TranslationUtils.translate(getResources().getString(R.string.offline_documents_error)),
                            getResources().getString(R.string.ok),
                            () -> {
                            });
                    dataBinding.drawer.closeDrawer(GravityCompat.START);
                }
            }
            else if ("fibreone/fibreone".equalsIgnoreCase(menuPath)) {
                // Redirect code 13 starts the fibre entry activity for the stored project.
                checkProject(13);
           }
        }
    }

    private void openClockInCLockOut() {
        navigateToActivity(BundyClockActivity.newIntent(getActivityContext()), true);
    }

    /**
     * Needs a stored project; redirect code 2 reaches it through checkProjectAndSites, or from the
     * project or site selection that stores one.
     */
    private void openAsset() {
        placeContent(AssetFragment.newInstance(SessionManager.getInstance().getProject().getIdProject()), AssetFragment.TAG, true);
    }

    /**
     * Runs only while the location service is bound; it checks the device's location settings
     * against the service's request, and when a resolution is required it shows the system dialog
     * with request code 200, whose OK result runs this again.
     */
    private void startLocationUpdates() {
        if (isIMSLocationServiceBound) {
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
            builder.addLocationRequest(imsLocationService.getLocationRequest());
            Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(getActivityContext()).checkLocationSettings(builder.build());
            task.addOnSuccessListener(locationSettingsResponse -> {
                // location settings are already satisfied
            });
            task.addOnFailureListener(e -> {
                // 6: resolution required, ask the user to change the location settings
                if (((ApiException) e).getStatusCode() == 6) {
                    try {
                        ((ResolvableApiException) e).startResolutionForResult(this, 200);
                    } catch (IntentSender.SendIntentException sendException) {
                        // resolution could not be started
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult: ");
        // 200: location settings resolution
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {

                startLocationUpdates();

            }

        // 228, 232, 236: location picked for documents, cycle count and fault reports
        }else if(requestCode == 228) {
            if (resultCode == Activity.RESULT_OK) {
                String siteId = data.getStringExtra("NXO_EXTRA_VALUE");
                Log.e(TAG, "onActivityResult: "+siteId);
                if(!TextUtils.isEmpty(siteId)){
                    handler.postDelayed(()->{
                        openAssetDocuments(siteId, cachedTitle);
                    },500);

                }
            }
        }else if(requestCode == 232) {
            if (resultCode == Activity.RESULT_OK) {
                String siteId = data.getStringExtra("NXO_EXTRA_VALUE");
                Log.e(TAG, "onActivityResult: "+siteId);
                if(!TextUtils.isEmpty(siteId)){
                    handler.postDelayed(()->{
                        openAssetCycleCount(siteId, cachedTitle);
                    },500);

                }
            }
        }else if(requestCode == 236) {
            if (resultCode == Activity.RESULT_OK) {
                String siteId = data.getStringExtra("NXO_EXTRA_VALUE");
                Log.e(TAG, "onActivityResult: "+siteId);
                if(!TextUtils.isEmpty(siteId)){
                    handler.postDelayed(()->{
                        openAssetFaultReports(siteId, cachedTitle);
                    },500);

                }
            }
        }
        // 300: app update flow
        else if (requestCode == 300) {
            if (resultCode == Activity.RESULT_OK) {
                Log.i(TAG, "onActivityResult: Result okay");
            }else{
                if (resultCode == Activity.RESULT_CANCELED) {
                    Log.i(TAG, "onActivityResult: Update Canceled");
                }
            }
        }
    }



    /**
     * Opens fault reports for the picked site with the cached menu title, on the back stack.
     */
    private void openAssetFaultReports(String siteId, String cachedTitle) {
        placeContent(FaultReportsFragment.newInstance(siteId, cachedTitle), FaultReportsFragment.TAG
                , true);
    }

    /**
     * Opens asset documents for the picked site with the cached menu title, on the back stack.
     */
    private void openAssetDocuments(String siteId, String cachedTitle) {
        Log.e(TAG, "openAssetDocuments: ");
        placeContent(AssetDocumentsFragment.newInstance(siteId, cachedTitle), AssetDocumentsFragment.TAG
                , true);
    }

    /**
     * Opens the cycle count for the picked site with the cached menu title, on the back stack.
     */
    private void openAssetCycleCount(String siteId, String cachedTitle) {
        Log.e(TAG, "openAssetDocuments: ");
        placeContent(AssetCycleCountFragment.newInstance(siteId, cachedTitle), AssetCycleCountFragment.TAG
                , true);
    }

    @Override
    public void onProjectSelect(ProjectEntity projectEntity, View sharedView, int redirectTo) {
        if (!ConnectivityUtils.isOnline(getApplicationContext())) {
            DialogueUtils.showAlertDialogue(getActivityContext(), TranslationUtils.translate("Sorry! Offline Project Selection not supported"),
                    null,
                    () -> {
                        openHome();
                    });
        } else {
            if (SessionManager.getInstance().getProject() != null) {
                if (SessionManager.getInstance().getProject().getIdProject() != projectEntity.getIdProject()) {
                    //clear all qms data for new project
                    SessionManager.getInstance().setProject(projectEntity);
                    // Worked example: switching from project 3 to project 9 with code 1 deletes
                    // the stored QMS sites on disk, then opens site selection for project 9 with
                    // code 1 once the deletion has finished.
                    appExecutors.diskIO().execute(() -> {
                        qmsDao.deleteAllSites();
                        appExecutors.mainThread().execute(() -> {
                            if (redirectTo==5){
                                redirect(redirectTo);
                            }else if (redirectTo==7){
                                redirect(redirectTo);
                            }else if (redirectTo==8){
                                redirect(redirectTo);
                            }else if (redirectTo==10){
                                redirect(redirectTo);
                            }else if (redirectTo==9){
                                redirect(redirectTo);
                            }
                            else if (redirectTo==13){
                                redirect(redirectTo);
                            }
                            else{
                                openSites(redirectTo);
                            }
                       });

                    });
                } else {
                    SessionManager.getInstance().setProject(projectEntity);
                    if (redirectTo==5){
                        redirect(redirectTo);
                    }
                    else if (redirectTo==7){
                        redirect(redirectTo);
                    }
                    else if (redirectTo==8){
                        redirect(redirectTo);
                    }
                    else if (redirectTo==9 || redirectTo==10 || redirectTo==13) {
                        redirect(redirectTo);
                    }
                    else{
                        openSites(redirectTo);
                    }
                }
            } else {
                SessionManager.getInstance().setProject(projectEntity);
                if (redirectTo==5){
                    redirect(redirectTo);
                }else if (redirectTo==7){
                    redirect(redirectTo);
                }else if (redirectTo==8){
                    redirect(redirectTo);
                }else if (redirectTo==9 || redirectTo==10 || redirectTo==13) {
                    redirect(redirectTo);
                }
                else {
                    openSites(redirectTo);
                }
            }
            // Queued right after routing starts; it does not wait for the site deletion above.
            loadFormData();
        }
    }

    @Override
    public void onRefreshProjects() {
        fetchData();
    }

    /**
     * Code map: 1 QMS, 2 asset, 3 forms, 4 home, 5 updates, 6 time sheet, 7, 8 and 10 open the
     * location picker with request codes 228, 232 and 236, 9 checks local tickets, 11 the offline
     * preselected list, 12 the online list, 13 fibre entry; any other code, including 0, does
     * nothing.
     */
    private void redirect(int redirectTo) {
        if (redirectTo == 2) {
            openAsset();
        } else if (redirectTo == 1) {
            openQMS();
        } else if (redirectTo == 3) {
            openForms();
        } else if (redirectTo == 4) {
            openHome();
        } else if (redirectTo == 5) {
            openUpdates();
        } else if (redirectTo == 6) {
            openTimeSheet();
        } else if (redirectTo == 7) {
            startActivityForResult(LocationSelectionActivity.newIntent(getActivityContext(), TranslationUtils.translate(getResources().getString(R.string.location)), true), 228);
        } else if (redirectTo == 8) {
            startActivityForResult(LocationSelectionActivity.newIntent(getActivityContext(), TranslationUtils.translate(getResources().getString(R.string.location)), true), 232);
        } else if (redirectTo == 10) {
            startActivityForResult(LocationSelectionActivity.newIntent(getActivityContext(), TranslationUtils.translate(getResources().getString(R.string.location)), true), 236);
        }
        else if (redirectTo == 9) {
            checkTickets();
        }
        else if (redirectTo == 12) {
            openTickets(cacheduri, cachedTitle);
        }
        else if (redirectTo == 11) {
            openTicketsPreSelected(cacheduri, cachedTitle);
        }
        else if (redirectTo == 13) {
            startActivity(FibreEntryActivity.newIntent(this, SessionManager.getInstance().getProject().getIdProject()));
        }
    }

    /**
     * Needs a stored project; site selection carries the code, and once sites are chosen
     * onSiteSelected passes it to loadAndProcessQMSData, which ends in redirect.
     */
    private void openSites(int redirectTo) {
        // no redirect target: fall back to home
        if (redirectTo == 0)
            redirectTo = 4;

        placeContent(SiteSelectionFragment.newInstance(SessionManager.getInstance().getProject().getIdProject(), redirectTo), SiteSelectionFragment.TAG, true);
    }


    /**
     * Opens the QMS screen on the back stack.
     */
    private void openQMS() {
        placeContent(QMSFragment.newInstance(), QMSFragment.TAG, true);
    }

    private void openChecklist(SiteEntity siteEntity) {
        placeContent(ChecklistFragment.newInstance(siteEntity), ChecklistFragment.TAG, true);
    }

    /**
     * Needs the selected QMS and the selected QMS site in SessionManager; the ids are captured on
     * the calling thread before the disk read of the checklist count and first checklist row.
     */
    private void openQmsSection(QMSEntity qmsEntity) {
        Long[] params = new Long[]{Long.valueOf(SessionManager.getInstance().getSelectedChecklist().getIdQms()), SessionManager.getInstance().getSelectedQMSSite().getIdProjectLocation()};
        appExecutors.diskIO().execute(() -> {
            int checklistCount = qmsDao.getQMSChecklistCount(params[0], params[1]);
            QMSChecklistEntity checklistEntity = qmsDao.getQMSChecklistFirstItem(params[0], params[1]);
            ChecklistSubmissionStatus status = new ChecklistSubmissionStatus(checklistCount, checklistEntity);
            appExecutors.mainThread().execute(() -> {

                // A stored checklist row is resumed: it becomes the selected checklist with its
                // submitted flag, and the section screen opens; with none, an alert is shown
                // instead.
                if (status.getCount() > 0 && status.getChecklistEntity() != null) {
                    //we need to load the last selected check list to continue the submission..
                    SessionManager.getInstance().setSelectedQmsChecklist(status.getChecklistEntity());
                    // A non-empty submitted value marks the checklist as already submitted.
                    if(!TextUtils.isEmpty(status.getChecklistEntity().getQmsChecklistSubmitted())){
                        SessionManager.getInstance().setChecklistSubmitted(true);
                    }
                    else{
                        SessionManager.getInstance().setChecklistSubmitted(false);
                    }
                    placeContent(QMSSectionFragment.newInstance(), QMSSectionFragment.TAG, true);

                } else {
                    DialogueUtils.showAlertDialogue(getActivityContext(), "Checklist not found", "Sorry! No checklist created yet",
                            () -> {
                            });
                }
            });
        });
    }

    /**
     * The parent QMS is loaded from the database before the section screen opens.
     */
    private void openQmsSection(QMSChecklistEntity checklistEntity) {
        // The parent QMS is stored from the disk thread, while the checklist, its submitted flag
        // and the new screen are set on the main thread.
        appExecutors.diskIO().execute(() -> {
            SessionManager.getInstance().setSelectedChecklist(qmsDao.getQMS(checklistEntity.getIdQms()));

            appExecutors.mainThread().execute(() -> {
                SessionManager.getInstance().setSelectedQmsChecklist(checklistEntity);
                SessionManager.getInstance().setChecklistSubmitted(!TextUtils.isEmpty(checklistEntity.getQmsChecklistSubmitted()));
                placeContent(QMSSectionFragment.newInstance(), QMSSectionFragment.TAG, true);


            });
        });
    }

    /**
     * With no stored project, the project picker opens carrying the code; otherwise redirect runs
     * at once.
     */
    private void checkProject(int redirectTo) {
        if (SessionManager.getInstance().getProject() == null) {
            openProjects(redirectTo);
        } else {
            redirect(redirectTo);
        }
    }

    private void checkTickets() {
        // The ticket count is read on diskIO and the redirect posted back to the main thread.
        appExecutors.diskIO().execute(() -> {
            boolean isEmpty = ticketDao.checkTicketDB()==0;
            // no local tickets: online list, otherwise the offline preselected list
            appExecutors.mainThread().execute(() -> redirect(isEmpty? 12: 11));
        });
    }
    
    /**
     * QMS (code 1) checks the active sites, other codes any stored site. Example: code 3 with no
     * sites opens site selection with 3; after the pick, onSiteSelected loads QMS data and
     * redirect(3) opens forms.
     */
    private void checkProjectAndSites(int redirectTo) {
        if (SessionManager.getInstance().getProject() == null) {
            openProjects(redirectTo);
        } else {
            appExecutors.diskIO().execute(() -> {

                //check sites..
                List<Long> siteIdList;
                if (redirectTo == 1) {
                    siteIdList = qmsDao.getQMSSiteIdListActive();
                } else
                    siteIdList = qmsDao.getQMSSiteIdList();
                boolean hasSites = siteIdList != null && !siteIdList.isEmpty();
                appExecutors.mainThread().execute(() -> {

                    if (hasSites) {
                        redirect(redirectTo);
                    } else {
                        //open site selection with the same redirect
                        openSites(redirectTo);
                    }
                });
            });

        }
    }


    @Override
    public void onSiteSelected(List<Long> idLocationList, int redirectTo) {
        loadAndProcessQMSData(idLocationList, redirectTo, true);
    }

    @Override
    public void onClickSite(SiteEntity siteEntity) {
        List<Long> list = new ArrayList<>();
        list.add(siteEntity.getIdProjectLocation());
        workManager.enqueue(FetchSiteDetailsWorker.getDefaultRequest(SessionManager.getInstance().getProject().getIdProject(), list));
        navigateToActivity(SiteDetailActivity.newIntent(getActivityContext(),siteEntity.getSiteId(),siteEntity.getIdProjectLocation()), true);
    }

    /**
     * With no stored project, an alert leads to the project picker. Otherwise the site detail
     * workers are queued and QMS data is requested; once sent, each outcome of the request ends in
     * processQMSData, so navigation continues on local data when loading fails.
     */
    private void loadAndProcessQMSData(List<Long> idLocationList, int redirectTo, boolean showProgressDialogue) {
        if (showProgressDialogue) {
            dataBinding.appBar.sessionProgress.setVisibility(View.VISIBLE);
        }
        if (SessionManager.getInstance().getProject() == null) {
            DialogueUtils.showAlertDialogue(getActivityContext(), TranslationUtils.translate("Project Not Selected"),
                    null,
                    () -> {
                        openProjects(redirectTo);
                    });

        } else {
            JSONArray jsonArray = new JSONArray();

            // Ids are sent as a JSON array string, for example [12, 15] becomes "[12,15]".
            for (int index = 0; index < idLocationList.size(); index++) {
                jsonArray.put(idLocationList.get(index));
            }
            int idProject = SessionManager.getInstance().getProject().getIdProject();
            Log.e(TAG, "onSiteSelected: id project--" + idProject);
            Log.e(TAG, "onSiteSelected: id sites--" + jsonArray.toString());

            loadSiteDetails(idLocationList);

            qmsService.getQMSData(idProject, jsonArray.toString()).enqueue(new Callback<QMSDataResponse>() {
                @Override
                public void onResponse(@NonNull Call<QMSDataResponse> call, @NonNull Response<QMSDataResponse> response) {
                    Log.e(TAG, "onResponse: "+response.code());
                    if(response.isSuccessful() && response.body()!=null){
                        processQMSData(response.body(), redirectTo);

                    }
                    else{
                        Log.e(TAG, "onResponse: "+response.code());
                        dataBinding.appBar.sessionProgress.setVisibility(View.GONE);
                        showMessage("Failed to load QMS data");
                        processQMSData(response.body(), redirectTo);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<QMSDataResponse> call, @NonNull Throwable t) {
                    dataBinding.appBar.sessionProgress.setVisibility(View.GONE);
                    Log.e(TAG, "onFailure: "+t.getMessage() );
                    processQMSData(null, redirectTo);
                    showMessage("Failed to load QMS data");
                }
            });
        }
    }

    /**
     * Saves on diskIO first, then on the main thread hides the progress bar, broadcasts that QMS
     * data loaded so listeners read the saved rows, starts the as-built photo download when
     * online, and redirects.
     */
    private void processQMSData(QMSDataResponse body, int redirectTo) {
        appExecutors.diskIO().execute(() -> {
            saveResult(body);

            appExecutors.mainThread().execute(() -> {
                dataBinding.appBar.sessionProgress.setVisibility(View.GONE);
                LocalBroadcastManager.getInstance(getActivityContext())
                        .sendBroadcast(new Intent("com.ralrimex.gtacv3.ACTION_QMS_DATA_LOADED"));
                if(ConnectivityUtils.isOnline(getActivityContext())){
                    downloadAsbuiltPhotos();
                }

                redirect(redirectTo);
            });
        });
    }

    /**
     * A null body keeps every local table. Each section is replaced only when present in the body:
     * a null list leaves its table as it is, while an empty list clears it, except sites, which
     * need at least one entry before being replaced.
     */
    private void saveResult(QMSDataResponse body) {
        if (body == null)
            return;

        if (body.getSites() != null && body.getSites().size() > 0) {
            qmsDao.deleteAllSites();
            qmsDao.saveSites(body.getSites());
        }

        if (body.getQmsList() != null) {
            qmsDao.deleteAllQMS();
            qmsDao.saveQMS(body.getQmsList());
        }

        if (body.getTemplates() != null) {
            qmsDao.deleteAllQMSTemplate();
            qmsDao.saveQMSTemplates(body.getTemplates());
        }

        if (body.getQmsChecklist() != null) {
            qmsDao.deleteAllQMSChecklist();
            qmsDao.saveQMSChecklist(body.getQmsChecklist());
        }
        if (body.getDetails() != null) {
            qmsDao.deleteAllQMSDetails();
            // Order is the position in the response: the first detail gets 0, the second 1, and so
            // on.
            int index = 0;
            List<QMSDetailsEntity> detailsList = body.getDetails();
            for (QMSDetailsEntity entity : detailsList) {
                entity.setOrder(index);
                index++;
            }
            qmsDao.saveQMSDetails(detailsList);
        }
        if (body.getPunchlist() != null) {
            qmsDao.deleteAllQMSPunchlist();
            qmsDao.saveQMSPunchlist(body.getPunchlist());
        }
        if (body.getPhotos() != null) {
            qmsDao.deletePhotos();
            if (body.getPhotos().size() > 0)
                qmsDao.savePhotos(body.getPhotos());
        }
        // Local delete flags are copied onto matching server photos by id before the table is
        // replaced: a photo with id 42 deleted locally keeps its deleted flag when the server
        // returns it again.
        if (body.getAsbuiltPhotos() != null) {
            List<AsbuiltPhoto> localPhotos = qmsDao.getLocallyDeletedAsbuiltPhotos();
            if(localPhotos!=null && localPhotos.size()>0) {
                for (AsbuiltPhoto photo: body.getAsbuiltPhotos()) {
                    for(AsbuiltPhoto localPhoto: localPhotos) {
                        if (localPhoto.getIdQmsAsbuilt() == photo.getIdQmsAsbuilt()) {
                            photo.setDeleted(localPhoto.isDeleted());
                            break;
                        }
                    }
                }
            }
            qmsDao.deleteAsbuiltPhotos();
            if (body.getAsbuiltPhotos().size() > 0)
                qmsDao.saveAsbuiltPhotos(body.getAsbuiltPhotos());

        }
        if (body.getAsbuiltCoordinates() != null) {
            // Same carry-over of local delete flags as for photos, matched by coordinate id.
            List<AsbuiltCoordinate> localCoordinates = qmsDao.getLocallyDeletedCoordinates();
            if(localCoordinates!=null && localCoordinates.size()>0) {
                for (AsbuiltCoordinate coordinate: body.getAsbuiltCoordinates()) {
                    for(AsbuiltCoordinate localCoordinate: localCoordinates) {
                        if (localCoordinate.getIdQmsAsbuiltCoordinate() == coordinate.getIdQmsAsbuiltCoordinate()) {
                            coordinate.setDeleted(localCoordinate.isDeleted());
                            break;
                        }
                    }
                }
            }
            qmsDao.deleteAsbuiltCoordinates();
            if (body.getAsbuiltCoordinates().size() > 0)
                qmsDao.saveAsbuiltCoordinates(body.getAsbuiltCoordinates());

            // Both result value tables are cleared and refilled only when the body carries
            // as-built coordinates.
            qmsResultDao.deleteAllQmsResultValue();
            if (body.getResultValues()!=null && body.getResultValues().size()>0) {
                qmsResultDao.saveQmsResultValue(body.getResultValues());
            }

            qmsResultDao.deleteAllQmsResultValueChecklist();
            if (body.getResultValueChecklists()!=null && body.getResultValueChecklists().size()>0) {
                qmsResultDao.saveQmsResultValueChecklist(body.getResultValueChecklists());
            }
        }

    }


    @Override
    public void onSiteSelected(SiteEntity siteEntity) {
        SessionManager.getInstance().setSelectedQMSSite(siteEntity);
        openChecklist(siteEntity);

    }

    @Override
    public void onQMSSiteUnavailable() {
        openProjects(1);
    }

    @Override
    public void onChecklistSelected(QMSEntity qmsEntity) {
        //qms selected.
        SessionManager.getInstance().setSelectedChecklist(qmsEntity);

        openQmsSection(qmsEntity);


    }

    @Override
    public void onChecklistSelected(QMSChecklistEntity checklistEntity) {
        //qms selected.
        SessionManager.getInstance().setSelectedQmsChecklist(checklistEntity);

        openQmsSection(checklistEntity);


    }

    @Override
    public void onChecklistApprovalStart(QMSChecklistEntity selectedChecklist) {
        appExecutors.diskIO().execute(()->{
            QmsLastVisit lastVisit = qmsDao.getQmsLastVisit(selectedChecklist.getIdQmsChecklist());
            long idQmsChecklistData = 0;
            if(lastVisit!=null){
                idQmsChecklistData = lastVisit.getIdQmsChecklistData();
            }
            // Copied into an effectively final local so the lambda can capture it.
            long idQmsChecklistDataFinal = idQmsChecklistData;
            appExecutors.mainThread().execute(()->{
                navigateToActivity(QmsApprovalActivity.newIntent(getActivityContext(),selectedChecklist, idQmsChecklistDataFinal), true);

            });
        });
    }

    @Override
    public void onTemplateSelected(QMSTemplateEntity qmsTemplateEntity) {
        Log.e(TAG, "onTemplateSelected: ");
        SessionManager.getInstance().setSelectedTemplate(qmsTemplateEntity);
        openQMSItem();
    }

    @Override
    public void onPunchListSelected(QMSPunchListEntity qmsDetailsEntity) {
        if(qmsDetailsEntity.getQmsPunchlistStatus()==0 || qmsDetailsEntity.getQmsPunchlistStatus()==3) {
            SessionManager.getInstance().setSelectedPunchlist(qmsDetailsEntity);
            openQMSSubmit(true);
        }else{
            showMessage(TranslationUtils.translate("Sorry! You cannot modify the cleared/approved punchlist"));
        }
    }

    @Override
    public void onAsbuiltClicked() {
        placeContent(AsbuiltFragment.newInstance(), AsbuiltFragment.TAG, true);
    }

    private void openQMSItem() {
        placeContent(QMSItemFragment.newInstance(), QMSItemFragment.TAG, true);
    }

    @Override
    public void onContentAttached(BaseFragment fragment) {
        currentFragment = fragment;
        if (!TextUtils.isEmpty(fragment.getTitle())) {
            getSupportActionBar().setTitle(TranslationUtils.translate(fragment.getTitle()));
            NXOGoogleAnalyticsHelper.trackPageView(fragment.getTitle());
        }
        updateOptionsMenu();
    }

    /**
     * Permissions load in every case; the draft, form data and layout workers are queued only for
     * a stored project.
     */
    public void loadFormData() {
        qmsRepository.loadPermissions();
        if(SessionManager.getInstance().getProject()!=null){
            workManager.enqueue(FetchFormDraftWorker.getDefaultRequest());
            workManager.enqueue(FetchFormDataWorker.getDefaultRequest());
            workManager.enqueue(FetchLayoutDistractorWorker.getDefaultRequest(SessionManager.getInstance().getProject().getIdProject()));
        }


    }

    /**
     * Online only. Reloads form data when a project is stored, reads site ids on disk (active ones
     * for code 1), and for a non-empty list loads QMS data and ends in redirect with this code;
     * the one-argument form passes 0, so no screen changes.
     */
    public void checkAuditSites(boolean showProgressDialogue, int redirectTo) {
        if (!ConnectivityUtils.isOnline(getApplicationContext()))
            return;
        if(SessionManager.getInstance().getProject()!=null) {
            loadFormData();
        }
        appExecutors.diskIO().execute(() -> {
            List<Long> idLocationList = redirectTo == 1
                    ? qmsDao.getQMSSiteIdListActive()
                    : qmsDao.getQMSSiteIdList();
            appExecutors.mainThread().execute(() -> {
                if (idLocationList != null && idLocationList.size() > 0) {
                    loadAndProcessQMSData(idLocationList, redirectTo, showProgressDialogue);
                }
            });
        });
    }

    public void checkAuditSites(boolean showProgressDialogue) {
        checkAuditSites(showProgressDialogue, 0);
    }


    @Override
    public void onSelectQmsItem(QMSDetailsEntity selectedQMSItem) {
        SessionManager.getInstance().setSelectedQMSDetails(selectedQMSItem);
        openQMSSubmit(false);
    }

    private void openQMSSubmit(boolean punchlist) {
        placeContent(QMSSubmitFragment.newInstance(punchlist), QMSSubmitFragment.TAG, true);
    }

    /**
     * Manual sync: online starts checkSync with the "no data" alert enabled, offline shows an
     * error.
     */
    public void sync() {
        if (ConnectivityUtils.isOnline(getActivityContext().getApplicationContext())) {
            checkSync();
        } else {
            DialogueUtils.showAlertDialogue(getActivityContext(),
                    TranslationUtils.translate("Sync Error"), TranslationUtils.translate("Sorry! You cannot sync in offline mode"),
                    () -> {
                    });
        }
    }


    /**
     * Does nothing while a sync is in progress or offline; otherwise the QMS update count and
     * autocheck count are added on disk, for example 2 + 3 gives 5, and passed on.
     */
    public void checkSync(boolean showFailureConfirmation) {
        if(SessionManager.getInstance().isSyncProgress())
            return;
        if (ConnectivityUtils.isOnline(getActivityContext().getApplicationContext())) {
            appExecutors.diskIO().execute(() -> {
                int qmsCount = qmsDao.getQMSUpdatesCount();
                int checkListCount = qmsDao.getAutocheckCount();
                int count = qmsCount + checkListCount;
                appExecutors.mainThread().execute(() -> {
                    showSyncConfirmation(count, showFailureConfirmation);
                });
            });
        }
    }

    public void checkSync() {
        checkSync(true);
    }

    /**
     * A count above 0 asks to sync QMS; confirming queues the QMS sync worker and checks form data
     * without the "no data" alert. A count of 0 goes straight to the form check, passing the flag
     * on, so a manual sync with nothing pending ends in the "No offline data" alert.
     */
    private void showSyncConfirmation(Integer count, boolean showFailureConfirmation) {
        if (count > 0) {

            DialogueUtils.showAlertDialogue(getActivityContext(),
                    getResources().getString(R.string.prompt_sync),
                    getString(R.string.prompt_qms_sync, count),
                    getResources().getString(R.string.sync),
                    getResources().getString(R.string.negative_text),
                    () -> {
                        Toast.makeText(getActivityContext(), TranslationUtils.translate("Syncing... please wait"), Toast.LENGTH_SHORT).show();
                        workManager.enqueue(QMSSyncWorker.getDefaultRequest());

                        checkFormSync(false);
                    });
        }else{
            checkFormSync(showFailureConfirmation);
        }
    }

    /**
     * Counts offline form submissions on disk; above 0 asks to sync them and then checks as-built
     * data, while 0 shows the "no data" alert when asked and then checks as-built data either way.
     */
    private void checkFormSync(boolean showFailureConfirmation) {

        appExecutors.diskIO().execute(() -> {
            int count = formDao.getOfflineFormSubmissionsCount() ;
            appExecutors.mainThread().execute(() -> {
                if (count > 0) {

                    DialogueUtils.showAlertDialogue(getActivityContext(),
                            TranslationUtils.translate("Form Sync"),
                            TranslationUtils.translate("There are offline form submission data available to sync. Do you want to sync?"),
                            TranslationUtils.translate("SYNC"),
                            TranslationUtils.translate("CANCEL"),
                            () -> {
                                Toast.makeText(getActivityContext(), TranslationUtils.translate("Syncing... please wait"), Toast.LENGTH_SHORT).show();
                                workManager.enqueue(FormSyncWorker.getDefaultRequest());
                                checkSyncAsbuilt();
                            });
                }else{
                    if(showFailureConfirmation){
                        DialogueUtils.showAlertDialogue(getActivityContext(),
                                TranslationUtils.translate("Error"),
                                TranslationUtils.translate("No offline  data available"),
                                () -> checkSyncAsbuilt());
                    }else{
                        checkSyncAsbuilt();
                    }
                }
            });
        });
    }

    /**
     * Skipped while an as-built sync runs; on disk it checks offline photos, offline coordinates
     * and coordinate updates, and any non-empty list leads to the sync prompt.
     */
    public void checkSyncAsbuilt() {
        if(SessionManager.getInstance().isAsbuiltSyncying())
            return;
        appExecutors.diskIO().execute(() -> {
            List<AsbuiltPhoto> photoList = qmsDao.getOfflineAsbuiltPhotos();
            boolean hasOfflineData = photoList!=null && photoList.size()>0;

            List<AsbuiltCoordinate> entityList = qmsDao.getOfflineCoordinates();
            hasOfflineData = hasOfflineData || (entityList!=null && entityList.size()>0);

            List<AsbuiltCoordinateUpdate> updateList= qmsDao.getAsbuiltCoordinateUpdates();
            hasOfflineData = hasOfflineData || (updateList!=null && updateList.size()>0);

            boolean finalHasOfflineData = hasOfflineData;
            appExecutors.mainThread().execute(() -> {

                if (finalHasOfflineData) {
                    showSyncOption();
                }
            });
        });

    }

    /**
     * The running flag is checked again because an as-built sync may have started since the disk
     * check. Sync queues the worker; discard asks a second time before deleting.
     */
    private void showSyncOption() {
        if(SessionManager.getInstance().isAsbuiltSyncying())
            return;

        DialogueUtils.showAlertDialogue(getActivityContext(),
                TranslationUtils.translate("Offline Asbuilt data available"),
                TranslationUtils.translate("Confirm to sync offline Asbuilt data"),
                TranslationUtils.translate("SYNC"),
                TranslationUtils.translate("DISCARD"),
                () -> {
                    workManager.enqueue(AsbuiltSyncWorker.getDefaultRequest());
                },
                () -> {
                    DialogueUtils.showAlertDialogue(getActivityContext(),
                            TranslationUtils.translate("Please Confirm"),
                            TranslationUtils.translate("Are you sure to discard offline Asbuilt data"),
                            TranslationUtils.translate("Yes"),
                            TranslationUtils.translate("Cancel"),
                            () -> {
                                discardOfflineData();
                            });
                });
    }

    /**
     * Deletes offline photos, offline coordinates and coordinate updates, then updates the locally
     * deleted coordinates, all on diskIO.
     */
    private void discardOfflineData() {
        appExecutors.diskIO().execute(()->{
            qmsDao.deleteOfflinePhotos();
            qmsDao.deleteOfflineAsbuiltCoordinates();
            qmsDao.deleteAsbuiltCoordinateUpdates();
            qmsDao.updateLocallyDeletedCoordinates();
        });
    }

    private static final int REQUEST_CODE_PERMISSION_CONNECTIVITY = 112;

    /**
     * EasyPermissions runs this method again with code 112 once the permission is granted; only
     * then is the NetworkObserver attached to the lifecycle, and it reports through
     * onNetworkStatusChanged.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_CONNECTIVITY)
    private void registerNetworkObserver() {
        Log.e(TAG, "registerNetworkObserver: ");
        String[] perms = {Manifest.permission.ACCESS_NETWORK_STATE};

        if (!EasyPermissions.hasPermissions(getActivityContext(), Manifest.permission.ACCESS_NETWORK_STATE)) {
            EasyPermissions.requestPermissions(this, getString(R.string.connectivity_monitor_rationale),
                    REQUEST_CODE_PERMISSION_CONNECTIVITY, perms);
        } else {
            Log.e(TAG, "registerNetworkObserver: ----after permission");
            getLifecycle().addObserver(new NetworkObserver(getActivityContext(), this));
        }
    }

    /**
     * Quiet sync check: the "no offline data" alert stays hidden.
     */
    private Runnable syncChecker = () -> {checkSync(false) ;};


    @Override
    public void onNetworkStatusChanged(boolean isConnected) {
        Log.e(TAG, "onNetworkStatusChanged: isConnected" + isConnected);
        handler.removeCallbacks(syncChecker);
        handler.postDelayed(syncChecker, 1000);

        handler.removeCallbacks(taskoneAccessChecker);
        handler.postDelayed(taskoneAccessChecker, 1000);
    }


    private Runnable taskoneAccessChecker = () -> {checkTaskoneAccessAndStartServices(); };

    /**
     * Starts location tracking and the realtime service only when the module menu grants ticket
     * access and the device is online.
     */
    private void checkTaskoneAccessAndStartServices() {

        if (hasTaskoneAccess && ConnectivityUtils.isOnline(getApplicationContext())) {
            startLocationTracking();
            bindRealtimeService(true);
        }
    }


    /**
     * Requests the initial data for the user's PTID with 0 as the second argument; a body is saved
     * and broadcast, and any other outcome shows a "Failed to load data" toast.
     */
    public void fetchData() {
        dataBinding.appBar.sessionProgress.setVisibility(View.VISIBLE);
            authService.fetchData(SessionManager.getInstance().getUser().getPTID(), 0).enqueue(new Callback<InitialDataResponse>() {
                @Override
                public void onResponse(@NonNull Call<InitialDataResponse> call, @NonNull Response<InitialDataResponse> response) {
                    dataBinding.appBar.sessionProgress.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        Log.e(TAG, "onResponse: " + response.body());
                        if (response.body() != null) {
                            saveAndReinit(response.body());
                        } else {
                            Toast.makeText(getActivityContext(), TranslationUtils.translate("Failed to load data") , Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivityContext(),  TranslationUtils.translate("Failed to load data") , Toast.LENGTH_SHORT).show();
                        Log.e(TAG, "onResponse: failed to fetch data");
                    }
                }

                @Override
                public void onFailure(@NonNull Call<InitialDataResponse> call, @NonNull Throwable t) {
                    dataBinding.appBar.sessionProgress.setVisibility(View.GONE);
                     Toast.makeText(getActivityContext(),  TranslationUtils.translate("Failed to load data") , Toast.LENGTH_SHORT).show();
                    Log.e(TAG, "onResponse: error in fetch data");
                }
            });


    }

    /**
     * Saves on diskIO, then broadcasts FETCHDATA_FINISHED on the main thread so listeners read the
     * saved rows.
     */
    private void saveAndReinit(InitialDataResponse body) {
        appExecutors.diskIO().execute(() -> {

            saveResult(body);

            appExecutors.mainThread().execute(() -> {
                LocalBroadcastManager.getInstance(getActivityContext())
                        .sendBroadcast(new Intent("com.ralrimex.gtacv3.FETCHDATA_FINISHED"));


            });
        });
    }

    /**
     * Menus and projects are each replaced only when present in the response; a null list keeps
     * the stored rows.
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
     * Opens the form list on the back stack and sets the forms title.
     */
    private void openForms() {
        placeContent(FormListFragment.newInstance(), FormListFragment.TAG, true);
        getSupportActionBar().setTitle(getResources().getString(R.string.prompt_forms));
    }
    
    /**
     * Opens the updates screen on the back stack.
     */
    private void openUpdates() {
        placeContent(MsUpdatesFragment.newInstance(), MsUpdatesFragment.TAG, true);
        getSupportActionBar().setTitle(getResources().getString(R.string.prompt_forms));
    }

    private void openTimeSheet(){
        navigateToActivity(TimeSheetActivity.newIntent(getActivityContext()), true);
        }

    /**
     * Rebuilds the drawer from the module menus each time the LiveData emits; finding the ticket
     * module sets hasTaskoneAccess and tries to start the tracking services. Items are added in
     * list order and then matched by index, so the second loop depends on menu.add appending in
     * that order.
     */
    private void checkNavMenuAccess() {
        viewModel.getModuleMenuList().observe(this, resource -> {
            Log.e(TAG, "checkNavMenuAccess: ");
            if (resource != null && resource.data != null) {
               List<ModuleMenu> navMenuList = NXOMenuUtils.generateNavMenuList(getActivityContext(), resource.data);
                List<ModuleMenu> taskoneAccess = NXOMenuUtils.getMenuListFor("taskone/ticket"
                        , resource.data);
                if (taskoneAccess != null && taskoneAccess.size() > 0) {
                    hasTaskoneAccess = true;
                    checkTaskoneAccessAndStartServices();

                }
                Menu menu = dataBinding.navView.getMenu();
                menu.clear();
                for (ModuleMenu menuItem : navMenuList) {
                    menu.add(menuItem.getSysModuleMenuName());
                }
                for (int index = 0; index < navMenuList.size(); index++) {
                    MenuItem navigationMenuItem = menu.getItem(index);
                    ModuleMenu moduleMenu = navMenuList.get(index);
                    int redId = NXOMenuUtils.covertFaIconToDrawableResource(getActivityContext()
                            , moduleMenu.getSysModuleMenuIcon());
                    // A resource id of 0 means no matching drawable was found, so the item keeps
                    // no icon.
                    if (redId != 0)
                        navigationMenuItem.setIcon(redId);
                    if (!TextUtils.isEmpty(moduleMenu.getSysModuleMenuUrl())) {
                        // onNavigationItemSelected reads only the url extra; the intent action is
                        // also set to the same URL.
                        Intent intent = new Intent(moduleMenu.getSysModuleMenuUrl());
                        intent.putExtra("url", moduleMenu.getSysModuleMenuUrl());
                        navigationMenuItem.setIntent(intent);
                    }


                }
            }

        });
    }

    private static final int REQUEST_CODE_PERMISSION_ASBUILT_PHOTOS = 117;
    /**
     * Starts the as-built photo download once storage permission is granted. EasyPermissions
     * calls it again once the permission is given.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_ASBUILT_PHOTOS)
    public void downloadAsbuiltPhotos() {
        // Called after QMS data is processed while online; with both storage permissions granted,
        // the download service starts, and otherwise permission is requested with code 117.
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        if (!EasyPermissions.hasPermissions(getActivityContext(), perms)) {
            EasyPermissions.requestPermissions(this, getString(R.string.storage_rationale),
                    REQUEST_CODE_PERMISSION_ASBUILT_PHOTOS, perms);
        } else {
            DownloadAsbuiltPhotosService.start(getActivityContext());
        }
    }

    @Override
    public void onOpenFormSubmission(Form form) {
        placeContent(FormGroupFragment.newInstance(form.getIdForm()), FormGroupFragment.TAG, true);
        getSupportActionBar().setTitle(form.getFormName());
    }

    @Override
    public void onOpenDrafts() {
        placeContent(DraftsFragment.newInstance(), DraftsFragment.TAG, true);
        getSupportActionBar().setTitle(getResources().getString(R.string.drafts));
    }

    @Override
    public void onDraftEdit(FormSubmissionEntity submissionEntity) {
        placeContent(FormGroupFragment.newInstance(submissionEntity.getIdForm(), submissionEntity.getIdFormSubmission(), submissionEntity.getIdFormData()), FormGroupFragment.TAG, true);
        getSupportActionBar().setTitle(submissionEntity.getDraftName());
    }

    @Override
    public void requestForLocation() {
        if(nxoLocationManager==null) {
            nxoLocationManager = new NXOLocationManager((AppCompatActivity) getActivityContext());
            nxoLocationManager.resume();
        }

    }

    @Override
    public void retrieveLastLocation(NXOLocationManager.NXOLocationSuccessCallback successCallback, NXOLocationManager.NXOLocationErrorCallback errorCallback) {

        if(nxoLocationManager==null){
            errorCallback.onError("");
            return;
        }
        nxoLocationManager.retrieveLastLocation(successCallback, errorCallback);

    }

    @Override
    public Location getNXOLocation() {
        if(nxoLocationManager==null){
            return null;
        }
        return nxoLocationManager.getLocation();
    }

    @Override
    public boolean onHomePressed() {
        if (currentFragment instanceof IOnHomePressed) {
            if (((IOnHomePressed) currentFragment).onHomePressed()) {
                return true;
            }
        }
        openHome();
        return true;
    }

    @Override
    public void onAddTicket() {
        DialogueUtils.showAlertDialogue(getActivityContext(), TranslationUtils.translate("Confirm!!"), TranslationUtils.translate("Are you sure to send alert?"),
                R.string.positive_text, R.string.negative_text,
                () -> {

                    startCreatingTicketProcess();

                });
    }
    
    @Override
    public void onTicketsSelected(int redirectTo, int totalSelected) {
        this.totalSelected= totalSelected;
        redirect(redirectTo);
    }

    @Override
    public void onCheckAuditSites(boolean showProgressDialogue) {
        checkAuditSites(showProgressDialogue);
    }

    @Override
    public void onCheckSync() {
        checkSync(false);
    }

    /**
     * UpdateListener callbacks from updateManager; this activity takes no action on them.
     */
    @Override
    public void updateAvailable(boolean forceUpdate) {
    }

    @Override
    public void updateReady() {
    }

    @Override
    public void updateDownloadCompleted() {
    }

    @Override
    public void updateWasPreviouslyCanceled() {
    }

    @Override
    public void updateDownloadFailed() {
    }

    @Override
    public void updateDownloadProgress(int downloadProgress) {
    }

    private static final int REQUEST_CODE_PERMISSION_LOCATION = 102;

    /**
     * EasyPermissions runs this again with code 102 once location permission is granted; with
     * tracking enabled in the session, the service is started and bound, and onServiceConnected
     * continues with the settings check.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_LOCATION)
    private void startLocationTracking() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, getString(R.string.location_rationale),
                    REQUEST_CODE_PERMISSION_LOCATION, perms);
        } else {
            if(SessionManager.getInstance().isLocationTrackingEnabled()) {
                IMSLocationServiceNew.startActionLocationTracking(getActivityContext(), true);
                IMSLocationServiceNew.bind(getActivityContext(), imsLocationServiceConnection);
            }
        }
    }

    /**
     * Unbinds only while bound, since unbinding a connection that is not bound throws; the service
     * is stopped only when tracking is enabled.
     */
    private void stopLocationTracking(){
        if (isIMSLocationServiceBound) {
            IMSLocationServiceNew.unbind(getActivityContext(), imsLocationServiceConnection);
            isIMSLocationServiceBound = false;
        }
        if (SessionManager.getInstance().isLocationTrackingEnabled()) {
            IMSLocationServiceNew.stop(getActivityContext());
        }
    }



    /**
     * Falls back to the session's location when none is set, then resolves an address from its
     * latitude and longitude in a worker; getLocation must be non-null after the fallback.
     */
    private void startCreatingTicketProcess() {
        dataBinding.appBar.sessionProgress.setVisibility(View.VISIBLE);
        if(getLocation()==null) {
            setLocation(SessionManager.getInstance().getLocation());
        }
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(FetchAddressWorker.class)
                .addTag("BASE")
                .addTag("CORE")
                .addTag("FETCH_ADDRESSES")
                .setInputData(new Data.Builder()
                        .putDouble(FetchAddressWorker.LNG_DATA_KEY, getLocation().getLongitude())
                        .putDouble(FetchAddressWorker.LAT_DATA_KEY, getLocation().getLatitude()).build()).build();
        UUID workId = request.getId();
        workManager.enqueue(request);

        workManager.getWorkInfoByIdLiveData(workId).observe(MainActivity.this, info -> {
            if(info!=null){
                // SUCCEEDED is tested first, so the isFinished branch covers only FAILED and
                // CANCELLED, which still create the ticket with an empty address.
                if (info.getState() == WorkInfo.State.SUCCEEDED) {

                    String address = info.getOutputData().getString(FetchAddressWorker.RESULT_DATA_KEY);
                    if(address!=null) {
                        createTicket(address);
                    }
                    else {
                        showMessage("Null Address");
                    }
                }
                else if (info.getState().isFinished()) {
                    createTicket("");
                }

            }


        });
    }

    /**
     * Creates the ticket with the user's first and last name, location and address; the progress
     * bar hides on the first status other than LOADING.
     */
    private void createTicket(String address){
        viewModel.createTicket(SessionManager.getInstance().getUser().getFirstname(), SessionManager.getInstance().getUser().getLastname(), getLocation(), address).observe(this, resource -> {

            if(resource.status!= Status.LOADING){
                dataBinding.appBar.sessionProgress.setVisibility(View.GONE);
            }

        });
    }

    /**
     * Opens the shoutbox chat screen.
     */
    private void openShoutBox() {
        navigateToActivity(ShoutboxChatActivity.newIntent(getActivityContext()), true);

    }
}
