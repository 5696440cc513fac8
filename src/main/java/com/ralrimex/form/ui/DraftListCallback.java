package com.ralrimex.form.ui;

import android.view.View;

import com.caltetor.data.local.entity.projectone.FormSubmissionEntity;

/**
 * A tap on a row of DraftListAdapter, with the draft of that row.
 */
public interface DraftListCallback {
    void onSelectDraftItem(FormSubmissionEntity item, View v);
}
