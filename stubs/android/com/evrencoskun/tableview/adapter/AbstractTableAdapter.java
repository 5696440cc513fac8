// Stands in for TableView's AbstractTableAdapter (com.evrencoskun.tableview), which is not served
// here: it keeps the column headers, row headers and cells (cells as rows of columns) and makes and
// binds their views for the TableView it is set on.
package com.evrencoskun.tableview.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractTableAdapter<CH, RH, C> {

    private List<CH> columnHeaderItems = new ArrayList<>();
    private List<RH> rowHeaderItems = new ArrayList<>();
    private List<List<C>> cellItems = new ArrayList<>();
    private TableView tableView;

    public abstract AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCellViewHolder(AbstractViewHolder holder, C cellItemModel, int columnPosition, int rowPosition);

    public abstract AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindColumnHeaderViewHolder(AbstractViewHolder holder, CH columnHeaderItemModel, int columnPosition);

    public abstract AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindRowHeaderViewHolder(AbstractViewHolder holder, RH rowHeaderItemModel, int rowPosition);

    /** The view above the row headers and left of the column headers; null leaves it empty. */
    public abstract View onCreateCornerView(ViewGroup parent);

    public int getColumnHeaderItemViewType(int columnPosition) {
        return 0;
    }

    public int getRowHeaderItemViewType(int rowPosition) {
        return 0;
    }

    public int getCellItemViewType(int columnPosition) {
        return 0;
    }

    public void setTableView(TableView tableView) {
        this.tableView = tableView;
    }

    public void setAllItems(List<CH> columnHeaderItems, List<RH> rowHeaderItems, List<List<C>> cellItems) {
        this.columnHeaderItems = columnHeaderItems;
        this.rowHeaderItems = rowHeaderItems;
        this.cellItems = cellItems;
        if (tableView != null) tableView.notifyRowChanged(-1);
    }

    public void changeCellItem(int columnPosition, int rowPosition, C cellModel) {
        cellItems.get(rowPosition).set(columnPosition, cellModel);
        if (tableView != null) tableView.notifyRowChanged(rowPosition);
    }

    public CH getColumnHeaderItem(int columnPosition) {
        return columnHeaderItems.get(columnPosition);
    }

    public RH getRowHeaderItem(int rowPosition) {
        return rowHeaderItems.get(rowPosition);
    }

    /**
     * Each item getter here throws IndexOutOfBoundsException for a position outside its list,
     * unlike the library's adapter, whose item getters return null for such a position.
     */
    public C getCellItem(int columnPosition, int rowPosition) {
        return cellItems.get(rowPosition).get(columnPosition);
    }

    public int getColumnCount() {
        return columnHeaderItems.size();
    }

    public int getRowCount() {
        return rowHeaderItems.size();
    }
}
