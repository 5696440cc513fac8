package com.caltetor.data.local.computed.projectone;

import com.caltetor.data.local.entity.projectone.QMSChecklistEntity;

/**
 * How many checklists a QMS has at a site, with the one to continue with.
 */
public class ChecklistSubmissionStatus {

    private final int count;

    private final QMSChecklistEntity checklistEntity;

    public ChecklistSubmissionStatus(int count, QMSChecklistEntity checklistEntity) {
        this.count = count;
        this.checklistEntity = checklistEntity;
    }

    public int getCount() {
        return count;
    }

    public QMSChecklistEntity getChecklistEntity() {
        return checklistEntity;
    }
}
