/*
 * Lets the host activity receive the QMS item the user taps.
 */
package com.caltetor.qms.ui.qmsitem;

import com.caltetor.data.local.entity.projectone.QMSDetailsEntity;

public interface QMSItemFragmentCallback {

    void onSelectQmsItem(QMSDetailsEntity qmsDetailsEntity);
}
