/*
 * newInstance stores the location JSON and the title as arguments. onCreate parses the JSON into a
 * SysLocation, and onCreateView sets up the list and pull-to-refresh. onResume loads the counts
 * for the location's id. Each load observes the repository with the view's lifecycle: the spinner
 * shows while LOADING, a success replaces the list, and an error is shown through the host
 * BaseActivity. A tap opens CycleCountDetailActivity with the count's id and number.
 */
package com.ralrimex.assetone.ui.cyclecount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;
import com.ralrimex.assetone.BR;
import com.ralrimex.assetone.R;
import com.ralrimex.assetone.databinding.FragmentCycleCountDocumentsBinding;
import com.ralrimex.assetone.ui.common.ItemListAdapter;
import com.caltetor.core.ui.BaseActivity;
import com.caltetor.core.ui.BaseFragment;
import com.caltetor.core.viewmodel.MainViewModel;
import com.caltetor.data.Resource;
import com.caltetor.data.Status;
import com.caltetor.data.local.computed.SysLocation;
import com.caltetor.data.repository.assetone.AssetDocumentRepository;
import com.caltetor.data.utils.NXOGsonUtils;

import javax.inject.Inject;

/**
 * The cycle counts (stock takes) of one location. A tap opens the count.
 */
public class AssetCycleCountFragment extends BaseFragment<MainViewModel, FragmentCycleCountDocumentsBinding> {

    public static final String TAG = AssetCycleCountFragment.class.getSimpleName();

    /**
     * The chosen location as the JSON the location picker returned.
     */
    private static final String ARG_SITE_ID = "ARG_SITE_ID";
    private static final String ARG_TITLE = "ARG_TITLE";

    @Inject
    AssetDocumentRepository repository;

    /**
     * Set in onCreate from ARG_SITE_ID before any load, and every load reads its id.
     */
    private SysLocation location;

    /**
     * siteId must be the location's full JSON, not a bare id, because onCreate parses it as a
     * SysLocation.
     */
    public static AssetCycleCountFragment newInstance(String siteId, String title) {
        AssetCycleCountFragment fragment = new AssetCycleCountFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_SITE_ID, siteId);
        arguments.putString(ARG_TITLE, title);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public Class<MainViewModel> getViewModel() {
        return MainViewModel.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_cycle_count_documents;
    }

    @Override
    public String getTitle() {
        // Relies on the arguments set by newInstance; an instance made without them throws here.
        return getArguments().getString(ARG_TITLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Parsed in onCreate rather than onCreateView, so it runs once per fragment instance and
        // the location outlives view rebuilds.
        location = NXOGsonUtils.getInstance().fromJson(getArguments().getString(ARG_SITE_ID), SysLocation.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        dataBinding.recyclerView.addItemDecoration(new DividerItemDecoration(dataBinding.recyclerView.getContext(), linearLayoutManager.getOrientation()));
        dataBinding.recyclerView.setLayoutManager(linearLayoutManager);
        dataBinding.recyclerView.setAdapter(new ItemListAdapter<JsonObject>(R.layout.item_cycle_count_list, BR.item, this::onCycleCountSelected));
        // A pull runs the same load as onResume.
        dataBinding.swipeRefreshView.setOnRefreshListener(this::load);
        return dataBinding.getRoot();
    }

    /**
     * Reloads on every return, so a count changed on its screen shows its new progress here.
     */
    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    private void load() {
        // Observers are tied to the view's lifecycle, so they stop when the view is destroyed even
        // while the fragment lives on.
        observeLatest(repository.getCycleCountForLocation(location.getIdLocation()), getViewLifecycleOwner(), resource -> {
            // The spinner tracks every state: on while LOADING, and off for SUCCESS and ERROR.
            dataBinding.swipeRefreshView.setRefreshing(resource.status == Status.LOADING);
            // A success with no response leaves the previous list on screen.
            if (resource.status == Status.SUCCESS && resource.data != null && resource.data.getResponse() != null) {
                dataBinding.setResource(Resource.success(resource.data.getResponse()));
            } else if (resource.status == Status.ERROR) {
                ((BaseActivity) getLifecycleActivity()).showMessage(resource.message);
            }
        });
    }

    /**
     * The id is read as a long and the number as a string from the tapped row's JSON, just as the
     * repository returned it.
     */
    private void onCycleCountSelected(JsonObject cycleCount) {
        ((BaseActivity) getLifecycleActivity()).navigateToActivity(CycleCountDetailActivity.newIntent(getLifecycleActivity(),
                NXOGsonUtils.getLongValue(cycleCount, "cycle_count_id"), NXOGsonUtils.getStringValue(cycleCount, "cycle_count_number")), true);
    }
}
