package com.caltetor.core.ui;

/**
 * A screen that can open a photo gallery from the options menu.
 */
public interface GalleryOpenable {
    void openGallery();
}
