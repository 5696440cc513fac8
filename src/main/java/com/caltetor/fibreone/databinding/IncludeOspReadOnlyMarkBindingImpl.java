/*
 * Shows or hides a RelativeLayout root from one boolean: readOnly true gives VISIBLE, false gives
 * GONE. setReadOnly, or setVariable with the readOnly id, stores the value, sets dirty bit 0x1 and
 * requests a rebind. executeBindings later takes and clears the bits under the object lock and
 * applies the visibility. mDirtyFlags is the state these methods share, and every access to it
 * happens inside synchronized(this).
 */
package com.caltetor.fibreone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltetor.fibreone.BR;

public class IncludeOspReadOnlyMarkBindingImpl extends IncludeOspReadOnlyMarkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public IncludeOspReadOnlyMarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot: the root lands in bindings[0]. The null include and id tables mean no
        // other views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private IncludeOspReadOnlyMarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x2, so the first pass still sets
        // visibility from whatever mReadOnly holds.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left over, including the 0x2 from invalidateAll, counts as pending until
            // executeBindings zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.readOnly == variableId) {
            // The cast unboxes, so a null argument throws NullPointerException rather than
            // clearing the flag.
            setReadOnly((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReadOnly(boolean ReadOnly) {
        this.mReadOnly = ReadOnly;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.readOnly);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean readOnly = mReadOnly;
        int androidxDatabindingViewDataBindingSafeUnboxReadOnlyViewVISIBLEViewGONE = 0;

        // Bit 0x1 (value set) and bit 0x2 (full invalidate) both pass this mask. For example,
        // after setReadOnly(true) the flags are 0x1, 0x1 & 0x3 is 1, and the root becomes VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                if(readOnly) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read readOnly ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxReadOnlyViewVISIBLEViewGONE = ((readOnly) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setVisibility(androidxDatabindingViewDataBindingSafeUnboxReadOnlyViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): readOnly
        flag 1 (0x2L): null
        flag 2 (0x4L): readOnly ? View.VISIBLE : View.GONE
        flag 3 (0x8L): readOnly ? View.VISIBLE : View.GONE
    flag mapping end*/
}
