/*
 * Binds the as-built fragment's variables to its views. Each setter stores its value, ORs in its
 * own dirty bit (callback 0x1, site 0x2, checklist 0x4, resource 0x8), notifies listeners and
 * requests a rebind. executeBindings copies and clears the bits, then updates only the views whose
 * mask overlaps them; 0x10 from invalidateAll forces every branch. A button click goes through an
 * OnClickListener with source id 1 back into _internalCallbackOnClick, which calls the current
 * callback.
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
import com.caltetor.qms.generated.callback.OnClickListener;

/**
 * Hands the photos to the grid; the button asks the callback for an upload.
 */
public class FragmentAsbuiltBindingImpl extends FragmentAsbuiltBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the refresh layout is found by id. The root, label, list and button are found by
        // binding tag in slots 0 to 3, so the refresh layout takes slot 4 of 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.Button mboundView3;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public FragmentAsbuiltBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAsbuiltBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The list is slot 2 and the refresh layout is slot 4; the other views are kept in the
        // private fields below.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        this.recyclerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit: every branch in executeBindings tests 0x10, so a
                // full pass already covers every variable.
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
        // Ids are checked in turn and an unknown id returns false. A value of the wrong type
        // throws ClassCastException on the cast.
        if (BR.callback == variableId) {
            setCallback((com.caltetor.qms.ui.asbuilt.AsbuiltFragmentCallback) variable);
        }
        else if (BR.site == variableId) {
            setSite((com.caltetor.data.local.entity.projectone.SiteEntity) variable);
        }
        else if (BR.checklist == variableId) {
            setChecklist((com.caltetor.data.local.entity.projectone.QMSEntity) variable);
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
    public void setCallback(@Nullable com.caltetor.qms.ui.asbuilt.AsbuiltFragmentCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Changing the callback needs no view update, because the click handler reads
            // mCallback when the button is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    @Override
    public void setSite(@Nullable com.caltetor.data.local.entity.projectone.SiteEntity Site) {
        this.mSite = Site;
        synchronized(this) {
            // Bit 0x2 drives the site label branch (mask 0x12).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.site);
        super.requestRebind();
    }
    @Override
    public void setChecklist(@Nullable com.caltetor.data.local.entity.projectone.QMSEntity Checklist) {
        this.mChecklist = Checklist;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.checklist);
        super.requestRebind();
    }
    @Override
    public void setResource(@Nullable com.caltetor.data.Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            // Bit 0x8 drives the list branch (mask 0x18).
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caltetor.qms.ui.asbuilt.AsbuiltFragmentCallback callback = mCallback;
        com.caltetor.data.local.entity.projectone.SiteEntity site = mSite;
        com.caltetor.data.local.entity.projectone.QMSEntity checklist = mChecklist;
        com.caltetor.data.Resource resource = mResource;

        // Mask 0x12 means site or full refresh. After setSite alone the flags are 0x2, and 0x2 &
        // 0x12 = 0x2, so the label is redrawn. A callback-only change, 0x1, gives 0 and skips this
        // branch.
        if ((dirtyFlags & 0x12L) != 0) {
            java.lang.String siteName = null;
            if (site != null) {
                // Joins the site id and the project location name with " - ". When the site is
                // null, the label gets null text.
                siteName = site.getSiteId() + " - " + site.getProjectLocationName();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, siteName);
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // Runs for 0x8 or 0x10, and the resource is passed even when it is null.
            com.caltetor.core.databinding.ListBindingAdapter.setResource(this.recyclerView, resource);
        }

        // Only a full refresh sets the listener, since mCallback1 never changes; later variable
        // changes skip this step.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView3.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId 1 is the button's listener created in the constructor; other ids do nothing.
        switch(sourceId) {
            case 1: {
                com.caltetor.qms.ui.asbuilt.AsbuiltFragmentCallback callback = mCallback;
                // A click before any callback is set, or after it is cleared to null, is ignored.
                if (callback != null) {
                    callback.onUploadAsbuiltPhoto();
                }
                break;
            }
        }
    }
    // dirty flag bits: 0x1 callback, 0x2 site, 0x4 checklist, 0x8 resource, 0x10 all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
