/*
 * Pushes resource and status into the autocomplete views. resource goes to the suggestion list
 * through ListBindingAdapter, and status toggles the progress bar. Each setter stores its value,
 * sets its own bit in mDirtyFlags under the object lock, notifies observers and requests a rebind.
 * executeBindings later copies and clears the flags in one step and updates only the views whose
 * inputs changed. The constructor maps the inflated views into slots, then calls invalidateAll so
 * that the first pass binds both views.
 */
package com.ralrimex.form.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrimex.form.BR;
import com.ralrimex.form.R;

/**
 * Binds the autocomplete screen: the suggestions and the loading state.
 */
public class ActivityFormAutoCompleteBindingImpl extends ActivityFormAutoCompleteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the views found by id rather than by a binding tag, with their slots in the
        // bindings array: toolbar at 3, search at 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.search, 4);
    }
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public ActivityFormAutoCompleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count. Slots 0 to 2 hold the root, the recycler view and the progress bar,
        // found by tag. Slots 3 and 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFormAutoCompleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.SearchView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views, so the views keep no binding
        // tag once mapped.
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. Every mask in executeBindings includes it, so the
                // next pass rebinds both views whichever value changed.
                mDirtyFlags = 0x4L;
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
        // Returns false for an id this layout does not declare, and leaves all state unchanged in
        // that case.
        boolean variableSet = true;
        if (BR.resource == variableId) {
            setResource((com.caltetor.data.Resource) variable);
        }
        else if (BR.status == variableId) {
            setStatus((com.caltetor.data.Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResource(@Nullable com.caltetor.data.Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            // The OR runs under the same lock as the copy-and-clear in executeBindings. A bit set
            // during a pass therefore survives for the next pass instead of being wiped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.resource);
        super.requestRebind();
    }
    public void setStatus(@Nullable com.caltetor.data.Status Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.status);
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
        com.caltetor.data.Resource resource = mResource;
        com.caltetor.data.Status status = mStatus;

        // the suggestions
        if ((dirtyFlags & 0x5L) != 0) {
            // Mask 0x5 is the resource bit 0x1 plus the full-rebind bit 0x4. A status-only change
            // skips this step: 0x2 & 0x5 = 0.
            com.caltetor.core.databinding.ListBindingAdapter.setResource(this.recyclerView, resource);
        }

        // the spinner while suggestions load
        if ((dirtyFlags & 0x6L) != 0) {
            // Mask 0x6 is the status bit 0x2 or the full rebind. Only LOADING shows the bar. A
            // null or any other status gives GONE, which also frees the bar's space.
            this.mboundView2.setVisibility(status == com.caltetor.data.Status.LOADING ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resource
        flag 1 (0x2L): status
        flag 2 (0x4L): null
    flag mapping end*/
}
