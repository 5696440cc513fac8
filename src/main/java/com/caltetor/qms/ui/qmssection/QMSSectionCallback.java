/*
 * Events raised by the QMS section screen and its rows: a chosen template, a chosen punch list
 * entry, or a request to open the as-built view.
 */
package com.caltetor.qms.ui.qmssection;

import com.caltetor.data.local.entity.projectone.QMSPunchListEntity;
import com.caltetor.data.local.entity.projectone.QMSTemplateEntity;

public interface QMSSectionCallback {
    void onTemplateSelected(QMSTemplateEntity template);
    void onPunchListSelected(QMSPunchListEntity punchList);
    void onAsbuiltClicked();
}
