package com.ralrimex.form.ui;

/**
 * Handed to MultiValueListAdapter by the fragment that shows a multi-selection field. The chosen
 * values are only shown, so there is nothing yet to report back.
 */
public interface MultiValueListCallback {
}
