package com.ralrimex.taskone.ui.timesheet.submit;

/**
 * Layout callback of the submit screen; its only action is in the options menu, so it has no
 * methods.
 */
public interface SubmitTimeSheetActivityCallback {
}
