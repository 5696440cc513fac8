/*
 * onCreateView lets the base class do its setup, then casts the host activity to
 * CategoryListCallback. It builds a list with one item_category_list row per JSON category and
 * sets the view model's categories as a successful resource. The categories are read once, when
 * the view is made, so they must be in the view model before this fragment's view is created.
 */
package com.ralrimex.assetone.ui.common.categories;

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
import com.ralrimex.assetone.databinding.FragmentCategorySelectionBinding;
import com.ralrimex.assetone.ui.common.ItemListAdapter;
import com.ralrimex.assetone.ui.report.form.FaultReportFormViewModel;
import com.caltetor.core.ui.BaseFragment;
import com.caltetor.data.Resource;

/**
 * Popup list of the categories the host put in FaultReportFormViewModel.setCategoriesForSelection.
 * The host activity must implement CategoryListCallback, which receives the tapped category.
 */
public class CategorySelectionFragment extends BaseFragment<FaultReportFormViewModel, FragmentCategorySelectionBinding> {

    public static CategorySelectionFragment newInstance() {
        return new CategorySelectionFragment();
    }

    @Override
    public Class<FaultReportFormViewModel> getViewModel() {
        return FaultReportFormViewModel.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_category_selection;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The lines below use dataBinding and viewModel, so the base setup must run first. Its
        // returned view is ignored and dataBinding's root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState);
        // Throws ClassCastException here, when the view is built, if the host does not implement
        // CategoryListCallback.
        CategoryListCallback callback = (CategoryListCallback) getLifecycleActivity();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        dataBinding.recyclerView.addItemDecoration(new DividerItemDecoration(dataBinding.recyclerView.getContext(), linearLayoutManager.getOrientation()));
        dataBinding.recyclerView.setLayoutManager(linearLayoutManager);
        dataBinding.recyclerView.setAdapter(new ItemListAdapter<JsonObject>(R.layout.item_category_list, BR.item, callback::onCategorySelected));
        // Wrapped directly as a success with no loading state, so the rows appear as soon as the
        // view is bound.
        dataBinding.setResource(Resource.success(viewModel.getCategoriesForSelection()));
        return dataBinding.getRoot();
    }
}
