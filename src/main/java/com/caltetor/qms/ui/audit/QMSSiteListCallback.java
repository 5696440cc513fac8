package com.caltetor.qms.ui.audit;

import com.caltetor.data.local.entity.projectone.SiteEntity;

/**
 * Implemented by the activity hosting QMSFragment.
 */
public interface QMSSiteListCallback {
    void onSiteSelected(SiteEntity siteEntity);

    void onQMSSiteUnavailable();
}
