package com.caltetor.core.ui;

/**
 * Returns true when the home press was handled and the host must do nothing more.
 */
public interface IOnHomePressed {
    boolean onHomePressed();
}
