/*
 * Handles the click on a next control, given the clicked view.
 */
package com.caltetor.core.ui.common.select.sites;

import android.view.View;

public interface SitesPresenter {
    void onNextClicked(View view);
}
