/*
 * Drives the workflow fragment's views from five bound variables using dirty bits. Each setter
 * stores its value, sets its bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears the bits and updates only the views whose bits are set. Bit 0x20 stands for
 * everything, and it is the only bit the constructor sets through invalidateAll, so the first pass
 * also attaches the two click listeners. Clicks come back through _internalCallbackOnClick, which
 * reads the presenter at the moment of the click.
 */
package com.ralrimex.taskone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrimex.taskone.BR;
import com.ralrimex.taskone.R;

/**
 * Binds the workflow screen. Tab 0 shows the my-task list and any other tab the grouped workflow;
 * workflowData fills both. The back button shows inside a sub-workflow, the progress bar follows
 * status, and back and refresh call the presenter.
 */
public class FragmentWorkflowBindingImpl extends FragmentWorkflowBinding implements com.ralrimex.taskone.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 root, 1 tabs, 2 back, 3 search, 4 refresh, 5 progress bar, 6 refresh
        // layout, 7 my-task list, 8 workflow list.
        sIncludes = null;
        // Only views that have an id but no binding expression are listed here, each with its
        // slot; mapBindings finds the remaining slots through the tags the layout gives bound
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(R.id.search, 3);
        sViewsWithIds.put(R.id.swipeRefreshView, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView2;
    @NonNull
    private final android.widget.ImageButton mboundView4;
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Both callbacks use one class and differ only by source id, 1 for the back button and 2 for
     * refresh, which _internalCallbackOnClick uses to pick the presenter method.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentWorkflowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count passed to mapBindings must cover every slot index the private constructor
        // reads, since it returns an array indexed by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentWorkflowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable object is watched, which is why onFieldChange
        // always returns false; each cast depends on the slot numbering, and a wrong index fails
        // with ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.SearchView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (android.widget.ExpandableListView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the view, so the tag is free again for other
        // use.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.myTaskList.setTag(null);
        this.workflowListView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.ralrimex.taskone.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.ralrimex.taskone.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x20 alone passes every mask
                // checked in executeBindings (0x21, 0x20, 0x28, 0x24, 0x30).
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set, including the all-ones start value, counts as a pending bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The boolean and int casts unbox, so passing null for hasParent or selectedTab throws
        // NullPointerException; an id this layout does not use returns false instead of throwing.
        if (BR.hasParent == variableId) {
            setHasParent((boolean) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.ralrimex.taskone.ui.workflow.WorkflowPresenter) variable);
        }
        else if (BR.selectedTab == variableId) {
            setSelectedTab((int) variable);
        }
        else if (BR.status == variableId) {
            setStatus((com.caltetor.data.Status) variable);
        }
        else if (BR.workflowData == variableId) {
            setWorkflowData((com.caltetor.data.local.computed.taskone.WorkflowData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasParent(boolean HasParent) {
        this.mHasParent = HasParent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hasParent);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is never set, since no view reads the presenter during binding.
     */
    @Override
    public void setPresenter(@Nullable com.ralrimex.taskone.ui.workflow.WorkflowPresenter Presenter) {
        // Read at click time, so no rebind is needed.
        this.mPresenter = Presenter;
    }
    @Override
    public void setSelectedTab(int SelectedTab) {
        this.mSelectedTab = SelectedTab;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.selectedTab);
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable com.caltetor.data.Status Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }
    @Override
    public void setWorkflowData(@Nullable com.caltetor.data.local.computed.taskone.WorkflowData WorkflowData) {
        this.mWorkflowData = WorkflowData;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.workflowData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a setter that runs during this pass
        // marks its bit again and gets a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasParent = mHasParent;
        int selectedTab = mSelectedTab;
        com.caltetor.data.Status status = mStatus;
        com.caltetor.data.local.computed.taskone.WorkflowData workflowData = mWorkflowData;

        // 0x21 is hasParent or the full-bind bit; for example, after setHasParent(true) the bits
        // are 0x1, so this check runs and none of the others do.
        if ((dirtyFlags & 0x21L) != 0) {
            this.mboundView2.setVisibility(hasParent ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Listeners are attached only on a full bind, because they never change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Any status other than LOADING, including null, hides the progress bar.
            this.mboundView5.setVisibility(status == com.caltetor.data.Status.LOADING ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Exactly one list is visible: selectedTab 0 shows the my-task list, and any other value,
        // such as 2 or -1, shows the workflow list.
        if ((dirtyFlags & 0x24L) != 0) {
            this.myTaskList.setVisibility(selectedTab == 0 ? android.view.View.VISIBLE : android.view.View.GONE);
            this.workflowListView.setVisibility(selectedTab == 0 ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // A null workflow leaves both lists as they are.
            if (workflowData != null) {
                // getMyTasks is read only for non-null data, while the workflow list adapter still
                // receives null.
                com.caltetor.core.databinding.ListBindingAdapter.setResource(this.myTaskList, workflowData.getMyTasks());
            }
            WorkflowBinding.setWorkflowData(this.workflowListView, workflowData);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A local copy keeps the null check and the call on the same presenter even if
        // setPresenter runs in between.
        com.ralrimex.taskone.ui.workflow.WorkflowPresenter presenter = mPresenter;
        if (presenter == null) {
            return;
        }
        // Source id 1 comes from the back button's listener; the only other id created is 2, from
        // the refresh button, which goes to onRefreshClicked.
        if (sourceId == 1) {
            presenter.onBackButtonClicked(callbackArg_0);
        } else {
            presenter.onRefreshClicked(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hasParent
        flag 1 (0x2L): presenter
        flag 2 (0x4L): selectedTab
        flag 3 (0x8L): status
        flag 4 (0x10L): workflowData
        flag 5 (0x20L): null
    flag mapping end*/
}
