/*
 * Receives the two actions on a site row: choosing the site and opening its details.
 */
package com.caltetor.core.ui.common.select.sites;

import com.caltetor.data.local.entity.projectone.SiteEntity;

public interface SiteSelectionListCallback {
    void onItemSelected(SiteEntity item);

    void onClickDetails(SiteEntity item);
}
