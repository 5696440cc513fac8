/*
 * Shows a paged, searchable list of project sites to pick from, with an "all" tab and a "nearest"
 * tab that sends the device location with the query. Each page request is built from shared state
 * (project id, page number, search text, current tab), and its result is appended to the sites
 * list, which is then copied into the binding. Search, tab changes and pull-to-refresh all reset
 * that state through clearState before loading again, and a load token lets only the newest
 * request's observer apply results. Scrolling to the last item asks for the next page until a
 * short page marks the list complete. The Next button hands the adapter's selected ids and the
 * redirect value to the activity.
 */
package com.caltetor.core.ui.common.select.sites;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.caltetor.core.R;
import com.caltetor.core.databinding.FragmentSiteSelectionBinding;
import com.caltetor.core.ui.BaseActivity;
import com.caltetor.core.ui.BaseFragment;
import com.caltetor.core.ui.LocationRequestCallback;
import com.caltetor.core.utils.ConnectivityUtils;
import com.caltetor.core.utils.NXOCoreUtils;
import com.caltetor.core.utils.NXOLocationManager;
import com.caltetor.core.viewmodel.MainViewModel;
import com.caltetor.data.Resource;
import com.caltetor.data.Status;
import com.caltetor.data.local.dao.projectone.QMSDao;
import com.caltetor.data.local.entity.projectone.SiteEntity;
import com.caltetor.data.remote.model.projectone.SiteListResponse;
import com.caltetor.data.remote.services.projectone.QMSService;
import com.caltetor.data.translation.TranslationUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.Predicate;
import org.apache.commons.collections4.Transformer;

/**
 * The host activity must implement both SiteListCallback and LocationRequestCallback, because
 * onCreate casts it to each and fails fast otherwise.
 */
