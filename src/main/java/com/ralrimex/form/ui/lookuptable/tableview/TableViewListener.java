/*
 * Passes a TableView's cell taps, cell long presses and row header taps to a
 * LookupTableFormActionListener, with the same view holder, column and row numbers the library
 * reports.
 */
package com.ralrimex.form.ui.lookuptable.tableview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.listener.ITableViewListener;
import com.ralrimex.form.ui.lookuptable.LookupTableFormActionListener;

/**
 * Passes the touches on a lookup table to the fragment that shows it.
 */
public class TableViewListener implements ITableViewListener {

    private final TableView tableView;
    /**
     * The fragment that acts on the touches.
     */
    private final LookupTableFormActionListener listener;

    public TableViewListener(TableView tableView, LookupTableFormActionListener listener) {
        this.tableView = tableView;
        this.listener = listener;
    }

    @Override
    public void onCellClicked(@NonNull RecyclerView.ViewHolder cellView, int column, int row) {
        // The column is passed on as it comes, though LookupTableDataFragment treats a cell tap as
        // a tap on the whole row.
        listener.onCellClicked(cellView, column, row);
    }

    @Override
    public void onCellLongPressed(@NonNull RecyclerView.ViewHolder cellView, int column, int row) {
        listener.onCellLongPressed(cellView, column, row);
    }

    @Override
    public void onRowHeaderClicked(@NonNull RecyclerView.ViewHolder rowHeaderView, int row) {
        listener.onRowHeaderClicked(rowHeaderView, row);
    }
}
