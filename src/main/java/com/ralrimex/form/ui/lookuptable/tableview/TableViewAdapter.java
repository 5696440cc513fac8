package com.ralrimex.form.ui.lookuptable.tableview;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.ralrimex.form.ui.lookuptable.tableview.model.Cell;
import com.ralrimex.form.ui.lookuptable.tableview.model.ColumnHeader;
import com.ralrimex.form.ui.lookuptable.tableview.model.RowHeader;

/**
 * Shows a lookup table: the lookup table itself (list type LIST_TYPE_LOOKUP_TABLE), where the rows
 * already chosen are marked, or the chosen rows of the form (LIST_TYPE_FORM_TABLE), where the cells
 * the user may edit are marked. Each header and cell is a single line of text.
 */
public class TableViewAdapter extends AbstractTableAdapter<ColumnHeader, RowHeader, Cell> {

    public static final int LIST_TYPE_LOOKUP_TABLE = 1;
    public static final int LIST_TYPE_FORM_TABLE = 2;

    private static final int COLOR_HEADER = Color.parseColor("#E0E0E0");
    private static final int COLOR_CHOSEN = Color.parseColor("#C8E6C9");
    private static final int COLOR_EDITABLE = Color.parseColor("#FFF9C4");

    private final TableViewModel viewModel;
    private int listType = LIST_TYPE_LOOKUP_TABLE;

    public TableViewAdapter(TableViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    static class TextViewHolder extends AbstractViewHolder {
        final TextView text;

        TextViewHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }

    private TextViewHolder create(ViewGroup parent) {
        TextView text = new TextView(parent.getContext());
        int padding = Math.round(8 * parent.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setSingleLine(true);
        text.setEllipsize(TextUtils.TruncateAt.END);
        text.setGravity(Gravity.CENTER_VERTICAL);
        return new TextViewHolder(text);
    }

    @Override
    public AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {
        return create(parent);
    }

    @Override
    public void onBindCellViewHolder(AbstractViewHolder holder, Cell cell, int columnPosition, int rowPosition) {
        TextView text = ((TextViewHolder) holder).text;
        text.setText(cell.getData());
        text.setBackgroundColor(listType == LIST_TYPE_FORM_TABLE && cell.isEditable() ? COLOR_EDITABLE : Color.TRANSPARENT);
    }

    @Override
    public AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType) {
        TextViewHolder holder = create(parent);
        holder.text.setTypeface(Typeface.DEFAULT_BOLD);
        holder.text.setBackgroundColor(COLOR_HEADER);
        return holder;
    }

    @Override
    public void onBindColumnHeaderViewHolder(AbstractViewHolder holder, ColumnHeader columnHeader, int columnPosition) {
        ((TextViewHolder) holder).text.setText(columnHeader.getData());
    }

    @Override
    public AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType) {
        return create(parent);
    }

    /**
     * In the lookup table a row that is already chosen is marked; the view model is asked, so a row
     * added a moment ago is marked too. In the form table a tap on the header removes the row.
     */
    @Override
    public void onBindRowHeaderViewHolder(AbstractViewHolder holder, RowHeader rowHeader, int rowPosition) {
        TextView text = ((TextViewHolder) holder).text;
        if (listType == LIST_TYPE_FORM_TABLE) {
            text.setText("\u2715");
            text.setBackgroundColor(COLOR_HEADER);
        } else {
            text.setText(rowHeader.getData());
            text.setBackgroundColor(viewModel.isRowSelected(rowPosition) ? COLOR_CHOSEN : COLOR_HEADER);
        }
    }

    @Override
    public View onCreateCornerView(ViewGroup parent) {
        return null;
    }
}
