/*
 * Fills a site row from a SiteEntity and a selection flag: the flag sets the check box, while the
 * site fills three text views and decides whether the distance view is shown. setSite and
 * setIsSelected each OR in their own bit, 0x1 and 0x2, and schedule a rebind. executeBindings
 * takes and clears the bits under the lock. It then updates the box when 0x2 or the full-pass bit
 * 0x4 is set, and the site views when 0x1 or 0x4 is set. Changing one variable therefore never
 * rewrites the other variable's views.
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
 * Binding of item_site_list. Flag 0x4 marks the first pass; each variable has its own bit.
 */
public class ItemSiteListBindingImpl extends ItemSiteListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Starts with every bit set. The constructor's call to invalidateAll narrows this to 0x4
     * before any pass.
     */
    private long mDirtyFlags = -1L;

    public ItemSiteListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 5 views: index 0 is the root LinearLayout, index 1 is the check box, and
        // indexes 2 to 4 are the site, location and distance texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemSiteListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.checkbox.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, because the scheduled pass writes to all of
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 matches both masks in executeBindings, so the first pass fills the box, all
            // three texts and the distance visibility.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter's bit or the full-pass bit waits for a pass.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.site == variableId) {
            setSite((com.caltetor.data.local.entity.projectone.SiteEntity) variable);
            return true;
        }
        // Tried after the site id. An id matching neither returns false.
        if (BR.isSelected == variableId) {
            setIsSelected((java.lang.Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setSite(@Nullable com.caltetor.data.local.entity.projectone.SiteEntity Site) {
        this.mSite = Site;
        synchronized(this) {
            // Only marks the change. The texts and visibility update on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.site);
        super.requestRebind();
    }

    @Override
    public void setIsSelected(boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            // Uses its own bit, so toggling the selection does not rewrite the site texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isSelected);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked, since the local field count is
        // 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the same lock as the setters means a change made during the pass waits
            // for the next pass and is not lost.
            mDirtyFlags = 0;
        }
        com.caltetor.data.local.entity.projectone.SiteEntity site = mSite;
        boolean isSelected = mIsSelected;
        // The mask 0x6 is 0x2 | 0x4. Example: if only setIsSelected ran since the last pass, the
        // flags are 0x2, which matches here but not the 0x5 mask below.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, isSelected);
        }
        // The mask 0x5 is 0x1 | 0x4. All four site writes sit under this one mask, so they always
        // change together.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null site empties each text instead of throwing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, site == null ? null : site.getSiteId());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, site == null ? null : site.getProjectLocationName());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, site == null ? null : site.getDistanceDisplay());
            // The distance view is shown only when a site is set and reports distance as enabled.
            // Otherwise GONE hides it and frees its space in the row, though its text is still
            // written above.
            this.mboundView4.setVisibility(site != null && site.isDistanceEnabled() ? View.VISIBLE : View.GONE);
        }
    }
}
