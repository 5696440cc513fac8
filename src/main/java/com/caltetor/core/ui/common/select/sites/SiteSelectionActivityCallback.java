/*
 * Callback with one method, called when add-new is clicked.
 */
package com.caltetor.core.ui.common.select.sites;

public interface SiteSelectionActivityCallback {
    void onClickAddNew();
}
