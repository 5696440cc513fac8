/*
 * Shows the chosen values of a multi-selection field as RecyclerView rows, one SelectableItem per
 * row. setData replaces the whole list and redraws every row. Each row's binding receives its item
 * at bind time.
 */
package com.ralrimex.form.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrimex.form.databinding.ItemMultiValueListBinding;
import com.caltetor.core.ui.BaseAdapter;
import com.caltetor.data.SelectableItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The values chosen in a multi-selection field, side by side in the field's row.
 */
public class MultiValueListAdapter extends BaseAdapter<MultiValueListAdapter.ItemViewHolder, SelectableItem> {

    private List<SelectableItem> items = new ArrayList<>();
    private final MultiValueListCallback callback;

    public MultiValueListAdapter(MultiValueListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setData(List<SelectableItem> data) {
        // Null becomes an empty list, so the item count is zero instead of failing; a non-null
        // list is held by reference.
        items = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(ItemMultiValueListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.binding.setItem(items.get(position));
        // The binding is applied at once, so the row is laid out with its item's content.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final ItemMultiValueListBinding binding;

        ItemViewHolder(ItemMultiValueListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
