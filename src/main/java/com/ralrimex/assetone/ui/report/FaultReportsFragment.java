/*
 * Lists the fault reports of one location and leads to a report's details or to the form for a new
 * one. The location JSON in the arguments is parsed into a SysLocation once in onCreate, and both
 * the list loading and the create button read that parsed object. onCreateView wires the list, the
 * button and pull-to-refresh. onResume and each pull call load, which fetches the reports for the
 * location id and hands a successful response to the binding. A tapped report passes its id and
 * unique identifier on to the detail screen.
 */
package com.ralrimex.assetone.ui.report;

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
import com.ralrimex.assetone.databinding.FragmentAssetFaultReportsBinding;
import com.ralrimex.assetone.ui.common.ItemListAdapter;
import com.ralrimex.assetone.ui.report.detail.FaultReportDetailListActivity;
import com.ralrimex.assetone.ui.report.form.CreateFaultReportActivity;
import com.caltetor.core.ui.BaseActivity;
import com.caltetor.core.ui.BaseFragment;
import com.caltetor.core.viewmodel.MainViewModel;
import com.caltetor.data.Resource;
import com.caltetor.data.Status;
import com.caltetor.data.local.computed.SysLocation;
import com.caltetor.data.repository.assetone.FaultReportsRepository;
import com.caltetor.data.utils.NXOGsonUtils;

import javax.inject.Inject;

/**
 * The fault reports shipped from or to one location. A tap opens the report; the button creates a
 * new one shipped from this location.
 */
public class FaultReportsFragment extends BaseFragment<MainViewModel, FragmentAssetFaultReportsBinding> {

    public static final String TAG = FaultReportsFragment.class.getSimpleName();

    /**
     * The chosen location as the JSON the location picker returned.
     */
    private static final String ARG_SITE_ID = "ARG_SITE_ID";
    private static final String ARG_TITLE = "ARG_TITLE";

    @Inject
    FaultReportsRepository repository;

    private SysLocation location;

    /**
     * siteId must hold the location's JSON, not a bare id, since onCreate parses it with Gson.
     */
    public static FaultReportsFragment newInstance(String siteId, String title) {
        FaultReportsFragment fragment = new FaultReportsFragment();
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
        return R.layout.fragment_asset_fault_reports;
    }

    @Override
    public String getTitle() {
        // Reads the arguments newInstance set; a fragment built without them has none to read.
        return getArguments().getString(ARG_TITLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        location = NXOGsonUtils.getInstance().fromJson(getArguments().getString(ARG_SITE_ID), SysLocation.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The one layout manager also gives the divider its orientation, vertical by default.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        dataBinding.recyclerView.addItemDecoration(new DividerItemDecoration(dataBinding.recyclerView.getContext(), linearLayoutManager.getOrientation()));
        dataBinding.recyclerView.setLayoutManager(linearLayoutManager);
        // Each report JsonObject fills the row layout's item variable, and a tap goes to
        // onReportSelected.
        dataBinding.recyclerView.setAdapter(new ItemListAdapter<JsonObject>(R.layout.item_fault_reports_list, BR.item, this::onReportSelected));
        dataBinding.fab.setOnClickListener(v -> startActivity(CreateFaultReportActivity.newIntent(getLifecycleActivity(),
                "Create Fault Report", location)));
        // A pull reruns the same load that onResume makes.
        dataBinding.swipeRefreshView.setOnRefreshListener(this::load);
        return dataBinding.getRoot();
    }

    /**
     * Reloads on every return, so a report created, approved or rejected on another screen shows
     * here.
     */
    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    private void load() {
        observeLatest(repository.getReportsForLocation(location.getIdLocation()), getViewLifecycleOwner(), resource -> {
            // Any status but LOADING stops the spinner, so it ends on both success and error.
            dataBinding.swipeRefreshView.setRefreshing(resource.status == Status.LOADING);
            // A success without data or without a response leaves the rows shown before. Only the
            // inner response is rewrapped as a success for the binding.
            if (resource.status == Status.SUCCESS && resource.data != null && resource.data.getResponse() != null) {
                dataBinding.setResource(Resource.success(resource.data.getResponse()));
            } else if (resource.status == Status.ERROR) {
                ((BaseActivity) getLifecycleActivity()).showMessage(resource.message);
            }
        });
    }

    /**
     * The detail screen turns the id string back into a number only when it is all digits, and
     * otherwise looks the report up by unique identifier.
     */
    private void onReportSelected(JsonObject report) {
        ((BaseActivity) getLifecycleActivity()).navigateToActivity(FaultReportDetailListActivity.newIntent(getLifecycleActivity(),
                NXOGsonUtils.getStringValue(report, "id_fault_report"), NXOGsonUtils.getStringValue(report, "unique_identifier")), true);
    }
}
