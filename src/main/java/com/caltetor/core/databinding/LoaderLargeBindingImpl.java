/*
 * Shows the large progress bar only while the bound Status is LOADING, and for every other value
 * hides it with GONE. setStatus records the status, sets dirty bit 0x1 and requests a rebind.
 * executeBindings takes and clears the bits under the lock, then updates the visibility if that
 * bit or the first-pass bit is set.
 */
package com.caltetor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltetor.core.BR;

/**
 * Binding of loader_large. Flag 0x2 marks the first pass; each variable has its own bit.
 */
public class LoaderLargeBindingImpl extends LoaderLargeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    public LoaderLargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one bound view: the root, which is the progress bar itself at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LoaderLargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[0]
            );
        this.progressBar.setTag(null);
        setRootTag(root);
        // The first pass runs before any status is set, so the bar starts hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id returns false and leaves the status untouched.
        if (BR.status == variableId) {
            setStatus((com.caltetor.data.Status) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setStatus(@Nullable com.caltetor.data.Status Status) {
        this.mStatus = Status;
        synchronized(this) {
            // Example: setting LOADING before the first pass makes the flags 0x3, and afterwards
            // 0x1. The pass shows the bar, and setting any other status later hides it again.
            mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        com.caltetor.data.Status status = mStatus;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null status is not LOADING, so the bar is hidden.
            this.progressBar.setVisibility(status == com.caltetor.data.Status.LOADING ? View.VISIBLE : View.GONE);
        }
    }
}
