/*
 * Binds PhotoItem entries into removable cells of a RecyclerView. The host replaces the whole list
 * with setData. Each holder wires its listeners once, and both report the bound item together with
 * its current adapter position so the host can act on its own list.
 */
package com.caltetor.qms.ui.qmssubmit;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caltetor.core.ui.BaseAdapter;
import com.caltetor.data.local.computed.PhotoItem;
import com.caltetor.qms.databinding.ItemPhotoListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal strip of the photos attached to an item; each has a remove button.
 */
public class PhotoListAdapter extends BaseAdapter<PhotoListAdapter.PhotoViewHolder, PhotoItem> {

    /**
     * Empty before setData; afterwards it is the host's list object itself.
     */
    private List<PhotoItem> items = new ArrayList<>();
    private final PhotoListCallback callback;

    public PhotoListAdapter(PhotoListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setData(List<PhotoItem> data) {
        // Every cell is rebound; data must not be null, because getItemCount calls size.
        items = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ItemPhotoListBinding binding = ItemPhotoListBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new PhotoViewHolder(binding, callback);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder viewHolder, int position) {
        viewHolder.binding.setItem(items.get(position));
        viewHolder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        final ItemPhotoListBinding binding;

        PhotoViewHolder(ItemPhotoListBinding binding, PhotoListCallback callback) {
            super(binding.getRoot());
            this.binding = binding;
            // The position is read when the tap happens, not when the holder was made, so it
            // follows the cell after rebinding.
            binding.getRoot().setOnClickListener(view -> callback.onPhotoSelect(binding.getItem(), getAdapterPosition()));
            binding.btnRemove.setOnClickListener(view -> {
                // Removal is skipped while the position is NO_POSITION, as when the cell's item is
                // gone but layout has not caught up, so the host never receives -1 here.
                if (getAdapterPosition() != RecyclerView.NO_POSITION) callback.onPhotoRemove(binding.getItem(), getAdapterPosition());
            });
        }
    }
}
