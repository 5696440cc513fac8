package com.caltetor.core.databinding;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.caltetor.data.local.computed.projectone.FormFieldImage;
import com.caltetor.data.session.SessionManager;

import java.io.File;

/**
 * Image loading for bound ImageViews, through Glide.
 */
public class ImageBindingAdapter {

    /**
     * The avatar of the user with this PTID, from the avatar endpoint.
     */
    @BindingAdapter("avatar")
    public static void loadAvatar(ImageView imageView, String ptid) {
        if (TextUtils.isEmpty(ptid)) {
            imageView.setImageDrawable(null);
            return;
        }
        loadImage(imageView, SessionManager.getInstance().getAvatarEndpoint() + ptid);
    }

    /**
     * A local image from its file, an uploaded one through the photo viewer endpoint.
     */
    @BindingAdapter("form_field_image")
    public static void setFormFieldImage(ImageView imageView, FormFieldImage image) {
        if (image == null || TextUtils.isEmpty(image.getPath())) {
            imageView.setImageDrawable(null);
        } else if (image.isLocal()) {
            Glide.with(imageView).load(new File(image.getPath())).into(imageView);
        } else {
            loadImage(imageView, SessionManager.getInstance().getViewerEndpoint() + image.getPath());
        }
    }

    @BindingAdapter("image_url")
    public static void loadImage(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageDrawable(null);
        } else {
            Glide.with(imageView).load(url).into(imageView);
        }
    }
}
