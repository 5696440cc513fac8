/*
 * Bundles a QMS row, one of its checklist rows and that checklist's detail rows into one mutable
 * holder, filled through setters and read back through getters; each field stays null until its
 * setter runs.
 */
package com.caltetor.data.local.computed.projectone;

import com.caltetor.data.local.entity.projectone.QMSChecklistEntity;
import com.caltetor.data.local.entity.projectone.QMSDetailsEntity;
import com.caltetor.data.local.entity.projectone.QMSEntity;

import java.util.List;

/**
 * A checklist to submit with its QMS and its items.
 */
public class QmsSubmissionData {

    // region Attributes

    private QMSEntity qms;

    private QMSChecklistEntity checklist;

    /**
     * The setter keeps the caller's list reference itself, so later changes to that list show
     * through getDetails.
     */
    private List<QMSDetailsEntity> details;

    // endregion

    // region Getters and Setters

    public QMSEntity getQms() {
        return qms;
    }

    public void setQms(QMSEntity qms) {
        this.qms = qms;
    }

    public QMSChecklistEntity getChecklist() {
        return checklist;
    }

    public void setChecklist(QMSChecklistEntity checklist) {
        this.checklist = checklist;
    }

    public List<QMSDetailsEntity> getDetails() {
        return details;
    }

    public void setDetails(List<QMSDetailsEntity> details) {
        this.details = details;
    }

    // endregion
}
