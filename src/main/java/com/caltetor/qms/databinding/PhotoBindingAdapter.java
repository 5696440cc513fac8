/*
 * Supplies the data-binding attributes photo and asbuilt_photo, which fill an ImageView through
 * Glide. Each adapter picks a source from the item: a file on disk when the item is local,
 * otherwise the session's viewer endpoint with the item's path appended. loadFile is also called
 * directly by screens that already hold a file path.
 */
package com.caltetor.qms.databinding;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.caltetor.data.local.computed.PhotoItem;
import com.caltetor.data.local.entity.projectone.AsbuiltPhoto;
import com.caltetor.data.session.SessionManager;

import java.io.File;

/**
 * Loads this module's photos into image views: local files from disk, remote paths through the
 * session's photo viewer endpoint. Videos show a play icon instead of a frame.
 */
public class PhotoBindingAdapter {

    @BindingAdapter("photo")
    public static void loadPhoto(ImageView view, PhotoItem item) {
        if (item == null) {
            // Clearing cancels any Glide load still bound to this recycled view, so a late result
            // cannot replace the empty state.
            Glide.with(view.getContext().getApplicationContext()).clear(view);
            view.setImageDrawable(null);
        } else if (item.isVideo()) {
            Glide.with(view.getContext().getApplicationContext()).clear(view);
            // Videos get a fixed play icon; no frame is decoded.
            view.setImageResource(android.R.drawable.ic_media_play);
        } else if (item.getType() == PhotoItem.Type.LOCAL) {
            loadFile(view, item.getUrl());
        } else {
            // The remote address is plain concatenation, e.g. endpoint "E/" and url "a/b.jpg" load
            // "E/a/b.jpg", so the endpoint must end where the stored path begins.
            Glide.with(view.getContext().getApplicationContext())
                    .load(SessionManager.getInstance().getViewerEndpoint() + item.getUrl())
                    .into(view);
        }
    }

    @BindingAdapter("asbuilt_photo")
    public static void loadAsbuiltPhoto(ImageView view, AsbuiltPhoto item) {
        if (item == null) {
            view.setImageDrawable(null);
        } else if (item.isHasLocalFile(view.getContext())) {
            loadFile(view, item.getLocalImagePath(view.getContext()));
        } else {
            Glide.with(view.getContext().getApplicationContext())
                    .load(SessionManager.getInstance().getViewerEndpoint() + item.getPath())
                    .into(view);
        }
    }

    public static void loadFile(ImageView view, String path) {
        // Uses the application context, so the request is tied to the application's lifecycle
        // rather than to an activity's.
        Glide.with(view.getContext().getApplicationContext()).load(new File(path)).into(view);
    }
}
