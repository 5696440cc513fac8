/*
 * Fills fragment_qms_item from four variables: a site label in an inner TextView, the template
 * name in the name view, and the resource in the list via ListBindingAdapter. Each setter stores
 * its value, ORs in its own dirty bit, notifies listeners and asks for a rebind, while
 * invalidateAll sets the all bit instead. executeBindings takes and clears the flags under the
 * lock and runs each block whose mask meets them, so one changed variable touches only its own
 * views. The checklist is stored and flagged, but no block reads it.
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
 * Shows the site and the section name; the fragment sizes the progress bar itself.
 */
public class FragmentQmsItemBindingImpl extends FragmentQmsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Progress and swipe layout are found by id into slots 4 and 5, since neither is written
        // by an expression.
        sViewsWithIds.put(R.id.progress, 4);
        sViewsWithIds.put(R.id.swipeRefreshView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentQmsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 site label, 2 name, 3 list, 4 progress, 5 swipe layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentQmsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            );
        // Only views that mapBindings found by tag have that tag cleared. Progress and the swipe
        // layout were found by id.
        this.name.setTag(null);
        this.recyclerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The first pass runs with the all bit, so every block writes its view even before any
        // setter call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment to 0x10, the all bit. Every mask in executeBindings includes
                // it.
                mDirtyFlags = 0x10L;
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
        // BR ids are tested in turn. An id not declared by this layout falls through and returns
        // false.
        if (BR.site == variableId) {
            setSite((com.caltetor.data.local.entity.projectone.SiteEntity) variable);
        }
        else if (BR.checklist == variableId) {
            setChecklist((com.caltetor.data.local.entity.projectone.QMSEntity) variable);
        }
        else if (BR.template == variableId) {
            setTemplate((com.caltetor.data.local.entity.projectone.QMSTemplateEntity) variable);
        }
        else if (BR.resource == variableId) {
            setResource((com.caltetor.data.Resource) variable);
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
            // Bit 0x1 marks the site as changed. The OR keeps bits already pending from other
            // setters.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.site);
        super.requestRebind();
    }
    @Override
    public void setChecklist(@Nullable com.caltetor.data.local.entity.projectone.QMSEntity Checklist) {
        this.mChecklist = Checklist;
        synchronized(this) {
            // Bit 0x2 is set here, but no mask in executeBindings tests it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.checklist);
        super.requestRebind();
    }
    @Override
    public void setTemplate(@Nullable com.caltetor.data.local.entity.projectone.QMSTemplateEntity Template) {
        this.mTemplate = Template;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.template);
        super.requestRebind();
    }
    @Override
    public void setResource(@Nullable com.caltetor.data.Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            // Bit 0x8 marks the resource and is tested only by the list block.
            mDirtyFlags |= 0x8L;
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
            // Taking and clearing the flags in one locked step keeps a setter call made during the
            // pass pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caltetor.data.local.entity.projectone.SiteEntity site = mSite;
        com.caltetor.data.local.entity.projectone.QMSEntity checklist = mChecklist;
        com.caltetor.data.local.entity.projectone.QMSTemplateEntity template = mTemplate;
        com.caltetor.data.Resource resource = mResource;

        // 0x11 is the site bit plus the all bit.
        if ((dirtyFlags & 0x11L) != 0) {
            java.lang.String siteName = null;
            if (site != null) {
                // For example, a site id 12 with location name Dock gives "12 - Dock". A null
                // location name prints as the text null.
                siteName = site.getSiteId() + " - " + site.getProjectLocationName();
            }
            // With no site the label is set to null instead of keeping an older name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, siteName);
        }

        // 0x14 is the template bit plus the all bit, so the name view follows the template, not
        // the checklist.
        if ((dirtyFlags & 0x14L) != 0) {
            java.lang.String templateName = null;
            if (template != null) {
                templateName = template.getQmsTemplateName();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, templateName);
        }

        // 0x18 is the resource bit plus the all bit. After only setResource the flags are 0x8; 0x8
        // & 0x11 and 0x8 & 0x14 are 0, and 0x8 & 0x18 = 0x8, so only the list is rebound.
        if ((dirtyFlags & 0x18L) != 0) {
            com.caltetor.core.databinding.ListBindingAdapter.setResource(this.recyclerView, resource);
        }
    }
    // dirty flag bits: 0x1 site, 0x2 checklist, 0x4 template, 0x8 resource, 0x10 all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
