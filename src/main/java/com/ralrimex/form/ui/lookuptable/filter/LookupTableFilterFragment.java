/*
 * Shows the visible lookup-table columns as a filter form and writes the user's filter input into
 * the shared TableViewModel. onCreate requires the host activity to be a LookupTableFormListener
 * and keeps it as the callback. onViewCreated sets up the list and binds the current columns.
 * Typed text updates each column's filter, clearing resets the view model and rebinds, and Done
 * asks the activity to apply the filter. Tapping a column's select control hands that column to
 * the activity so it can open its option list.
 */
package com.ralrimex.form.ui.lookuptable.filter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;
import com.ralrimex.form.R;
import com.ralrimex.form.databinding.FragmentLookupTableFilterBinding;
import com.ralrimex.form.ui.lookuptable.LookupTableFormListener;
import com.ralrimex.form.ui.lookuptable.tableview.TableViewModel;
import com.caltetor.core.ui.BaseFragment;
import com.caltetor.data.Resource;
import com.caltetor.data.utils.NXOGsonUtils;

public class LookupTableFilterFragment extends BaseFragment<TableViewModel, FragmentLookupTableFilterBinding> implements LookupTableFilterCallback, LookupTableFilterListCallback {

    private static final String TAG = "LookupTableFilterFragment";
    private LookupTableFormListener callback;
    private LookupTableFilterListAdapter adapter;
    private Handler handler;

    public static LookupTableFilterFragment newInstance() {
        return new LookupTableFilterFragment();
    }

    @Override
    public Class<TableViewModel> getViewModel() {
        return TableViewModel.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_lookup_table_filter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Main-looper handler that onDone uses for its delayed filter request.
        handler = new Handler(Looper.getMainLooper());

        // Fails fast when the host cannot receive these callbacks, because every user action here
        // is forwarded to it.
        if (!(getLifecycleActivity() instanceof LookupTableFormListener)) {
            throw new IllegalStateException("Activity must implements " + LookupTableFormListener.class.getSimpleName());
        }
        callback = (LookupTableFormListener) getLifecycleActivity();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        dataBinding.recyclerView.setLayoutManager(manager);
        adapter = new LookupTableFilterListAdapter(this);
        dataBinding.recyclerView.setAdapter(adapter);

        invalidateData();

        dataBinding.setCallback(this);
    }

    @Override
    public void onDone() {
        getView().clearFocus();

        // Focus is cleared first, and the filter request is then queued to run on the main thread
        // 500 ms later rather than immediately.
        handler.postDelayed(() -> callback.onFilter(), 500);

    }

    public void invalidateData() {
        // Rebinds from the view model's current visible columns, so after onClear the rows show
        // the reset filter state.
        dataBinding.setResource(Resource.success(viewModel.getVisibleLookupTableColumns()));
    }

    @Override
    public void onClear() {
        viewModel.clearFilter();
        invalidateData();
    }

    @Override
    public void onTextChanged(JsonObject item, String s, int pos) {
        // The typed text is stored twice: on the column JSON as filter_value, and in the view
        // model under the column's datafield key.
        item.addProperty("filter_value", s);
        viewModel.updateFilterData(NXOGsonUtils.getStringValue(item, "datafield"), s);
    }

    @Override
    public void onClickSelect(JsonObject item, int pos) {
        callback.onOpenColumnFilterOptions(item);
    }

    @Override
    public void emptyClick() {

    }
}
