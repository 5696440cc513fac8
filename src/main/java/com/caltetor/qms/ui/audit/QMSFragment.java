/*
 * Lists audit sites from the shared view model, hides inactive ones and narrows the rest by the
 * text in the search box. A load is started when the view is created, on swipe-to-refresh and when
 * a local data-loaded broadcast arrives while the fragment is resumed. Each load re-runs the
 * filter on every emission and shows a "no sites" dialogue once, on the first finished result, if
 * the raw list is null or empty. The host activity must implement both site callbacks: one is told
 * when no sites exist and the other handles content refresh and sync checks.
 */
package com.caltetor.qms.ui.audit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caltetor.core.ui.BaseFragment;
import com.caltetor.core.ui.Refreshable;
import com.caltetor.core.ui.common.DialogueUtils;
import com.caltetor.core.viewmodel.MainViewModel;
import com.caltetor.data.Resource;
import com.caltetor.data.Status;
import com.caltetor.data.local.dao.projectone.QMSDao;
import com.caltetor.data.local.entity.projectone.SiteEntity;
import com.caltetor.qms.R;
import com.caltetor.qms.databinding.FragmentQmsBinding;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.collections4.CollectionUtils;

public class QMSFragment extends BaseFragment<MainViewModel, FragmentQmsBinding> implements SwipeRefreshLayout.OnRefreshListener, SearchView.OnQueryTextListener, SearchView.OnCloseListener, Refreshable {

    public static final String TAG = QMSFragment.class.getSimpleName();

    /**
     * Current query; null or empty means only the active-site rule applies.
     */
    private String searchText;
    private QMSSiteListAdapter adapter;
    /**
     * Last unfiltered list delivered by the view model; filterSites always derives the shown list
     * from this, so search changes never need a reload.
     */
    private List<SiteEntity> sites;
    @Inject
    QMSDao qmsDao;
    private QMSSiteListCallback callback;
    private AuditSitesCallback auditSitesCallback;
    /**
     * Guards the empty-list check so the dialogue appears at most once per call to loadQMSSites.
     */
    private boolean isProcessed = false;

    public static QMSFragment newInstance() {
        return new QMSFragment();
    }

    @Override
    public Class<MainViewModel> getViewModel() {
        return MainViewModel.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_qms;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both checks run before the casts, so a host missing either interface fails at creation
        // instead of on first use.
        if (!(getLifecycleActivity() instanceof QMSSiteListCallback)) {
            throw new IllegalStateException("Activity must implements " + QMSSiteListCallback.class.getSimpleName());
        }
        if (!(getLifecycleActivity() instanceof AuditSitesCallback)) {
            throw new IllegalStateException("Activity must implements " + AuditSitesCallback.class.getSimpleName());
        }
        callback = (QMSSiteListCallback) getLifecycleActivity();
        auditSitesCallback = (AuditSitesCallback) getLifecycleActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
        // Only the orientation of this manager is used here, to build the divider.
        DividerItemDecoration itemDecorator = new DividerItemDecoration(dataBinding.recyclerView.getContext(), layoutManager.getOrientation());
        dataBinding.swipeRefreshView.setOnRefreshListener(this);
        dataBinding.recyclerView.addItemDecoration(itemDecorator);
        dataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        adapter = new QMSSiteListAdapter(callback);
        dataBinding.recyclerView.setAdapter(adapter);

        dataBinding.search.setOnCloseListener(this);
        dataBinding.search.setOnQueryTextListener(this);

        return dataBinding.getRoot();
    }

    @Override
    public void onRefresh() {
        loadQMSSites();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadQMSSites();
    }

