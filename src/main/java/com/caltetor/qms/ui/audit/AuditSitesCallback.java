package com.caltetor.qms.ui.audit;

/**
 * Implemented by the activity hosting QMSFragment: reloads the audit sites' QMS data and checks for
 * offline data to sync.
 */
public interface AuditSitesCallback {
    void onCheckAuditSites(boolean showProgressDialogue);

    void onCheckSync();
}
