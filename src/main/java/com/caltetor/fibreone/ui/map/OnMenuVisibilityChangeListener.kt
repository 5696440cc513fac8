package com.caltetor.fibreone.ui.map

/**
 * Implemented by the activity hosting the fibre map, which shows or hides its menu and app bar.
 */
interface OnMenuVisibilityChangeListener {
    fun onMenuVisibilityChanged(visible: Boolean)

    fun hideAppBarToTop()
}
