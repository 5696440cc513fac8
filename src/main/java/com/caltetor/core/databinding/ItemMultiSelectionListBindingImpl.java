/*
 * Drives one check-box row from two variables: the item's text becomes the box label, and
 * isSelected becomes its checked state. Each setter ORs in its own bit, 0x1 for item and 0x2 for
 * isSelected, then schedules a rebind. executeBindings takes and clears the bits under the lock
 * and updates a property only when that property's bit or the full-pass bit 0x4 is set. A change
 * to one variable therefore leaves the box's other property untouched.
 */
package com.caltetor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltetor.core.BR;

/**
 * Binding of item_multi_selection_list. Flag 0x4 marks the first pass; each variable has its own bit.
 */
public class ItemMultiSelectionListBindingImpl extends ItemMultiSelectionListBinding {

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
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll narrows this to 0x4
     * before any pass.
     */
    private long mDirtyFlags = -1L;

    public ItemMultiSelectionListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 2 views: index 0 is the root LinearLayout and index 1 is the check
        // box.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemMultiSelectionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.checkbox.setTag(null);
        setRootTag(root);
        // Runs after every view field is set, because the scheduled pass writes to the check box.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 matches both masks in executeBindings, so the first pass sets both the label and
            // the checked state.
            mDirtyFlags = 0x4L;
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
        if (BR.item == variableId) {
            setItem((com.caltetor.data.SelectableItem) variable);
            return true;
        }
        // Tried after the item id. An id matching neither returns false.
        if (BR.isSelected == variableId) {
            setIsSelected((java.lang.Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.caltetor.data.SelectableItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setIsSelected(boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            // Sets its own bit, so a selection change alone does not rewrite the label.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isSelected);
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
            // Zeroing under the same lock as the setters means a change made during the pass waits
            // for the next pass and is not lost.
            mDirtyFlags = 0;
        }
        com.caltetor.data.SelectableItem item = mItem;
        boolean isSelected = mIsSelected;
        // The mask 0x5 is the item bit 0x1 plus the full-pass bit 0x4. Example: only setIsSelected
        // since the last pass gives flags 0x2, and 0x2 & 0x5 = 0, so the label is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null item clears the label text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkbox, item == null ? null : item.getText());
        }
        // The mask 0x6 is the isSelected bit 0x2 plus 0x4. The same flags 0x2 match here, so only
        // the checked state changes.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, isSelected);
        }
    }
}
