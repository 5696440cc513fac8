/*
 * Holds eight values for the lookup table field screen and reflects them on its views. Four flags
 * show or hide overlay containers, status toggles a progress bar, isEditing shows the edit layout,
 * and two strings fill the edit title and the text field. Each setter stores its value, ORs its
 * own bit (0x1 to 0x80) into mDirtyFlags under the object lock, notifies observers and requests a
 * rebind. executeBindings snapshots and clears the flags, then updates only views whose bit or the
 * full-rebind bit 0x100 is set. Many setter calls between passes therefore cost one update per
 * view.
 */
package com.ralrimex.form.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrimex.form.BR;
import com.ralrimex.form.R;

/**
 * Binds the lookup table field screen: the overlays (lookup table, filter, filter options, row
 * detail) show while open, and the cell editor while a cell is edited.
 */
public class ActivityLookupTableFieldBindingImpl extends ActivityLookupTableFieldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null here.
        sIncludes = null;
        // Lists the views found by id rather than by a binding tag: toolbar, read-only content and
        // fragment host, at slots 9, 10 and 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.readOnlyContent, 10);
        sViewsWithIds.put(R.id.fragmentMain, 11);
    }
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView8;

    public ActivityLookupTableFieldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots. Slots 0 to 8 are views found by tag in the layout, and 9 to 11 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLookupTableFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is set by the base constructor, not by slot number. For example, slot
        // 7 is passed before slot 6, so reordering these casts would attach views to the wrong
        // fields.
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            );
        // Clears the tags mapBindings used to locate each bound view, after the base constructor
        // has stored them.
        this.container.setTag(null);
        this.editLayout.setTag(null);
        this.textField.setTag(null);
        this.lookupTableContainer.setTag(null);
        this.lookupTableFilterContainer.setTag(null);
        this.lookupTableColumnFilterContainer.setTag(null);
        this.itemDetailContainer.setTag(null);
        // The edit title text and the progress bar are kept private, so only this class changes
        // them.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (android.widget.ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, so the first pass finds all of them set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-rebind bit that each mask in executeBindings includes, so all
                // eight view updates run on the next pass.
                mDirtyFlags = 0x100L;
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
        // Routes a variable id to its typed setter. The casts assume a Boolean for the four flags
        // and isEditing, a Status for status, and a String for the two edit strings.
        boolean variableSet = true;
        if (BR.isLookupTableShowing == variableId) {
            setIsLookupTableShowing((java.lang.Boolean) variable);
        }
        else if (BR.isLookupTableFilterShowing == variableId) {
            setIsLookupTableFilterShowing((java.lang.Boolean) variable);
        }
        else if (BR.isLookupTableColumnFilterOptionsShowing == variableId) {
            setIsLookupTableColumnFilterOptionsShowing((java.lang.Boolean) variable);
        }
        else if (BR.isShowingDetail == variableId) {
            setIsShowingDetail((java.lang.Boolean) variable);
        }
        else if (BR.status == variableId) {
            setStatus((com.caltetor.data.Status) variable);
        }
        else if (BR.isEditing == variableId) {
            setIsEditing((java.lang.Boolean) variable);
        }
        else if (BR.editTitle == variableId) {
            setEditTitle((java.lang.String) variable);
        }
        else if (BR.editValue == variableId) {
            setEditValue((java.lang.String) variable);
        }
        else {
            // An id this layout does not declare leaves all state unchanged and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter keeps this order: store the field, set its bit under the lock, notify observers
     * of the property, then schedule a rebind.
     */
    public void setIsLookupTableShowing(boolean IsLookupTableShowing) {
        this.mIsLookupTableShowing = IsLookupTableShowing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isLookupTableShowing);
        super.requestRebind();
    }
    public void setIsLookupTableFilterShowing(boolean IsLookupTableFilterShowing) {
        this.mIsLookupTableFilterShowing = IsLookupTableFilterShowing;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isLookupTableFilterShowing);
        super.requestRebind();
    }
    public void setIsLookupTableColumnFilterOptionsShowing(boolean IsLookupTableColumnFilterOptionsShowing) {
        this.mIsLookupTableColumnFilterOptionsShowing = IsLookupTableColumnFilterOptionsShowing;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isLookupTableColumnFilterOptionsShowing);
        super.requestRebind();
    }
    public void setIsShowingDetail(boolean IsShowingDetail) {
        this.mIsShowingDetail = IsShowingDetail;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isShowingDetail);
        super.requestRebind();
    }
    /**
     * status may be null, and executeBindings treats null as not loading.
     */
    public void setStatus(@Nullable com.caltetor.data.Status Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }
    public void setIsEditing(boolean IsEditing) {
        this.mIsEditing = IsEditing;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isEditing);
        super.requestRebind();
    }
    /**
     * Strings are stored as given. A null reaches setText, which TextView shows as empty text.
     */
    public void setEditTitle(@Nullable java.lang.String EditTitle) {
        this.mEditTitle = EditTitle;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.editTitle);
        super.requestRebind();
    }
    public void setEditValue(@Nullable java.lang.String EditValue) {
        this.mEditValue = EditValue;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.editValue);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. A setter running during the pass sets a
        // fresh bit and schedules another pass rather than having its bit cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the flags are taken, so a value changed during the pass still
        // leaves its bit set for the following pass.
        boolean isLookupTableShowing = mIsLookupTableShowing;
        boolean isLookupTableFilterShowing = mIsLookupTableFilterShowing;
        boolean isLookupTableColumnFilterOptionsShowing = mIsLookupTableColumnFilterOptionsShowing;
        boolean isShowingDetail = mIsShowingDetail;
        com.caltetor.data.Status status = mStatus;
        boolean isEditing = mIsEditing;
        java.lang.String editTitle = mEditTitle;
        java.lang.String editValue = mEditValue;

        // each overlay shows while it is open
        if ((dirtyFlags & 0x101L) != 0) {
            // Example: after only setIsLookupTableShowing(true), the flags are 0x1. Since 0x1 &
            // 0x101 is nonzero, this container becomes VISIBLE, while every other mask gives 0 and
            // those views are left as they were.
            this.lookupTableContainer.setVisibility(isLookupTableShowing ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        if ((dirtyFlags & 0x102L) != 0) {
            // Mask 0x102 covers the filter flag bit 0x2 or the full rebind. GONE removes the
            // container from layout rather than just hiding it.
            this.lookupTableFilterContainer.setVisibility(isLookupTableFilterShowing ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        if ((dirtyFlags & 0x104L) != 0) {
            // Mask 0x104 covers the column filter options flag bit 0x4 or the full rebind.
            this.lookupTableColumnFilterContainer.setVisibility(isLookupTableColumnFilterOptionsShowing ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        if ((dirtyFlags & 0x108L) != 0) {
            // Mask 0x108 covers the detail flag bit 0x8 or the full rebind.
            this.itemDetailContainer.setVisibility(isShowingDetail ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        // the spinner while the table loads
        if ((dirtyFlags & 0x110L) != 0) {
            // Mask 0x110 is the status bit 0x10 or the full rebind. Only LOADING shows the bar,
            // and any other status or null gives GONE.
            this.mboundView8.setVisibility(status == com.caltetor.data.Status.LOADING ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        // the cell editor while a cell is edited
        if ((dirtyFlags & 0x120L) != 0) {
            // The editor's visibility, title and value have separate bits. Changing only the value
            // (0x80) rewrites the text field without touching the layout's visibility.
            this.editLayout.setVisibility(isEditing ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        if ((dirtyFlags & 0x140L) != 0) {
            // Mask 0x140 covers editTitle bit 0x40 or the full rebind.
            this.mboundView2.setText(editTitle);
        }

        if ((dirtyFlags & 0x180L) != 0) {
            // setText replaces the whole content of the field, so each editValue change overwrites
            // what the field shows.
            this.textField.setText(editValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isLookupTableShowing
        flag 1 (0x2L): isLookupTableFilterShowing
        flag 2 (0x4L): isLookupTableColumnFilterOptionsShowing
        flag 3 (0x8L): isShowingDetail
        flag 4 (0x10L): status
        flag 5 (0x20L): isEditing
        flag 6 (0x40L): editTitle
        flag 7 (0x80L): editValue
        flag 8 (0x100L): null
    flag mapping end*/
}
