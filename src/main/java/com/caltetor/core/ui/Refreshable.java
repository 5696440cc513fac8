package com.caltetor.core.ui;

/**
 * A screen whose content can be reloaded from the server through the options menu.
 */
public interface Refreshable {
    void onRefreshContent();
}
