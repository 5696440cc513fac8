/*
 * Shows a document's top-level assets, with scanning on unless the document is a release document.
 * The host activity must implement DocumentAssetListCallback; onCreate checks this, and the
 * adapter reports row events to that activity. Once the view exists, the fragment observes the
 * assets LiveData on each change. It sets the scanning flag from the current document, drops
 * sub-items, and lets AssetDocumentUtils attach a sub-item flag to the parents. Only the parents
 * are bound, as a successful Resource.
 */
package com.ralrimex.assetone.ui.documents.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;
import com.ralrimex.assetone.R;
import com.ralrimex.assetone.databinding.FragmentAssetDocumentItemListBinding;
import com.ralrimex.assetone.ui.documents.AssetDocumentUtils;
import com.ralrimex.assetone.ui.documents.scaning.DocumentAssetListAdapter;
import com.ralrimex.assetone.ui.documents.scaning.DocumentAssetListCallback;
import com.caltetor.core.ui.BaseFragment;
import com.caltetor.data.Resource;
import com.caltetor.data.repository.assetone.AssetDocumentRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.Predicate;

public class AssetDocumentItemListFragment extends BaseFragment<AssetDocumentDetailViewModel, FragmentAssetDocumentItemListBinding> {

    public static final String TAG = "AssetDocumentItemListFragment";

    private DocumentAssetListCallback callback;

    @Inject
    AssetDocumentRepository repository;

    private DocumentAssetListAdapter adapter;

    public static AssetDocumentItemListFragment newInstance() {
        return new AssetDocumentItemListFragment();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A host that lacks the callback fails here at creation, rather than later when a row
        // event is sent.
        if (!(getLifecycleActivity() instanceof DocumentAssetListCallback))
            throw new IllegalStateException("Activity must implements " + DocumentAssetListCallback.class.getSimpleName());

        // The callback must be set before onCreateView, because the adapter is built with it
        // there.
        callback = (DocumentAssetListCallback) getLifecycleActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                dataBinding.recyclerView.getContext(), linearLayoutManager.getOrientation());
        dataBinding.recyclerView.addItemDecoration(dividerItemDecoration);
        dataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        // The adapter is kept in a field because the observer switches its scanning mode later.
        adapter = new DocumentAssetListAdapter(callback);
        dataBinding.recyclerView.setAdapter(adapter);
        return dataBinding.getRoot();
    }

    @Override
    public Class<AssetDocumentDetailViewModel> getViewModel() {
        return AssetDocumentDetailViewModel.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_asset_document_item_list;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observe();
    }

    private void observe() {

        viewModel.getAssetsLiveData().observe(getViewLifecycleOwner(), assets -> {

            // The document is read only when the assets change. If the document is not set yet,
            // the adapter keeps its previous scanning setting until the next asset list arrives.
            if (viewModel.getDocumentLiveData().getValue() != null) {
                adapter.setScanningEnabled(!AssetDocumentUtils.isReleaseDocument(viewModel.getDocumentLiveData().getValue()));
            }
            List<JsonObject> filterAssets = filterSubItems(assets);
            dataBinding.setResource(Resource.success(filterAssets));

        });

    }

    /**
     * Splits the assets into two copies using opposite tests, so each asset ends up in exactly one
     * of them. For example, [P1, S1, P2, S2] gives parents [P1, P2] and sub-items [S1, S2]. Only
     * the parents list is returned. The sub-items serve as input for the flag step.
     */
    private List<JsonObject> filterSubItems(List<JsonObject> assets) {
        List<JsonObject> removeApps = new ArrayList<>();
        removeApps.addAll(assets);
        // CollectionUtils.filter removes in place every element the predicate rejects. That is why
        // it runs on a copy and leaves the list from the view model intact.
        CollectionUtils.filter(removeApps, new Predicate() {
            @Override
            public boolean evaluate(Object data) {
                return AssetDocumentUtils.isParentItem((JsonObject) data);
            }
        });

        List<JsonObject> removeSubitems = new ArrayList<>();
        removeSubitems.addAll(assets);
        CollectionUtils.filter(removeSubitems, new Predicate() {
            @Override
            public boolean evaluate(Object data) {
                return !AssetDocumentUtils.isParentItem((JsonObject) data);
            }
        });

        // Both lists are handed over so that each parent's sub-item flag can be set from the
        // sub-items found.
        AssetDocumentUtils.attachSubitemFlag(removeApps, removeSubitems);

        return removeApps;
    }
}
