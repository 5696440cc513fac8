package com.ralrimex.assetone.ui.documents;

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
import com.ralrimex.assetone.databinding.FragmentAssetDocumentsBinding;
import com.ralrimex.assetone.ui.common.ItemListAdapter;
import com.ralrimex.assetone.ui.documents.details.AssetDocumentDetailActivity;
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
 * The asset documents (receipts, transfers) of one location, newest first. A tap opens the
 * document.
 */
public class AssetDocumentsFragment extends BaseFragment<MainViewModel, FragmentAssetDocumentsBinding> {

    public static final String TAG = AssetDocumentsFragment.class.getSimpleName();

    /**
     * The chosen location as the JSON the location picker returned.
     */
    private static final String ARG_SITE_ID = "ARG_SITE_ID";
    private static final String ARG_TITLE = "ARG_TITLE";

    @Inject
    AssetDocumentRepository repository;

    private SysLocation location;

    public static AssetDocumentsFragment newInstance(String siteId, String title) {
        AssetDocumentsFragment fragment = new AssetDocumentsFragment();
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
        return R.layout.fragment_asset_documents;
    }

    @Override
    public String getTitle() {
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
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        dataBinding.recyclerView.addItemDecoration(new DividerItemDecoration(dataBinding.recyclerView.getContext(), linearLayoutManager.getOrientation()));
        dataBinding.recyclerView.setLayoutManager(linearLayoutManager);
        dataBinding.recyclerView.setAdapter(new ItemListAdapter<JsonObject>(R.layout.item_asset_document_list, BR.item, this::onDocumentSelected));
        dataBinding.swipeRefreshView.setOnRefreshListener(this::load);
        return dataBinding.getRoot();
    }

    /**
     * Reloads on every return, so a document approved or rejected on its screen shows its new
     * status here.
     */
    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    private void load() {
        observeLatest(repository.getAssetDocuments(location.getIdLocation(), 1), getViewLifecycleOwner(), resource -> {
            dataBinding.swipeRefreshView.setRefreshing(resource.status == Status.LOADING);
            if (resource.status == Status.SUCCESS && resource.data != null && resource.data.getResponse() != null) {
                dataBinding.setResource(Resource.success(resource.data.getResponse()));
            } else if (resource.status == Status.ERROR) {
                ((BaseActivity) getLifecycleActivity()).showMessage(resource.message);
            }
        });
    }

    private void onDocumentSelected(JsonObject document) {
        ((BaseActivity) getLifecycleActivity()).navigateToActivity(AssetDocumentDetailActivity.newIntent(getLifecycleActivity(),
                NXOGsonUtils.getLongValue(document, "document_id"), NXOGsonUtils.getStringValue(document, "document_number")), true);
    }
}
