/*
 * Shows a lookup-table field as a single label view: setFormDetail stores the field, raises dirty
 * bit 0x1 and asks for a rebind. executeBindings later takes the bits and writes the label into
 * lookupData through TextBinding.translateText. The constructor calls invalidateAll, so the first
 * pass runs even if formDetail is never set. That first pass finds formDetail null and changes
 * nothing. Dirty bits are shared between the setter and the binding pass and are only read or
 * written under the object's lock.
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
 * Binds one lookup table row of the form field list. FormFieldListAdapter inflates it by layout
 * id, sets formDetail and wires the clicks itself.
 */
public class ItemFormFieldLookupTableBindingImpl extends ItemFormFieldLookupTableBinding {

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

    public ItemFormFieldLookupTableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array from the layout's tagged views. Slot 0 is the root
        // LinearLayout and slot 1 is the TextView handed to the base class as lookupData.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemFormFieldLookupTableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // The tags only served to locate views during mapBindings; once the views are held in
        // fields the tags are cleared.
        this.lookupData.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass. Without it nothing is drawn until formDetail is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 stands for "rebind everything", and the 0x3
                // mask in executeBindings matches it whether or not formDetail changed.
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
        // Returns false for any variable id other than formDetail, so a caller can tell the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.formDetail == variableId) {
            setFormDetail((com.caltetor.data.local.entity.projectone.FormDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFormDetail(@Nullable com.caltetor.data.local.entity.projectone.FormDetail FormDetail) {
        this.mFormDetail = FormDetail;
        synchronized(this) {
            // OR keeps any bit already pending. For example, 0x2 from the constructor becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.formDetail);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a setter that runs during this
            // pass leaves a fresh bit for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caltetor.data.local.entity.projectone.FormDetail formDetail = mFormDetail;

        // the field label on the button that opens the table
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null formDetail the label keeps whatever text it showed before; nothing is
            // cleared.
            if (formDetail != null) {
                com.caltetor.core.databinding.TextBinding.translateText(this.lookupData, formDetail.getFormDetailLabel());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): formDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
