/*
 * Shows a list of string pairs as two-line rows and reports taps by position to an optional
 * listener; each row array holds the title at index 0 and the subtitle, or null, at index 1.
 */
package com.ralrimex.taskone.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Two-line rows (title, subtitle) for the plain taskone lists; a row without a subtitle shows one
 * line.
 */
public class SimpleListAdapter extends RecyclerView.Adapter<SimpleListAdapter.RowHolder> {

    public interface OnRowClickListener {
        void onRowClick(int position);
    }

    /**
     * Kept as given and read on every bind; each array needs at least two elements.
     */
    private final List<String[]> rows;
    private final OnRowClickListener listener;

    public SimpleListAdapter(List<String[]> rows, OnRowClickListener listener) {
        this.rows = rows;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        String[] row = rows.get(position);
        holder.title.setText(row[0]);
        holder.subtitle.setText(row[1]);
        // A null subtitle hides the second line, while an empty string keeps it visible but blank,
        // so ["Ops", null] shows one line and ["Ops", ""] shows two.
        holder.subtitle.setVisibility(row[1] == null ? View.GONE : View.VISIBLE);
        // The position is read at tap time rather than bind time, so it follows moves since the
        // last bind; a null listener also clears any handler left on a recycled row.
        holder.itemView.setOnClickListener(listener == null ? null : v -> listener.onRowClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subtitle;

        RowHolder(View view) {
            super(view);
            title = view.findViewById(android.R.id.text1);
            subtitle = view.findViewById(android.R.id.text2);
        }
    }
}
