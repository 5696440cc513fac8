package com.caltetor.qms.ui.qmssubmit;

import com.caltetor.data.local.computed.PhotoItem;

/**
 * Row events of the attached-photo strip.
 */
public interface PhotoListCallback {
    void onPhotoRemove(PhotoItem photoItem, int position);

    void onPhotoSelect(PhotoItem photoItem, int position);
}
