package com.ralrimex.form.ui;

import com.caltetor.data.local.entity.projectone.FormSubmissionEntity;

/**
 * Implemented by the activity that hosts DraftsFragment, which opens the chosen draft to go on with.
 */
public interface DraftFragmentCallback {
    void onDraftEdit(FormSubmissionEntity formSubmissionEntity);
}
