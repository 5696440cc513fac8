package com.caltetor.core.ui.common.select.sites;

import com.caltetor.data.local.entity.projectone.SiteEntity;

import java.util.List;

/**
 * Host of SiteSelectionFragment: gets the chosen site ids and the row taps.
 */
public interface SiteListCallback {
    void onSiteSelected(List<Long> idLocationList, int redirectTo);

    void onClickSite(SiteEntity siteEntity);
}
