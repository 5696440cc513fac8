/*
 * Pushes the bound Resource into the RecyclerView through ListBindingAdapter.setResource whenever
 * the resource changes or the whole binding is invalidated. setResource and invalidateAll each set
 * their own dirty bit and request a rebind, and executeBindings reads and clears the bits under
 * the lock, then calls the adapter once if either bit is set.
 */
package com.caltetor.fibreone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.caltetor.fibreone.BR;
import com.caltetor.fibreone.R;

/**
 * Binding of fragment_link_selection: the resource goes to the list's adapter. Flag 0x2 marks
 * the first pass.
 */
public class FragmentLinkSelectionBindingImpl extends FragmentLinkSelectionBinding {

    /**
     * Slots 2 and 3 are looked up by id; slot 1, the RecyclerView, is found through its layout
     * tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search, 2);
        sViewsWithIds.put(R.id.swipeRefreshView, 3);
    }
    private long mDirtyFlags = -1L;

    public FragmentLinkSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentLinkSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.SearchView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        root.setTag(null);
        // The list's tag is cleared as well as the root's, since both were matched by tag rather
        // than by id.
        this.recyclerView.setTag(null);
        setRootTag(root);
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
        // Only BR.resource is accepted; any other id returns false, and a value that is not a
        // Resource fails the cast.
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
            // Bit 0x1 records a resource change and is ORed in, so a pending full invalidation in
            // bit 0x2 is kept.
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
        // Example: after construction the flags are 0x2, and a setResource before the frame makes
        // them 0x3, so the adapter runs once; two setResource calls in one frame also give one
        // call, using the latest mResource.
        if ((dirtyFlags & 0x3L) != 0) {
            com.caltetor.core.databinding.ListBindingAdapter.setResource(this.recyclerView, mResource);
        }
    }
}
