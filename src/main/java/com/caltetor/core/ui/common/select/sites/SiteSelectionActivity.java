/*
 * Shows a searchable, pageable list of sites for the session's current project and returns the one
 * the user picks to the caller as an activity result. When online, each load sends a query map
 * through the view model and appends the returned page to the sites list. When offline, it
 * observes locally stored sites and filters them in memory instead. Search changes, tab switches
 * and pull-to-refresh each call clearState before reloading, which resets paging and makes older
 * responses stale. Selecting an item first saves it through the DAO on a disk thread, then sets a
 * result whose shape depends on the item type extra, and finishes.
 */
package com.caltetor.core.ui.common.select.sites;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.tabs.TabLayout;
import com.caltetor.core.R;
import com.caltetor.core.databinding.ActivitySiteSelectionBinding;
import com.caltetor.core.ui.BaseProtectedActivity;
import com.caltetor.core.ui.common.select.AddNewSelectionItemActivity;
import com.caltetor.core.ui.sitedetails.SiteDetailActivity;
import com.caltetor.core.utils.ConnectivityUtils;
import com.caltetor.core.utils.NXOLocationManager;
import com.caltetor.core.viewmodel.MainViewModel;
import com.caltetor.core.workers.form.FetchSiteDetailsWorker;
import com.caltetor.data.AppExecutors;
import com.caltetor.data.Resource;
import com.caltetor.data.Status;
import com.caltetor.data.local.dao.projectone.QMSDao;
import com.caltetor.data.local.entity.projectone.SiteEntity;
import com.caltetor.data.session.SessionManager;
import com.caltetor.data.translation.TranslationUtils;
import com.caltetor.data.utils.NXOGsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.collections4.CollectionUtils;

/**
 * The activity is its own listener for list rows, the search box, swipe refresh and the tabs, so
 * every one of those events changes the paging and search fields below.
 */
