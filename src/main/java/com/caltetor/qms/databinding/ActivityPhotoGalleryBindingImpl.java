/*
 * Turns the gallery's variables into view state. A heading TextView shows the reference and
 * description of either the punchlist or the item details, and the RecyclerView receives the photo
 * resource. Each setter stores its value, sets its own bit in mDirtyFlags under the object lock,
 * notifies property observers and requests a refresh. executeBindings later takes the accumulated
 * bits and updates only the views whose inputs changed, so setter calls made before the pass runs
 * are handled together.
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
 * Shows which item the photos belong to and hands the photos to the grid.
 */
public class ActivityPhotoGalleryBindingImpl extends ActivityPhotoGalleryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the toolbar (slot 3) and the refresh view (slot 4) are found by id; slots 1 and 2,
        // the heading and the list, are reached through their layout tags, which the constructor
        // then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.swipeRefreshView, 4);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityPhotoGalleryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, heading 1, list 2, toolbar 3, refresh view 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPhotoGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        // The heading has no field in the base class, so it is kept here for executeBindings to
        // write to.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x40, the bit for all views. It lies in both masks of executeBindings,
                // 0x47 and 0x60, so the first pass fills the heading and the list even if no
                // setter has run.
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
        // Starts true and drops to false only for an unknown id, so the caller can tell whether
        // this layout owns the variable.
        boolean variableSet = true;
        if (BR.isPunchlist == variableId) {
            // The cast unboxes the Object, so a null here throws a NullPointerException instead of
            // reaching the setter.
            setIsPunchlist((boolean) variable);
        }
        else if (BR.punchlist == variableId) {
            setPunchlist((com.caltetor.data.local.entity.projectone.QMSPunchListEntity) variable);
        }
        else if (BR.details == variableId) {
            setDetails((com.caltetor.data.local.entity.projectone.QMSDetailsEntity) variable);
        }
        else if (BR.site == variableId) {
            setSite((com.caltetor.data.local.entity.projectone.SiteEntity) variable);
        }
        else if (BR.checklist == variableId) {
            setChecklist((com.caltetor.data.local.entity.projectone.QMSEntity) variable);
        }
        else if (BR.resource == variableId) {
            setResource((com.caltetor.data.Resource<java.util.List<com.caltetor.data.local.computed.PhotoItem>>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsPunchlist(boolean IsPunchlist) {
        this.mIsPunchlist = IsPunchlist;
        // The field is stored before the bit is set, so the pass the bit triggers reads the new
        // value; notifyPropertyChanged then tells observers, and requestRebind schedules that
        // pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isPunchlist);
        super.requestRebind();
    }
    @Override
    public void setPunchlist(@Nullable com.caltetor.data.local.entity.projectone.QMSPunchListEntity Punchlist) {
        this.mPunchlist = Punchlist;
        synchronized(this) {
            // Bit 0x2 is in mask 0x47, so a new punchlist recomputes the heading.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.punchlist);
        super.requestRebind();
    }
    @Override
    public void setDetails(@Nullable com.caltetor.data.local.entity.projectone.QMSDetailsEntity Details) {
        this.mDetails = Details;
        synchronized(this) {
            // Bit 0x4 also belongs to the heading mask 0x47.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.details);
        super.requestRebind();
    }
    @Override
    public void setSite(@Nullable com.caltetor.data.local.entity.projectone.SiteEntity Site) {
        this.mSite = Site;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.site);
        super.requestRebind();
    }
    @Override
    public void setChecklist(@Nullable com.caltetor.data.local.entity.projectone.QMSEntity Checklist) {
        this.mChecklist = Checklist;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.checklist);
        super.requestRebind();
    }
    @Override
    public void setResource(@Nullable com.caltetor.data.Resource<java.util.List<com.caltetor.data.local.computed.PhotoItem>> Resource) {
        this.mResource = Resource;
        synchronized(this) {
            // Bit 0x20 is in mask 0x60 only, so a new resource refreshes the list and leaves the
            // heading alone.
            mDirtyFlags |= 0x20L;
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
            // Copy and clear in one locked step; setters that run during the pass set new bits for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so every check in this pass sees the same
        // value.
        boolean isPunchlist = mIsPunchlist;
        com.caltetor.data.local.entity.projectone.QMSPunchListEntity punchlist = mPunchlist;
        com.caltetor.data.local.entity.projectone.QMSDetailsEntity details = mDetails;
        com.caltetor.data.local.entity.projectone.SiteEntity site = mSite;
        com.caltetor.data.local.entity.projectone.QMSEntity checklist = mChecklist;
        com.caltetor.data.Resource<java.util.List<com.caltetor.data.local.computed.PhotoItem>> resource = mResource;

        // 0x47 is isPunchlist 0x1, punchlist 0x2, details 0x4 and all 0x40. Example: after only
        // setDetails, dirtyFlags is 0x4, and 0x4 & 0x47 = 0x4, so the heading is recomputed, while
        // 0x4 & 0x60 = 0 leaves the list untouched.
        if ((dirtyFlags & 0x47L) != 0) {
            java.lang.String description = null;
            // With isPunchlist true, the details are ignored even if set; a missing source leaves
            // description null, which clears the heading.
            if (isPunchlist) {
                if (punchlist != null) {
                    // Joins reference and description with one space; string concatenation writes
                    // a null part as the word null.
                    description = punchlist.getQmsItemRef() + " " + punchlist.getQmsItemDescription();
                }
            } else if (details != null) {
                description = details.getQmsItemRef() + " " + details.getQmsItemDescription();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, description);
        }

        // 0x60 is resource 0x20 plus the all bit 0x40; a null resource is passed on as is.
        if ((dirtyFlags & 0x60L) != 0) {
            com.caltetor.core.databinding.ListBindingAdapter.setResource(this.recyclerView, resource);
        }
    }
    // dirty flag bits: 0x1 isPunchlist, 0x2 punchlist, 0x4 details, 0x8 site, 0x10 checklist, 0x20 resource, 0x40 all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
