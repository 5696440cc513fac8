/*
 * Applies four form values to the number field layout: the label TextView shows the label with "
 * *" added when isRequired is true, and the EditText gets the hint and is disabled when isReadOnly
 * is true. Each setter stores its value, ORs in its own dirty bit under the lock, notifies
 * property listeners and requests a rebind. executeBindings then takes and clears the bits and
 * updates only the views whose inputs changed, while bit 0x10 from invalidateAll forces all three
 * updates on the first pass.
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
 * Binding of include_form_field_type_number. Flag 0x10 marks the first pass; each variable has its
 * own bit.
 */
public class IncludeFormFieldTypeNumberBindingImpl extends IncludeFormFieldTypeNumberBinding {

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
    private long mDirtyFlags = -1L;

    public IncludeFormFieldTypeNumberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped, and the constructor casts them as 0 the LinearLayout root, 1 the
        // label TextView and 2 the EditText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private IncludeFormFieldTypeNumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            );
        // Each mapped view's layout tag is cleared once it has been collected.
        this.field.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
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
        // Ids are matched against the BR constants; an id outside these four returns false so the
        // caller knows the layout does not use it.
        if (BR.hint == variableId) {
            setHint((java.lang.String) variable);
            return true;
        }
        if (BR.isRequired == variableId) {
            // The value must be a non-null Boolean, since it is unboxed to call the boolean
            // setter.
            setIsRequired((java.lang.Boolean) variable);
            return true;
        }
        if (BR.label == variableId) {
            setLabel((java.lang.String) variable);
            return true;
        }
        if (BR.isReadOnly == variableId) {
            setIsReadOnly((java.lang.Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setHint(@Nullable java.lang.String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hint);
        // The rebind is scheduled rather than run here, so several setter calls in a row are
        // applied in one executeBindings pass.
        super.requestRebind();
    }

    @Override
    public void setIsRequired(boolean IsRequired) {
        this.mIsRequired = IsRequired;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isRequired);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    @Override
    public void setIsReadOnly(boolean IsReadOnly) {
        this.mIsReadOnly = IsReadOnly;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isReadOnly);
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
        java.lang.String hint = mHint;
        boolean isRequired = mIsRequired;
        java.lang.String label = mLabel;
        boolean isReadOnly = mIsReadOnly;
        // 0x16 combines the isRequired bit 0x2, the label bit 0x4 and the first-pass bit 0x10;
        // after setLabel alone the flags are 0x4, 0x4 & 0x16 is nonzero and the label is redrawn,
        // for example "Serial" becoming "Serial *" when isRequired is true.
        if ((dirtyFlags & 0x16L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, isRequired ? label + " *" : label);
        }
        // 0x11 is the hint bit plus the first-pass bit, so a label-only change (0x4) leaves the
        // hint alone.
        if ((dirtyFlags & 0x11L) != 0) {
            this.field.setHint(hint);
        }
        // 0x18 is the isReadOnly bit plus the first-pass bit; isReadOnly true disables the
        // EditText, false enables it.
        if ((dirtyFlags & 0x18L) != 0) {
            this.field.setEnabled(!isReadOnly);
        }
    }
}
