/*
 * Fills an alert details screen from two values: setAlert supplies an AlertEntity whose subject
 * and description go into two text views, and setStatus passes a Status to the included loader
 * binding. Each setter stores its value, sets one dirty bit and asks for a rebind. executeBindings
 * then takes and clears the bits under the object's lock and touches only the views tied to set
 * bits. The loader is a child binding that is invalidated, checked for pending work and run
 * together with this one.
 */
package com.ralrimex.taskone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrimex.taskone.BR;
import com.ralrimex.taskone.R;

public class ActivityAlertDetailsBindingImpl extends ActivityAlertDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots: the content layout in slot 1 includes loader_large, and mapBindings
        // puts that child binding in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"loader_large"},
            new int[] {4},
            new int[] {com.caltetor.core.R.layout.loader_large});
        // These views are found by id rather than by binding tag: the app bar goes to slot 5 and
        // the toolbar to slot 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout contentLayout;
    @NonNull
    private final android.widget.TextView descriptionText;
    @NonNull
    private final com.caltetor.core.databinding.LoaderLargeBinding loaderLarge;
    @NonNull
    private final android.widget.TextView subjectText;

    public ActivityAlertDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAlertDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root coordinator layout, which the superclass gets as container along with
        // the app bar and the toolbar.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        this.container.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[3];
        this.descriptionText.setTag(null);
        this.loaderLarge = (com.caltetor.core.databinding.LoaderLargeBinding) bindings[4];
        setContainedBinding(this.loaderLarge);
        this.subjectText = (android.widget.TextView) bindings[2];
        this.subjectText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4 is the full-refresh bit that no setter uses,
                // and both masks in executeBindings include it, so the next pass redraws
                // everything. It also replaces the all-ones starting value.
                mDirtyFlags = 0x4L;
        }
        loaderLarge.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loaderLarge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.alert == variableId) {
            setAlert((com.caltetor.data.local.entity.taskone.AlertEntity) variable);
        }
        else if (BR.status == variableId) {
            setStatus((com.caltetor.data.Status) variable);
        }
        else {
            // An id this layout does not use changes no state and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAlert(@Nullable com.caltetor.data.local.entity.taskone.AlertEntity Alert) {
        this.mAlert = Alert;
        synchronized(this) {
            // Bit 0x1 marks the alert as changed. The lock keeps this from racing with
            // executeBindings clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.alert);
        super.requestRebind();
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loaderLarge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting the flags happen in one locked step. A setter that runs after
            // this sets a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caltetor.data.local.entity.taskone.AlertEntity alert = mAlert;
        java.lang.String alertSubjectAlertDescription = null;
        com.caltetor.data.Status status = mStatus;
        java.lang.String alertAlertSubject = null;

        // Mask 0x5 is the alert bit or the full-refresh bit. For example, after setAlert alone the
        // flags are 0x1: the texts update and the loader status is skipped. A null alert leaves
        // both strings null, which then clears the two text views.
        if ((dirtyFlags & 0x5L) != 0) {
                if (alert != null) {
                    // read alert.alertSubject
                    alertAlertSubject = alert.getAlertSubject();
                    // read alert.alertDescription
                    alertSubjectAlertDescription = alert.getAlertDescription();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {
                this.loaderLarge.setStatus(status);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, alertSubjectAlertDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subjectText, alertAlertSubject);
        }
        // Runs the loader's pending bindings in this same pass, after its status was set above.
        executeBindingsOn(loaderLarge);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): alert
        flag 1 (0x2L): status
        flag 2 (0x4L): null
    flag mapping end*/
}
