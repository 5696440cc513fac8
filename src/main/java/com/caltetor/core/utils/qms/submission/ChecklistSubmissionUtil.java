package com.caltetor.core.utils.qms.submission;

import com.caltetor.data.local.computed.projectone.QmsSubmissionData;
import com.caltetor.data.local.dao.projectone.QMSDao;
import com.caltetor.data.local.entity.projectone.QMSChecklistEntity;
import com.caltetor.data.local.entity.projectone.QMSDetailsEntity;
import com.caltetor.data.local.entity.projectone.QMSEntity;

import java.util.List;

/**
 * Gathers what a checklist submission sends. Runs database queries, so call it off the main
 * thread.
 */
public class ChecklistSubmissionUtil {

    /**
     * The checklist with its QMS and its items as stored on the device (item results updated on
     * the device are saved there too). Null when the QMS or the items of the checklist at this
     * site are not on the device.
     */
    public static QmsSubmissionData getUpdatedQmsData(QMSDao qmsDao, QMSChecklistEntity checklist, long idProjectLocation) {
        if (checklist.getIdProjectLocation() != idProjectLocation) {
            return null;
        }
        QMSEntity qms = qmsDao.getQMS(checklist.getIdQms());
        List<QMSDetailsEntity> details = qmsDao.getQMSDetailsByChecklist(checklist.getIdQmsChecklist());
        if (qms == null || details.isEmpty()) {
            return null;
        }
        QmsSubmissionData data = new QmsSubmissionData();
        data.setQms(qms);
        data.setChecklist(checklist);
        data.setDetails(details);
        return data;
    }
}
