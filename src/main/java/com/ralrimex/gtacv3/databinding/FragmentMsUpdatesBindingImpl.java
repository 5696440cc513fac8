/*
 * Feeds one Resource into the updates list and leaves the search box and refresh layout unbound.
 * setResource, or setVariable with id 94, stores the value, sets bit 0x1, notifies listeners and
 * requests a rebind. executeBindings clears the flags under the lock and hands the stored value to
 * ListBindingAdapter.setResource together with the RecyclerView.
 */
package com.ralrimex.gtacv3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrimex.gtacv3.R;

/**
 * Binding of fragment_ms_updates. Flag 0x2 marks the first pass; each variable has its own bit.
 */
public class FragmentMsUpdatesBindingImpl extends FragmentMsUpdatesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 are found by id because nothing is bound on those views; slot 1, the list,
        // is found through its binding tag instead.
        sViewsWithIds.put(R.id.search, 2);
        sViewsWithIds.put(R.id.swipeRefreshView, 3);
    }
    private long mDirtyFlags = -1L;

    public FragmentMsUpdatesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 holds the root, the list, the search view and the refresh layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentMsUpdatesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.SearchView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        // Only the root and the list, the two views found by tag, have their tags cleared.
        root.setTag(null);
        ((View) bindings[1]).setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A non-Resource value for id 94 throws ClassCastException, and any other id returns
        // false.
        if (94 == variableId) {
            setResource((com.caltetor.data.Resource) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setResource(@Nullable com.caltetor.data.Resource resource) {
        this.mResource = resource;
        synchronized(this) {
            // If the first pass has not run yet this leaves 0x3, and one pass covers both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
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
        // Runs unconditionally, so a redundant rebind passes the same value to the list again.
        com.caltetor.core.databinding.ListBindingAdapter.setResource(this.recyclerView, mResource);
    }
}
