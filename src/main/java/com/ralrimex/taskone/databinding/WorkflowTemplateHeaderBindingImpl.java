/*
 * Each setter stores its variable, sets that variable's dirty bit under the instance lock and asks
 * for a rebind; executeBindings later takes and clears all bits together and rewrites only the
 * views whose inputs changed. A template change rewrites the name text with the translated group
 * name, and an isExpanded change rewrites the sign as "-" or "+". invalidateAll sets bit 0x4,
 * which both masks in executeBindings include, so the first pass after construction writes both
 * views.
 */
package com.ralrimex.taskone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrimex.taskone.BR;

/**
 * Binds one workflow group header: the group's name and a sign for its expanded state.
 */
public class WorkflowTemplateHeaderBindingImpl extends WorkflowTemplateHeaderBinding  {

    /**
     * Null here means the layout includes no other binding layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null here means no view is mapped by id alone, so mapBindings fills its slots only from the
     * views it finds by their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 root, 1 name, 2 expanded sign.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public WorkflowTemplateHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 must match the highest slot index plus one, or the casts of bindings[0..2]
        // below fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WorkflowTemplateHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable object is watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Binding the initial state makes the header show a cleared name and "+" even before
        // either setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any older bits with the single bit that
                // selects every view.
                mDirtyFlags = 0x4L;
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
        // An id this layout does not declare returns false so the caller knows the variable was
        // not taken.
        if (BR.isExpanded == variableId) {
            setIsExpanded((boolean) variable);
        }
        else if (BR.template == variableId) {
            setTemplate((com.caltetor.data.local.computed.taskone.WorkflowTemplate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsExpanded(boolean IsExpanded) {
        this.mIsExpanded = IsExpanded;
        synchronized(this) {
            // Bit 0x1 is caught only by the 0x5 mask, so this change rewrites the sign and leaves
            // the name alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isExpanded);
        super.requestRebind();
    }
    @Override
    public void setTemplate(@Nullable com.caltetor.data.local.computed.taskone.WorkflowTemplate Template) {
        this.mTemplate = Template;
        synchronized(this) {
            // Bit 0x2 is caught only by the 0x6 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.template);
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
            // Copying and clearing under the lock means a setter called during this pass sets
            // fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isExpanded = mIsExpanded;
        com.caltetor.data.local.computed.taskone.WorkflowTemplate template = mTemplate;
        java.lang.String groupName = null;

        // 0x6 is the template bit 0x2 plus the invalidate bit 0x4; for example, after setTemplate
        // alone the flags are 0x2, so 0x2 & 0x6 rewrites the name while 0x2 & 0x5 is zero and the
        // sign is kept.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null template leaves groupName null, which clears the name text.
            if (template != null) {
                groupName = com.caltetor.data.translation.TranslationUtils.translate(template.getGroupName());
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, groupName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, isExpanded ? "-" : "+");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isExpanded
        flag 1 (0x2L): template
        flag 2 (0x4L): null
    flag mapping end*/
}
