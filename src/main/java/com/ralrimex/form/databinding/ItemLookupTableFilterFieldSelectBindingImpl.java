/*
 * Fills the two text views of a select filter row from its JsonObject item: the column label from
 * the "text" value and the chosen option from "filter_value". setItem and invalidateAll only set
 * bits in mDirtyFlags and request a rebind; executeBindings later takes and clears those bits
 * under the same lock and writes the views when either bit was set. Only BR.item is bindable, so
 * setVariable accepts no other id.
 */
package com.ralrimex.form.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrimex.form.BR;

/**
 * Binds a filter of a lookup table column that is picked from options.
 */
public class ItemLookupTableFilterFieldSelectBindingImpl extends ItemLookupTableFilterFieldSelectBinding {

    /**
     * Both are null because the layout has no included layouts and no views kept only for their
     * ids.
     */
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

    public ItemLookupTableFilterFieldSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns the 3 tagged views by index: 0 the LinearLayout
        // root, 1 and 2 the TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemLookupTableFilterFieldSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the view; each of the three bound views gets the
        // same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit so the first rebind runs even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x2 replaces the all-ones start value and any pending item
                // bit, and the 0x3 mask in executeBindings covers both bits anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setItem or invalidateAll until the executeBindings that clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the binding untouched and returns false.
        if (BR.item == variableId) {
            setItem((com.google.gson.JsonObject) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.google.gson.JsonObject Item) {
        this.mItem = Item;
        synchronized(this) {
            // Example: after invalidateAll the flags are 0x2; setItem makes them 0x3, and
            // executeBindings reads 0x3 & 0x3 = 0x3, so the views are written once for both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // Listeners hear of BR.item before the views change; the views update only when the
        // requested rebind, or an executePendingBindings call, runs executeBindings.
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
            // Copying and clearing under the lock means a setItem arriving during the writes below
            // sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.google.gson.JsonObject item = mItem;

        // the column name and the option it is filtered by
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item skips both writes, so the views keep the text of the previous item
            // rather than being cleared.
            if (item != null) {
                com.caltetor.core.databinding.TextBinding.translateText(this.mboundView1, com.caltetor.data.utils.NXOGsonUtils.getStringValue(item, "text"));
                this.mboundView2.setText(com.caltetor.data.utils.NXOGsonUtils.getStringValue(item, "filter_value"));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
