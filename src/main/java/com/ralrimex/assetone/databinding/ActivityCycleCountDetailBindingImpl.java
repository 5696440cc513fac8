/*
 * Pushes the Resource variable into the list view. Construction maps the views, clears their tags
 * and marks everything dirty. setResource records the value and sets bit 0x1. executeBindings
 * takes and clears the flags under the lock, then calls ListBindingAdapter.setResource when either
 * bit is set.
 */
package com.ralrimex.assetone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrimex.assetone.BR;
import com.ralrimex.assetone.R;

/**
 * Binding of activity_cycle_count_detail. Flag 0x2 marks the first pass; each variable has its own
 * bit.
 */
public class ActivityCycleCountDetailBindingImpl extends ActivityCycleCountDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without expressions are found by id.
        sViewsWithIds = new SparseIntArray();
        // These are indices 2 and 3 in the four-slot bindings array; slots 0 and 1 hold the tagged
        // container and recyclerView.
        sViewsWithIds.put(R.id.fab, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    /**
     * Starts with all bits set; the constructor narrows it to the first-pass bit.
     */
    private long mDirtyFlags = -1L;

    public ActivityCycleCountDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityCycleCountDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Clears the tags mapBindings used to find these views.
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets to the first-pass bit alone, so the next executeBindings still runs the list
            // adapter even if no resource has been set.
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
        if (BR.resource == variableId) {
            setResource((com.caltetor.data.Resource) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setResource(@Nullable com.caltetor.data.Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to swap the flags, so a bit set
            // during a pass is not lost; right after construction this takes the flags from 0x2 to
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.resource);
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
        com.caltetor.data.Resource resource = mResource;
        // Mask 0x3 covers the resource bit and the first-pass bit: after construction alone
        // dirtyFlags is 0x2, and the adapter runs with a null resource; after a later setResource
        // it is 0x1.
        if ((dirtyFlags & 0x3L) != 0) {
            com.caltetor.core.databinding.ListBindingAdapter.setResource(this.recyclerView, resource);
        }
    }
}
