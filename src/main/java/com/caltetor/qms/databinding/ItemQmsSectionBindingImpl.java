/*
 * Writes a template's name into the section row. setTemplate stores the template, sets dirty bit
 * 0x1 and requests a rebind. executeBindings copies and clears the flags under a lock, then sets
 * the text whenever the template bit or the all bit (0x2, set by invalidateAll) is present. The
 * constructor calls invalidateAll, so the row is filled on the first pass even before a template
 * is set.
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
 * Shows the section name.
 */
public class ItemQmsSectionBindingImpl extends ItemQmsSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are mapped by id alone; both views carry binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemQmsSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root layout and the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemQmsSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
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
        if (BR.template == variableId) {
            setTemplate((com.caltetor.data.local.entity.projectone.QMSTemplateEntity) variable);
        }
        else {
            // Any other id returns false, so the caller can tell this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTemplate(@Nullable com.caltetor.data.local.entity.projectone.QMSTemplateEntity Template) {
        this.mTemplate = Template;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            // A setTemplate that runs during this pass sets its bit again and gets another pass.
            mDirtyFlags = 0;
        }
        com.caltetor.data.local.entity.projectone.QMSTemplateEntity template = mTemplate;

        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String templateName = null;
            // With a null template the name stays null, which clears the text view.
            if (template != null) {
                templateName = template.getQmsTemplateName();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, templateName);
        }
    }
    // dirty flag bits: 0x1 template, 0x2 all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
