// Stands in for TableView's ITableViewListener (com.evrencoskun.tableview), which is not served here:
// what a TableView reports of the user's touches on its cells and row headers.
package com.evrencoskun.tableview.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public interface ITableViewListener {

    void onCellClicked(@NonNull RecyclerView.ViewHolder cellView, int column, int row);

    void onCellLongPressed(@NonNull RecyclerView.ViewHolder cellView, int column, int row);

    void onRowHeaderClicked(@NonNull RecyclerView.ViewHolder rowHeaderView, int row);
}
