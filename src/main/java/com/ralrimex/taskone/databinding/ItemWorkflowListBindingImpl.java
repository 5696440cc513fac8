/*
 * Binds one workflow item row. It takes a WorkflowItemEntity and an int list type and turns the
 * entity's flags into visibility, weight sum, text and avatar updates on the row's views. Work it
 * cannot do directly goes to the WorkflowBinding helpers. Each setter stores its variable, sets a
 * bit in mDirtyFlags under the instance lock and requests a rebind. executeBindings later takes
 * and clears those bits in one step and redraws only the view groups whose inputs changed. Bit 0x1
 * stands for the list type, 0x8 for the item and 0x10 for a full refresh, which alone also applies
 * the translated static labels.
 */
package com.ralrimex.taskone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrimex.taskone.BR;
import com.ralrimex.taskone.R;
import com.ralrimex.taskone.utils.IMSStringUtils;
import com.caltetor.core.databinding.ImageBindingAdapter;
import com.caltetor.data.local.entity.taskone.WorkflowItemEntity;

/**
 * Row binding whose named buttons, layouts and text views go to the base class through the
 * constructor. The remaining views are kept here as mboundView fields, each suffix being the index
 * of the view's slot in the bindings array.
 */
public class ItemWorkflowListBindingImpl extends ItemWorkflowListBinding  {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to the last slots of the bindings array, so mapBindings can find these views
     * by id and place them at fixed indices.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Set in the static block so both tables exist before any instance calls mapBindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 68 to 70 hold the comments, departments and teams text views, and slots 71 to 80
        // hold the action button layouts; the constructor passes all of these to the base class.
        sViewsWithIds.put(R.id.comments, 68);
        sViewsWithIds.put(R.id.departments, 69);
        sViewsWithIds.put(R.id.teams, 70);
        sViewsWithIds.put(R.id.btnChecklist, 71);
        sViewsWithIds.put(R.id.btnForm, 72);
        sViewsWithIds.put(R.id.btnNa, 73);
        sViewsWithIds.put(R.id.btnClose, 74);
        sViewsWithIds.put(R.id.btnNaRequestAccess, 75);
        sViewsWithIds.put(R.id.btnSendRequestAccess, 76);
        sViewsWithIds.put(R.id.btnReopen, 77);
        sViewsWithIds.put(R.id.btnReject, 78);
        sViewsWithIds.put(R.id.btnApprove, 79);
        sViewsWithIds.put(R.id.btnSiteCloseRequestApproval, 80);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Views from here on are reached only through these fields; the suffix numbers match the
     * bindings array, so mboundView10 is slot 10.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.ImageView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    /**
     * Title view: it gets the formatted workflow title and a status colour on every entity
     * refresh.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Layout whose visibility follows isChecklist and whose weight sum follows the acknowledgement
     * state.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView21;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    /**
     * Layout whose visibility follows showForm and whose weight sum, like mboundView21, follows
     * the acknowledgement state.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView25;
    @NonNull
    private final android.widget.TextView mboundView27;
    @NonNull
    private final android.widget.TextView mboundView28;
    /**
     * Layout whose weight sum depends on showAckButton; its visibility is set by a listType-aware
     * helper instead.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView29;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView31;
    @NonNull
    private final android.widget.TextView mboundView32;
    @NonNull
    private final android.widget.TextView mboundView33;
    /**
     * Same split as mboundView29: weight sum from showAckButton, visibility from a helper that
     * also reads listType.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView34;
    @NonNull
    private final android.widget.TextView mboundView36;
    @NonNull
    private final android.widget.TextView mboundView37;
    @NonNull
    private final android.widget.TextView mboundView38;
    /**
     * Site layout: shown only when showSiteLayout is true; its weight sum depends on
     * siteLayoutColumnFull.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView39;
    /**
     * Receives the item name through setSanitizedText rather than a plain setText.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView41;
    @NonNull
    private final android.widget.TextView mboundView43;
    @NonNull
    private final android.widget.TextView mboundView45;
    @NonNull
    private final android.widget.LinearLayout mboundView46;
    @NonNull
    private final android.widget.TextView mboundView47;
    @NonNull
    private final android.widget.TextView mboundView49;
    /**
     * Its visibility comes from a WorkflowBinding helper that reads the item, not from a flag
     * computed here.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView51;
    @NonNull
    private final android.widget.TextView mboundView53;
    @NonNull
    private final android.widget.LinearLayout mboundView54;
    @NonNull
    private final android.widget.TextView mboundView55;
    @NonNull
    private final android.widget.TextView mboundView56;
    @NonNull
    private final android.widget.LinearLayout mboundView57;
    @NonNull
    private final android.widget.TextView mboundView58;
    @NonNull
    private final android.widget.LinearLayout mboundView59;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView61;
    @NonNull
    private final android.widget.TextView mboundView63;
    @NonNull
    private final android.widget.LinearLayout mboundView64;
    /**
     * Shows the dependency text built by IMSStringUtils.formatDependentText.
     */
    @NonNull
    private final android.widget.TextView mboundView65;
    @NonNull
    private final android.widget.TextView mboundView67;
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Image that a WorkflowBinding helper fills from the item's signature value.
     */
    @NonNull
    private final android.widget.ImageView mboundView8;

    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x10 straight
     * away. 0x10 lies in each group mask (0x18, 0x19 and 0x10), so the first pass redraws
     * everything.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated root and fills an array of 81 slots. Slots 0 to 67 are found
     * through the layout's binding tags and slots 68 to 80 through sViewsWithIds.
     */
    public ItemWorkflowListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 81, sIncludes, sViewsWithIds));
    }
    /**
     * Every view must be cast from its slot before invalidateAll runs, because executeBindings
     * reads these fields. A slot holding the wrong view type fails here with a ClassCastException.
     */
    private ItemWorkflowListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding listens to, which matches
        // onFieldChange handling no field id. The argument order must match the base class
        // constructor's view parameters exactly.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[79]
            , (android.widget.LinearLayout) bindings[71]
            , (android.widget.LinearLayout) bindings[74]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[72]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.LinearLayout) bindings[75]
            , (android.widget.LinearLayout) bindings[78]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[77]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[76]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[80]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[69]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[70]
            );
        // Clearing each tag removes the binding tag that mapBindings used to locate the view,
        // leaving the view's tag free for other code.
        this.acknowledgedByLayout.setTag(null);
        this.attachment.setTag(null);
        this.audio.setTag(null);
        this.btnAck.setTag(null);
        this.btnAckChecklist.setTag(null);
        this.btnAckForm.setTag(null);
        this.btnAckSiteAccess.setTag(null);
        this.btnCloseSiteAffectedUpload.setTag(null);
        this.btnConfirmAndProceed.setTag(null);
        this.btnRejectAccessRequestItem.setTag(null);
        this.btnResendSafetyCheck.setTag(null);
        this.btnSendAccessRequestCode.setTag(null);
        this.btnSendSafetyCheck.setTag(null);
        this.btnShowSubticket.setTag(null);
        this.btnSignature.setTag(null);
        this.btnSubWorkflow.setTag(null);
        this.btnViewAffectedSites.setTag(null);
        this.btnViewReport.setTag(null);
        this.itemHeader.setTag(null);
        // mboundView0 is the row root taken from slot 0; setRootTag below attaches this binding to
        // the root.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.LinearLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.LinearLayout) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView36 = (android.widget.TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.TextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.widget.LinearLayout) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (android.widget.TextView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView43 = (android.widget.TextView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView45 = (android.widget.TextView) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView46 = (android.widget.LinearLayout) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView47 = (android.widget.TextView) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView49 = (android.widget.TextView) bindings[49];
        this.mboundView49.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView51 = (android.widget.TextView) bindings[51];
        this.mboundView51.setTag(null);
        this.mboundView53 = (android.widget.TextView) bindings[53];
        this.mboundView53.setTag(null);
        this.mboundView54 = (android.widget.LinearLayout) bindings[54];
        this.mboundView54.setTag(null);
        this.mboundView55 = (android.widget.TextView) bindings[55];
        this.mboundView55.setTag(null);
        this.mboundView56 = (android.widget.TextView) bindings[56];
        this.mboundView56.setTag(null);
        this.mboundView57 = (android.widget.LinearLayout) bindings[57];
        this.mboundView57.setTag(null);
        this.mboundView58 = (android.widget.TextView) bindings[58];
        this.mboundView58.setTag(null);
        this.mboundView59 = (android.widget.LinearLayout) bindings[59];
        this.mboundView59.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView61 = (android.widget.TextView) bindings[61];
        this.mboundView61.setTag(null);
        this.mboundView63 = (android.widget.TextView) bindings[63];
        this.mboundView63.setTag(null);
        this.mboundView64 = (android.widget.LinearLayout) bindings[64];
        this.mboundView64.setTag(null);
        this.mboundView65 = (android.widget.TextView) bindings[65];
        this.mboundView65.setTag(null);
        this.mboundView67 = (android.widget.TextView) bindings[67];
        this.mboundView67.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        // statusUpdatedByLayout comes from the base class, so only its tag is cleared here.
        this.statusUpdatedByLayout.setTag(null);
        // Stores this binding on the root view so it can be recovered from that view later.
        setRootTag(root);
        // Queues the first bind with the full-refresh bit. Without it the row would keep the
        // layout's default values until a setter runs.
        invalidateAll();
    }

    /**
     * Replaces the pending bits with 0x10 instead of ORing into them. Because 0x10 satisfies all
     * three group checks, one pass redraws everything, so the older bits need not survive.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against setters and executeBindings that may run on other
        // threads.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so several
        // setter calls in a row end in a single pass.
        requestRebind();
    }

    /**
     * Reports true from the moment a setter or invalidateAll sets a bit until executeBindings
     * clears mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry point that routes a BR id to its typed setter. It returns false for ids this
     * row does not declare, so a caller can tell the value was ignored. A null for listType,
     * isParent or isSelected fails when the cast value is unboxed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.listType == variableId) {
            setListType((Integer) variable);
        }
        else if (BR.isParent == variableId) {
            setIsParent((Boolean) variable);
        }
        else if (BR.isSelected == variableId) {
            setIsSelected((Boolean) variable);
        }
        else if (BR.workflowItem == variableId) {
            setWorkflowItem((com.caltetor.data.local.entity.taskone.WorkflowItemEntity) variable);
        }
        else {
            // Unknown ids are left untouched rather than rejected with an exception.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which only the 0x19 group reacts to. A new list type therefore reruns the
     * helpers that take listType but does not recompute the visibilities derived from the entity.
     */
    @Override
    public void setListType(int ListType) {
        this.mListType = ListType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told about the change before the rebind is queued.
        notifyPropertyChanged(BR.listType);
        super.requestRebind();
    }
    /**
     * Stores the value only. No dirty bit is set and no rebind is requested, so this call alone
     * redraws nothing.
     */
    @Override
    public void setIsParent(boolean IsParent) {
        this.mIsParent = IsParent;
    }
    /**
     * Like setIsParent, this only stores the field, without a dirty bit or a rebind request.
     */
    @Override
    public void setIsSelected(boolean IsSelected) {
        this.mIsSelected = IsSelected;
    }
    /**
     * Bit 0x8 feeds both the 0x18 and 0x19 groups, so a new item recomputes every derived
     * visibility, text and weight sum and also reruns the listType helpers. Null is accepted and
     * handled by the defaults in executeBindings.
     */
    @Override
    public void setWorkflowItem(@Nullable com.caltetor.data.local.entity.taskone.WorkflowItemEntity WorkflowItem) {
        this.mWorkflowItem = WorkflowItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.workflowItem);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so this always returns false and never triggers a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Runs after a rebind request. It takes and clears the dirty bits, computes all values from
     * one read of mListType and mWorkflowItem, then applies three groups of view updates keyed by
     * 0x18, 0x19 and 0x10.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together means a setter that fires while the views are
        // being updated sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals once, so the whole pass works from one consistent pair
        // of values even if a setter runs meanwhile.
        int listType = mListType;
        WorkflowItemEntity workflowItem = mWorkflowItem;
        // These defaults are what the views receive when the item is null. Every boolean is false,
        // so each visibility derived from one is GONE, and the acknowledged value stays 0.
        java.lang.String workflowItemName = null;
        java.lang.String ticketWorkflowItemStatusBy = null;
        java.lang.String ticketWorkflowItemAcknowledgedBy = null;
        java.lang.String workflowTitleText = null;
        java.lang.String statusByText = null;
        java.lang.String acknowledgeByText = null;
        java.lang.String dependentTxt = null;
        boolean workflowItemShowSubTicketsBtn = false;
        boolean siteLayoutFullCol = false;
        boolean workflowItemNa = false;
        boolean workflowItemHasAccess = false;
        boolean workflowItemSiteCloseRequest = false;
        boolean workflowItemShowSiteLayout = false;
        boolean workflowItemShowForm = false;
        boolean safetyCheckResendEnabled = false;
        boolean workflowItemShowSitesViewButton = false;
        boolean workflowItemShowSiteAssesConfirmBtn = false;
        int ticketWorkflowItemAcknowledged = 0;
        boolean workflowItemWaitingApproval = false;
        boolean workflowItemIsChecklist = false;
        boolean workflowItemViewReportEnabled = false;
        boolean workflowItemSafetyCheckSendEnabled = false;
        boolean workflowItemShowSiteCloseButton = false;
        boolean isAckPending = false;
        boolean showAckButton = false;
        int subTicketVisibility = 0;
        int siteLayoutWeightSum = 0;
        int naVisibility = 0;
        int hasAccessVisibility = 0;
        int siteLayoutVisibility = 0;
        int formVisibility = 0;
        int resendSafetyCheckVisibility = 0;
        int sitesViewButtonVisibility = 0;
        int siteAssesConfirmVisibility = 0;
        int waitingApprovalVisibility = 0;
        int checklistVisibility = 0;
        int viewReportVisibility = 0;
        int sendSafetyCheckVisibility = 0;
        int siteCloseButtonVisibility = 0;
        int ackPendingVisibility = 0;
        int ackButtonVisibility = 0;
        int checklistLayoutWeightSum = 0;
        int formLayoutWeightSum = 0;
        int closeLayoutWeightSum = 0;
        int requestAccessLayoutWeightSum = 0;

        // The outer mask 0x19 also passes when only listType changed. The inner 0x18 check then
        // skips all entity reads and computations, and since those values are applied only under
        // 0x18, no view receives the bare defaults in that case.
        if ((dirtyFlags & 0x19L) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {

                // A null item skips every read. The defaults then leave the acknowledgement views
                // visible, because an acknowledged value of 0 counts as pending and
                // siteCloseRequest stays false.
                if (workflowItem != null) {
                    // read workflowItem.showSubticketsBtn
                    workflowItemShowSubTicketsBtn = workflowItem.isShowSubticketsBtn();
                    // read workflowItem.workflowItemName
                    workflowItemName = workflowItem.getWorkflowItemName();
                    // read workflowItem.siteLayoutColumnFull
                    siteLayoutFullCol = workflowItem.isSiteLayoutColumnFull();
                    // read workflowItem.na
                    workflowItemNa = workflowItem.isNa();
                    // read workflowItem.hasAccess
                    workflowItemHasAccess = workflowItem.isHasAccess();
                    // read workflowItem.siteCloseRequest
                    workflowItemSiteCloseRequest = workflowItem.isSiteCloseRequest();
                    // read workflowItem.showSiteLayout
                    workflowItemShowSiteLayout = workflowItem.isShowSiteLayout();
                    // read workflowItem.ticketWorkflowItemStatusBy
                    ticketWorkflowItemStatusBy = workflowItem.getTicketWorkflowItemStatusBy();
                    // read workflowItem.showForm
                    workflowItemShowForm = workflowItem.isShowForm();
                    // read workflowItem.ticketWorkflowItemAcknowledgedBy
                    ticketWorkflowItemAcknowledgedBy = workflowItem.getTicketWorkflowItemAcknowledgedBy();
                    // read workflowItem.safetyCheckReSendEnabled
                    safetyCheckResendEnabled = workflowItem.isSafetyCheckReSendEnabled();
                    // read workflowItem.showSitesViewButton
                    workflowItemShowSitesViewButton = workflowItem.isShowSitesViewButton();
                    // read workflowItem.showSiteAssesConfirmBtn
                    workflowItemShowSiteAssesConfirmBtn = workflowItem.isShowSiteAssesConfirmBtn();
                    // read workflowItem.ticketWorkflowItemAcknowledged
                    ticketWorkflowItemAcknowledged = workflowItem.getTicketWorkflowItemAcknowledged();
                    // read workflowItem.isWaitingApproval
                    workflowItemWaitingApproval = workflowItem.isWaitingApproval();
                    // read workflowItem.isChecklist
                    workflowItemIsChecklist = workflowItem.isChecklist();
                    // read workflowItem.viewReportEnabled
                    workflowItemViewReportEnabled = workflowItem.isViewReportEnabled();
                    // read workflowItem.safetyCheckSendEnabled
                    workflowItemSafetyCheckSendEnabled = workflowItem.isSafetyCheckSendEnabled();
                    // read workflowItem.showSiteCloseButton
                    workflowItemShowSiteCloseButton = workflowItem.isShowSiteCloseButton();
                }
                // Each check of this kind ORs one of two bits into the local dirtyFlags to record
                // which branch a flag took. Only the local copy changes; mDirtyFlags is not
                // touched.
                if((dirtyFlags & 0x18L) != 0) {
                    if(workflowItemShowSubTicketsBtn) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    // True here later selects the layout_weightsum_2 resource for mboundView39,
                    // false selects layout_weightsum_1.
                    if(siteLayoutFullCol) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(workflowItemNa) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(workflowItemHasAccess) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(workflowItemShowSiteLayout) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(workflowItemShowForm) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    // The resend button follows its own flag, independent of the send flag below,
                    // so both buttons can be shown or hidden together.
                    if(safetyCheckResendEnabled) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(workflowItemShowSitesViewButton) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(workflowItemShowSiteAssesConfirmBtn) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(workflowItemWaitingApproval) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(workflowItemIsChecklist) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(workflowItemViewReportEnabled) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(workflowItemSafetyCheckSendEnabled) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(workflowItemShowSiteCloseButton) {
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000L;
                    }
                }

                // The formatters receive the item itself, which may be null here, and build the
                // title, status-by, acknowledged-by and dependency texts.
                workflowTitleText = IMSStringUtils.formatWorkflowTitle(workflowItem);
                statusByText = IMSStringUtils.formatStatusByText(workflowItem);
                acknowledgeByText = IMSStringUtils.formatAcknowledgeByText(workflowItem);
                dependentTxt = IMSStringUtils.formatDependentText(workflowItem);
                // Each boolean maps to VISIBLE or GONE, never INVISIBLE, so a hidden button takes
                // no room in its row.
                subTicketVisibility = ((workflowItemShowSubTicketsBtn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Weight sums are read as integer resources through the view's Resources, so they
                // follow the resource configuration. siteLayoutFullCol only chooses which resource
                // id is read.
                siteLayoutWeightSum = mboundView39.getResources().getInteger(((siteLayoutFullCol) ? (R.integer.layout_weightsum_2) : (R.integer.layout_weightsum_1)));
                naVisibility = ((workflowItemNa) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                hasAccessVisibility = ((workflowItemHasAccess) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                siteLayoutVisibility = ((workflowItemShowSiteLayout) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                formVisibility = ((workflowItemShowForm) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                resendSafetyCheckVisibility = ((safetyCheckResendEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                sitesViewButtonVisibility = ((workflowItemShowSitesViewButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                siteAssesConfirmVisibility = ((workflowItemShowSiteAssesConfirmBtn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // not yet acknowledged
                isAckPending = (ticketWorkflowItemAcknowledged == 0);
                waitingApprovalVisibility = ((workflowItemWaitingApproval) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                checklistVisibility = ((workflowItemIsChecklist) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                viewReportVisibility = ((workflowItemViewReportEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                sendSafetyCheckVisibility = ((workflowItemSafetyCheckSendEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                siteCloseButtonVisibility = ((workflowItemShowSiteCloseButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Example: an acknowledged value of 0 gives isAckPending true, which shows
                // btnAckChecklist, btnAckForm and btnAckSiteAccess and makes the checklist and
                // form rows read layout_weightsum_2. Any other value, such as 1, hides them and
                // selects layout_weightsum_1.
                if((dirtyFlags & 0x18L) != 0) {
                    if(isAckPending) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }
                ackPendingVisibility = ((isAckPending) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // acknowledge is offered only while not acknowledged and no site close request is open
                showAckButton = isAckPending & (!(workflowItemSiteCloseRequest));
                // The form and checklist rows change weight sum together with the pending state,
                // so both rows use the same resource at any moment.
                formLayoutWeightSum = mboundView25.getResources().getInteger(((isAckPending) ? (R.integer.layout_weightsum_2) : (R.integer.layout_weightsum_1)));
                checklistLayoutWeightSum = mboundView21.getResources().getInteger(((isAckPending) ? (R.integer.layout_weightsum_2) : (R.integer.layout_weightsum_1)));
                if((dirtyFlags & 0x18L) != 0) {
                    if(showAckButton) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x20000000L;
                    }
                }
                // Example: acknowledged 0 with siteCloseRequest false gives showAckButton true, so
                // btnAck is VISIBLE and the close and request-access rows read
                // close_layout_weightsum_3. With siteCloseRequest true the button is GONE and both
                // rows read close_layout_weightsum_2, even while acknowledgement is still pending.
                ackButtonVisibility = ((showAckButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                requestAccessLayoutWeightSum = mboundView34.getResources().getInteger(((showAckButton) ? (R.integer.close_layout_weightsum_3) : (R.integer.close_layout_weightsum_2)));
                closeLayoutWeightSum = mboundView29.getResources().getInteger(((showAckButton) ? (R.integer.close_layout_weightsum_3) : (R.integer.close_layout_weightsum_2)));
            }
        }
        // Entity group: runs for a new item or a full refresh. It pushes every value computed
        // above and calls the WorkflowBinding helpers that read the item directly.
        if ((dirtyFlags & 0x18L) != 0) {
            WorkflowBinding.setWorkflowAcknowledgeLayout(this.acknowledgedByLayout, workflowItem);
            // attachment and audio share one visibility, both following hasAccess.
            this.attachment.setVisibility(hasAccessVisibility);
            this.audio.setVisibility(hasAccessVisibility);
            this.btnAck.setVisibility(ackButtonVisibility);
            // These three ack buttons follow isAckPending alone, while btnAck above also hides
            // during an open site close request.
            this.btnAckChecklist.setVisibility(ackPendingVisibility);
            this.btnAckForm.setVisibility(ackPendingVisibility);
            this.btnAckSiteAccess.setVisibility(ackPendingVisibility);
            this.btnCloseSiteAffectedUpload.setVisibility(siteCloseButtonVisibility);
            this.btnConfirmAndProceed.setVisibility(siteAssesConfirmVisibility);
            // The reject access request button follows the na flag, not hasAccess.
            this.btnRejectAccessRequestItem.setVisibility(naVisibility);
            this.btnResendSafetyCheck.setVisibility(resendSafetyCheckVisibility);
            this.btnSendAccessRequestCode.setVisibility(waitingApprovalVisibility);
            this.btnSendSafetyCheck.setVisibility(sendSafetyCheckVisibility);
            this.btnShowSubticket.setVisibility(subTicketVisibility);
            WorkflowBinding.setSignatureLayout(this.btnSignature, workflowItem);
            this.btnViewAffectedSites.setVisibility(sitesViewButtonVisibility);
            this.btnViewReport.setVisibility(viewReportVisibility);
            WorkflowBinding.setWorkflowStatusColor(this.itemHeader, workflowItem);
            // Avatar views receive the raw user values from the item, and the text views next to
            // them receive the strings formatted by IMSStringUtils.
            ImageBindingAdapter.loadAvatar(this.mboundView14, ticketWorkflowItemStatusBy);
            TextViewBindingAdapter.setText(this.mboundView15, statusByText);
            ImageBindingAdapter.loadAvatar(this.mboundView17, ticketWorkflowItemAcknowledgedBy);
            TextViewBindingAdapter.setText(this.mboundView18, acknowledgeByText);
            TextViewBindingAdapter.setText(this.mboundView2, workflowTitleText);
            // The title gets its status colour after its text is set. The same helper also colours
            // itemHeader and statusUpdatedByLayout, so all three change together.
            WorkflowBinding.setWorkflowStatusColor(this.mboundView2, workflowItem);
            // Each row's weight sum is set in the same pass as its visibility, so a row never
            // shows with a stale weight sum.
            this.mboundView21.setWeightSum(checklistLayoutWeightSum);
            this.mboundView21.setVisibility(checklistVisibility);
            this.mboundView25.setWeightSum(formLayoutWeightSum);
            this.mboundView25.setVisibility(formVisibility);
            // mboundView29 and mboundView34 get only weight sums here; their visibility comes from
            // the listType helpers in the next group.
            this.mboundView29.setWeightSum(closeLayoutWeightSum);
            this.mboundView34.setWeightSum(requestAccessLayoutWeightSum);
            this.mboundView39.setVisibility(siteLayoutVisibility);
            this.mboundView39.setWeightSum(siteLayoutWeightSum);
            com.caltetor.core.databinding.TextBinding.setSanitizedText(this.mboundView4, workflowItemName);
            // Three placeholder views share one helper and the same item.
            WorkflowBinding.setWfItemTypeElementPlaceHolder(this.mboundView45, workflowItem);
            WorkflowBinding.setWfItemTypeElementPlaceHolder(this.mboundView49, workflowItem);
            WorkflowBinding.setWorkflowItemSubmissionValueVisibility(this.mboundView5, workflowItem);
            WorkflowBinding.setWfItemTypeElementPlaceHolder(this.mboundView53, workflowItem);
            TextViewBindingAdapter.setText(this.mboundView65, dependentTxt);
            WorkflowBinding.setWorkflowItemSubmissionValue(this.mboundView7, workflowItem);
            WorkflowBinding.setWorkflowItemSignatureValue(this.mboundView8, workflowItem);
            WorkflowBinding.setWorkflowStatusColor(this.statusUpdatedByLayout, workflowItem);
        }
        // List-type group: these helpers need both the item and listType, so they run when either
        // changes or on a full refresh. They use the item read at the start of this pass even when
        // only listType changed.
        if ((dirtyFlags & 0x19L) != 0) {
            WorkflowBinding.setSubWorkflowBtn(this.btnSubWorkflow, workflowItem, listType);
            WorkflowBinding.setWorkflowCloseLayoutVisibility(this.mboundView29, workflowItem, listType);
            WorkflowBinding.setWorkflowActionLayoutRequestAccessVisibility(this.mboundView34, workflowItem, listType);
            WorkflowBinding.setWorkflowReopenLayoutVisibility(this.mboundView46, workflowItem, listType);
            WorkflowBinding.setWorkflowApprovalLayoutVisibility(this.mboundView54, workflowItem, listType);
            WorkflowBinding.setWorkflowActionLayoutSiteCloseRequestApprovalVisibility(this.mboundView57, workflowItem, listType);
            WorkflowBinding.setWorkflowActionLayoutAccessRequestCodeVisibility(this.mboundView59, workflowItem, listType);
            // The parent status text also depends on listType, so it is refreshed with the layouts
            // above.
            WorkflowBinding.setWorkflowParentStatusText(this.mboundView64, workflowItem, listType);
        }
        // Static labels: their inputs are string resources, not variables. Only the full-refresh
        // bit 0x10 applies them, so a setter alone never translates them again.
        if ((dirtyFlags & 0x10L) != 0) {
            com.caltetor.core.databinding.TextBinding.translateText(this.mboundView10, this.mboundView10.getResources().getString(R.string.view_report));
            com.caltetor.core.databinding.TextBinding.translateText(this.mboundView12, this.mboundView12.getResources().getString(R.string.show_sub_tickets));
            // The ack, na, prompt_close, send, approve and reject strings are each used on several
            // views, one per action row, and each view is translated separately.
            com.caltetor.core.databinding.TextBinding.translateText(this.mboundView23, this.mboundView23.getResources().getString(R.string.ack));
            com.caltetor.core.databinding.TextBinding.translateText(this.mboundView24, this.mboundView24.getResources().getString(R.string.checklist));
            com.caltetor.core.databinding.TextBinding.translateText(this.mboundView27, this.mboundView27.getResources().getString(R.string.ack));
            com.caltetor.core.databinding.TextBinding.translateText(this.mboundView28, this.mboundView28.getResources().getString(R.string.view_form));
            com.caltetor.core.databinding.TextBinding.translateText(this.mboundView3, this.mboundView3.getResources().getString(R.string.desc));
            com.caltetor.core.databinding.TextBinding.translateText(this.mboundView31, this.mboundView31.getResources().getString(R.string.ack));
            com.caltetor.core.databinding.TextBinding.translateText(this.mboundView32, this.mboundView32.getResources().getString(R.string.na));
            com.caltetor.core.databinding.TextBinding.translateText(this.mboundView33, this.mboundView33.getResources().getString(R.string.prompt_close));
            com.caltetor.core.databinding.TextBinding.translateText(this.mboundView36, this.mboundView36.getResources().getString(R.string.ack));
            com.caltetor.core.databinding.TextBinding.translateText(this.mboundView37, this.mboundView37.getResources().getString(R.string.na));
            com.caltetor.core.databinding.TextBinding.translateText(this.mboundView38, this.mboundView38.getResources().getString(R.string.send));
            com.caltetor.core.databinding.TextBinding.translateText(this.mboundView41, this.mboundView41.getResources().getString(R.string.view));
            com.caltetor.core.databinding.TextBinding.translateText(this.mboundView43, this.mboundView43.getResources().getString(R.string.prompt_close));
            com.caltetor.core.databinding.TextBinding.translateText(this.mboundView47, this.mboundView47.getResources().getString(R.string.reopen));
            com.caltetor.core.databinding.TextBinding.translateText(this.mboundView51, this.mboundView51.getResources().getString(R.string.btn_text_resend));
            com.caltetor.core.databinding.TextBinding.translateText(this.mboundView55, this.mboundView55.getResources().getString(R.string.reject));
            com.caltetor.core.databinding.TextBinding.translateText(this.mboundView56, this.mboundView56.getResources().getString(R.string.approve));
            com.caltetor.core.databinding.TextBinding.translateText(this.mboundView58, this.mboundView58.getResources().getString(R.string.approve));
            // Each label reads its string through its own view's Resources before translateText
            // replaces the view's text.
            com.caltetor.core.databinding.TextBinding.translateText(this.mboundView6, this.mboundView6.getResources().getString(R.string.submission_value));
            com.caltetor.core.databinding.TextBinding.translateText(this.mboundView61, this.mboundView61.getResources().getString(R.string.reject));
            com.caltetor.core.databinding.TextBinding.translateText(this.mboundView63, this.mboundView63.getResources().getString(R.string.send));
            // Last label in this group; a label added to the layout must be added here too, or it
            // keeps its default text.
            com.caltetor.core.databinding.TextBinding.translateText(this.mboundView67, this.mboundView67.getResources().getString(R.string.view_sub_workflow));
        }
    }
}
