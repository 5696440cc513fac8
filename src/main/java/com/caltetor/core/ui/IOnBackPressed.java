package com.caltetor.core.ui;

/**
 * Returns true when the back press was handled and the host must do nothing more.
 */
public interface IOnBackPressed {
    boolean onBackPressed();
}
