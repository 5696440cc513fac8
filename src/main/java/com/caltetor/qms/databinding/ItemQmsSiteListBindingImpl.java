/*
 * Fills a site row by copying a SiteEntity's id, location name and region-with-division text into
 * three TextViews under a LinearLayout root. setSite and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings later reads and clears those bits under the lock and rewrites
 * all three texts when either bit is set. Construction maps the four views, marks everything
 * dirty, and so shows the current site on the first pass, or empty texts when none is set.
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
 * Shows the site id, its name and its region and division.
 */
public class ItemQmsSiteListBindingImpl extends ItemQmsSiteListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemQmsSiteListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's four views (the root and three text views) into an
        // array indexed by their binding tags; no included layouts or id-only views are
        // registered.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemQmsSiteListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields: the SiteEntity is read as a plain object, so a change inside
        // it shows only after setSite is called again.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Tags the root with this binding so a later lookup on the same view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because executeBindings treats any bit in 0x3 as a full
                // refresh, so 0x2 alone covers every text.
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
        // Only the site variable is recognised; any other id leaves the binding unchanged and
        // returns false so the caller knows it was not applied.
        if (BR.site == variableId) {
            setSite((com.caltetor.data.local.entity.projectone.SiteEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSite(@Nullable com.caltetor.data.local.entity.projectone.SiteEntity Site) {
        this.mSite = Site;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and clear the flags, so a
            // set during a pending rebind is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.site);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing before the texts are written means a setSite arriving during this pass
            // schedules a fresh rebind instead of being absorbed.
            mDirtyFlags = 0;
        }
        com.caltetor.data.local.entity.projectone.SiteEntity site = mSite;

        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String siteSiteId = null;
            java.lang.String siteProjectLocationName = null;
            java.lang.String siteRegion = null;
            // With no site, all three values stay null and the text views are cleared.
            if (site != null) {
                siteSiteId = site.getSiteId();
                siteProjectLocationName = site.getProjectLocationName();
                // Joins the two parts with " / ", e.g. North and East give "North / East"; Java
                // concatenation writes a null part as the word null.
                siteRegion = site.getRolloutRegion() + " / " + site.getNominalL2Division();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, siteSiteId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, siteProjectLocationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, siteRegion);
        }
    }
    // dirty flag bits: 0x1 site, 0x2 all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
