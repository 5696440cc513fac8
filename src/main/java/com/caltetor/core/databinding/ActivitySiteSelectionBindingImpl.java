/*
 * Implements the site-selection binding with three dirty bits, 0x1 for the callback, 0x2 for the
 * add-button flag and 0x4 for the resource, plus the full-pass bit 0x8. Each setter stores its
 * value, sets its bit under the object lock, notifies observers and requests a rebind.
 * executeBindings takes a snapshot of the bits and updates only the views whose inputs changed:
 * the list from the resource, the add button's visibility from the flag, and the click listener
 * only on a full pass.
 */
package com.caltetor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltetor.core.BR;
import com.caltetor.core.R;

/**
 * Binding of activity_site_selection. Flag 0x8 marks the first pass; each variable has its own bit.
 */
public class ActivitySiteSelectionBindingImpl extends ActivitySiteSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without expressions are found by id.
        sViewsWithIds = new SparseIntArray();
        // Indices 3 to 6 go to views reached only by id. Indices 0 to 2 are the container, the
        // list and the add button, which have expressions and are found through their tags.
        sViewsWithIds.put(R.id.search, 3);
        sViewsWithIds.put(R.id.swipeRefreshView, 4);
        sViewsWithIds.put(R.id.tabLayout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
    }
    private long mDirtyFlags = -1L;

    public ActivitySiteSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivitySiteSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.SearchView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        this.fabAdd.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
        // Each known id is routed to its typed setter and reported as handled. An unknown id
        // returns false so the caller can tell the variable was not consumed.
        if (BR.callback == variableId) {
            setCallback((com.caltetor.core.ui.common.select.sites.SiteSelectionActivityCallback) variable);
            return true;
        }
        if (BR.enableNewItem == variableId) {
            setEnableNewItem((java.lang.Boolean) variable);
            return true;
        }
        if (BR.resource == variableId) {
            setResource((com.caltetor.data.Resource) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setCallback(@Nullable com.caltetor.core.ui.common.select.sites.SiteSelectionActivityCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // The callback bit matches none of the masks in executeBindings, so changing only the
            // callback triggers a pass that updates no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    public void setEnableNewItem(boolean EnableNewItem) {
        this.mEnableNewItem = EnableNewItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.enableNewItem);
        super.requestRebind();
    }

    @Override
    public void setResource(@Nullable com.caltetor.data.Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        com.caltetor.core.ui.common.select.sites.SiteSelectionActivityCallback callback = mCallback;
        boolean enableNewItem = mEnableNewItem;
        com.caltetor.data.Resource resource = mResource;
        // 0xc is the resource bit 0x4 or the full-pass bit 0x8, and 0xa is the flag bit 0x2 or
        // 0x8. For example, calling setEnableNewItem(true) after a pass leaves the flags at 0x2,
        // so only the second branch runs: the button becomes visible and the list is left alone.
        if ((dirtyFlags & 0xcL) != 0) {
            com.caltetor.core.databinding.ListBindingAdapter.setResource(this.recyclerView, resource);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // GONE is used rather than INVISIBLE, so a hidden button takes no space in the layout.
            this.fabAdd.setVisibility(enableNewItem ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener reads mCallback at click time, so it is set once.
            this.fabAdd.setOnClickListener(v -> {
                if (mCallback != null) mCallback.onClickAddNew();
            });
        }
    }
}
