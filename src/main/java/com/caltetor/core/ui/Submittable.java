package com.caltetor.core.ui;

/**
 * A screen with a submit action in the options menu, shown while showSubmit() is true.
 */
public interface Submittable {
    boolean showSubmit();

    void submit();
}
