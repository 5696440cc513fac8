/*
 * Shows the sub-items of a document asset, using the same layout and adapter as the top-level
 * asset list. Scanning is always switched off. Like the top-level list, it requires a host
 * activity implementing DocumentAssetListCallback. After the view is created it observes the view
 * model's sub-item LiveData and binds each list unchanged as a successful Resource.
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

import com.ralrimex.assetone.R;
import com.ralrimex.assetone.databinding.FragmentAssetDocumentItemListBinding;
import com.ralrimex.assetone.ui.documents.scaning.DocumentAssetListAdapter;
import com.ralrimex.assetone.ui.documents.scaning.DocumentAssetListCallback;
import com.caltetor.core.ui.BaseFragment;
import com.caltetor.data.Resource;
import com.caltetor.data.repository.assetone.AssetDocumentRepository;

import javax.inject.Inject;

public class AssetDocumentSubItemListFragment extends BaseFragment<AssetDocumentDetailViewModel, FragmentAssetDocumentItemListBinding> {

    public static final String TAG = "AssetDocumentSubItemListFragment";

    private DocumentAssetListCallback callback;

    @Inject
    AssetDocumentRepository repository;

    private DocumentAssetListAdapter adapter;

    public static AssetDocumentSubItemListFragment newInstance() {
        return new AssetDocumentSubItemListFragment();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A host that lacks the callback makes creation throw immediately. The adapter could not
        // report row events without it.
        if (!(getLifecycleActivity() instanceof DocumentAssetListCallback))
            throw new IllegalStateException("Activity must implements " + DocumentAssetListCallback.class.getSimpleName());

        // This is kept before onCreateView, which passes it to the adapter.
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
        // This is the same adapter type as the top-level list, so row events for sub-items reach
        // the same activity callback.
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

        // Observing through the view lifecycle owner stops updates when the view is destroyed. A
        // new observer is attached when the view is recreated.
        viewModel.getAssetsSubItemsLiveData().observe(getViewLifecycleOwner(), assets -> {

            // This is reapplied on every emission, so sub-item rows are never scannable, whatever
            // the document type.
            adapter.setScanningEnabled(false);
            // The list is bound as posted. There is no parent/sub-item filtering here, and a null
            // list is also wrapped as a success.
            dataBinding.setResource(Resource.success(assets));
        });

    }

}
