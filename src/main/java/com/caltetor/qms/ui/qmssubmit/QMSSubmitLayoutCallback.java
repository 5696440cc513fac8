/*
 * Handlers the submit layout calls for the severity view, camera, gallery and showing the current
 * sample image.
 */
package com.caltetor.qms.ui.qmssubmit;

import android.view.View;

import com.caltetor.data.local.entity.projectone.QMSSampleImage;

/**
 * Layout callback of fragment_qms_submit.
 */
public interface QMSSubmitLayoutCallback {
    void onSeverityClicked(View view);

    void onOpenCameraClicked();

    void onOpenGalleryClicked();

    void openSamplePhotos(QMSSampleImage currentImage);
}
