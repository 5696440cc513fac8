/*
 * Fills the two text views of one detail row from a NameValuePair, with the name in the first and
 * the value in the second. setItem, or setVariable with the item id, stores the pair, marks bit
 * 0x1 dirty and requests a rebind; invalidateAll marks bit 0x2 instead. executeBindings snapshots
 * and clears the flags under the object lock, then writes both texts if either bit was set. A new
 * pair and a full refresh therefore go through the same write path.
 */
package com.ralrimex.assetone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrimex.assetone.BR;

/**
 * Binding of item_asset_document_detail_list. Flag 0x2 marks the first pass; each variable has its
 * own bit.
 */
public class ItemAssetDocumentDetailListBindingImpl extends ItemAssetDocumentDetailListBinding {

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
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    private long mDirtyFlags = -1L;

    public ItemAssetDocumentDetailListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: the root LinearLayout at index 0 and the two TextViews at 1 and
        // 2, which the constructor casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemAssetDocumentDetailListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the item id is accepted; any other id returns false, and a value of the wrong type
        // for item fails at the cast.
        if (BR.item == variableId) {
            setItem((com.caltetor.data.local.computed.NameValuePair) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.caltetor.data.local.computed.NameValuePair Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2 refresh bit instead of replacing it, so a full refresh is not
            // lost when the item changes before the pass runs.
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
            mDirtyFlags = 0;
        }
        com.caltetor.data.local.computed.NameValuePair item = mItem;
        // Mask 0x3 covers both the item bit and the refresh bit; for example, a new binding holds
        // 0x2, setItem before the first frame makes it 0x3, and one pass then writes both texts.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item puts null text into both views rather than dereferencing the pair.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, item == null ? null : item.getName());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, item == null ? null : item.getValue());
        }
    }
}
