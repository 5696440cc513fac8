/*
 * Displays one QMSDetailsEntity. setItem stores the entity, sets dirty bit 0x1 and schedules a
 * rebind; executeBindings later fills the checkbox, the description text and the result text in
 * one pass. invalidateAll sets bit 0x2, which the single 0x3 mask also covers, so construction and
 * full invalidations refresh every view. The flags are read, set and cleared only while
 * synchronized on the binding.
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
 * The box is ticked for completed items.
 */
public class ItemQmsItemListBindingImpl extends ItemQmsItemListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemQmsItemListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged slots: root layout, checkbox, description text and result text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemQmsItemListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            );
        // The checkbox has a binding expression, so its inflation tag is cleared like the other
        // views' tags.
        this.checkbox.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone meets the 0x3 mask in executeBindings, so no other bits are needed.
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
            // The cast fails with ClassCastException if the object for the item id is not a
            // QMSDetailsEntity.
            setItem((com.caltetor.data.local.entity.projectone.QMSDetailsEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.caltetor.data.local.entity.projectone.QMSDetailsEntity Item) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // A setItem that runs during this pass sets its bit again and gets its own pass.
            mDirtyFlags = 0;
        }
        com.caltetor.data.local.entity.projectone.QMSDetailsEntity item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
            // Defaults used for a null item: an unchecked box, a null description and a null
            // result.
            boolean itemCompleted = false;
            java.lang.String itemDescription = null;
            java.lang.String itemResult = null;
            if (item != null) {
                itemCompleted = item.isCompleted();
                // String concatenation writes a null ref or description as the word null. Example:
                // ref A.1 with description Welds gives "A.1 Welds".
                itemDescription = item.getQmsItemRef() + " " + item.getQmsItemDescription();
                // An item with no result value leaves itemResult null instead of calling getName
                // on null.
                if (item.getResultValue() != null) {
                    itemResult = item.getResultValue().getName();
                }
            }
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, itemCompleted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemDescription);
            // Unlike the description, the result name is not set directly but handed with the view
            // to TextBinding.translateText.
            com.caltetor.core.databinding.TextBinding.translateText(this.mboundView3, itemResult);
        }
    }
    // dirty flag bits: 0x1 item, 0x2 all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
