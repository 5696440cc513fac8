package com.caltetor.data.local.computed.projectone;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One image of a site-doc form field. A local image is a file on the device that is not uploaded
 * yet; otherwise the path is the server path. The field value keeps the paths comma separated.
 */
public class FormFieldImage {

    // region Attributes

    private String path;

    private boolean local;

    // endregion

    public FormFieldImage(String path, boolean local) {
        this.path = path;
        this.local = local;
    }

    // region Getters and Setters

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    // endregion

    // region Methods

    /**
     * "a.jpg,b.jpg" gives two server images; a null or empty value gives an empty list.
     */
    public static List<FormFieldImage> fromStringList(String value) {
        List<FormFieldImage> images = new ArrayList<>();
        if (TextUtils.isEmpty(value)) return images;
        for (String path : value.split(",")) {
            if (!TextUtils.isEmpty(path.trim())) {
                images.add(new FormFieldImage(path.trim(), false));
            }
        }
        return images;
    }

    public static String toCommaSeparated(List<FormFieldImage> images) {
        if (images == null) return "";
        List<String> paths = new ArrayList<>();
        for (FormFieldImage image : images) {
            paths.add(image.getPath());
        }
        return TextUtils.join(",", paths);
    }

    // endregion
}
