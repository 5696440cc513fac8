/*
 * Shows a list of PhotoItem values as grid cells through data binding and reports taps back to a
 * PhotoGalleryCallback. setData swaps the backing list and redraws every row. Each holder writes
 * its item and position into its binding on bind, and its click listener reads them back from that
 * binding when the cell is tapped.
 */
package com.caltetor.qms.ui.gallery;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.caltetor.core.ui.BaseAdapter;
import com.caltetor.data.local.computed.PhotoItem;
import com.caltetor.qms.R;
import com.caltetor.qms.databinding.ItemPhotoGalleryBinding;

import java.util.ArrayList;
import java.util.List;

public class PhotoGalleryAdapter extends BaseAdapter<PhotoGalleryAdapter.ItemViewHolder, PhotoItem> {

    public static final String TAG = PhotoGalleryAdapter.class.getName();
    /**
     * Starts empty so getItemCount returns 0 before setData is called; setData then keeps the
     * caller's list reference rather than building a new list.
     */
    private List<PhotoItem> items = new ArrayList<>();
    private final PhotoGalleryCallback callback;

    public PhotoGalleryAdapter(PhotoGalleryCallback photoGalleryCallback) {
        callback = photoGalleryCallback;
    }

    @Override
    public void setData(List<PhotoItem> photos) {
        Log.e(TAG, "setData: length " + photos.size());
        // Replaces the whole list and refreshes every row; a null list would already fail at the
        // size call in the log line above.
        this.items = photos;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ItemViewHolder.create(LayoutInflater.from(parent.getContext()), parent, callback);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.onBind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder{
        ItemPhotoGalleryBinding binding;

        public static ItemViewHolder create(LayoutInflater inflater,
                                            ViewGroup parent,
                                            PhotoGalleryCallback callback){
            ItemPhotoGalleryBinding binding = ItemPhotoGalleryBinding.inflate(inflater, parent, false);
            return new ItemViewHolder(binding, callback);
        }

        public ItemViewHolder(ItemPhotoGalleryBinding binding, PhotoGalleryCallback callback) {
            super(binding.getRoot());
            this.binding = binding;

            // The listener is attached once per holder but reads item and index from the binding
            // at tap time, so a recycled holder reports whatever onBind wrote last.
            binding.getRoot().findViewById(R.id.photo).setOnClickListener(v -> {
                callback.onSelectPhoto(binding.getItem(), binding.getIndex());
            });
        }

        public void onBind(PhotoItem item, int position){
            binding.setItem(item);
            binding.setIndex(position);
            // Applies the new values immediately so the cell shows the right photo before it is
            // drawn, rather than on a later frame.
            binding.executePendingBindings();
        }
    }
}