public class SiteSelectionFragment extends BaseFragment<MainViewModel, FragmentSiteSelectionBinding>
        implements SwipeRefreshLayout.OnRefreshListener,
        SearchView.OnQueryTextListener,
        SearchView.OnCloseListener,
        SitesPresenter,
        TabLayout.OnTabSelectedListener {
    public static final String TAG = "SiteSelectionFragment";
    public static final String ARG_ID_PROJECT = "ARG_ID_PROJECT";
    public static final String ARG_REDIRECT_TO = "ARG_REDIRECT_TO";

    private SiteListCallback callback;
    private LocationRequestCallback locationRequestCallback;
    private SiteListAdapter adapter;
    /**
     * Filtered sites of every page loaded since the last clearState; each new page is appended to
     * it, never swapped in.
     */
    private List<SiteEntity> sites = new ArrayList<>();
    private int idProject;
    private int rediectTo;
    /**
     * Zero-based page index sent as pagenum; the scroll listener raises it, and a failed later
     * page steps it back.
     */
    private int pageNum = 0;
    /**
     * Sent as pagesize and also used to detect the end: a page of 37 sites against 50 sets
     * allLoaded.
     */
    private int pageSize = 50;
    private String searchText;
    private Handler handler;
    private boolean allLoaded = false;
    /**
     * 0 is the all tab and 1 is nearest; only 1 adds coordinates to the query and turns on
     * distances.
     */
    private int currentTab = 0;
    /**
     * Raised by every clearState and loadSites call, so an observer whose captured token no longer
     * matches drops its result.
     */
    private int loadToken = 0;

    /**
     * The arguments set here are read in onCreate without a null check, so the fragment has to be
     * built through this method.
     */
    public static SiteSelectionFragment newInstance(int idProject, int rediectTo) {
        SiteSelectionFragment fragment = new SiteSelectionFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ID_PROJECT, idProject);
        args.putInt(ARG_REDIRECT_TO, rediectTo);
        fragment.setArguments(args);
        return fragment;
    }

    @Inject
    QMSDao qmsDao;
    @Inject
    QMSService qmsService;

    @Override
    public Class<MainViewModel> getViewModel() {
        return MainViewModel.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_site_selection;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!(getLifecycleActivity() instanceof SiteListCallback)) {
            throw new IllegalStateException("Activity must implements " + SiteListCallback.class.getSimpleName());
        }
        if (!(getLifecycleActivity() instanceof LocationRequestCallback)) {
            throw new IllegalStateException("Activity must implements " + LocationRequestCallback.class.getSimpleName());
        }
        locationRequestCallback = (LocationRequestCallback) getLifecycleActivity();
        // Main-looper handler that delayLoad uses to debounce loads.
        handler = new Handler(Looper.getMainLooper());
        callback = (SiteListCallback) getLifecycleActivity();
        idProject = getArguments().getInt(ARG_ID_PROJECT);
        rediectTo = getArguments().getInt(ARG_REDIRECT_TO);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(dataBinding.recyclerView.getContext(),
                layoutManager.getOrientation());
        dataBinding.tabLayout.addOnTabSelectedListener(this);
        dataBinding.swipeRefreshView.setOnRefreshListener(this);
        dataBinding.recyclerView.addItemDecoration(dividerItemDecoration);
        dataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        initScrollListener();
        adapter = new SiteListAdapter(callback);
        dataBinding.recyclerView.setAdapter(adapter);
        dataBinding.search.setOnCloseListener(this);
        dataBinding.search.setOnQueryTextListener(this);
        dataBinding.setPresenter(this);

        // Assumes the layout declares at least two tabs, because getTabAt returns null for a
        // missing index.
        dataBinding.tabLayout.getTabAt(0).setText(TranslationUtils.translate(getResources().getString(R.string.label_all)));
        dataBinding.tabLayout.getTabAt(1).setText(TranslationUtils.translate(getResources().getString(R.string.label_nearest)));
        return dataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //get site selected if any
        loadSelected();
        // loadSelected is wired first so the adapter knows the already chosen ids; clearState then
        // resets paging before the first page is requested.
        clearState();
        loadSites();
    }

    private void clearState() {
        pageNum = 0;
        allLoaded = false;
        // Stales any observer of an earlier load, so its late result is not appended to the
        // freshly cleared list.
        loadToken++;
        sites.clear();
        Log.e(TAG, "clearState: ");
    }

    @Override
    public void onRefresh() {
        clearState();
        loadSites();
    }

    /**
     * For project 7, page 2 and search " tower " on the all tab, the map holds id_project=7,
     * pagenum=2, pagesize=50 and filtervalue=tower; latitude and longitude are added only on tab 1
     * with a known location.
     */
    private Map<String, String> generateQuery() {
        Map<String, String> query = new HashMap<>();
        query.put("id_project", String.valueOf(idProject));
        query.put("pagenum", String.valueOf(pageNum));
        query.put("pagesize", String.valueOf(pageSize));
        if (!TextUtils.isEmpty(searchText)) {
            query.put("filtervalue", searchText.trim());
        }
        if (locationRequestCallback.getNXOLocation() != null && currentTab == 1) {
            Location location = locationRequestCallback.getNXOLocation();
            query.put("latitude", String.valueOf(location.getLatitude()));
            query.put("longitude", String.valueOf(location.getLongitude()));
        }
        Log.e(TAG, "generateQuery: " + query);
        return query;
    }

    /**
     * Debounces loads: each call cancels the pending siteLoader and schedules it 1000 ms later, so
     * fast typing triggers one request after the last keystroke. The spinner is shown at once,
     * which also blocks scroll paging meanwhile.
     */
    private void delayLoad() {
        Log.e(TAG, "delayLoad: ");
        dataBinding.swipeRefreshView.setRefreshing(true);
        handler.removeCallbacks(siteLoader);
        handler.postDelayed(siteLoader, 1000L);
    }

    private void loadSites() {
        // Returns early when the view is gone, since dataBinding and getViewLifecycleOwner depend
        // on it.
        if (getView() == null) {
            return;
        }
        dataBinding.swipeRefreshView.setRefreshing(true);
        // The token is captured per request; any later clearState or loadSites makes this observer
        // ignore its emissions.
        final int token = ++loadToken;
        viewModel.loadSites(generateQuery()).observe(getViewLifecycleOwner(), siteListResponseResource -> {
            if (token != loadToken) {
                return;
            }
            Log.e(TAG, "loadSites: " + siteListResponseResource.status);
            // The spinner follows the status, and because onScrolled returns while refreshing, a
            // second page cannot be requested while one is loading.
            dataBinding.swipeRefreshView.setRefreshing(siteListResponseResource.status == Status.LOADING);
            if (siteListResponseResource.status == Status.SUCCESS) {
                if (siteListResponseResource.data != null) {
                    if (siteListResponseResource.data.getSites() != null) {
                        if (siteListResponseResource.data.getSites().size() < pageSize) {
                            //set flag for all items have been loaded
                            allLoaded = true;
                        }
                        filterSites(siteListResponseResource.data.getSites());
                    }
                }
            } else if (siteListResponseResource.status == Status.ERROR && pageNum > 0) {
                // The page failed, so the next scroll requests it again.
                pageNum--;
            }
        });
    }

    /**
     * Marks the stored sites' project-location ids as selected in the adapter once the result
     * stops loading; null data leaves the selection as it was.
     */
    private void loadSelected() {
        viewModel.getQMSSites().observe(getViewLifecycleOwner(), siteEntities -> {
            if (siteEntities.status != Status.LOADING) {
                if (siteEntities.data != null) {
                    List<Long> sitesid = new ArrayList<>();
                    sitesid.addAll(CollectionUtils.collect(siteEntities.data, new Transformer<SiteEntity, Long>() {
                        @Override
                        public Long transform(SiteEntity siteEntity) {
                            return siteEntity.getIdProjectLocation();
                        }
                    }));
                    adapter.setSelectedList(sitesid);
                }
            }
        });
    }

    private void filterSites(List<SiteEntity> newSites) {
        // A null or empty page leaves the shown list untouched unless the list was cleared.
        if ((newSites == null || newSites.size() == 0) && sites.isEmpty()) {
            dataBinding.setResource(Resource.success(new ArrayList<SiteEntity>()));
        }
        if (newSites != null && newSites.size() > 0) {
            List<SiteEntity> filtered = new ArrayList<>();
            filtered.addAll(newSites);
            CollectionUtils.filter(filtered, new Predicate<SiteEntity>() {
                @Override
                public boolean evaluate(SiteEntity object) {
                    // When rediectTo is 1, only sites whose active-candidate flag is nonzero are
                    // kept; any other redirect value keeps every site.
                    if (rediectTo == 1) {
                        if (object.getIsActiveCandidate() != 0) {
                            return true;
                        } else return false;
                    } else return true;
                }
            });
            for (SiteEntity site : filtered) {
                // Distances are shown only on the nearest tab while a location is known.
                site.setDistanceEnabled(currentTab == 1 && locationRequestCallback.getNXOLocation() != null);
            }
            sites.addAll(filtered);
            // A fresh copy is bound, so later appends to sites do not change the list the binding
            // already holds.
            List<SiteEntity> tmp = new ArrayList<>();
            if (sites.size() > 0) {
                tmp.addAll(sites);
            }
            dataBinding.setResource(Resource.success(tmp));
        }
    }

    /**
     * Closing an already empty search reloads nothing; otherwise the search text is dropped and
     * the full list reloads after the debounce. Returning false lets SearchView run its default
     * close handling.
     */
    @Override
    public boolean onClose() {
        Log.e(TAG, "onClose: ");
        if (TextUtils.isEmpty(searchText)) {
            searchText = "";
        } else {
            searchText = "";
            clearState();
            delayLoad();
        }

        return false;
    }

    private List<String> filterColumns = Arrays.asList("site_id", "project_location_name", "rollout_region", "nominal_l2_division");


    @Override
    public boolean onQueryTextSubmit(String query) {
        Log.e(TAG, "onQueryTextSubmit: ");
        // equalsIgnoreCase means a change only in letter case, such as "Ab" to "ab", triggers no
        // reload.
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
        // Runs on every keystroke; each real change resets paging and restarts the one-second
        // debounce.
        if (!newText.equalsIgnoreCase(searchText)) {
            searchText = newText;
            clearState();
            delayLoad();
        }
        return false;
    }

    /**
     * A single Runnable instance, so that removeCallbacks in delayLoad can cancel the pending run.
     */
    private Runnable siteLoader = new Runnable() {
        @Override
        public void run() {
            loadSites();
        }
    };


    /**
     * Needs at least one selected site; the adapter's selected list and rediectTo are then passed
     * to the activity.
     */
    @Override
    public void onNextClicked(View view) {
        NXOCoreUtils.hideKeyboard(getLifecycleActivity());
        if (adapter.getSelectedList().size() <= 0) {
            ((BaseActivity) getLifecycleActivity()).showMessage("Sorry no site selected");
        } else {
            callback.onSiteSelected(adapter.getSelectedList(), rediectTo);
        }
    }

    @Override
    public String getTitle() {
        return TranslationUtils.translate(getResources().getString(R.string.prompt_sites));
    }

    private void initScrollListener() {
        dataBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                if (dataBinding.swipeRefreshView.isRefreshing()) {
                    return;
                }
                // The next page is requested once the last item is fully visible, unless a load is
                // running or a short page has already set allLoaded.
                if (linearLayoutManager != null
                        && linearLayoutManager.findLastCompletelyVisibleItemPosition() == adapter.getItemCount() - 1) {
                    if (!allLoaded) {
                        Log.e(TAG, "load more");
                        // The page number is raised before loadSites, so generateQuery sends the
                        // new page; an error reply steps it back.
                        pageNum++;
                        loadSites();
                    } else {
                        Log.e(TAG, "onScrolled: all loaded total: " + sites.size());
                    }
                }

            }
        });
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Log.e(TAG, "onTabSelected: ");
        // Tab 0 reloads only when coming from the nearest tab.
        if (tab.getPosition() == 0) {
            if (currentTab != 0) {
                currentTab = 0;
                clearState();
                loadSites();
            }

        } else {//tab index = 1
            // The nearest tab needs a connection, because it depends on a server query with
            // coordinates.
            if (ConnectivityUtils.isOnline(getContext().getApplicationContext())) {
                // With no known location, a location is requested and the last one fetched;
                // currentTab switches to 1 only when a non-null location arrives.
                if (locationRequestCallback.getNXOLocation() == null) {
                    locationRequestCallback.requestForLocation();
                    locationRequestCallback.retrieveLastLocation(new NXOLocationManager.NXOLocationSuccessCallback() {
                        @Override
                        public void onLocationRetrieved(Location location) {
                            if (location != null) {
                                currentTab = 1;
                                clearState();
                                delayLoad();
                            } else {
                                failedLocationRetrieve();
                            }
                        }
                    }, new NXOLocationManager.NXOLocationErrorCallback() {
                        @Override
                        public void onError(String error) {
                            failedLocationRetrieve();
                        }
                    });
                } else {
                    currentTab = 1;
                    clearState();
                    delayLoad();
                }

            } else {
                Toast.makeText(getContext(), TranslationUtils.translate("Can not show nearby sites in offline mode, please connect to internet"),
                        Toast.LENGTH_SHORT).show();
                // Falling back to tab 0 fires onTabSelected again, which reloads only if
                // currentTab is not already 0.
                dataBinding.tabLayout.getTabAt(0).select();
            }
        }
    }

    /**
     * Used for both a null location and a location error; it shows a message and falls back to the
     * all tab.
     */
    private void failedLocationRetrieve() {
        Toast.makeText(getContext(), TranslationUtils.translate("Failed to retrieve location, please enable GPS and try again"),
                Toast.LENGTH_SHORT).show();
        dataBinding.tabLayout.getTabAt(0).select();
    }

    /**
     * Only logs; all switching work happens in onTabSelected.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        Log.e(TAG, "onTabUnselected: ");
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        Log.e(TAG, "onTabReselected: ");
    }
}
