package com.caltetor.qms.ui.approval;

import com.caltetor.data.local.computed.PhotoItem;

/**
 * Implemented by the activity hosting QmsApprovalDetailFragment; receives taps on the item's photos.
 */
public interface ApprovalDetailFragmentCallback {
    void onPhotoSelected(PhotoItem item, int position);
}
