/*
 * Creates the checklist submission binding from a root view. mapBindings fills five slots: the
 * root, plus the toolbar, responsible, group and submit button found by id. The private
 * constructor hands them to the base class in its parameter order. No variable or observable field
 * exists, so the dirty-flag word only records whether the first empty pass is still pending, and
 * every access to it holds the object lock.
 */
package com.caltetor.qms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltetor.qms.R;

/**
 * No variables; the activity fills the fields.
 */
public class ActivityChecklistSubmittionFormBindingImpl extends ActivityChecklistSubmittionFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Any change to these slot numbers must be mirrored in the indexes read by the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.responsible, 2);
        sViewsWithIds.put(R.id.group, 3);
        sViewsWithIds.put(R.id.btnSubmit, 4);
    }

    public ActivityChecklistSubmittionFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: one for the root and one for each mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityChecklistSubmittionFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is btnSubmit, container, group, responsible, toolbar, as the base constructor
        // takes them, so the slot indexes read 4, 0, 3, 2, 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No variable id is known to this layout, so the result is false for every id.
        boolean variableSet = false;
            return variableSet;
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
    }
    // dirty flag bits: 0x1 all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
