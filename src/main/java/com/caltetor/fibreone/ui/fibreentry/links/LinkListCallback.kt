/*
 * Hands the tapped row's site, possibly null, to the listener.
 */
package com.caltetor.fibreone.ui.fibreentry.links

import com.caltetor.data.local.entity.projectone.SiteEntity

/**
 * Row clicks of LinkListAdapter.
 */
interface LinkListCallback {
    fun onClickSite(site: SiteEntity?)
}
