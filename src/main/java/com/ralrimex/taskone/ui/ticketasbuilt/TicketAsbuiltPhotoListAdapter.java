/*
 * Shows a ticket's as-built photos as thumbnails, each cell a code-built ImageView. Each cell is a
 * center-cropped square half the screen width wide. Binding loads the viewer endpoint plus the
 * photo path through Glide and sets a click listener. The listener passes the photo and the tapped
 * view to the callback. setData swaps the whole list and redraws every row.
 */
package com.ralrimex.taskone.ui.ticketasbuilt;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.caltetor.core.ui.BaseAdapter;
import com.caltetor.data.local.entity.taskone.TicketAsbuiltPhoto;
import com.caltetor.data.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Square thumbnails of a ticket's as-built photos, loaded from the photo viewer; a tap selects
 * the photo.
 */
public class TicketAsbuiltPhotoListAdapter extends BaseAdapter<TicketAsbuiltPhotoListAdapter.PhotoViewHolder, TicketAsbuiltPhoto> {

    private final TicketAsbuiltPhotoListCallback callback;
    /**
     * Starts empty, so getItemCount is 0 until setData is called.
     */
    private List<TicketAsbuiltPhoto> photos = new ArrayList<>();

    public TicketAsbuiltPhotoListAdapter(TicketAsbuiltPhotoListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setData(List<TicketAsbuiltPhoto> photos) {
        // Null becomes an empty list; a non-null list is held by reference, not copied.
        this.photos = photos == null ? new ArrayList<>() : photos;
        // The list is swapped without a diff, so every row is rebound.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // Integer division of the screen width: 1080 px gives 540 px squares, and 1081 px gives
        // 540 as well.
        int size = parent.getResources().getDisplayMetrics().widthPixels / 2;
        // RecyclerView.LayoutParams because the image view is the item view itself, a direct child
        // of the RecyclerView.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new PhotoViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        final TicketAsbuiltPhoto photo = photos.get(position);
        // The cast holds because onCreateViewHolder always makes itemView an ImageView. Loading
        // into a reused view replaces Glide's earlier request for it.
        Glide.with(holder.itemView).load(SessionManager.getInstance().getViewerEndpoint() + photo.getPath()).into((ImageView) holder.itemView);
        // The listener is reset on every bind, so a recycled view reports the photo bound to it
        // now rather than an earlier one.
        holder.itemView.setOnClickListener(v -> callback.onSelectPhoto(photo, v));
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        PhotoViewHolder(ImageView view) {
            super(view);
        }
    }
}
