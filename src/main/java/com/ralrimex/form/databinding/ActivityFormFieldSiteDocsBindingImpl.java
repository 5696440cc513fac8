/*
 * Connects the form-field site-docs layout to its variables. The selected image drives the
 * ImageView, the resource is handed to the RecyclerView through ListBindingAdapter, and the
 * floating add button forwards clicks to the callback's onClickAddNew. Each setter records which
 * variable changed as a bit in mDirtyFlags and requests a rebind. executeBindings later copies and
 * clears those bits under the lock and updates only the views whose bits were set. The click
 * listener is attached once, on the first pass after construction, through the 0x10 bit that
 * invalidateAll sets.
 */
package com.ralrimex.form.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrimex.form.BR;
import com.ralrimex.form.R;

public class ActivityFormFieldSiteDocsBindingImpl extends ActivityFormFieldSiteDocsBinding implements com.ralrimex.form.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar has a view id but no binding expression; it lands in slot 4 of the bindings
        // array, which matches the toolbar argument passed to super.
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // listeners

    public ActivityFormFieldSiteDocsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 5-slot array: slots 0 to 3 for the four
        // views cleared below and slot 4 for the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFormFieldSiteDocsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // The tags were only needed to locate views during mapBindings; clearing them leaves those
        // views' tags free.
        this.container.setTag(null);
        this.fabAsbuiltAdd.setTag(null);
        this.imageView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.ralrimex.form.generated.callback.OnClickListener(this, 1);
        // Sets only bit 0x10, so the first executeBindings attaches the click listener and also
        // refreshes the image and the list, because their masks 0x11 and 0x14 both include 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any earlier bits; 0x10 on its own is enough
                // because every branch in executeBindings tests that bit.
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
        // Returns false for any other id, so a caller setting a variable this layout does not
        // declare learns that it was ignored.
        if (BR.selectedItem == variableId) {
            setSelectedItem((com.caltetor.data.local.computed.projectone.FormFieldImage) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((com.ralrimex.form.ui.FormFieldSiteDocsActivityCallback) variable);
        }
        else if (BR.resource == variableId) {
            setResource((com.caltetor.data.Resource) variable);
        }
        else if (BR.enableNewItem == variableId) {
            // A null Boolean throws here when it is unboxed into the primitive parameter.
            setEnableNewItem((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSelectedItem(@Nullable com.caltetor.data.local.computed.projectone.FormFieldImage SelectedItem) {
        this.mSelectedItem = SelectedItem;
        synchronized(this) {
            // Bit 0x1 selects the image branch in executeBindings through mask 0x11.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selectedItem);
        super.requestRebind();
    }
    public void setCallback(@Nullable com.ralrimex.form.ui.FormFieldSiteDocsActivityCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x2 is tested by no branch in executeBindings; the click handler reads mCallback
            // at click time, so a new callback takes effect without a rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    public void setResource(@Nullable com.caltetor.data.Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.resource);
        super.requestRebind();
    }
    public void setEnableNewItem(boolean EnableNewItem) {
        this.mEnableNewItem = EnableNewItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so a change inside a bound
        // object never triggers a rebind by itself.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags under the lock means a setter that runs during
            // binding marks a fresh pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.caltetor.data.local.computed.projectone.FormFieldImage selectedItem = mSelectedItem;
        com.ralrimex.form.ui.FormFieldSiteDocsActivityCallback callback = mCallback;
        com.caltetor.data.Resource resource = mResource;

        if ((dirtyFlags & 0x10L) != 0) {
            this.fabAsbuiltAdd.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            com.caltetor.core.databinding.ImageBindingAdapter.setFormFieldImage(this.imageView, selectedItem);
        }
        // Mask 0x14 resends the resource after either a resource change or a full invalidation.
        if ((dirtyFlags & 0x14L) != 0) {
            com.caltetor.core.databinding.ListBindingAdapter.setResource(this.recyclerView, resource);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg) {
        // localize variables for thread safety
        com.ralrimex.form.ui.FormFieldSiteDocsActivityCallback callback = mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;



        // Reading mCallback once into a local keeps a concurrent reset to null from hitting
        // between the check and the call; with no callback set, the click does nothing.
        callbackJavaLangObjectNull = (callback != null);
        if (callbackJavaLangObjectNull) {


            callback.onClickAddNew();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectedItem
        flag 1 (0x2L): callback
        flag 2 (0x4L): resource
        flag 3 (0x8L): enableNewItem
        flag 4 (0x10L): null
    flag mapping end*/
}
