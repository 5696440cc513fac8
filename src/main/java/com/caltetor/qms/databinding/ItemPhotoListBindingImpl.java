/*
 * Connects the photo row's views to a PhotoItem. The constructor maps the views of the inflated
 * tree. setItem records the change in a dirty-flag word and asks for a rebind, and executeBindings
 * later hands the image view and the item to PhotoBindingAdapter.loadPhoto. The dirty flags are
 * the state shared by the setter, invalidateAll, hasPendingBindings and executeBindings, and each
 * of those methods synchronizes on the binding before touching them.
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
 * Loads the thumbnail.
 */
public class ItemPhotoListBindingImpl extends ItemPhotoListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the button's id to slot 2 so mapBindings can find it by id; slots 0 and 1 hold the
        // tagged frame and image views.
        sViewsWithIds.put(R.id.btnRemove, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ItemPhotoListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots in all: the root frame, the image view and the remove button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPhotoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tag left by inflation once the view is mapped, freeing the view's
        // tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass calls loadPhoto even if setItem is never
        // called, in which case the item passed is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the 0x2 bit alone already meets the 0x3 mask
                // that executeBindings checks.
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
        if (BR.item == variableId) {
            setItem((com.caltetor.data.local.computed.PhotoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.caltetor.data.local.computed.PhotoItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Example: with no flags pending, setting an item leaves 0x1; since 0x1 & 0x3 is
            // nonzero, the next pass reloads the photo.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            // Copying and clearing under one lock means a setItem that runs during the pass sets
            // its bit again and gets another pass.
            mDirtyFlags = 0;
        }
        com.caltetor.data.local.computed.PhotoItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
            // Runs when either the item bit or the all bit is set; a null item is passed to the
            // adapter unchanged.
            PhotoBindingAdapter.loadPhoto(this.mboundView1, item);
        }
    }
    // dirty flag bits: 0x1 item, 0x2 all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
