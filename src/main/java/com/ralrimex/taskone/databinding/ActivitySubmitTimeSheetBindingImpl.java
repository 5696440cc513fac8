/*
 * Keeps the submit-timesheet screen's progress bar in step with a status value. setStatus stores
 * the value, sets dirty bit 0x2 and asks for a rebind; the next executeBindings pass reads the
 * value and sets the bar's visibility. Dirty bits are read and cleared under a lock on the
 * binding, so a setter that races a pass is picked up by the following one. The constructor must
 * map the views before invalidateAll schedules the first pass.
 */
package com.ralrimex.taskone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrimex.taskone.BR;
import com.ralrimex.taskone.R;

/**
 * Binds the submit-timesheet screen: the progress bar shows only while status is LOADING. The
 * callback is stored for the layout; the screen's action sits in the options menu.
 */
public class ActivitySubmitTimeSheetBindingImpl extends ActivitySubmitTimeSheetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 container, 1 progress bar (tag binding_1), 2 toolbar.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
    }
    // views
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public ActivitySubmitTimeSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a three-element array, placing each view in its
        // slot by tag or by the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySubmitTimeSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // The layout tags were needed only for mapping, so they are cleared from the container and
        // the bar once both are in their fields.
        this.container.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass sets the bar's visibility even if status is
        // never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false. A value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.callback == variableId) {
            setCallback((com.ralrimex.taskone.ui.timesheet.submit.SubmitTimeSheetActivityCallback) variable);
        }
        else if (BR.status == variableId) {
            setStatus((com.caltetor.data.Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable com.ralrimex.taskone.ui.timesheet.submit.SubmitTimeSheetActivityCallback Callback) {
        // The callback is only stored. No dirty bit or rebind follows, so setting it changes no
        // view.
        this.mCallback = Callback;
    }
    @Override
    public void setStatus(@Nullable com.caltetor.data.Status Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags here means a setter called during this pass sets its bit again
            // and triggers another pass.
            mDirtyFlags = 0;
        }
        com.caltetor.data.Status status = mStatus;

        // The mask 0x6 joins the status bit 0x2 and the full-refresh bit 0x4. After invalidateAll
        // the flags are 0x4, and 0x4 & 0x6 = 4, so the bar is updated; with status still null it
        // is GONE.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setVisibility(status == com.caltetor.data.Status.LOADING ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): status
        flag 2 (0x4L): null
    flag mapping end*/
}
