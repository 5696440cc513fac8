/*
 * Receives row events from QMSItemListAdapter: a checkbox change with its new state, or a tap on
 * the row.
 */
package com.caltetor.qms.ui.qmsitem;

import com.caltetor.data.local.entity.projectone.QMSDetailsEntity;

public interface QMSItemListCallback {
    void onCheckQmsItem(QMSDetailsEntity detailsEntity, boolean checked);

    void onSelectQMSItem(QMSDetailsEntity detailsEntity);
}
