/*
 * Binds the gallery's photo list. setResource stores the value, sets dirty bit 0x1, notifies
 * property listeners and requests a rebind. executeBindings later reads the stored value and
 * passes it, with the RecyclerView, to ListBindingAdapter.setResource. Bit 0x2 means a full
 * refresh and is set by invalidateAll, so the first pass after construction also applies the
 * resource, even while it is still null.
 */
package com.caltetor.qms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltetor.qms.BR;
import com.caltetor.qms.R;

/**
 * Hands the photos to the grid.
 */
public class ActivitySamplePhotoGalleryBindingImpl extends ActivitySamplePhotoGalleryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The RecyclerView is found by its binding tag rather than by id, so only the toolbar and
        // the refresh layout are listed. With the root at slot 0 and the list at slot 1, four
        // slots are needed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.swipeRefreshView, 3);
    }

    public ActivitySamplePhotoGalleryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySamplePhotoGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.container.setTag(null);
        // Clears the tag that mapBindings used to find this view, since the field now holds it.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: a full refresh (0x2) covers the resource too, so a
                // pending 0x1 need not be kept.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false so the caller can tell the variable was not taken. A value of
        // the wrong type throws ClassCastException on this cast.
        if (BR.resource == variableId) {
            setResource((com.caltetor.data.Resource<java.util.List<com.caltetor.data.local.computed.PhotoItem>>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResource(@Nullable com.caltetor.data.Resource<java.util.List<com.caltetor.data.local.computed.PhotoItem>> Resource) {
        this.mResource = Resource;
        synchronized(this) {
            // ORed in, so a pending full refresh is kept alongside the resource bit.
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
        com.caltetor.data.Resource<java.util.List<com.caltetor.data.local.computed.PhotoItem>> resource = mResource;

        // Mask 0x3 means resource or full refresh. After setResource alone the flags are 0x1, and
        // after invalidateAll they are 0x2. Either value gives a nonzero result, so the adapter
        // runs.
        if ((dirtyFlags & 0x3L) != 0) {
            com.caltetor.core.databinding.ListBindingAdapter.setResource(this.recyclerView, resource);
        }
    }
    // dirty flag bits: 0x1 resource, 0x2 all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
