package com.ralrimex.form.ui.lookuptable.filter;

/**
 * The buttons of the lookup table filter: apply the filter, or clear every column's filter.
 */
public interface LookupTableFilterCallback {
    void onDone();

    void onClear();
}
