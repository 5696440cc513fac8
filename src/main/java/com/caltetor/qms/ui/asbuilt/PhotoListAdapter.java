/*
 * Shows AsbuiltPhoto items in a RecyclerView with one data-bound cell each. setData swaps in the
 * host's list. Each bind sets the cell's item and flushes the binding at once. Each holder
 * installs its click listener once, when it is created, and the listener reads whichever item is
 * bound at tap time.
 */
package com.caltetor.qms.ui.asbuilt;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caltetor.core.ui.BaseAdapter;
import com.caltetor.data.local.entity.projectone.AsbuiltPhoto;
import com.caltetor.qms.databinding.ItemAsbuiltPhotoBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of as-built photos; a tap passes the photo and its cell to the callback.
 */
public class PhotoListAdapter extends BaseAdapter<PhotoListAdapter.PhotoViewHolder, AsbuiltPhoto> {

    /**
     * Starts empty, so getItemCount is 0 before the first setData; after that it is the caller's
     * list object itself, not a copy.
     */
    private List<AsbuiltPhoto> items = new ArrayList<>();
    private final AsbuiltPhotoListCallback callback;

    public PhotoListAdapter(AsbuiltPhotoListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setData(List<AsbuiltPhoto> data) {
        // Data must not be null, since getItemCount calls size on it.
        items = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ItemAsbuiltPhotoBinding binding = ItemAsbuiltPhotoBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new PhotoViewHolder(binding, callback);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder viewHolder, int position) {
        viewHolder.binding.setItem(items.get(position));
        // Runs the pending binding now, so a recycled cell shows its new photo straight away
        // rather than after the next scheduled rebind.
        viewHolder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        final ItemAsbuiltPhotoBinding binding;

        PhotoViewHolder(ItemAsbuiltPhotoBinding binding, AsbuiltPhotoListCallback callback) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(view -> callback.onSelectPhoto(binding.getItem(), view));
        }
    }
}
