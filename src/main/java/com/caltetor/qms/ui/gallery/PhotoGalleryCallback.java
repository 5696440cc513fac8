/*
 * Receives the tapped gallery photo and its list position.
 */
package com.caltetor.qms.ui.gallery;

import com.caltetor.data.local.computed.PhotoItem;

public interface PhotoGalleryCallback {
    void onSelectPhoto(PhotoItem item, int position);
}
