/*
 * Shows a document's name/value detail rows as a vertical list with dividers, and opens the fault
 * report screen when a suitable row is picked. Once the view exists, the fragment observes the
 * view model's document details LiveData and hands each list to the layout binding as a successful
 * Resource. The adapter gets this fragment as its callback, so a tapped row comes back into
 * onDocumentDetailSelected. That method acts only on a row named fault_report that carries a
 * value.
 */
package com.ralrimex.assetone.ui.documents.details;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralrimex.assetone.R;
import com.ralrimex.assetone.databinding.FragmentAssetDocumentDetailBinding;
import com.ralrimex.assetone.ui.report.detail.FaultReportDetailListActivity;
import com.caltetor.core.ui.BaseFragment;
import com.caltetor.core.utils.NXOCoreNavigateUtils;
import com.caltetor.data.Resource;
import com.caltetor.data.local.computed.NameValuePair;
import com.caltetor.data.repository.assetone.AssetDocumentRepository;

import javax.inject.Inject;

public class AssetDocumentDetailFragment extends BaseFragment<AssetDocumentDetailViewModel, FragmentAssetDocumentDetailBinding> implements AssetDocumentDetailListCallBack {

    public static final String TAG = "AssetDocumentDetailFragment";

    @Inject
    AssetDocumentRepository repository;

    public static AssetDocumentDetailFragment newInstance() {
        return new AssetDocumentDetailFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // This manager only supplies the orientation for the divider. The list itself gets its own
        // vertical manager two steps later.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                dataBinding.recyclerView.getContext(), linearLayoutManager.getOrientation());
        dataBinding.recyclerView.addItemDecoration(dividerItemDecoration);
        dataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        // Passing this fragment as the callback routes row selections back to
        // onDocumentDetailSelected below.
        dataBinding.recyclerView.setAdapter(new AssetDocumentDetailListAdapter(this));
        return dataBinding.getRoot();
    }

    @Override
    public Class<AssetDocumentDetailViewModel> getViewModel() {
        return AssetDocumentDetailViewModel.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_asset_document_detail;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observation starts here rather than in onCreate because getViewLifecycleOwner is only
        // available once the view exists. It also ties the observer to the view, so it stops when
        // the view is destroyed and a recreated view gets a fresh one.
        load();
    }

    private void load() {
        // Every emitted list, null included, is wrapped as a success. This screen therefore never
        // shows a loading or error state of its own.
        viewModel.getDocumentDetailsLiveData().observe(getViewLifecycleOwner(), data-> dataBinding.setResource(Resource.success(data)));
    }

    @Override
    public void onDocumentDetailSelected(NameValuePair item) {
        // The field name matches regardless of case, so "Fault_Report" also qualifies. A null or
        // empty value is skipped, so there is never an attempt to open a report without an
        // identifier. Rows with any other name are ignored.
        if("fault_report".equalsIgnoreCase(item.getFieldName())&&!TextUtils.isEmpty(item.getValue())){
            // The row's value is passed as both identifying arguments of the fault report intent.
            NXOCoreNavigateUtils.navigateToActivity(getLifecycleActivity(), FaultReportDetailListActivity.newIntent(getLifecycleActivity(), item.getValue(), item.getValue()),true);
        }
    }
}
