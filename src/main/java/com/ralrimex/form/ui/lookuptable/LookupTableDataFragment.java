/*
 * Shows one page of the lookup table and lets the user choose rows from it, while the activity
 * opens the filter and detail screens through LookupTableFormListener. The shared TableViewModel
 * holds the state: page number, loading status, filter flag, columns, rows and chosen rows. After
 * each change the fragment rebuilds the table from the view model's header and cell lists. load
 * fetches the current page; the paging buttons and the filter flag change the state and then call
 * it. Touches reach the LookupTableFormActionListener methods through TableViewListener.
 */
package com.ralrimex.form.ui.lookuptable;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrimex.form.R;
import com.ralrimex.form.databinding.FragmentLookupTableDataBinding;
import com.ralrimex.form.ui.lookuptable.tableview.TableViewAdapter;
import com.ralrimex.form.ui.lookuptable.tableview.TableViewListener;
import com.ralrimex.form.ui.lookuptable.tableview.TableViewModel;
import com.caltetor.core.ui.BaseFragment;
import com.caltetor.data.Status;

/**
 * The lookup table the rows of the field are chosen from, a page at a time with the filter the
 * user set. A tap on a row adds it to the chosen rows (once), "add all" adds the whole page, a long
 * press shows the row's detail.
 */
public class LookupTableDataFragment extends BaseFragment<TableViewModel, FragmentLookupTableDataBinding>
        implements LookupTableFormActionListener {

    private LookupTableFormListener callback;
    private TableViewAdapter tableViewAdapter;

    public static LookupTableDataFragment newInstance() {
        return new LookupTableDataFragment();
    }

    @Override
    public Class<TableViewModel> getViewModel() {
        return TableViewModel.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_lookup_table_data;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fails in onCreate, before any button can use callback, when the host activity cannot
        // open the filter and detail screens.
        if (!(getLifecycleActivity() instanceof LookupTableFormListener)) {
            throw new IllegalStateException("Activity must implements " + LookupTableFormListener.class.getSimpleName());
        }
        callback = (LookupTableFormListener) getLifecycleActivity();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new adapter is made with each view. The lookup list type makes the row headers mark
        // rows already chosen.
        tableViewAdapter = new TableViewAdapter(viewModel);
        tableViewAdapter.setListType(TableViewAdapter.LIST_TYPE_LOOKUP_TABLE);
        dataBinding.tableview.setAdapter(tableViewAdapter);
        dataBinding.tableview.setTableViewListener(new TableViewListener(dataBinding.tableview, this));

        dataBinding.btnFilter.setOnClickListener(v -> callback.onOpenLookupTableFilter());
        dataBinding.btnAddAll.setOnClickListener(v -> {
            viewModel.addAll();
            updateTableViewData();
        });
        dataBinding.btnPrevious.setOnClickListener(v -> {
            // Pages count from 0. Taps are skipped while a page is loading, so the page number
            // does not move again before the last request has answered.
            if (viewModel.getPagenum() > 0 && !viewModel.isLoading()) {
                viewModel.setPagenum(viewModel.getPagenum() - 1);
                load();
            }
        });
        dataBinding.btnNext.setOnClickListener(v -> {
            // hasNext gates forward paging the way the check against 0 gates going back.
            if (viewModel.hasNext() && !viewModel.isLoading()) {
                viewModel.setPagenum(viewModel.getPagenum() + 1);
                load();
            }
        });

        viewModel.getPageTextLiveData().observe(getViewLifecycleOwner(), pageText -> dataBinding.setPageText(pageText));
        // A filter applied or cleared reloads the table; the flag is put back so that it is not
        // taken again the next time the table opens.
        viewModel.getFilterDataStatus().observe(getViewLifecycleOwner(), changed -> {
            if (Boolean.TRUE.equals(changed)) {
                // Reset before loading, so the next time the view observes the flag it does not
                // reload again.
                viewModel.setFilterDataStatus(false);
                load();
            }
        });
        // Each new view loads the page held in the view model, which keeps the page number across
        // recreation.
        load();
    }

    private void load() {
        // The view model is asked for the data on each call, so the current page number and filter
        // are the ones used.
        observeLatest(viewModel.getLookupData(), getViewLifecycleOwner(), resource -> {
            // Stored for every result, LOADING included, so isLoading guards the paging buttons
            // while a request is running.
            viewModel.setLoadingStatus(resource.status);
            // The table changes only for a finished result that carries data. An error with no
            // data leaves the previous page on screen.
            if (resource.status != Status.LOADING && resource.data != null) {
                viewModel.setLookupTableColumns(resource.data.getColumns());
                viewModel.setLookupTableRows(resource.data.getRows());
                // All three setters run before updatePageText, and the page text is refreshed from
                // them.
                viewModel.setTotRows(resource.data.getTotalRows());
                viewModel.updatePageText();
                updateTableViewData();
            }
        });
    }

    private void updateTableViewData() {
        // Rebuilds headers, row headers and cells together, so the chosen-row marking in
        // TableViewAdapter is bound again.
        tableViewAdapter.setAllItems(viewModel.getColumnHeaderListForLookupTable(),
                viewModel.getRowHeaderListForLookupTable(), viewModel.getCellListForLookupTable());
    }

    @Override
    public void onCellClicked(@NonNull RecyclerView.ViewHolder cellView, int column, int row) {
        // A tap on any cell counts as a tap on its row; the column is not used.
        onRowHeaderClicked(cellView, row);
    }

    @Override
    public void onRowHeaderClicked(@NonNull RecyclerView.ViewHolder rowHeaderView, int row) {
        // The table is redrawn after the add so that the row header shows the row as chosen.
        viewModel.addRow(row);
        updateTableViewData();
    }

    @Override
    public void onCellLongPressed(@NonNull RecyclerView.ViewHolder cellView, int column, int row) {
        // The visible columns and the row are stored before the detail screen opens, because
        // ItemDetailFragment builds its list from them when its view is made.
        viewModel.setSelectedColumns(viewModel.getVisibleLookupTableColumns());
        // For a row index outside the loaded rows the selected row is left as it was, and the
        // detail still opens.
        if (viewModel.getLookupTableRows().size() > row) {
            viewModel.setSelectedRow(viewModel.getLookupTableRows().get(row));
        }
        callback.onOpenDetail();
    }
}
