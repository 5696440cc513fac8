package com.ralrimex.form.ui;

import com.caltetor.data.local.entity.projectone.Form;

/**
 * Implemented by the activity that hosts FormListFragment: opening a form to fill in, and opening
 * the saved drafts.
 */
public interface FormListFragmentCallback {
    void onOpenFormSubmission(Form form);

    void onOpenDrafts();
}
