package com.caltetor.core.ui;

/**
 * A screen that can open the as-built view of its checklist from the options menu.
 */
public interface Asbuiltable {
    void onOpenAsbuilt();
}
