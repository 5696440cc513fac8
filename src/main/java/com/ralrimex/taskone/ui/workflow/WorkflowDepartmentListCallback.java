/*
 * Lets a department list tell its listener that a department was deleted, without saying which
 * one.
 */
package com.ralrimex.taskone.ui.workflow;

public interface WorkflowDepartmentListCallback {
    void onDepartmentDelete();
}
