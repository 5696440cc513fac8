/*
 * Renders one punchlist entry into three text views. setPunchlist stores the entity, sets dirty
 * bit 0x1 and requests a rebind. executeBindings copies and clears the flags under a lock, builds
 * the item line, the remark and a status word, and writes all three together. The all bit (0x2),
 * set by invalidateAll, meets the same 0x3 mask, so construction fills the views even with no
 * entity set.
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
 * Shows the item, the remark and the punchlist status (0 open, 1 cleared, 2 approved, 3 rejected).
 */
public class ItemQmsSectionPunchlistBindingImpl extends ItemQmsSectionPunchlistBinding {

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
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemQmsSectionPunchlistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root layout, item text (1), remark text (2) and status text (3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemQmsSectionPunchlistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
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
                // 0x2 alone meets the 0x3 mask in executeBindings.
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
        if (BR.punchlist == variableId) {
            setPunchlist((com.caltetor.data.local.entity.projectone.QMSPunchListEntity) variable);
        }
        else {
            // Any other id returns false, so the caller can tell this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPunchlist(@Nullable com.caltetor.data.local.entity.projectone.QMSPunchListEntity Punchlist) {
        this.mPunchlist = Punchlist;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.punchlist);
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
            // A setPunchlist that runs during this pass sets its bit again and gets another pass.
            mDirtyFlags = 0;
        }
        com.caltetor.data.local.entity.projectone.QMSPunchListEntity punchlist = mPunchlist;

        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String punchlistItem = null;
            java.lang.String punchlistRemark = null;
            java.lang.String punchlistStatus = null;
            // With a null entity all three strings stay null, so every text view is cleared.
            if (punchlist != null) {
                // Concatenation writes a null ref or description as the word null. Example: ref
                // B.2 with description Paint gives "B.2 Paint".
                punchlistItem = punchlist.getQmsItemRef() + " " + punchlist.getQmsItemDescription();
                punchlistRemark = punchlist.getQmsPunchlistStatusRemark();
                int status = punchlist.getQmsPunchlistStatus();
                // Any status other than 0, 1 or 2 falls to the last branch. Example: 4 gives
                // "Rejected", and so does -1.
                punchlistStatus = status == 0 ? "Open" : status == 1 ? "Cleared" : status == 2 ? "Approved" : "Rejected";
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, punchlistItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, punchlistRemark);
            // Unlike the item and remark, the status word is not set directly but handed with the
            // view to TextBinding.translateText.
            com.caltetor.core.databinding.TextBinding.translateText(this.mboundView3, punchlistStatus);
        }
    }
    // dirty flag bits: 0x1 punchlist, 0x2 all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
