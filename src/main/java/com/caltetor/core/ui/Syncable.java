package com.caltetor.core.ui;

/**
 * A screen with its own sync action. Returns false to let the host run its default sync.
 */
public interface Syncable {
    boolean sync();
}
