package com.caltetor.core.ui;

/**
 * Marks a screen on which the shout box may be offered.
 */
public interface Shoutable {
}
