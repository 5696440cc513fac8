/*
 * The title is the item's name. The screen shows one input labelled "Comment" and a close button,
 * which submits the item with the value 2 and the trimmed text.
 */
package com.ralrimex.taskone.ui.workflow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.caltetor.data.local.entity.taskone.WorkflowItemEntity;
import com.ralrimex.taskone.R;
import com.ralrimex.taskone.ui.SimpleScreenActivity;

/**
 * Closes a workflow item whose type takes a free text, which becomes its value.
 */
public class CloseWorkflowActivity extends SimpleScreenActivity {

    public static Intent newIntent(Activity activity, WorkflowItemEntity workflowItemEntity) {
        return newIntent(activity, CloseWorkflowActivity.class, workflowItemEntity.getWorkflowItemName(), workflowItemEntity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final EditText input = showInput("Comment");
        // The text is read and trimmed when the button is tapped, so an empty input submits "".
        showButton(getString(R.string.prompt_close), v -> submitWorkflow(getWorkflowItem(), 2, input.getText().toString().trim()));
    }
}
