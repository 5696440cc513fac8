/*
 * RecyclerView adapter for SelectableItem rows. setData swaps in a new list and redraws every row,
 * and each row shows its item through data binding. A tap on a row passes that row's current item
 * to the OnItemSelectListener given at construction.
 */
package com.caltetor.core.ui.common.select;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caltetor.core.databinding.ItemSelectionListBinding;
import com.caltetor.core.ui.BaseAdapter;
import com.caltetor.data.SelectableItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Option rows; a tap picks the option.
 */
public class ItemSelectionAdapter extends BaseAdapter<ItemSelectionAdapter.ItemViewHolder, SelectableItem> {
    private final OnItemSelectListener listener;
    /**
     * Starts empty, so getItemCount is 0 until setData is called.
     */
    private List<SelectableItem> items = new ArrayList<>();

    public ItemSelectionAdapter(OnItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void setData(List<SelectableItem> data) {
        items = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSelectionListBinding binding = ItemSelectionListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The listener is attached once per holder and reads the bound item at click time, so a
        // recycled row reports the item it shows now.
        binding.getRoot().setOnClickListener(v -> listener.onItemSelected(binding.getItem()));
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.binding.setItem(items.get(position));
        // Applies the new item at once rather than on the next frame, so a recycled row does not
        // briefly show its previous item.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final ItemSelectionListBinding binding;

        ItemViewHolder(ItemSelectionListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
