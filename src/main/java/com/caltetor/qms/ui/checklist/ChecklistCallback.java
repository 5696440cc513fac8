/*
 * Receives checklist row events: a row tap, an approval tap and a selection overload taking a
 * QMSEntity.
 */
package com.caltetor.qms.ui.checklist;

import com.caltetor.data.local.entity.projectone.QMSChecklistEntity;
import com.caltetor.data.local.entity.projectone.QMSEntity;

public interface ChecklistCallback {
    void onChecklistSelected(QMSEntity checklist);

    void onChecklistApprovalStart(QMSChecklistEntity item);

    void onChecklistSelected(QMSChecklistEntity item);
}
