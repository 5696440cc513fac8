package com.caltetor.core.ui;

/**
 * A screen whose drafts can be opened from the options menu.
 */
public interface Draftable {
    void onDraft();
}
