package com.caltetor.qms.ui.gallery;

import com.caltetor.data.local.computed.PhotoItem;

/**
 * Layout callback of fragment_photo.
 */
public interface PhotoFragmentCallback {
    void onClickPhotoItem(PhotoItem item);
}
