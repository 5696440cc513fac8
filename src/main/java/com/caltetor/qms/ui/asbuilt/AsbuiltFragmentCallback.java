package com.caltetor.qms.ui.asbuilt;

/**
 * Layout callback of fragment_asbuilt.
 */
public interface AsbuiltFragmentCallback {
    void onUploadAsbuiltPhoto();
}
