/*
 * Binds workflow items to rows of the workflow list layout and turns each row's buttons into calls
 * on one shared WorkflowItemCallback. setData replaces the backing list and redraws every row.
 * onBindViewHolder sets the binding's list type and item, then points each button at the callback
 * method for its action, with several buttons sharing one method. A tap on a row header opens a
 * selection dialog whose entries depend on the item type, and the chosen entry runs the matching
 * callback method; items of any other type get no dialog.
 */
package com.ralrimex.taskone.ui.workflow;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caltetor.core.ui.BaseAdapter;
import com.caltetor.core.ui.common.DialogueUtils;
import com.caltetor.data.local.entity.taskone.WorkflowItemEntity;
import com.caltetor.data.translation.TranslationUtils;
import com.ralrimex.taskone.databinding.ItemWorkflowListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The my-task list: the same rows and actions as the grouped workflow (list type 1). A tap on the
 * header of a drone-survey item (type 11 project, 12 flight, 13 flight files, 14 rust analysis)
 * offers the survey steps of that item.
 */
public class MyTaskListAdapter extends BaseAdapter<MyTaskListAdapter.TaskViewHolder, WorkflowItemEntity> {

    /**
     * Receives every row action for the adapter's whole lifetime.
     */
    private final WorkflowItemCallback callback;
    /**
     * Never null, because setData swaps a null argument for an empty list, so getItemCount and
     * onBindViewHolder can use it directly.
     */
    private List<WorkflowItemEntity> items = new ArrayList<>();

