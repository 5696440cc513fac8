package com.ralrimex.taskone.ui.details;

/**
 * Implemented by a host activity whose menu and app bar follow the detail fragments.
 */
public interface OnMenuVisibilityChangeListener {
    void onMenuVisibilityChanged(boolean visible);

    void hideAppBarToTop();
}
