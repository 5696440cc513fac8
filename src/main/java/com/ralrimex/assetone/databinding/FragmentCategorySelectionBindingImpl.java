/*
 * Sends the bound Resource to the category selection RecyclerView. The constructor takes two views
 * from mapBindings, clears their tags, sets the root tag and requests the first pass. setResource
 * records the value, raises dirty bit 0x1 and schedules a rebind. executeBindings snapshots and
 * zeroes the dirty word under the object's lock and calls ListBindingAdapter.setResource if bit
 * 0x1 or bit 0x2 is present.
 */
package com.ralrimex.assetone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrimex.assetone.BR;

/**
 * Binding of fragment_category_selection. Flag 0x2 marks the first pass; each variable has its own
 * bit.
 */
public class FragmentCategorySelectionBindingImpl extends FragmentCategorySelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * This starts with all bits set and becomes 0x2 once the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentCategorySelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are used: the root FrameLayout at index 0 and the RecyclerView at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentCategorySelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Removing the binding runtime's lookup tags frees the tag slot on each view.
        this.recyclerView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass is requested only after the fields and the root tag are ready.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces the word, yet 0x2 alone satisfies the 0x3 check, so the current
            // resource is pushed again.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction to the first pass and after each set until the next
            // pass.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Other ids return false. A value of the wrong type throws ClassCastException, while null
        // is allowed.
        if (BR.resource == variableId) {
            setResource((com.caltetor.data.Resource) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setResource(@Nullable com.caltetor.data.Resource Resource) {
        // The value is written before the flag so that the pass it triggers reads it.
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Callbacks registered for property changes run now, before the list is touched.
        notifyPropertyChanged(BR.resource);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed because the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting inside the lock shared with setResource keeps a set made during the pass
            // for a later pass.
            mDirtyFlags = 0;
        }
        com.caltetor.data.Resource resource = mResource;
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: 0x2 from construction, 0x1 from a set or 0x3 from both all pass the mask,
            // so the adapter runs; 0 skips it. A null resource is handed on as is.
            com.caltetor.core.databinding.ListBindingAdapter.setResource(this.recyclerView, resource);
        }
    }
}
