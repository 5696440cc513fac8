/*
 * RecyclerView adapter over FormSubmissionEntity drafts. setData swaps the list and redraws every
 * row, and onBindViewHolder gives each row's ItemFormDraftListBinding its draft. The callback
 * passed at construction is wired into each row once, when its holder is created.
 */
package com.ralrimex.form.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrimex.form.databinding.ItemFormDraftListBinding;
import com.caltetor.core.ui.BaseAdapter;
import com.caltetor.data.local.entity.projectone.FormSubmissionEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per saved draft; a tap goes to the callback with the draft of the row.
 */
public class DraftListAdapter extends BaseAdapter<DraftListAdapter.ItemViewHolder, FormSubmissionEntity> {

    private List<FormSubmissionEntity> items = new ArrayList<>();
    private final DraftListCallback callback;

    public DraftListAdapter(DraftListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setData(List<FormSubmissionEntity> data) {
        // Null becomes an empty list, so getItemCount and get never see null; a non-null list is
        // kept as given, so later outside changes to it reach the rows only after another notify.
        items = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // parent supplies layout params only; RecyclerView attaches the row itself.
        ItemFormDraftListBinding binding = ItemFormDraftListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(binding, callback);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.binding.setItem(items.get(position));
        // Binds now instead of on the next frame, so a recycled row never draws the previous
        // draft.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final ItemFormDraftListBinding binding;

        ItemViewHolder(ItemFormDraftListBinding binding, DraftListCallback callback) {
            super(binding.getRoot());
            this.binding = binding;
            // The draft is read from the binding at tap time, so a recycled row reports what it shows.
            binding.getRoot().setOnClickListener(v -> callback.onSelectDraftItem(binding.getItem(), v));
        }
    }
}
