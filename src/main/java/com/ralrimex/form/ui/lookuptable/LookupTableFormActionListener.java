package com.ralrimex.form.ui.lookuptable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The touches on a lookup table that its fragment acts on, passed on by TableViewListener.
 */
public interface LookupTableFormActionListener {
    void onCellClicked(@NonNull RecyclerView.ViewHolder cellView, int column, int row);

    void onRowHeaderClicked(@NonNull RecyclerView.ViewHolder rowHeaderView, int row);

    void onCellLongPressed(@NonNull RecyclerView.ViewHolder cellView, int column, int row);
}
