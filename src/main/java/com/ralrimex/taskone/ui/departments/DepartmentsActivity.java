/*
 * Shows the departments of the workflow item passed in the intent as a plain list that cannot be
 * tapped.
 */
package com.ralrimex.taskone.ui.departments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.caltetor.data.local.entity.taskone.WorkflowItemEntity;
import com.caltetor.data.remote.services.taskone.TicketService;
import com.caltetor.data.translation.TranslationUtils;
import com.ralrimex.taskone.ui.SimpleScreenActivity;

import javax.inject.Inject;

/**
 * Lists the departments of one workflow item.
 */
public class DepartmentsActivity extends SimpleScreenActivity {

    @Inject
    TicketService ticketService;

    public static Intent newIntent(Activity activity, WorkflowItemEntity workflowItemEntity) {
        return newIntent(activity, DepartmentsActivity.class, TranslationUtils.translate("Departments"), workflowItemEntity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads the list by the item's own id. The reply's "departments" array gives one row per
        // object, titled by department_name, with no subtitle line.
        showList(ticketService.getWorkflowItemDepartments(getWorkflowItem().getIdTicketWorkflowItem()), "departments", "department_name", null);
    }
}
