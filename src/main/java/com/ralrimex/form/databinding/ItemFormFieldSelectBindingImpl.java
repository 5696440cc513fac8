/*
 * Fills one select-style row of the form field list from a FormDetail: the translated label, a
 * compulsory marker, a help icon and the stored value shown in a plain TextView. setFormDetail and
 * invalidateAll only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the lock, and if either bit was set it rewrites every bound view from
 * the current FormDetail.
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
 * Binds one single-selection row of the form field list. FormFieldListAdapter inflates it by
 * layout id, sets formDetail and wires the clicks itself.
 */
public class ItemFormFieldSelectBindingImpl extends ItemFormFieldSelectBinding {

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

    public ItemFormFieldSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the array of tagged views found in the row. Indices 0 to 2 stay in
        // this class, and indices 3 and 4 go to the base class as the help icon and the value
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemFormFieldSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.btnHelp.setTag(null);
        this.textField.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2, which still passes the 0x3
        // test, so the first pass binds the views once a FormDetail is present.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.formDetail == variableId) {
            setFormDetail((com.caltetor.data.local.entity.projectone.FormDetail) variable);
        }
        else {
            // Any variable id other than formDetail returns false, so the caller can tell that
            // this layout does not take that variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setFormDetail(@Nullable com.caltetor.data.local.entity.projectone.FormDetail FormDetail) {
        this.mFormDetail = FormDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.formDetail);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0. Changes inside a
        // FormDetail therefore cause no rebind; only a new setFormDetail call or invalidateAll
        // does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting the flags in one locked step means a setFormDetail made during
        // binding sets its bit again and schedules another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caltetor.data.local.entity.projectone.FormDetail formDetail = mFormDetail;

        // the field as it stands: its label, whether it is compulsory, and its value
        if ((dirtyFlags & 0x3L) != 0) {
            // When formDetail is null nothing is written, and the views keep what the previous
            // binding put there.
            if (formDetail != null) {
                com.caltetor.core.databinding.TextBinding.translateText(this.mboundView1, formDetail.getFormDetailLabel());
                // Only the exact value 1 shows the marker. A value of 0, 2 or anything else hides
                // it with GONE, which also frees its space.
                this.mboundView2.setVisibility(formDetail.getFormDetailCompulsory() == 1 ? android.view.View.VISIBLE : android.view.View.GONE);
                // TextUtils.isEmpty treats null and zero-length comments alike, so the help icon
                // shows only when the comment has at least one character.
                this.btnHelp.setVisibility(android.text.TextUtils.isEmpty(formDetail.getFormDetailComment()) ? android.view.View.GONE : android.view.View.VISIBLE);
                // Unlike the text rows, nothing here enables or disables this view. It only shows
                // what FormUtils.getDisplayValue returns for the stored value.
                this.textField.setText(com.ralrimex.form.ui.FormUtils.getDisplayValue(formDetail.getValue()));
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
