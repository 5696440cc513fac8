/*
 * Drives fragment_qms_section from six variables: the site label, which of the two swipe
 * containers is visible, and the contents of the section list and the punchlist. Every setter
 * records its value, ORs one bit into mDirtyFlags, notifies property listeners and requests a
 * rebind. executeBindings later applies only the blocks whose mask overlaps the collected bits.
 * Bit 0x40 stands for everything and is part of each mask, so the first pass after construction
 * writes every view. Callback and checklist are held and flagged, yet none of the four blocks
 * reads them.
 */
package com.caltetor.qms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltetor.qms.BR;

/**
 * Shows the section list for an open checklist and the punchlist for a submitted one.
 */
public class FragmentQmsSectionBindingImpl extends FragmentQmsSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every mapped view carries a binding tag, so no id table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentQmsSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 site label, 2 section swipe layout, 3 section list, 4 punchlist
        // swipe layout, 5 punchlist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentQmsSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        // Clears the tags mapBindings used to place these views in the array.
        this.swipeRefreshView.setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefreshView2.setTag(null);
        this.recyclerViewPunchlist.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Queues a first pass with the all bit, so both lists and the visibility are set before
        // any variable arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment to 0x40, which every mask in executeBindings includes.
                mDirtyFlags = 0x40L;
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
        // BR ids are tested in turn. An id this layout does not declare returns false.
        if (BR.callback == variableId) {
            setCallback((com.caltetor.qms.ui.qmssection.QMSSectionCallback) variable);
        }
        else if (BR.site == variableId) {
            setSite((com.caltetor.data.local.entity.projectone.SiteEntity) variable);
        }
        else if (BR.checklist == variableId) {
            setChecklist((com.caltetor.data.local.entity.projectone.QMSEntity) variable);
        }
        else if (BR.isSubmitted == variableId) {
            // Unboxes the value. An object that is not a Boolean fails the cast.
            setIsSubmitted((boolean) variable);
        }
        else if (BR.resource == variableId) {
            setResource((com.caltetor.data.Resource) variable);
        }
        else if (BR.resourcePunchlist == variableId) {
            setResourcePunchlist((com.caltetor.data.Resource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable com.caltetor.qms.ui.qmssection.QMSSectionCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x1 is set, but no mask in executeBindings tests it, so setting only the
            // callback leads to a pass that writes nothing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    @Override
    public void setSite(@Nullable com.caltetor.data.local.entity.projectone.SiteEntity Site) {
        this.mSite = Site;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.site);
        super.requestRebind();
    }
    @Override
    public void setChecklist(@Nullable com.caltetor.data.local.entity.projectone.QMSEntity Checklist) {
        this.mChecklist = Checklist;
        synchronized(this) {
            // Bit 0x4 is likewise tested by no mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.checklist);
        super.requestRebind();
    }
    @Override
    public void setIsSubmitted(boolean IsSubmitted) {
        this.mIsSubmitted = IsSubmitted;
        synchronized(this) {
            // Bit 0x8 drives only the visibility block.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isSubmitted);
        super.requestRebind();
    }
    @Override
    public void setResource(@Nullable com.caltetor.data.Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.resource);
        super.requestRebind();
    }
    @Override
    public void setResourcePunchlist(@Nullable com.caltetor.data.Resource ResourcePunchlist) {
        this.mResourcePunchlist = ResourcePunchlist;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.resourcePunchlist);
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
            // Taking and clearing the flags in one locked step keeps a setter call made during the
            // pass pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once, so each block in this pass works from the same values.
        com.caltetor.qms.ui.qmssection.QMSSectionCallback callback = mCallback;
        com.caltetor.data.local.entity.projectone.SiteEntity site = mSite;
        com.caltetor.data.local.entity.projectone.QMSEntity checklist = mChecklist;
        boolean isSubmitted = mIsSubmitted;
        com.caltetor.data.Resource resource = mResource;
        com.caltetor.data.Resource resourcePunchlist = mResourcePunchlist;

        // 0x42 is the site bit plus the all bit.
        if ((dirtyFlags & 0x42L) != 0) {
            java.lang.String siteName = null;
            if (site != null) {
                // For example, site id 7 with location name Yard gives "7 - Yard". With no site,
                // null is passed to the label.
                siteName = site.getSiteId() + " - " + site.getProjectLocationName();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, siteName);
        }

        // 0x48 is the isSubmitted bit plus the all bit. With true, the section container is GONE
        // and the punchlist container VISIBLE; false gives the reverse, so after each pass exactly
        // one of the two shows.
        if ((dirtyFlags & 0x48L) != 0) {
            this.swipeRefreshView.setVisibility(isSubmitted ? View.GONE : View.VISIBLE);
            this.swipeRefreshView2.setVisibility(isSubmitted ? View.VISIBLE : View.GONE);
        }

        // 0x50 is the resource bit plus the all bit.
        if ((dirtyFlags & 0x50L) != 0) {
            com.caltetor.core.databinding.ListBindingAdapter.setResource(this.recyclerView, resource);
        }

        // 0x60 is the punchlist bit plus the all bit. After only setResourcePunchlist the flags
        // are 0x20, which misses 0x42, 0x48 and 0x50 and meets 0x60, so only the punchlist is
        // rebound.
        if ((dirtyFlags & 0x60L) != 0) {
            com.caltetor.core.databinding.ListBindingAdapter.setResource(this.recyclerViewPunchlist, resourcePunchlist);
        }
    }
    // dirty flag bits: 0x1 callback, 0x2 site, 0x4 checklist, 0x8 isSubmitted, 0x10 resource, 0x20 resourcePunchlist, 0x40 all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
