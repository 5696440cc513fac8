/*
 * Shows a small progress bar only while a Status variable equals Status.LOADING, and hides it
 * (GONE) otherwise. setStatus stores the value, sets dirty bit 0x1 and asks for a rebind;
 * invalidateAll sets bit 0x2. executeBindings later copies the dirty bits and clears them under
 * the object lock, and it writes visibility when either bit is set. The dirty field starts at -1,
 * so every bit is set and hasPendingBindings reports true until the first pass.
 */
package com.caltetor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltetor.core.BR;
import com.caltetor.data.Status;

public class LoaderSmallBindingImpl extends LoaderSmallBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // property dirty flags
    private long mDirtyFlags = -1L;
        public LoaderSmallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LoaderSmallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[0]
            );
        // Clears the tag used to find the view during mapping, now that the view is held in the
        // loginProgress field.
        this.loginProgress.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks everything stale; it is assigned rather than OR-ed, which replaces
                // the -1 start value.
                mDirtyFlags = 2L;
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
        // Any id other than BR.status returns false and changes nothing; a value for status that
        // is not a Status throws ClassCastException at the cast.
        if (BR.status == variableId) {
            setStatus((com.caltetor.data.Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable com.caltetor.data.Status Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        // Reading and clearing under the lock means a setStatus that races with this pass sets its
        // bit again and schedules another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caltetor.data.Status mStatus = this.mStatus;


        int viewModelStatusLoadingStatusLoadingViewGONEViewVISIBLE = 0;

        boolean viewModelStatusLoadingStatusLoading = false;

        // read status == Status.LOADING
                viewModelStatusLoadingStatusLoading = (mStatus) == (Status.LOADING);
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelStatusLoadingStatusLoading) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read status == Status.LOADING ? View.VISIBLE : View.GONE
                viewModelStatusLoadingStatusLoadingViewGONEViewVISIBLE = ((viewModelStatusLoadingStatusLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // The 0x3 mask covers both bits. Example: status set to LOADING leaves flags 0x1, the
        // comparison is true, and the bar becomes VISIBLE; any other status, null included, gives
        // GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            this.loginProgress.setVisibility(viewModelStatusLoadingStatusLoadingViewGONEViewVISIBLE);
        }
    }
}
