/*
 * Pushes a checklist entity and three flags onto the row's views. Each setter stores its value,
 * ORs its own bit into mDirtyFlags and requests a rebind. executeBindings then copies and clears
 * the flags under a lock and updates only the views whose inputs changed. The entity drives the
 * two text views, the selection flag the checked state, the submission flag the checkbox's
 * visibility and the permission flag the button's visibility. The 0x10 bit set by invalidateAll is
 * in all four masks, so a full invalidation refreshes everything.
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
 * The box shows only when submission is enabled, the approval button only for the approver.
 */
public class ItemQmsChecklistBindingImpl extends ItemQmsChecklistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are mapped by id alone; mapBindings fills every slot from binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemQmsChecklistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root layout (0), checkbox (1), name text (2), state text (3) and approval
        // button (4).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemQmsChecklistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.CheckBox) bindings[1]
            );
        // The checkbox and button have binding expressions too, so their inflation tags are
        // cleared like those of the other views.
        this.checkbox.setTag(null);
        this.btnApproval.setTag(null);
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
                // Setting only 0x10 is enough, because each mask in executeBindings includes that
                // bit.
                mDirtyFlags = 0x10L;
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
            setItem((com.caltetor.data.local.entity.projectone.QMSChecklistEntity) variable);
        }
        else if (BR.isSelected == variableId) {
            // Unboxes the argument, so passing null for a boolean variable id throws
            // NullPointerException; callers must pass a Boolean.
            setIsSelected((boolean) variable);
        }
        else if (BR.hasSubmission == variableId) {
            setHasSubmission((boolean) variable);
        }
        else if (BR.hasQmsApprovalPermission == variableId) {
            setHasQmsApprovalPermission((boolean) variable);
        }
        else {
            // An unknown id returns false, so the caller can tell this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.caltetor.data.local.entity.projectone.QMSChecklistEntity Item) {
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
            // Bit 0x2 reaches only the 0x12 branch, so toggling selection rechecks the box without
            // rebuilding the texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isSelected);
        super.requestRebind();
    }
    @Override
    public void setHasSubmission(boolean HasSubmission) {
        this.mHasSubmission = HasSubmission;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hasSubmission);
        super.requestRebind();
    }
    @Override
    public void setHasQmsApprovalPermission(boolean HasQmsApprovalPermission) {
        this.mHasQmsApprovalPermission = HasQmsApprovalPermission;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.hasQmsApprovalPermission);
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
            // A setter that runs while this pass executes sets its bit again and so schedules
            // another pass.
            mDirtyFlags = 0;
        }
        com.caltetor.data.local.entity.projectone.QMSChecklistEntity item = mItem;
        boolean isSelected = mIsSelected;
        boolean hasSubmission = mHasSubmission;
        boolean hasQmsApprovalPermission = mHasQmsApprovalPermission;

        // 0x11 means item or all. Example: after only setItem the flags are 0x1, so this branch
        // runs and the three flag branches are skipped.
        if ((dirtyFlags & 0x11L) != 0) {
            java.lang.String itemQmsName = null;
            java.lang.String itemState = null;
            // With a null item both strings stay null, so the name and state views are cleared.
            if (item != null) {
                itemQmsName = item.getQmsName();
                // Example: a submitted entity with punchlist count 3 gives the translation of
                // Submitted, then " - ", the translation of Punchlist, then ": 3".
                itemState = com.caltetor.data.translation.TranslationUtils.translate(item.isSubmitted() ? "Submitted" : "Not submitted")
                        + " - " + com.caltetor.data.translation.TranslationUtils.translate("Punchlist") + ": " + item.getPunchlistCount();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemQmsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemState);
        }

        if ((dirtyFlags & 0x12L) != 0) {
            // Binding runs one way, from isSelected to the view; nothing here reads the box back
            // into the flag.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, isSelected);
        }

        if ((dirtyFlags & 0x14L) != 0) {
            // GONE rather than INVISIBLE, so a hidden box takes no space in the row.
            this.checkbox.setVisibility(hasSubmission ? View.VISIBLE : View.GONE);
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // GONE as well, so without permission the button leaves no gap.
            this.btnApproval.setVisibility(hasQmsApprovalPermission ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag bits: 0x1 item, 0x2 isSelected, 0x4 hasSubmission, 0x8 hasQmsApprovalPermission, 0x10 all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
