package com.ralrimex.form.ui;

/**
 * Actions of the site docs screen's layout.
 */
public interface FormFieldSiteDocsActivityCallback {
    void onClickAddNew();
}