    @SuppressWarnings("ConstantConditions")
    private void loadQMSSites() {
        // Reset first, so a refresh or broadcast reload can show the empty dialogue again.
        isProcessed = false;
        dataBinding.swipeRefreshView.setRefreshing(true);
        // Every emission, including LOADING ones, replaces sites and re-filters, so partial data
        // shows at once. The spinner stops at the first status that is not LOADING.
        viewModel.getQMSSites().observe(getViewLifecycleOwner(), resource -> {
            if (resource.status != Status.LOADING)
                dataBinding.swipeRefreshView.setRefreshing(false);
            sites = resource.data;
            filterSites();

            // The check uses the unfiltered list. For example, three sites that are all inactive
            // show an empty list but no dialogue.
            if (resource.status != Status.LOADING && !isProcessed) {
                isProcessed = true;
                if (sites == null || sites.size() <= 0) {
                    showEmptySiteDialogue();
                }
            }

        });
    }

    private void showEmptySiteDialogue() {
        DialogueUtils.showAlertDialogue(getLifecycleActivity(),
                "Sorry! No Sites for audit",
                null, () -> callback.onQMSSiteUnavailable());
    }

    @SuppressWarnings("ConstantConditions")
    private void filterSites() {
        // A null list is passed on as a success with null data, so the binding decides how to
        // render it.
        if (sites == null) {
            dataBinding.setResource(Resource.success(sites));
        } else {
            List<SiteEntity> filteredSites = new ArrayList<>();

            // CollectionUtils.filter removes items in place, so it works on a copy and sites stays
            // complete for later queries.
            filteredSites.addAll(sites);
            CollectionUtils.filter(filteredSites, siteEntity -> {
                Log.e(TAG, "filterSites: active: " + siteEntity.getIsActiveCandidate());
                // A flag of 0 hides the site whatever the search text is.
                if (siteEntity.getIsActiveCandidate() == 0) {
                    return false;
                }
                // With an empty query, every active site is kept.
                if (TextUtils.isEmpty(searchText)) {
                    return true;
                } else {
                    Log.e(TAG, "filterSites: search text" + searchText);
                    String locationName = siteEntity.getProjectLocationName();
                    String nominalL2 = siteEntity.getNominalL2Division();
                    String rolloutRegion = siteEntity.getRolloutRegion();

                    // Missing fields become "" so the lowercase match below cannot fail on null.
                    if (TextUtils.isEmpty(locationName)) {
                        locationName = "";
                    }

                    if (TextUtils.isEmpty(nominalL2)) {
                        nominalL2 = "";
                    }

                    if (TextUtils.isEmpty(rolloutRegion)) {
                        rolloutRegion = "";
                    }

                    // Case-insensitive substring match on any of the three fields. For example,
                    // "nor" keeps a site whose rollout region is "North".
                    final String text = searchText.toLowerCase();
                    return locationName.toLowerCase().contains(text)
                            || nominalL2.toLowerCase().contains(text)
                            || rolloutRegion.toLowerCase().contains(text);

                }
            });

            dataBinding.setResource(Resource.success(filteredSites));
        }
    }

    @Override
    public boolean onClose() {
        // Clearing the search restores all active sites. Returning false leaves the SearchView's
        // default close handling in place.
        searchText = "";
        filterSites();
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        searchText = query;
        filterSites();
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Filters on every keystroke, from the cached list.
        searchText = newText;
        filterSites();
        return false;
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.prompt_audit_sites);
    }

    @Override
    public void onRefreshContent() {
        // Content refresh is delegated to the activity rather than reloading here.
        auditSitesCallback.onCheckAuditSites(true);
    }

    /**
     * Reloads sites when the data-loaded action arrives. The action is compared
     * case-insensitively.
     */
    private BroadcastReceiver qmsDataLoadbroadcastReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if ("com.ralrimex.gtacv3.ACTION_QMS_DATA_LOADED".equalsIgnoreCase(intent.getAction())) {
                        loadQMSSites();
                    }
                }
            };

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so broadcasts are handled only while the
        // fragment is resumed.
        LocalBroadcastManager.getInstance(getLifecycleActivity()).registerReceiver(qmsDataLoadbroadcastReceiver,
                new IntentFilter("com.ralrimex.gtacv3.ACTION_QMS_DATA_LOADED"));
        // Asks the activity for a sync check on every resume.
        auditSitesCallback.onCheckSync();
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getLifecycleActivity()).unregisterReceiver(qmsDataLoadbroadcastReceiver);
    }
}
