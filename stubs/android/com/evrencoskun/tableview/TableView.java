// Stands in for TableView (com.evrencoskun.tableview), which is not served here: a grid on a vertical
// RecyclerView inside a horizontal scroll. Its first line is the corner view and the column headers,
// each further line a row header and that row's cells, all made and bound by the
// AbstractTableAdapter. Cell clicks and long presses and row header clicks go to the
// ITableViewListener. Columns are COLUMN_WIDTH_DP wide and row headers ROW_HEADER_WIDTH_DP, unless
// the adapter's views give a fixed width.
package com.evrencoskun.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.evrencoskun.tableview.listener.ITableViewListener;

public class TableView extends FrameLayout {

    private static final int COLUMN_WIDTH_DP = 120;
    private static final int ROW_HEADER_WIDTH_DP = 56;

    private final RecyclerView lines;
    private AbstractTableAdapter adapter;
    private ITableViewListener tableViewListener;

    public TableView(Context context) {
        this(context, null);
    }

    public TableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        lines = new RecyclerView(context);
        lines.setLayoutManager(new LinearLayoutManager(context));
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.addView(lines, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(AbstractTableAdapter<?, ?, ?> adapter) {
        this.adapter = adapter;
        adapter.setTableView(this);
        lines.setAdapter(new LineAdapter());
    }

    public void setTableViewListener(ITableViewListener tableViewListener) {
        this.tableViewListener = tableViewListener;
    }

    public ITableViewListener getTableViewListener() {
        return tableViewListener;
    }

    /** Called by the adapter: row -1 redraws the whole table, otherwise that row. */
    public void notifyRowChanged(int row) {
        RecyclerView.Adapter<?> lineAdapter = lines.getAdapter();
        if (lineAdapter == null) return;
        if (row < 0) lineAdapter.notifyDataSetChanged();
        else lineAdapter.notifyItemChanged(row + 1);
    }

    private int px(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /** Adds a view made by the adapter to a line, with its own fixed width or the given one. */
    private void addToLine(LinearLayout line, View view, int defaultWidthDp) {
        ViewGroup.LayoutParams own = view.getLayoutParams();
        int width = own != null && own.width > 0 ? own.width : px(defaultWidthDp);
        line.addView(view, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static class LineHolder extends RecyclerView.ViewHolder {
        LineHolder(LinearLayout line) {
            super(line);
        }
    }

    /** Line 0 holds the column headers; line n + 1 holds row n. Each bind makes the line's views anew. */
    @SuppressWarnings("unchecked")
    private class LineAdapter extends RecyclerView.Adapter<LineHolder> {

        @NonNull
        @Override
        public LineHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout line = new LinearLayout(parent.getContext());
            line.setOrientation(LinearLayout.HORIZONTAL);
            line.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new LineHolder(line);
        }

        @Override
        public void onBindViewHolder(@NonNull LineHolder holder, int position) {
            LinearLayout line = (LinearLayout) holder.itemView;
            line.removeAllViews();
            int columns = adapter.getColumnCount();
            if (position == 0) {
                View corner = adapter.onCreateCornerView(line);
                addToLine(line, corner != null ? corner : new View(getContext()), ROW_HEADER_WIDTH_DP);
                for (int column = 0; column < columns; column++) {
                    AbstractViewHolder header = adapter.onCreateColumnHeaderViewHolder(line, adapter.getColumnHeaderItemViewType(column));
                    adapter.onBindColumnHeaderViewHolder(header, adapter.getColumnHeaderItem(column), column);
                    addToLine(line, header.itemView, COLUMN_WIDTH_DP);
                }
                return;
            }
            final int row = position - 1;
            AbstractViewHolder rowHeader = adapter.onCreateRowHeaderViewHolder(line, adapter.getRowHeaderItemViewType(row));
            adapter.onBindRowHeaderViewHolder(rowHeader, adapter.getRowHeaderItem(row), row);
            rowHeader.itemView.setOnClickListener(v -> {
                if (tableViewListener != null) tableViewListener.onRowHeaderClicked(rowHeader, row);
            });
            addToLine(line, rowHeader.itemView, ROW_HEADER_WIDTH_DP);
            for (int c = 0; c < columns; c++) {
                final int column = c;
                AbstractViewHolder cell = adapter.onCreateCellViewHolder(line, adapter.getCellItemViewType(column));
                adapter.onBindCellViewHolder(cell, adapter.getCellItem(column, row), column, row);
                cell.itemView.setOnClickListener(v -> {
                    if (tableViewListener != null) tableViewListener.onCellClicked(cell, column, row);
                });
                cell.itemView.setOnLongClickListener(v -> {
                    if (tableViewListener == null) return false;
                    tableViewListener.onCellLongPressed(cell, column, row);
                    return true;
                });
                addToLine(line, cell.itemView, COLUMN_WIDTH_DP);
            }
        }

        @Override
        public int getItemCount() {
            return adapter.getRowCount() + 1;
        }
    }
}
