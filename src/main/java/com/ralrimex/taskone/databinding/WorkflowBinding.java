package com.ralrimex.taskone.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.caltetor.data.local.computed.taskone.WorkflowData;
import com.caltetor.data.local.entity.taskone.WorkflowItemEntity;
import com.caltetor.data.session.SessionManager;
import com.caltetor.data.translation.TranslationUtils;
import com.ralrimex.taskone.R;
import com.ralrimex.taskone.ui.workflow.WorkflowListAdapter;
import com.ralrimex.taskone.utils.IMSStringUtils;

/**
 * Static binding adapters of the workflow screens. Each row adapter takes the bound item, which
 * may be null; a null item hides what the adapter controls. Status 2 (closed), 10 (approved) and
 * 11 (not applicable) end an item; any other status leaves it open. listType is 0 in the grouped
 * workflow list and 1 in the my-task list.
 */
public class WorkflowBinding {

    private static boolean isOpen(WorkflowItemEntity item) {
        long status = item.getTicketWorkflowItemStatus();
        return status != 2 && status != 10 && status != 11 && !item.isWaitingApproval();
    }

    private static boolean isElement(WorkflowItemEntity item, String element) {
        return element.equalsIgnoreCase(item.getWorkflowItemTypeElement());
    }

    private static void show(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("workflow_acknowledge_layout")
    public static void setWorkflowAcknowledgeLayout(LinearLayout view, WorkflowItemEntity item) {
        show(view, item != null && item.getTicketWorkflowItemAcknowledged() == 1);
    }

    @BindingAdapter("signature_layout")
    public static void setSignatureLayout(LinearLayout view, WorkflowItemEntity item) {
        show(view, item != null && isOpen(item) && isElement(item, "signature"));
    }

    /**
     * The card gets a light status colour, a text its status colour, and the updated-by row shows
     * only once somebody changed the status.
     */
    @BindingAdapter("workflow_status_color")
    public static void setWorkflowStatusColor(View view, WorkflowItemEntity item) {
        if (item == null) {
            return;
        }
        long status = item.getTicketWorkflowItemStatus();
        int color = status == 2 || status == 10 ? R.color.wf_status_closed
                : status == 3 ? R.color.wf_status_rejected
                : status == 11 ? R.color.wf_status_na : R.color.wf_status_open;
        if (view instanceof CardView) {
            ((CardView) view).setCardBackgroundColor(ContextCompat.getColor(view.getContext(), color) & 0x22FFFFFF);
        } else if (view instanceof TextView) {
            ((TextView) view).setTextColor(ContextCompat.getColor(view.getContext(), color));
        } else {
            show(view, !TextUtils.isEmpty(item.getTicketWorkflowItemLastUpdatedByName()));
        }
    }

    /**
     * Labels an action button with the name of the item's type, e.g. "Signature".
     */
    @BindingAdapter("wf_item_type_placeholder")
    public static void setWfItemTypeElementPlaceHolder(TextView view, WorkflowItemEntity item) {
        view.setText(item == null ? "" : TranslationUtils.translate(item.getWorkflowItemTypeName()));
    }

    @BindingAdapter("submission_value_visibility")
    public static void setWorkflowItemSubmissionValueVisibility(LinearLayout view, WorkflowItemEntity item) {
        show(view, item != null && !TextUtils.isEmpty(item.getTicketWorkflowItemStatusValue()));
    }

    /**
     * A signature's value is its image, which the image view shows instead.
     */
    @BindingAdapter("submission_value")
    public static void setWorkflowItemSubmissionValue(TextView view, WorkflowItemEntity item) {
        boolean hasText = item != null && !isElement(item, "signature");
        view.setText(hasText ? item.getTicketWorkflowItemStatusValue() : "");
        show(view, hasText);
    }

    @BindingAdapter("signature_value")
    public static void setWorkflowItemSignatureValue(ImageView view, WorkflowItemEntity item) {
        boolean signed = item != null && isElement(item, "signature") && !TextUtils.isEmpty(item.getTicketWorkflowItemStatusValue());
        show(view, signed);
        if (signed) {
            Glide.with(view).load(SessionManager.getInstance().getViewerEndpoint() + item.getTicketWorkflowItemStatusValue()).into(view);
        }
    }

    @BindingAdapter({"sub_workflow_item", "list_type"})
    public static void setSubWorkflowBtn(LinearLayout view, WorkflowItemEntity item, int listType) {
        show(view, item != null && listType == 0 && item.isHasSubWorkflow());
    }

    /**
     * Acknowledge, not applicable and close; an access request and a checklist close through
     * their own rows.
     */
    @BindingAdapter({"close_layout_item", "list_type"})
    public static void setWorkflowCloseLayoutVisibility(LinearLayout view, WorkflowItemEntity item, int listType) {
        show(view, item != null && isOpen(item) && !isElement(item, "accessrequest") && !item.isChecklist());
    }

    @BindingAdapter({"request_access_layout_item", "list_type"})
    public static void setWorkflowActionLayoutRequestAccessVisibility(LinearLayout view, WorkflowItemEntity item, int listType) {
        show(view, item != null && isOpen(item) && isElement(item, "accessrequest"));
    }

    /**
     * Shown for an ended item, which may be reopened, and for the confirm and safety-check
     * buttons of the row.
     */
    @BindingAdapter({"reopen_layout_item", "list_type"})
    public static void setWorkflowReopenLayoutVisibility(LinearLayout view, WorkflowItemEntity item, int listType) {
        show(view, item != null && (!isOpen(item) && !item.isWaitingApproval() || item.isShowSiteAssesConfirmBtn()
                || item.isSafetyCheckSendEnabled() || item.isSafetyCheckReSendEnabled()));
    }

    @BindingAdapter({"approval_layout_item", "list_type"})
    public static void setWorkflowApprovalLayoutVisibility(LinearLayout view, WorkflowItemEntity item, int listType) {
        show(view, item != null && item.isWaitingApproval() && !item.isSiteCloseRequest());
    }

    @BindingAdapter({"site_close_approval_layout_item", "list_type"})
    public static void setWorkflowActionLayoutSiteCloseRequestApprovalVisibility(LinearLayout view, WorkflowItemEntity item, int listType) {
        show(view, item != null && item.isWaitingApproval() && item.isSiteCloseRequest());
    }

    /**
     * An access request closed with its date (status 2) waits for its code.
     */
    @BindingAdapter({"access_request_code_layout_item", "list_type"})
    public static void setWorkflowActionLayoutAccessRequestCodeVisibility(LinearLayout view, WorkflowItemEntity item, int listType) {
        show(view, item != null && isElement(item, "accessrequest") && item.getTicketWorkflowItemStatus() == 2);
    }

    /**
     * In the my-task list a sub-workflow item names its parent.
     */
    @BindingAdapter({"parent_status_item", "list_type"})
    public static void setWorkflowParentStatusText(LinearLayout view, WorkflowItemEntity item, int listType) {
        show(view, listType == 1 && !TextUtils.isEmpty(IMSStringUtils.formatDependentText(item)));
    }

    /**
     * Hands the groups and their items to the list's adapter and opens every group.
     */
    @BindingAdapter("workflow_data")
    public static void setWorkflowData(ExpandableListView view, WorkflowData workflowData) {
        if (workflowData == null || workflowData.getWorkflowTemplates() == null || !(view.getExpandableListAdapter() instanceof WorkflowListAdapter)) {
            return;
        }
        WorkflowListAdapter adapter = (WorkflowListAdapter) view.getExpandableListAdapter();
        adapter.setData(workflowData.getWorkflowTemplates(), workflowData.getWorkflowItems());
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            view.expandGroup(i);
        }
    }
}
