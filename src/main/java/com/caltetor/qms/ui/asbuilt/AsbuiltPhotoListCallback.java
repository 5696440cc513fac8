package com.caltetor.qms.ui.asbuilt;

import android.view.View;

import com.caltetor.data.local.entity.projectone.AsbuiltPhoto;

/**
 * Row events of the as-built photo grid; view is the tapped cell.
 */
public interface AsbuiltPhotoListCallback {
    void onSelectPhoto(AsbuiltPhoto item, View view);
}
