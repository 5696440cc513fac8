/*
 * Holds four already-loaded records together so that one object can carry everything a
 * notification needs. It cannot change after construction: the fields are final and have no
 * setters, but each getter returns the same entity reference it was given.
 */
package com.ralrimex.gtacv3.notification;

import com.caltetor.data.local.entity.projectone.QMSChecklistEntity;
import com.caltetor.data.local.entity.projectone.QMSDetailsEntity;
import com.caltetor.data.local.entity.projectone.QMSEntity;
import com.caltetor.data.local.entity.projectone.SiteEntity;

/**
 * The local records a QMS approval notification points at: its site, checklist, item and QMS.
 */
public class QmsNotificationData {
    private final SiteEntity siteEntity;
    private final QMSChecklistEntity checklistEntity;
    private final QMSDetailsEntity qmsDetailsEntity;
    private final QMSEntity qmsEntity;

    /**
     * Arguments come in the order site, checklist, item, QMS; none is checked, so a null passes
     * straight through to its getter.
     */
    public QmsNotificationData(SiteEntity siteEntity, QMSChecklistEntity checklistEntity,
                               QMSDetailsEntity qmsDetailsEntity, QMSEntity qmsEntity) {
        this.siteEntity = siteEntity;
        this.checklistEntity = checklistEntity;
        this.qmsDetailsEntity = qmsDetailsEntity;
        this.qmsEntity = qmsEntity;
    }

    public SiteEntity getSiteEntity() {
        return siteEntity;
    }

    public QMSChecklistEntity getChecklistEntity() {
        return checklistEntity;
    }

    public QMSDetailsEntity getQmsDetailsEntity() {
        return qmsDetailsEntity;
    }

    public QMSEntity getQmsEntity() {
        return qmsEntity;
    }
}
