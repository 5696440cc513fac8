package com.caltetor.core.ui;

/**
 * Implemented by a host activity that wants to know which BaseFragment is on screen.
 */
public interface ContentAttachListener {
    void onContentAttached(BaseFragment fragment);
}