public class SiteSelectionActivity extends BaseProtectedActivity<ActivitySiteSelectionBinding> implements SiteSelectionListCallback, SearchView.OnCloseListener, SearchView.OnQueryTextListener
        , SiteSelectionActivityCallback, SwipeRefreshLayout.OnRefreshListener, TabLayout.OnTabSelectedListener {
    public static final String TAG = "SiteSelectionActivity";
    /**
     * The same key reads the typed value back from the add-new screen and carries the selected
     * value out to this activity's caller.
     */
    public static final String NXO_EXTRA_VALUE = "NXO_EXTRA_VALUE";
    /**
     * Holds a Location with only latitude and longitude set, and is added only for the
     * project-location item type.
     */
    public static final String NXO_EXTRA_VALUE_LOCATION = "NXO_EXTRA_VALUE_LOCATION";
    /**
     * The item type picks the result format in onItemSelected, and any value other than 1 or 2
     * gets the site format.
     */
    public static final int ITEM_TYPE_SITE = 0;
    public static final int ITEM_TYPE_PROJECT_LOCATION = 1;
    public static final int ITEM_TYPE_FULL_SITE = 2;
    private static final String NXO_EXTRA_TITLE = "NXO_EXTRA_TITLE";
    public static final String NXO_EXTRA_ENABLE_ADD_NEW = "NXO_EXTRA_ENABLE_ADD_NEW";
    public static final String NXO_EXTRA_ENABLE_ITEM_DETAILS = "NXO_EXTRA_ENABLE_ITEM_DETAILS";
    public static final String NXO_EXTRA_ITEM_TYPE = "NXO_EXTRA_ITEM_TYPE";
    /**
     * These defaults stay in place when the intent lacks the matching extras.
     */
    private boolean enableNewItem = false;
    private boolean enableItemDetails = false;
    private int itemType = ITEM_TYPE_SITE;
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    AppExecutors executors;

    @Inject
    QMSDao qmsDao;
    MainViewModel viewModel;
    private String searchText = "";
    private List<SiteEntity> sites = new ArrayList<>();
    private NXOLocationManager nxoLocationManager;
    /**
     * This is a zero-based page index sent as pagenum; the scroll listener raises it by one for
     * each further page.
     */
    private int pageNum = 0;
    /**
     * A remote page shorter than this marks the list complete; for example, 37 results with size
     * 50 sets allLoaded.
     */
    private int pageSize = 50;
    private int idProject;
    private boolean allLoaded = false;
    /**
     * Raised by clearState; remote responses of an earlier generation are ignored.
     */
    private int loadGeneration = 0;
    /**
     * A value of 0 is the all tab and 1 is the nearest tab; it decides whether coordinates go into
     * the query and whether rows show distance.
     */
    private int currentTab = 0;
    private Handler handler;
    /**
     * Kept as a single Runnable instance so delayLoad can cancel a pending load with
     * removeCallbacks before posting a new one.
     */
    private Runnable siteLoader = () -> loadSites();

    @Override
    public int getLayoutRes() {
        return R.layout.activity_site_selection;
    }

    @Override
    protected String getClassTag() {
        return TAG;
    }

    @Override
    public View getContainer() {
        return dataBinding.container;
    }

    private Class<MainViewModel> getViewModel() {
        return MainViewModel.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(dataBinding.toolbar, true);
        // The view model and location manager must exist before loadSites runs at the end of
        // onCreate, because generateQuery reads the location manager.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(getViewModel());
        handler = new Handler(Looper.getMainLooper());
        // This assumes the session already holds a selected project.
        idProject = SessionManager.getInstance().getProject().getIdProject();
        nxoLocationManager = new NXOLocationManager((AppCompatActivity) getActivityContext());
        nxoLocationManager.resume();
        if (getIntent() != null) {
            enableNewItem = getIntent().getBooleanExtra(NXO_EXTRA_ENABLE_ADD_NEW, false);
            enableItemDetails = getIntent().getBooleanExtra(NXO_EXTRA_ENABLE_ITEM_DETAILS, false);
            itemType = getIntent().getIntExtra(NXO_EXTRA_ITEM_TYPE, ITEM_TYPE_SITE);
        }
        dataBinding.setCallback(this);
        dataBinding.setEnableNewItem(enableNewItem);
        dataBinding.tabLayout.addOnTabSelectedListener(this);
        // The layout must provide tabs at index 0 and 1; their labels are translated here.
        dataBinding.tabLayout.getTabAt(0).setText(TranslationUtils.translate(getResources().getString(R.string.label_all)));
        dataBinding.tabLayout.getTabAt(1).setText(TranslationUtils.translate(getResources().getString(R.string.label_nearest)));
        if (TextUtils.isEmpty(getIntent().getStringExtra(NXO_EXTRA_TITLE))) {
            getSupportActionBar().setTitle(TranslationUtils.translate("SELECT"));
        } else {
            getSupportActionBar().setTitle(TranslationUtils.translate(getIntent().getStringExtra(NXO_EXTRA_TITLE)));
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivityContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(dataBinding.recyclerView.getContext(),
                linearLayoutManager.getOrientation());

        dataBinding.search.setOnCloseListener(this);
        dataBinding.search.setOnQueryTextListener(this);
        dataBinding.swipeRefreshView.setOnRefreshListener(this);
        dataBinding.recyclerView.addItemDecoration(dividerItemDecoration);
        dataBinding.recyclerView.setLayoutManager(linearLayoutManager);
        // Row clicks come back to this activity through onItemSelected and onClickDetails.
        dataBinding.recyclerView.setAdapter(new SiteSelectionListAdapter(this));
        initScrollListener();
        // The first load runs with pageNum 0 and an empty search.
        loadSites();
    }

    @Override
    public void onClickAddNew() {
        Log.e(TAG, "onClickAddNew: ");
        // Request code 208 is the code matched in onActivityResult.
        startActivityForResult(AddNewSelectionItemActivity.newIntent(getActivityContext(), TranslationUtils.translate("Add New")), 208);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult: ");
        if (requestCode == 208 && resultCode == Activity.RESULT_OK && data != null) {
            String result = data.getStringExtra(NXO_EXTRA_VALUE);
            if (!TextUtils.isEmpty(result)) {
                // The typed text fills both the site id and the name of a new entity, which then
                // takes the same selection path as a row from the list.
                SiteEntity item = new SiteEntity();
                item.setSiteId(result);
                item.setProjectLocationName(result);
                onItemSelected(item);
            }
        }
    }

    /**
     * Called before every fresh load; it empties the accumulated list without touching the
     * binding, so the list on screen changes only when filterSites next runs.
     */
    private void clearState() {
        pageNum = 0;
        allLoaded = false;
        loadGeneration += 1;
        sites.clear();
        Log.e(TAG, "clearState: ");
    }

    @Override
    public void onRefresh() {
        clearState();
        loadSites();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The location manager resumes again here, but only after the Play services check
        // completes successfully.
        GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(
                getActivityContext()).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                Log.e(TAG, "makeGooglePlayServicesAvailable success: ");
                nxoLocationManager.resume();
            } else {
                Log.e(TAG, "makeGooglePlayServicesAvailable failed: ");
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        nxoLocationManager.pause();
    }

    @Override
    protected Activity getActivityContext() {
        return this;
    }

    /**
     * For example, project 7, page 2 and search text " abc " give id_project=7, pagenum=2,
     * pagesize=50 and filtervalue=abc; on the nearest tab with no location fix, no coordinates are
     * sent.
     */
    private Map<String, String> generateQuery() {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("id_project", String.valueOf(idProject));
        queryMap.put("pagenum", String.valueOf(pageNum));
        queryMap.put("pagesize", String.valueOf(pageSize));
        if (!TextUtils.isEmpty(this.searchText)) {
            queryMap.put("filtervalue", this.searchText.trim());
        }
        if (nxoLocationManager.getLocation() != null && currentTab == 1) {
            // nearest tab: send the current location
            Location lt = nxoLocationManager.getLocation();
            queryMap.put("latitude", String.valueOf(lt.getLatitude()));
            queryMap.put("longitude", String.valueOf(lt.getLongitude()));
        }
        return queryMap;
    }

    /**
     * Debounces loads: each call cancels the pending loader and schedules it again one second
     * later, so quickly typing three letters triggers a single load.
     */
    private void delayLoad() {
        Log.e(TAG, "delayLoad: ");
        handler.removeCallbacks(siteLoader);
        handler.postDelayed(siteLoader, 1000);
    }

    private void loadSites() {
        // The offline branch ignores pageNum and pageSize and takes the whole local list.
        if (!ConnectivityUtils.isOnline(getActivityContext())) {
            observeLatest(viewModel.getQMSSites(), listResource -> {
                Log.e(TAG, "loadSites: local " + listResource.status);
                dataBinding.swipeRefreshView.setRefreshing(listResource.status == Status.LOADING);
                if (listResource.data != null) {
                    // do filtering
                    boolean local = true;
                    filterSites(listResource.data, local);
                }
            });
        } else {
            // The generation captured here is compared against the field when each emission
            // arrives, so a page requested before a search or tab change cannot be appended to the
            // new list.
            final int generation = loadGeneration;
            viewModel.loadSites(generateQuery()).observe(this, siteListResponseResource -> {
                if (generation != loadGeneration) {
                    return;
                }
                // The refreshing flag stays on while the request is loading, and the scroll
                // listener uses it to avoid requesting another page at the same time.
                dataBinding.swipeRefreshView.setRefreshing(siteListResponseResource.status == Status.LOADING);
                if (siteListResponseResource.status == Status.SUCCESS) {
                    if (siteListResponseResource.data != null && siteListResponseResource.data.getSites() != null) {
                        // A page of exactly pageSize items leaves allLoaded false, so the next
                        // scroll asks for one more page, which may come back empty.
                        if (siteListResponseResource.data.getSites().size() < pageSize) {
                            allLoaded = true;
                        }
                        boolean local = false;
                        filterSites(siteListResponseResource.data.getSites(), local);
                    }
                } else if (siteListResponseResource.status != Status.LOADING && pageNum > 0) {
                    // The page failed, so the next scroll requests it again.
                    pageNum -= 1;
                }
            });
        }
    }

    /**
     * Local results replace the whole list, while remote pages are appended to it. An empty remote
     * page still passes this check and republishes the unchanged list.
     */
    private void filterSites(List<SiteEntity> newSites, boolean local) {
        // A null result, or an empty local result, returns without updating the binding.
        if (newSites != null && (newSites.size() > 0 || !local)) {
            if (local) {
                // This also raises loadGeneration, so any remote response still pending is
                // dropped.
                clearState();
                if (TextUtils.isEmpty(searchText)) {
                    this.sites.addAll(newSites);
                } else {
                    List<SiteEntity> off = new ArrayList<>();
                    off.addAll(newSites);
                    // The match is a case-insensitive substring test on each entity's toString
                    // text, so the search "North" matches any text containing "north".
                    CollectionUtils.filter(off, (siteEntity) -> siteEntity.toString().toLowerCase().contains(searchText.toLowerCase()));
                    this.sites.addAll(off);
                }
            } else {
                this.sites.addAll(newSites);
            }
            for (SiteEntity siteEntity : this.sites) {
                // The flag is reapplied to every accumulated site, including those from earlier
                // pages, so all rows follow the current tab.
                siteEntity.setDistanceEnabled(currentTab == 1);
            }
            List<SiteEntity> distList = new ArrayList<>(); // hand a new list instance to the binding
            if (this.sites.size() > 0) {
                distList.addAll(this.sites);
            }
            dataBinding.setResource(Resource.success(distList));
        }
    }

    @Override
    public boolean onClose() {
        Log.e(TAG, "onClose: ");

        // A reload is scheduled only when a search was active; closing an empty search changes
        // nothing.
        if (TextUtils.isEmpty(searchText)) {
            searchText = "";
        } else {
            searchText = "";
            clearState();
            delayLoad();
        }
        // Returning false lets SearchView carry out its default close behaviour.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Log.e(TAG, "onQueryTextSubmit: ");
        // The comparison ignores case, so changing "abc" to "ABC" neither reloads nor updates
        // searchText.
        if (!query.equalsIgnoreCase(searchText)) {
            searchText = query;
            clearState();
            delayLoad();
        }

        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        Log.e(TAG, "onQueryTextChange: ");
        // Each keystroke that changes the text resets the list and restarts the one-second
        // debounce, so a later submit of the same text does nothing.
        if (!newText.equalsIgnoreCase(searchText)) {
            searchText = newText;
            clearState();
            delayLoad();
        }
        return false;
    }

    @Override
    public void onItemSelected(SiteEntity item) {
        // check if hiddenfromqms has been toggled then update accordingly to local
        executors.diskIO().execute(() -> {
            SiteEntity localSite = qmsDao.getSite(item.getIdProjectLocation());
            if (localSite == null) {
                // mark as hidden
                item.setHiddenFromQms(1);
            } else if (localSite.getHiddenFromQms() == 1) {
                // mark as hidden from previous case
                item.setHiddenFromQms(1);
            }
            // save to local DB so it can be access everywhere
            qmsDao.saveSite(item);
            executors.mainThread().execute(() -> {
                Intent data = new Intent();
                // Project-location callers receive the location's toString text plus the
                // coordinates as a separate extra.
                if (itemType == ITEM_TYPE_PROJECT_LOCATION) {
                    data.putExtra(NXO_EXTRA_VALUE, item.toProjectLocation().toString());
                    Location location = new Location("");
                    location.setLatitude(item.getLatitude());
                    location.setLongitude(item.getLongitude());
                    data.putExtra(NXO_EXTRA_VALUE_LOCATION, location);
                } else if (itemType == ITEM_TYPE_FULL_SITE) {
                    // Full-site callers receive the whole entity serialized to JSON, so they can
                    // rebuild every field.
                    data.putExtra(NXO_EXTRA_VALUE, NXOGsonUtils.getInstance().toJson(item));
                } else {
                    data.putExtra(NXO_EXTRA_VALUE, item.toSiteSelectable().toString());
                }
                setResult(Activity.RESULT_OK, data);
                finish();
            });
        });

    }

    /**
     * Nothing happens unless details were enabled by the caller and the item has a positive
     * project location id. Otherwise a fetch for that single id is queued before opening the
     * detail screen.
     */
    @Override
    public void onClickDetails(SiteEntity item) {
        try {
            if (!enableItemDetails) return;
            if (item.getIdProjectLocation() <= 0) return;
            List<Long> sites = new ArrayList<>();
            sites.add(item.getIdProjectLocation());
            workManager.enqueue(FetchSiteDetailsWorker.
                    getDefaultRequest(SessionManager.getInstance().getProject().getIdProject(),
                            sites));
            navigateToActivity(SiteDetailActivity.newIntent(getActivityContext(), item.getSiteId(),
                    item.getIdProjectLocation()), true);
        } catch (NumberFormatException e) {

        }
    }

    /**
     * Builds the extras that onCreate reads. The item type should be one of the ITEM_TYPE
     * constants, and the title is passed through translation before display.
     */
    public static Intent newIntent(Context context, String title, boolean enableAddNew, boolean enableItemDetails, int itemType) {
        Intent intent = new Intent(context, SiteSelectionActivity.class);
        intent.putExtra(NXO_EXTRA_TITLE, title);
        Log.e(TAG, "newIntent: " + enableAddNew);
        intent.putExtra(NXO_EXTRA_ENABLE_ADD_NEW, enableAddNew);
        intent.putExtra(NXO_EXTRA_ENABLE_ITEM_DETAILS, enableItemDetails);
        intent.putExtra(NXO_EXTRA_ITEM_TYPE, itemType);
        return intent;

    }

    private void initScrollListener() {
        // Requests the next page when the last completely visible row is the adapter's last item
        // and no load is in progress; for example, with 50 rows, reaching position 49 sets pageNum
        // to 1. Offline, scrolling never pages.
        dataBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                boolean onRefresh = dataBinding.swipeRefreshView.isRefreshing();
                if (!onRefresh && linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == dataBinding.recyclerView.getAdapter().getItemCount() - 1) {
                    Log.e(TAG, "onScrolled:");
                    if (ConnectivityUtils.isOnline(getActivityContext())) {
                        if (!allLoaded) {
                            Log.e(TAG, "load more");
                            pageNum += 1;
                            loadSites();
                        } else {
                            Log.e(TAG, "onScrolled: all loaded total: " + sites.size());
                        }
                    }
                }

            }
        });
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Log.e(TAG, "onTabSelected: ");
        // Tab 0 reloads only when switching from the nearest tab, so selecting it while it is
        // already current does nothing.
        if (tab.getPosition() == 0) {
            if (currentTab != tab.getPosition()) {
                currentTab = 0;
                clearState();
                loadSites();
            }
        } else {
            // The nearest tab needs a connection; offline, it shows a message and falls back to
            // tab 0.
            if (ConnectivityUtils.isOnline(getActivityContext().getApplicationContext())) {
                if (nxoLocationManager.getLocation() == null) {
                    // With no cached fix, the last location is requested. A null result or an
                    // error takes the failure path, and currentTab stays 0 in that case.
                    nxoLocationManager.retrieveLastLocation(location -> {
                        if (location != null) {
                            currentTab = 1;
                            clearState();
                            // Nearest loads go through the debounce rather than loading at once.
                            delayLoad();
                        } else {
                            failedLocationRetrieve();
                        }
                    }, s -> failedLocationRetrieve());
                } else {
                    currentTab = 1;
                    clearState();
                    delayLoad();
                }
            } else {
                Toast.makeText(getActivityContext(), TranslationUtils.translate("Can not show nearby sites in offline mode, please connect to internet"), Toast.LENGTH_SHORT).show();
                dataBinding.tabLayout.getTabAt(0).select();
            }
        }
    }

    private void failedLocationRetrieve() {
        Toast.makeText(getActivityContext(), TranslationUtils.translate("Failed to retrieve location, please enable GPS and try again"), Toast.LENGTH_SHORT).show();
        // Selecting tab 0 calls onTabSelected again, but since currentTab is still 0 there, no
        // reload follows.
        dataBinding.tabLayout.getTabAt(0).select();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