    public MyTaskListAdapter(WorkflowItemCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setData(List<WorkflowItemEntity> items) {
        // The caller's list is kept by reference, so later changes to it appear only after another
        // setData or notify call.
        this.items = items == null ? new ArrayList<>() : items;
        // Redraws the whole list with no diffing, so every visible row is bound again.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        return new TaskViewHolder(ItemWorkflowListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TaskViewHolder holder, int position) {
        final WorkflowItemEntity item = items.get(position);
        final ItemWorkflowListBinding b = holder.binding;
        // Both values are set before executePendingBindings, so the layout expressions see the
        // list type and the item in the same pass.
        b.setListType(1);
        b.setWorkflowItem(item);
        // Applies the bindings now instead of on the next frame, so a recycled row does not
        // briefly show the data of its previous item.
        b.executePendingBindings();
        // Listeners are set again on every bind and capture this position's item, so a recycled
        // holder never acts on the item it showed before.
        b.comments.setOnClickListener(v -> callback.onCommentClicked(item));
        b.attachment.setOnClickListener(v -> callback.onAttachmentClicked(item));
        b.audio.setOnClickListener(v -> callback.onAudioClicked(item));
        b.departments.setOnClickListener(v -> callback.onDepartmentsClicked(item));
        b.teams.setOnClickListener(v -> callback.onTeamsClicked(item));
        b.btnSubWorkflow.setOnClickListener(v -> callback.onSubWorkflowClicked(item));
        // All four acknowledge buttons call the same method; only the item passed in tells them
        // apart.
        b.btnAck.setOnClickListener(v -> callback.onAckWorkflowItemClicked(item));
        b.btnAckChecklist.setOnClickListener(v -> callback.onAckWorkflowItemClicked(item));
        b.btnAckForm.setOnClickListener(v -> callback.onAckWorkflowItemClicked(item));
        b.btnAckSiteAccess.setOnClickListener(v -> callback.onAckWorkflowItemClicked(item));
        // Three close buttons, plus confirm-and-proceed below, all end in
        // onClickCloseWorkflowItem.
        b.btnClose.setOnClickListener(v -> callback.onClickCloseWorkflowItem(item));
        b.btnCloseSiteAffectedUpload.setOnClickListener(v -> callback.onClickCloseWorkflowItem(item));
        b.btnSendRequestAccess.setOnClickListener(v -> callback.onClickCloseWorkflowItem(item));
        b.btnNa.setOnClickListener(v -> callback.onNotApplicationWorkflowItemClicked(item));
        b.btnNaRequestAccess.setOnClickListener(v -> callback.onNotApplicationWorkflowItemClicked(item));
        b.btnReopen.setOnClickListener(v -> callback.onReopenedClicked(item));
        b.btnApprove.setOnClickListener(v -> callback.onApproveWorkflowItemClicked(item));
        b.btnSiteCloseRequestApproval.setOnClickListener(v -> callback.onApproveWorkflowItemClicked(item));
        b.btnReject.setOnClickListener(v -> callback.onRejectWorkflowItemClicked(item));
        b.btnRejectAccessRequestItem.setOnClickListener(v -> callback.onRejectWorkflowItemClicked(item));
        b.btnSignature.setOnClickListener(v -> callback.onClickSignature(item));
        b.btnSendSafetyCheck.setOnClickListener(v -> callback.onSendSafetyCheck(item));
        b.btnResendSafetyCheck.setOnClickListener(v -> callback.onReSendSafetyCheck(item));
        b.btnConfirmAndProceed.setOnClickListener(v -> callback.onClickCloseWorkflowItem(item));
        b.btnViewReport.setOnClickListener(v -> callback.onViewReport(item));
        b.btnViewAffectedSites.setOnClickListener(v -> callback.onViewIncidentSites(item));
        b.btnShowSubticket.setOnClickListener(v -> callback.onShowSubtickets(item));
        b.btnSendAccessRequestCode.setOnClickListener(v -> callback.onSendAccessRequestCode(item));
        b.btnChecklist.setOnClickListener(v -> callback.onChecklistClicked(item));
        b.btnForm.setOnClickListener(v -> callback.onClickForm(item));
        // The dialog uses the tapped view's context.
        b.itemHeader.setOnClickListener(v -> showDroneSteps(v.getContext(), item));
    }

    /**
     * Builds two arrays, labels and actions, whose positions match, so the dialog's chosen index
     * maps straight to steps[which]; both must keep the same length and order. For example, type
     * 13 with index 2 picked ("Refresh flight files") runs onRefreshFlightFilesStatus.
     */
    private void showDroneSteps(android.content.Context context, WorkflowItemEntity item) {
        final String[] labels;
        final Runnable[] steps;
        switch (item.getWorkflowItemType()) {
            case 11:
                labels = new String[]{"Create project"};
                steps = new Runnable[]{() -> callback.onCreateWfItemProject(item)};
                break;
            case 12:
                labels = new String[]{"Create flight"};
                steps = new Runnable[]{() -> callback.onCreateWfItemFlight(item)};
                break;
            case 13:
                labels = new String[]{"Download files and stop", "Download files and analyse", "Refresh flight files", "View flight files", "Upload complete"};
                steps = new Runnable[]{() -> callback.onDownloadAndStopWfItemProjectFiles(item), () -> callback.onDownloadAndRustWfItemProjectFiles(item),
                        () -> callback.onRefreshFlightFilesStatus(item), () -> callback.onViewFlightFiles(item), () -> callback.onFlightFilesUploadComplete(item)};
                break;
            case 14:
                labels = new String[]{"Start rust analysis", "Check analysis", "Refresh result", "View result", "Download result", "Confirm and close", "Confirm and continue"};
                steps = new Runnable[]{() -> callback.onRustAnalysisWfItemProject(item), () -> callback.onCheckFlightAnalysis(item),
                        () -> callback.onRefreshAnalysisResult(item), () -> callback.onViewAnalysisResult(item), () -> callback.onDownloadRustAnalysis(item),
                        () -> callback.onConfirmAndCloseRustAnalysisResult(item), () -> callback.onConfirmAndContinueRustAnalysisResult(item)};
                break;
            default:
                // Any other item type has no survey steps, so the header tap does nothing.
                return;
        }
        for (int i = 0; i < labels.length; i++) {
            // Translates in place; the arrays are built fresh on each tap, so nothing shared is
            // changed.
            labels[i] = TranslationUtils.translate(labels[i]);
        }
        // The chosen index runs the step at the same index.
        DialogueUtils.showSelectDialogue(context, labels, -1, which -> steps[which].run());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the row binding so onBindViewHolder reaches the views without lookups.
     */
    static class TaskViewHolder extends RecyclerView.ViewHolder {
        final ItemWorkflowListBinding binding;

        TaskViewHolder(ItemWorkflowListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
