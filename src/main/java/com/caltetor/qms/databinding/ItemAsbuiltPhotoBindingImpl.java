/*
 * Binds an as-built photo cell. The image goes through PhotoBindingAdapter.loadAsbuiltPhoto, and a
 * TextView shows the download state through TextBinding.translateText. setItem marks bit 0x1 and
 * requests a rebind. executeBindings clears the bits under the lock and redoes both views when bit
 * 0x1 or the full-refresh bit 0x2 is set.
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
 * Shows the photo and whether it still has to be downloaded.
 */
public class ItemAsbuiltPhotoBindingImpl extends ItemAsbuiltPhotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; all three come by slot from the 3-entry array that
        // mapBindings fills.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemAsbuiltPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAsbuiltPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and is included in the 0x3 mask, so both views are
                // redone.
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

    /**
     * Accepts only the item variable; other ids return false, and a value of the wrong type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.caltetor.data.local.entity.projectone.AsbuiltPhoto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.caltetor.data.local.entity.projectone.AsbuiltPhoto Item) {
        this.mItem = Item;
        synchronized(this) {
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
        // Clearing under the lock lets a setItem call made during the bind set a fresh bit and
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caltetor.data.local.entity.projectone.AsbuiltPhoto item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
            // The loader is called even when item is null, so it receives null for an empty cell.
            PhotoBindingAdapter.loadAsbuiltPhoto(this.mboundView1, item);
            java.lang.String itemState = null;
            if (item != null) {
                // isDownloading is checked first, so a photo that is still downloading shows
                // "Downloading..." even if a local file exists. Otherwise a local file gives an
                // empty string and a missing file gives "Tap to download". The local-file check
                // receives the TextView's context, and a null item leaves the text null.
                itemState = item.isDownloading() ? "Downloading..." : item.isHasLocalFile(this.mboundView2.getContext()) ? "" : "Tap to download";
            }
            com.caltetor.core.databinding.TextBinding.translateText(this.mboundView2, itemState);
        }
    }
    // dirty flag bits: 0x1 item, 0x2 all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
