/*
 * Binds one variable, the resource, to the list inside a pull-to-refresh root. setResource stores
 * the value, sets bit 0x1 and requests a rebind. executeBindings then hands the current resource
 * to the list helper whenever that bit or the full-refresh bit 0x2 is set.
 */
package com.ralrimex.taskone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrimex.taskone.BR;

/**
 * Binds the as-built photo list: the resource's photos go to the list's adapter.
 */
public class FragmentTicketAsbuiltBindingImpl extends FragmentTicketAsbuiltBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two slots: 0 the refresh layout (root), 1 the list (tag binding_1).
        sIncludes = null;
        // No view is matched by id, so both slots are filled from the layout's binding tags.
        sViewsWithIds = null;
    }

    public FragmentTicketAsbuiltBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentTicketAsbuiltBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // Both views had their lookup tags read during mapping; the tags are cleared once the
        // views are held in fields.
        this.recyclerView.setTag(null);
        this.swipeRefreshView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh and falls inside the 0x3 mask, so the first pass pushes
                // the initial resource, null until set, to the list.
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
        if (BR.resource == variableId) {
            setResource((com.caltetor.data.Resource) variable);
        }
        else {
            // Any other variable id is refused and false is returned.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResource(@Nullable com.caltetor.data.Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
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
            // Taking and zeroing the flags under the lock lets a setResource made during this pass
            // schedule another pass instead of being dropped.
            mDirtyFlags = 0;
        }
        com.caltetor.data.Resource resource = mResource;

        // Mask 0x3 joins the resource bit with the full-refresh bit. After invalidateAll only 0x2
        // is set, and 0x2 & 0x3 is nonzero, so the list is still filled.
        if ((dirtyFlags & 0x3L) != 0) {
            com.caltetor.core.databinding.ListBindingAdapter.setResource(this.recyclerView, resource);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resource
        flag 1 (0x2L): null
    flag mapping end*/
}
