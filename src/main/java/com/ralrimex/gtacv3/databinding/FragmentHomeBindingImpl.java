/*
 * Pushes two names and a Resource into the home layout. The names go to two text views that have
 * no ids, and the resource goes to the RecyclerView through ListBindingAdapter. Each setter stores
 * its field, sets its bit in mDirtyFlags (0x1 customer name, 0x2 project name, 0x4 resource),
 * notifies listeners and requests a rebind. executeBindings takes and clears the flags under the
 * lock and then applies all three values, so any set bit refreshes every view.
 */
package com.ralrimex.gtacv3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_home. Flag 0x8 marks the first pass; each variable has its own bit.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Text view in slot 1, found through its tag, that shows the customer name. It has no id, so
     * it is held here rather than in the base class.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Text view in slot 2 that shows the project name, held privately for the same reason.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    private long mDirtyFlags = -1L;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 holds the root in slot 0, then the two text views and the list in slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Clears the lookup tags of the root and the list; the text views get the same treatment
        // once assigned below.
        root.setTag(null);
        ((View) bindings[3]).setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Called only after both text views are assigned, because the pass it requests writes into
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 12, 88 and 94 match the ids each setter passes to notifyPropertyChanged, and any
        // other id returns false and changes nothing. A wrongly typed value throws
        // ClassCastException at the cast.
        if (12 == variableId) {
            setCustomerName((java.lang.String) variable);
            return true;
        }
        if (88 == variableId) {
            setProjectName((java.lang.String) variable);
            return true;
        }
        if (94 == variableId) {
            setResource((com.caltetor.data.Resource) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setCustomerName(@Nullable java.lang.String customerName) {
        this.mCustomerName = customerName;
        synchronized(this) {
            // Bits accumulate until a pass: setting the customer name and then the resource leaves
            // 0x1 | 0x4 = 0x5, and on a fresh binding the pending 0x8 remains too, giving 0xD.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setProjectName(@Nullable java.lang.String projectName) {
        this.mProjectName = projectName;
        synchronized(this) {
            // Same pattern with bit 0x2, so the project name can change without touching the other
            // bits.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void setResource(@Nullable com.caltetor.data.Resource resource) {
        this.mResource = resource;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(94);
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
            // After the clear, a setter that runs during this pass sets a new bit and requests
            // another rebind, so its value is still applied.
            mDirtyFlags = 0;
        }
        // A null name shows as empty text. The adapter returns early when the text is unchanged,
        // so a full refresh leaves unchanged views alone.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mCustomerName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mProjectName);
        // The resource is handed to the list on every pass, changed or not.
        com.caltetor.core.databinding.ListBindingAdapter.setResource(this.recyclerView, mResource);
    }
}
