/*
 * RecyclerView adapter over JsonObject rows. setData swaps in a list and redraws every row. Each
 * holder inflates a data-binding row, binds its item immediately, and sends a click on the row
 * root to the callback with the item bound at that moment.
 */
package com.ralrimex.assetone.ui.documents.scaning.itemmaster;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralrimex.assetone.databinding.ItemMasterSelectionListBinding;
import com.caltetor.core.ui.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class ItemMasterSelectionListAdapter extends BaseAdapter<ItemMasterSelectionListAdapter.ItemViewHolder, JsonObject> {

    private List<JsonObject> items = new ArrayList<>();
    private final ItemMasterSelectionListCallback callback;

    public ItemMasterSelectionListAdapter(ItemMasterSelectionListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setData(List<JsonObject> data) {
        // Keeps the given list itself rather than a copy, so later changes to that list show on
        // the next redraw; a null list makes getItemCount throw.
        items = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return ItemViewHolder.create(LayoutInflater.from(parent.getContext()), parent, callback);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.onBind(items.get(position));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        static public ItemViewHolder create(LayoutInflater inflater, ViewGroup parent, ItemMasterSelectionListCallback callback) {
            // attachToParent is false because RecyclerView attaches the row view itself.
            ItemMasterSelectionListBinding binding = ItemMasterSelectionListBinding.inflate(inflater, parent, false);
            return new ItemViewHolder(binding, callback);
        }

        ItemMasterSelectionListBinding binding;

        public ItemViewHolder(ItemMasterSelectionListBinding binding, ItemMasterSelectionListCallback callback) {
            super(binding.getRoot());
            this.binding = binding;
            // Reads the item from the binding at click time, so a recycled holder reports its
            // current row, not the first one it showed.
            binding.getRoot().setOnClickListener(v -> callback.onItemSelected(binding.getItem()));
        }

        public void onBind(JsonObject item) {
            binding.setItem(item);
            // Applies the binding now, so the row shows its new item in this layout pass rather
            // than a later frame.
            binding.executePendingBindings();
        }

    }


}
