/*
 * Keeps one ticket row in step with three bound variables. The setters mark bits 0x1, 0x2 and 0x4
 * and request a rebind, invalidateAll sets the full-bind bit 0x8, and executeBindings updates only
 * the views whose own bit or the full-bind bit is set. No observable fields are watched, so
 * changes made inside a TicketEntity appear only after setTicket is called again.
 */
package com.ralrimex.taskone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrimex.taskone.BR;
import com.ralrimex.taskone.utils.IMSStringUtils;

/**
 * Binds one ticket row: number and subject, then status, priority and type. The check box shows
 * only in selection mode and follows isSelected.
 */
public class ItemTicketListBindingImpl extends ItemTicketListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 root, 1 check box, 2 title, 3 details.
        sIncludes = null;
        // No slot map is needed because every view in the row has a binding expression and is
        // found by its tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemTicketListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTicketListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            );
        // Clears the lookup tag that mapBindings used, for this and each following view.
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
                // 0x8 alone passes all three masks in executeBindings: 0xc, 0x9 and 0xa.
                mDirtyFlags = 0x8L;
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
        // isSelected and showSelection are unboxed, so null for either throws
        // NullPointerException; unknown ids return false.
        if (BR.isSelected == variableId) {
            setIsSelected((boolean) variable);
        }
        else if (BR.showSelection == variableId) {
            setShowSelection((boolean) variable);
        }
        else if (BR.ticket == variableId) {
            setTicket((com.caltetor.data.local.entity.taskone.TicketEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelected(boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isSelected);
        super.requestRebind();
    }
    @Override
    public void setShowSelection(boolean ShowSelection) {
        this.mShowSelection = ShowSelection;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showSelection);
        super.requestRebind();
    }
    @Override
    public void setTicket(@Nullable com.caltetor.data.local.entity.taskone.TicketEntity Ticket) {
        this.mTicket = Ticket;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.ticket);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing observed, so no rebind is ever triggered from
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isSelected = mIsSelected;
        boolean showSelection = mShowSelection;
        com.caltetor.data.local.entity.taskone.TicketEntity ticket = mTicket;
        // Both start as null so that a null ticket hands null to both text views.
        java.lang.String title = null;
        java.lang.String details = null;

        // 0xc is the ticket bit or the full-bind bit, so a change to isSelected or showSelection
        // alone skips the text work.
        if ((dirtyFlags & 0xcL) != 0) {
            if (ticket != null) {
                // Example: if formatTicketTitle returns #12 and the subject is Leak, the title is
                // "#12 Leak"; details join the status, priority and type names with " · ", as in
                // Open · High · Fault.
                title = IMSStringUtils.formatTicketTitle(ticket) + " " + ticket.getTicketSubject();
                details = ticket.getTicketStatusName() + " · " + ticket.getTicketPriorityName() + " · " + ticket.getTicketTypeName();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, details);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The check state is set even while the box is hidden, so it is already correct when
            // selection mode turns on.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, isSelected);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // GONE rather than INVISIBLE, so a hidden box takes no space in the row.
            this.checkbox.setVisibility(showSelection ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelected
        flag 1 (0x2L): showSelection
        flag 2 (0x4L): ticket
        flag 3 (0x8L): null
    flag mapping end*/
}
