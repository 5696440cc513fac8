package com.caltetor.qms.ui.qmssubmit;

/**
 * Marks the activity that may host QMSSubmitFragment.
 */
public interface QMSSubmitCallback {
}
