/*
 * Backs an expandable list whose groups are workflow templates and whose children are the workflow
 * items stored in a map under each template's group id. setData replaces both collections
 * together. The count, item and id methods then resolve a child by taking the template at the
 * group position, reading its group id and indexing the matching list. Child rows reuse their
 * bound layouts through the view tag, and each button tap is forwarded to the item callback with
 * that row's item. Three lookup methods scan every list in the map for the first item of one type
 * number.
 */
package com.ralrimex.taskone.ui.workflow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrimex.taskone.databinding.ItemWorkflowListBinding;
import com.ralrimex.taskone.databinding.WorkflowTemplateHeaderBinding;
import com.caltetor.core.ui.BaseIMSExpandableListViewAdapter;
import com.caltetor.data.local.computed.taskone.WorkflowTemplate;
import com.caltetor.data.local.entity.taskone.WorkflowItemEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkflowListAdapter extends BaseIMSExpandableListViewAdapter<WorkflowTemplate, WorkflowItemEntity> {
    /**
     * Receives the action taps from child rows; several different buttons share a handler here, so
     * one callback method can be reached from more than one button.
     */
    private WorkflowItemCallback callback;
    private WorkflowTeamListCallback workflowTeamListCallback;
    private WorkflowDepartmentListCallback workflowDepartmentListCallback;
    /**
     * Starts empty rather than null so getGroupCount returns 0 before setData has been called.
     */
    private List<WorkflowTemplate> workflowTemplates = new ArrayList<>();
    /**
     * Keyed by template group id; a template with no entry here is shown with no children.
     */
    private Map<String, List<WorkflowItemEntity>> workflowItemEntityMap = new HashMap<>();
    /**
     * A child row is drawn as selected when its item id is found in this list; membership is a
     * linear indexOf scan on each bind.
     */
    private List<Integer> selectedList = new ArrayList<>();

    public static final String TAG = "WorkflowListAdapter";

    public WorkflowListAdapter(WorkflowDepartmentListCallback workflowDepartmentListCallback,
                               WorkflowTeamListCallback workflowTeamListCallback,
                               WorkflowItemCallback callback) {
        this.workflowDepartmentListCallback = workflowDepartmentListCallback;
        this.workflowTeamListCallback = workflowTeamListCallback;
        this.callback = callback;
    }

    @Override
    public void setData(List<WorkflowTemplate> workflowTemplates, Map<String, List<WorkflowItemEntity>> workflowItemEntityMap) {
        // Both arguments are kept as given, not copied. A null template list would make
        // getGroupCount throw, while the type lookups below check the map for null.
        this.workflowTemplates = workflowTemplates;
        this.workflowItemEntityMap = workflowItemEntityMap;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return this.workflowTemplates.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Example: if the template at position 1 has group id G7 and the map holds three items
        // under G7, this returns 3; a group id with no key in the map returns 0.
        List<WorkflowItemEntity> entityList = this.workflowItemEntityMap.get(this.workflowTemplates.get(groupPosition).getGroupId());
        return entityList != null ? entityList.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return workflowTemplates.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        List<WorkflowItemEntity> entityList = this.workflowItemEntityMap.get(this.workflowTemplates.get(groupPosition).getGroupId());
        // Same lookup as getChildrenCount; returns null when no list is mapped for the group.
        return entityList != null ? entityList.get(childPosition) : null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The group id is just the position, so ids change if templates are reordered;
        // hasStableIds returns false to match.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        List<WorkflowItemEntity> entityList = this.workflowItemEntityMap.get(this.workflowTemplates.get(groupPosition).getGroupId());
        // Uses the item's ticket workflow item id when a list exists, and falls back to the child
        // position otherwise.
        return entityList != null ? entityList.get(childPosition).getIdTicketWorkflowItem() : childPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        WorkflowTemplateHeaderBinding workflowTemplateHeaderBinding;
        View view;
        // On first use the binding is inflated and stored in the root view's tag, so a recycled
        // convertView can recover it without inflating again. The cast in the else branch relies
        // on convertView having come from this method.
        if (convertView == null) {
            workflowTemplateHeaderBinding = WorkflowTemplateHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            view = workflowTemplateHeaderBinding.getRoot();
            view.setTag(workflowTemplateHeaderBinding);
        } else {
            view = convertView;
            workflowTemplateHeaderBinding = (WorkflowTemplateHeaderBinding) view.getTag();
        }

        // Set on every bind because a recycled header may last have been drawn for a group in the
        // other expanded state.
        workflowTemplateHeaderBinding.setIsExpanded(isExpanded);
        WorkflowTemplate workflowTemplate = (WorkflowTemplate) getGroup(groupPosition);
        workflowTemplateHeaderBinding.setTemplate(workflowTemplate);
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemWorkflowListBinding itemWorkflowListBinding;
        View view;
        if (convertView == null) {
            itemWorkflowListBinding = ItemWorkflowListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            view = itemWorkflowListBinding.getRoot();
            view.setTag(itemWorkflowListBinding);
        } else {
            view = convertView;
            itemWorkflowListBinding = (ItemWorkflowListBinding) view.getTag();
        }
        // List type 0 is set on each bind. How the value changes the row is decided by the layout
        // binding.
        itemWorkflowListBinding.setListType(0);
        WorkflowItemEntity itemEntity = (WorkflowItemEntity) getChild(groupPosition, childPosition);
        itemWorkflowListBinding.setWorkflowItem(itemEntity);
        // The selected flag is recomputed on each bind, so a recycled row does not keep the
        // highlight of the item it showed before.
        itemWorkflowListBinding.setIsSelected(selectedList.indexOf(itemEntity.getIdTicketWorkflowItem()) >= 0);
        // Listeners are replaced on every bind so that a recycled row captures the current
        // itemEntity and not the one it was first drawn with.
        itemWorkflowListBinding.comments.setOnClickListener(v -> {
            callback.onCommentClicked(itemEntity);
        });

        itemWorkflowListBinding.attachment.setOnClickListener(v -> {
            callback.onAttachmentClicked(itemEntity);
        });
        itemWorkflowListBinding.departments.setOnClickListener(v -> {
            callback.onDepartmentsClicked(itemEntity);
        });
        itemWorkflowListBinding.teams.setOnClickListener(v -> {
            callback.onTeamsClicked(itemEntity);
        });
        itemWorkflowListBinding.audio.setOnClickListener(v -> {
            callback.onAudioClicked(itemEntity);
        });
        itemWorkflowListBinding.btnSubWorkflow.setOnClickListener(v -> {
            callback.onSubWorkflowClicked(itemEntity);
        });

        itemWorkflowListBinding.btnClose.setOnClickListener(v -> {
            callback.onClickCloseWorkflowItem(itemEntity);
        });
        itemWorkflowListBinding.btnAck.setOnClickListener(v -> {
            callback.onAckWorkflowItemClicked(itemEntity);
        });
        itemWorkflowListBinding.btnReopen.setOnClickListener(v -> {
            callback.onReopenedClicked(itemEntity);
        });
        itemWorkflowListBinding.btnNa.setOnClickListener(v -> {
            callback.onNotApplicationWorkflowItemClicked(itemEntity);
        });
        itemWorkflowListBinding.btnApprove.setOnClickListener(v -> {
            callback.onApproveWorkflowItemClicked(itemEntity);
        });
        itemWorkflowListBinding.btnReject.setOnClickListener(v -> {
            callback.onRejectWorkflowItemClicked(itemEntity);
        });
        itemWorkflowListBinding.btnSignature.setOnClickListener(v -> {
            callback.onClickSignature(itemEntity);
        });

        itemWorkflowListBinding.btnSendSafetyCheck.setOnClickListener(v -> {
            callback.onSendSafetyCheck(itemEntity);
        });
        itemWorkflowListBinding.btnResendSafetyCheck.setOnClickListener(v -> {
            callback.onReSendSafetyCheck(itemEntity);
        });
        itemWorkflowListBinding.btnViewReport.setOnClickListener(v -> {
            callback.onViewReport(itemEntity);
        });
        // This variant button reuses the close handler; send request access below does too. The
        // ack and approve variants later on also route to the shared ack and approve handlers.
        itemWorkflowListBinding.btnCloseSiteAffectedUpload.setOnClickListener(v -> {
            callback.onClickCloseWorkflowItem(itemEntity);
        });
        itemWorkflowListBinding.btnViewAffectedSites.setOnClickListener(v -> {
            callback.onViewIncidentSites(itemEntity);
        });
        itemWorkflowListBinding.btnShowSubticket.setOnClickListener(v -> {
            callback.onShowSubtickets(itemEntity);
        });
        // The request access N/A button goes to the same not-applicable handler as btnNa.
        itemWorkflowListBinding.btnNaRequestAccess.setOnClickListener(v -> {
            callback.onNotApplicationWorkflowItemClicked(itemEntity);
        });
        itemWorkflowListBinding.btnSendRequestAccess.setOnClickListener(v -> {
            callback.onClickCloseWorkflowItem(itemEntity);
        });
        itemWorkflowListBinding.btnSendAccessRequestCode.setOnClickListener(v -> {
            callback.onSendAccessRequestCode(itemEntity);
        });
        itemWorkflowListBinding.btnAckSiteAccess.setOnClickListener(v -> {
            callback.onAckWorkflowItemClicked(itemEntity);
        });
        itemWorkflowListBinding.btnSiteCloseRequestApproval.setOnClickListener(v -> {
            callback.onApproveWorkflowItemClicked(itemEntity);
        });
        itemWorkflowListBinding.btnRejectAccessRequestItem.setOnClickListener(v -> {
            callback.onRejectWorkflowItemClicked(itemEntity);
        });
        // The checklist and form ack buttons also call the generic ack handler; only btnChecklist
        // and btnForm have handlers of their own.
        itemWorkflowListBinding.btnAckChecklist.setOnClickListener(v -> {
            callback.onAckWorkflowItemClicked(itemEntity);
        });
        itemWorkflowListBinding.btnChecklist.setOnClickListener(v -> {
            callback.onChecklistClicked(itemEntity);
        });
        itemWorkflowListBinding.btnAckForm.setOnClickListener(v -> {
            callback.onAckWorkflowItemClicked(itemEntity);
        });
        itemWorkflowListBinding.btnForm.setOnClickListener(v -> {
            callback.onClickForm(itemEntity);
        });

        return view;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions (see getGroupId), so they cannot be treated as stable across data
        // changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable as a whole. Interaction happens only through the buttons wired
        // in getChildView.
        return false;
    }

    /**
     * Walks every list in the map and returns the first item whose type is 11, or null when the
     * map is null or no such item exists. HashMap key order is unspecified, so if more than one
     * list holds a type 11 item, which one is returned is not fixed.
     */
    public WorkflowItemEntity getProjectWfItem(){
        WorkflowItemEntity workflowItemEntity = null;
        if(workflowItemEntityMap != null){
            for(String key : workflowItemEntityMap.keySet()){
                List<WorkflowItemEntity> workflowItemEntities = workflowItemEntityMap.get(key);

                if(workflowItemEntities!= null && workflowItemEntities.size()>0){
                    for(WorkflowItemEntity entity : workflowItemEntities){
                        // 11 = project workflow item type
                        if(entity.getWorkflowItemType() == 11){
                            workflowItemEntity = entity;
                            // Leaves only the inner item loop. The non-null check that follows
                            // then stops the outer key loop, so the search ends at the first
                            // match.
                            break;
                        }
                    }
                    if(workflowItemEntity!=null){
                        break;
                    }
                }


            }
        }


        return workflowItemEntity;
    }

    /**
     * Same scan as getProjectWfItem, but it matches type 12. It returns the first such item in map
     * iteration order, or null.
     */
    public WorkflowItemEntity getFlightWfItem(){
        WorkflowItemEntity workflowItemEntity = null;
        if(workflowItemEntityMap != null){
            for(String key : workflowItemEntityMap.keySet()){
                List<WorkflowItemEntity> workflowItemEntities = workflowItemEntityMap.get(key);

                if(workflowItemEntities!= null && workflowItemEntities.size()>0){
                    for(WorkflowItemEntity entity : workflowItemEntities){
                        // 12 = flight workflow item type
                        if(entity.getWorkflowItemType() == 12){
                            workflowItemEntity = entity;
                            break;
                        }
                    }
                    // Stops the key loop once the inner loop has found a match.
                    if(workflowItemEntity!=null){
                        break;
                    }
                }


            }
        }


        return workflowItemEntity;
    }

    /**
     * Same scan again for type 13. It returns the first match in map iteration order, or null when
     * the map is null or holds none.
     */
    public WorkflowItemEntity getFlightFilesWfItem(){
        WorkflowItemEntity workflowItemEntity = null;
        if(workflowItemEntityMap != null){
            for(String key : workflowItemEntityMap.keySet()){
                List<WorkflowItemEntity> workflowItemEntities = workflowItemEntityMap.get(key);

                if(workflowItemEntities!= null && workflowItemEntities.size()>0){
                    for(WorkflowItemEntity entity : workflowItemEntities){
                        // 13 = flight files workflow item type
                        if(entity.getWorkflowItemType() == 13){
                            workflowItemEntity = entity;
                            break;
                        }
                    }
                    // Stops the key loop after a match, as in the two lookups above.
                    if(workflowItemEntity!=null){
                        break;
                    }
                }


            }
        }


        return workflowItemEntity;
    }

}
