/*
 * Declares one method for each row action, each taking the workflow item the row shows.
 * MyTaskListAdapter calls these methods from button taps, with several buttons sharing one method,
 * and calls the drone-survey methods from entries of the header dialog. Implementers decide what
 * each action does.
 */
package com.ralrimex.taskone.ui.workflow;

import com.caltetor.data.local.entity.taskone.WorkflowItemEntity;

/**
 * Actions on one workflow item, raised by the rows of the workflow lists. The drone-survey steps
 * (project, flight, flight files, rust analysis) are offered from the my-task rows.
 */
public interface WorkflowItemCallback {
    void onCommentClicked(WorkflowItemEntity workflowItemEntity);

    void onAttachmentClicked(WorkflowItemEntity workflowItemEntity);

    void onDepartmentsClicked(WorkflowItemEntity workflowItemEntity);

    void onTeamsClicked(WorkflowItemEntity workflowItemEntity);

    void onAudioClicked(WorkflowItemEntity workflowItemEntity);

    void onSubWorkflowClicked(WorkflowItemEntity workflowItemEntity);

    /**
     * Raised by the close, close-after-upload, send-access-request and confirm-and-proceed buttons
     * alike.
     */
    void onClickCloseWorkflowItem(WorkflowItemEntity workflowItemEntity);

    /**
     * Shared by the general, checklist, form and site-access acknowledge buttons.
     */
    void onAckWorkflowItemClicked(WorkflowItemEntity workflowItemEntity);

    void onReopenedClicked(WorkflowItemEntity workflowItemEntity);

    void onNotApplicationWorkflowItemClicked(WorkflowItemEntity workflowItemEntity);

    void onApproveWorkflowItemClicked(WorkflowItemEntity workflowItemEntity);

    void onRejectWorkflowItemClicked(WorkflowItemEntity workflowItemEntity);

    void onClickSignature(WorkflowItemEntity workflowItemEntity);

    void onSendSafetyCheck(WorkflowItemEntity workflowItemEntity);

    void onReSendSafetyCheck(WorkflowItemEntity workflowItemEntity);

    void onViewReport(WorkflowItemEntity workflowItemEntity);

    void onViewIncidentSites(WorkflowItemEntity workflowItemEntity);

    void onShowSubtickets(WorkflowItemEntity workflowItemEntity);

    void onSendAccessRequestCode(WorkflowItemEntity workflowItemEntity);

    void onChecklistClicked(WorkflowItemEntity workflowItemEntity);

    void onClickForm(WorkflowItemEntity workflowItemEntity);

    /**
     * Offered only for items of type 11, as the single entry of the header dialog.
     */
    void onCreateWfItemProject(WorkflowItemEntity workflowItemEntity);

    void onCreateWfItemFlight(WorkflowItemEntity workflowItemEntity);

    /**
     * Offered only for type 13 items, as the first dialog entry; the next method is the second
     * entry.
     */
    void onDownloadAndStopWfItemProjectFiles(WorkflowItemEntity workflowItemEntity);

    void onDownloadAndRustWfItemProjectFiles(WorkflowItemEntity workflowItemEntity);

    /**
     * Offered only for type 14 items, as the first dialog entry.
     */
    void onRustAnalysisWfItemProject(WorkflowItemEntity workflowItemEntity);

    void onDownloadRustAnalysis(WorkflowItemEntity workflowItemEntity);

    void onViewFlightFiles(WorkflowItemEntity workflowItemEntity);

    void onCheckFlightAnalysis(WorkflowItemEntity workflowItemEntity);

    void onRefreshFlightFilesStatus(WorkflowItemEntity workflowItemEntity);

    void onRefreshAnalysisResult(WorkflowItemEntity workflowItemEntity);

    void onViewAnalysisResult(WorkflowItemEntity workflowItemEntity);

    void onFlightFilesUploadComplete(WorkflowItemEntity workflowItemEntity);

    /**
     * This method and the next one are the last two entries of the type 14 dialog.
     */
    void onConfirmAndCloseRustAnalysisResult(WorkflowItemEntity workflowItemEntity);

    void onConfirmAndContinueRustAnalysisResult(WorkflowItemEntity workflowItemEntity);
}
