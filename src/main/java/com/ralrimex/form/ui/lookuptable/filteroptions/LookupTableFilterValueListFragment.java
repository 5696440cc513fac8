/*
 * Presents a searchable list of dropdown options from the shared TableViewModel and reports the
 * chosen item to the host activity. The selection type is packed into the arguments by newInstance
 * and read back in onCreate. It decides whether a pick goes to onFilterDropDownSelected or
 * onFormDropDownSelected. Every change in the search box, a submit or a close stores the query and
 * restarts a one-second wait. When that wait ends, the list is rebound with the view model's
 * options for the stored query. onViewCreated binds the first, unfiltered list with an empty
 * query.
 */
package com.ralrimex.form.ui.lookuptable.filteroptions;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralrimex.form.R;
import com.ralrimex.form.databinding.FragmentSearchSelectBinding;
import com.ralrimex.form.ui.lookuptable.LookupTableFormListener;
import com.ralrimex.form.ui.lookuptable.tableview.TableViewModel;
import com.caltetor.core.ui.BaseFragment;
import com.caltetor.core.ui.common.select.ItemSelectionAdapter;
import com.caltetor.core.ui.common.select.OnItemSelectListener;
import com.caltetor.data.Resource;
import com.caltetor.data.SelectableItem;

public class LookupTableFilterValueListFragment extends BaseFragment<TableViewModel, FragmentSearchSelectBinding> implements SearchView.OnCloseListener, SearchView.OnQueryTextListener, OnItemSelectListener {

    private static final String TAG = "LookupTableFilterValueListFragment";
    private static final String ARG_SELECTION_TYPE = "ARG_SELECTION_TYPE";

    public static final int SELECTION_TYPE_FILTER = 0;
    public static final int SELECTION_TYPE_FORM_DATA = 1;

    /**
     * Stays at the Java default of 0, which is SELECTION_TYPE_FILTER, when the fragment was
     * created without arguments.
     */
    private int selectionType;

    private LookupTableFormListener callback;
    private Handler handler;
    private String search = "";
    private ItemSelectionAdapter adapter;

    /**
     * Reads the search field when it runs, not when it was posted, so it filters by the latest
     * stored query.
     */
    private Runnable delayFilter = () -> dataBinding.setResource(Resource.success(viewModel.getDropdownOptions(search)));

    public LookupTableFilterValueListFragment() {

    }

    public static LookupTableFilterValueListFragment newInstance(int selectionType) {
        Bundle args = new Bundle();
        args.putInt(ARG_SELECTION_TYPE, selectionType);

        LookupTableFilterValueListFragment fragment = new LookupTableFilterValueListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Class<TableViewModel> getViewModel() {
        return TableViewModel.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_search_select;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler(Looper.getMainLooper());
        if (getArguments() != null) {
            // A bundle without this key also falls back to the filter type.
            selectionType = getArguments().getInt(ARG_SELECTION_TYPE, SELECTION_TYPE_FILTER);
        }
        if (!(getLifecycleActivity() instanceof LookupTableFormListener)) {
            throw new IllegalStateException("Activity must implements " + LookupTableFormListener.class.getSimpleName());
        }
        callback = (LookupTableFormListener) getLifecycleActivity();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This no-op listener makes the root view clickable, so it consumes taps on its empty area
        // instead of letting them fall through to the views behind it.
        dataBinding.fragmentRoot.setOnClickListener(v -> {

        });

        // The query is reset each time the view is rebuilt, to match the unfiltered list that is
        // bound at the end of this method.
        search = "";
        dataBinding.search.setOnCloseListener(this);
        dataBinding.search.setOnQueryTextListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(dataBinding.recyclerView.getContext(),
                manager.getOrientation());
        dataBinding.recyclerView.addItemDecoration(dividerItemDecoration);
        dataBinding.recyclerView.setLayoutManager(manager);
        adapter = new ItemSelectionAdapter(this);
        dataBinding.recyclerView.setAdapter(adapter);

        dataBinding.setResource(Resource.success(viewModel.getDropdownOptions(search)));
    }

    private void updateSearch(String search) {
        this.search = search;
        // Debounce: the pending run is cancelled before a new one is posted. For example, typing
        // "a" and then "ab" within a second produces a single rebind with "ab", one second after
        // the last keystroke.
        handler.removeCallbacks(delayFilter);
        handler.postDelayed(delayFilter, 1000);
    }

    @Override
    public boolean onClose() {
        updateSearch("");
        // Returning true tells SearchView that the close was handled, which overrides its default
        // of clearing the text and dismissing the view.
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        updateSearch(query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        updateSearch(newText);
        return true;
    }

    @Override
    public void onItemSelected(SelectableItem item) {
        // A selection type with any other value is ignored, so a pick then reaches neither
        // callback.
        if (selectionType == SELECTION_TYPE_FILTER) {
            callback.onFilterDropDownSelected(item);
        } else if (selectionType == SELECTION_TYPE_FORM_DATA) {
            callback.onFormDropDownSelected(item);
        }
    }

    @Override
    public void onClickDetails(SelectableItem item) {

    }
}
