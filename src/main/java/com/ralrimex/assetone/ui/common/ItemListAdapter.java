/*
 * onCreateViewHolder inflates layoutRes through DataBindingUtil. onBindViewHolder puts the row's
 * item into variableId, applies the binding at once, and sets a click listener holding that item.
 * setData swaps the whole list and redraws every row. The subclasses shown only choose the layout,
 * the variable and the listener.
 */
package com.ralrimex.assetone.ui.common;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltetor.core.ui.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list whose rows are one data-bound layout: each row gets its item as the given binding
 * variable, and a tap on a row reports that item.
 */
public class ItemListAdapter<T> extends BaseAdapter<ItemListAdapter.ItemViewHolder, T> {

    public interface OnItemClickListener<T> {
        void onItemClick(T item);
    }

    private final int layoutRes;
    private final int variableId;
    private final OnItemClickListener<T> listener;
    /**
     * Starts empty, so the count is zero before setData. setData stores the given list itself, not
     * a copy, and it must not be null.
     */
    private List<T> items = new ArrayList<>();

    public ItemListAdapter(int layoutRes, int variableId, OnItemClickListener<T> listener) {
        this.layoutRes = layoutRes;
        this.variableId = variableId;
        this.listener = listener;
    }

    @Override
    public void setData(List<T> data) {
        items = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        T item = items.get(position);
        holder.binding.setVariable(variableId, item);
        // Without this the binding would apply on a later frame, and a recycled row could briefly
        // show its previous item.
        holder.binding.executePendingBindings();
        // Reset on every bind so a recycled row reports its current item, not the one it first
        // showed.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        ItemViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
