/*
 * Reads the workflow item passed through newIntent and asks one question. On send, it submits the
 * item with status 10 and the same status value string the item already holds.
 */
package com.ralrimex.taskone.ui.workflow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.caltetor.data.local.entity.taskone.WorkflowItemEntity;
import com.caltetor.data.translation.TranslationUtils;
import com.ralrimex.taskone.R;
import com.ralrimex.taskone.ui.SimpleScreenActivity;

/**
 * Drone survey step: confirms that every flight file is uploaded, which completes the item
 * (status 10) and keeps its value.
 */
public class UploadCompletionActivity extends SimpleScreenActivity {

    public static Intent newIntent(Activity activity, WorkflowItemEntity workflowItemEntity) {
        return newIntent(activity, UploadCompletionActivity.class, TranslationUtils.translate("Upload Complete"), workflowItemEntity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once in onCreate and captured by the button handler, so a tap submits the item as
        // it was when the screen opened.
        final WorkflowItemEntity item = getWorkflowItem();
        showText(TranslationUtils.translate("Are all flight files uploaded?"));
        showButton(getString(R.string.send), v -> submitWorkflow(item, 10, item.getTicketWorkflowItemStatusValue()));
    }
}
