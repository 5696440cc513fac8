/*
 * Binds the site selection screen: the constructor maps six view slots and runs invalidateAll, the
 * two setters store a value and raise a dirty bit, and executeBindings, scheduled through
 * requestRebind, consumes the bits. The resource reaches the RecyclerView through
 * ListBindingAdapter, and the Next button's listener is installed on the first pass only.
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
 * Binding of fragment_site_selection. Flag 0x4 marks the first pass; each variable has its own bit.
 */
public class FragmentSiteSelectionBindingImpl extends FragmentSiteSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without expressions are found by id.
        sViewsWithIds = new SparseIntArray();
        // These views take slots 3 to 5, while slots 0 to 2 (root, RecyclerView, Next button) are
        // found by their binding tags, so the 6 passed to mapBindings must cover slot 5.
        sViewsWithIds.put(R.id.search, 3);
        sViewsWithIds.put(R.id.swipeRefreshView, 4);
        sViewsWithIds.put(R.id.tabLayout, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits set until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentSiteSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentSiteSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are watched, which is why onFieldChange can return false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.SearchView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.btnNext.setTag(null);
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false so the caller learns the variable is not in this layout; a
        // value of the wrong type fails the cast.
        if (BR.presenter == variableId) {
            setPresenter((com.caltetor.core.ui.common.select.sites.SitesPresenter) variable);
            return true;
        }
        if (BR.resource == variableId) {
            setResource((com.caltetor.data.Resource) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(@Nullable com.caltetor.core.ui.common.select.sites.SitesPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 triggers no view work, since 0x1 & 0x6 and 0x1 & 0x4 are both 0; a new
            // presenter still takes effect because the listener reads mPresenter at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setResource(@Nullable com.caltetor.data.Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            // Bit 0x2 passes the 0x6 mask, so the next pass hands this resource, null included, to
            // the RecyclerView adapter call.
            mDirtyFlags |= 0x2L;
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
        // Snapshot and clear under the lock, so a setter that runs after the snapshot keeps its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caltetor.core.ui.common.select.sites.SitesPresenter presenter = mPresenter;
        com.caltetor.data.Resource resource = mResource;
        if ((dirtyFlags & 0x6L) != 0) {
            com.caltetor.core.databinding.ListBindingAdapter.setResource(this.recyclerView, resource);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Reads the field on each click, ignoring clicks while no presenter is set.
            this.btnNext.setOnClickListener(v -> {
                if (mPresenter != null) mPresenter.onNextClicked(v);
            });
        }
    }
}
