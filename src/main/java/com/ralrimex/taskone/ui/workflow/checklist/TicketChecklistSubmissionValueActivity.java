/*
 * Shows, as plain text, the value string passed in through newIntent, with the given item name as
 * the screen title.
 */
package com.ralrimex.taskone.ui.workflow.checklist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralrimex.taskone.ui.SimpleScreenActivity;

/**
 * Shows the value a checklist item was submitted with.
 */
public class TicketChecklistSubmissionValueActivity extends SimpleScreenActivity {
    private static final String EXTRA_VALUE = "value";

    public static Intent newIntent(Context context, String workflowItemName, String value) {
        return newIntent(context, TicketChecklistSubmissionValueActivity.class, workflowItemName).putExtra(EXTRA_VALUE, value);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing value extra reaches showText as null.
        showText(getIntent().getStringExtra(EXTRA_VALUE));
    }
}
