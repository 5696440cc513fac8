package com.caltetor.qms.ui.checklist;

/**
 * Layout callback of fragment_checklist.
 */
public interface ChecklistFragmentCallback {
    void onClickCheckInOut();
}
