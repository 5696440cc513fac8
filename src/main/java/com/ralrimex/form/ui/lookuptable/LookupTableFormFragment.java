/*
 * Shows the editable form table inside the lookup table screen, drawing headers and cells from the
 * TableViewModel and passing taps to the host activity through LookupTableFormListener. At startup
 * it reads locally saved columns and rows on a disk thread and shows them at once when both are
 * non-empty. It then loads from the server, which fills the table only when no local copy was used
 * but supplies drop-down options in either case. Row-header taps delete a row, long presses open
 * the detail view, and the activity pushes single edited values back through updateCell.
 */
package com.ralrimex.form.ui.lookuptable;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.TableView;
import com.ralrimex.form.R;
import com.ralrimex.form.databinding.FragmentLookupTableFormBinding;
import com.ralrimex.form.ui.lookuptable.tableview.TableViewAdapter;
import com.ralrimex.form.ui.lookuptable.tableview.TableViewListener;
import com.ralrimex.form.ui.lookuptable.tableview.TableViewModel;
import com.ralrimex.form.ui.lookuptable.tableview.model.Cell;
import com.caltetor.core.ui.BaseFragment;
import com.caltetor.data.AppExecutors;
import com.caltetor.data.Status;
import com.caltetor.data.local.dao.projectone.FormDao;
import com.caltetor.data.local.entity.projectone.LookupTableFormSelectedData;

import javax.inject.Inject;

public class LookupTableFormFragment extends BaseFragment<TableViewModel, FragmentLookupTableFormBinding> implements LookupTableFormActionListener {
    
    private static final String TAG = LookupTableFormFragment.class.getSimpleName();
    private LookupTableFormListener callback;
    private TableView mTableView;
    private TableViewAdapter tableViewAdapter;

    @Inject
    AppExecutors executors;

    @Inject
    FormDao formDao;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host activity must implement LookupTableFormListener; any other host makes creation
        // fail at once with IllegalStateException.
        if (!(getLifecycleActivity() instanceof LookupTableFormListener)) {
            throw new IllegalStateException("Activity must implements " + LookupTableFormListener.class.getSimpleName());
        }
        callback = (LookupTableFormListener) getLifecycleActivity();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        dataBinding.setCallback(callback);
        mTableView = dataBinding.tableview;
        initializeTableView();

        // Any change to the form rows redraws the whole table, and the selection text from the
        // view model is bound to the layout.
        viewModel.getFormRowChangeLiveData().observe(getViewLifecycleOwner(), formRowChangeData -> updateTableViewData());

        viewModel.getSelectionTextLiveData().observe(getViewLifecycleOwner(), selectionText -> dataBinding.setSelectionText(selectionText));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        executors.diskIO().execute(() -> {
            LookupTableFormSelectedData data = formDao.getLookupTableFormSelectedData(viewModel.getIdFormDetail(), viewModel.getIdFormSubmission());
            boolean hasLocalUpdates = false;
            // A saved copy counts only if it has at least one column and at least one row; a copy
            // with columns but zero rows falls through to the server data.
            if (data != null && data.getColumns() != null && data.getColumns().size() > 0 && data.getRows() != null && data.getRows().size() > 0) {
                hasLocalUpdates = true;
            }
            // The flag is copied to an effectively final local so the main-thread lambda can read
            // it.
            boolean finalHasLocalUpdates = hasLocalUpdates;


            executors.mainThread().execute(() -> {
                if (finalHasLocalUpdates) {
                    viewModel.setFormTableColumns(data.getColumns());
                    viewModel.setFormTableRows(data.getRows());
                    updateTableViewData();
                    // The server is still asked with true, so drop-down options arrive without
                    // overwriting the local rows just shown.
                    loadFromServer(true);
                } else {
                    loadFromServer(false);
                }
            });
        });


    }

    private void loadFromServer(boolean hasLocalUpdates) {
        // Each emission updates the loading status; once a non-loading emission carries data, the
        // server table is applied only if no local copy was shown, while drop-downs are always
        // stored.
        viewModel.getFormDetailLookupAdvanceTable().observe(getViewLifecycleOwner(), resource -> {
            viewModel.setLoadingStatus(resource.status);
            if (resource.status != Status.LOADING) {
                if (resource.data != null) {

                    if (!hasLocalUpdates) {
                        viewModel.setFormTableColumns(resource.data.getColumns());
                        viewModel.setFormTableRows(resource.data.getRows());
                        updateTableViewData();
                    }
                    viewModel.setFormDropDowns(resource.data.getDropdown());


                }
            }
        });
    }

    /**
     * Rebuilds column headers, row headers and cells from the view model in one call, then
     * recomputes the selection text.
     */
    private void updateTableViewData() {
        tableViewAdapter.setAllItems(viewModel.getColumnHeaderListForFormTable(), viewModel.getRowHeaderListForFormTable(), viewModel.getCellListForFormTable());
        viewModel.updateSelectionText();
    }
    
    private void initializeTableView() {
        tableViewAdapter = new TableViewAdapter(viewModel);
        tableViewAdapter.setListType(2);
        mTableView.setAdapter(tableViewAdapter);
        // Passing this fragment as the action listener routes cell and header events to the
        // methods below.
        mTableView.setTableViewListener(new TableViewListener(mTableView, this));
    }

    @Override
    public Class<TableViewModel> getViewModel() {
        return TableViewModel.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_lookup_table_form;
    }


    @Override
    public void onCellClicked(@NonNull RecyclerView.ViewHolder cellView, int column, int row) {
        callback.onEdit(column, row);
    }

    @Override
    public void onRowHeaderClicked(@NonNull RecyclerView.ViewHolder rowHeaderView, int row) {
        // The row is removed by index straight from the view model's list; after the redraw the
        // edit is reset, since the stored edit row may now point at a different row.
        viewModel.getFormTableRows().remove(row);
        updateTableViewData();
        callback.onResetEdit();
    }

    @Override
    public void onCellLongPressed(@NonNull RecyclerView.ViewHolder cellView, int column, int row) {
        // The detail gets the visible columns; a selected row is set only when the index is in
        // range, yet the detail view opens either way.
        viewModel.setSelectedColumns(viewModel.getVisibleFormTableColumns());
        if (viewModel.getFormTableRows().size() > row) {
            viewModel.setSelectedRow(viewModel.getFormTableRows().get(row));
        }

        callback.onOpenDetail();
    }

    /**
     * Replaces one cell in the adapter without rebuilding the table, with the shown text shortened
     * by cropTextForCell.
     */
    public void updateCell(int column, int row, String value) {
        // The cell id joins the row and column as decimal text, so row 5, column 2 gives "52".
        Cell cell = new Cell(String.valueOf(row) + String.valueOf(column), viewModel.cropTextForCell(value));
        tableViewAdapter.changeCellItem(column, row, cell);
    }
}
