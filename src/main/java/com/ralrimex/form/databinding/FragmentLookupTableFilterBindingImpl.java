/*
 * Binds the filter list from a Resource and routes the layout's two buttons to a
 * LookupTableFilterCallback through a three-bit mask: 0x1 from setCallback, 0x2 from setResource
 * and 0x4 from invalidateAll. executeBindings attaches the two click listeners only when 0x4 is
 * set and passes the resource to ListBindingAdapter when 0x2 or 0x4 is set.
 * _internalCallbackOnClick switches on the source id given to each listener and reads mCallback at
 * that moment.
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
 * Binds the lookup table filter: the column fields, and the clear and done buttons.
 */
public class FragmentLookupTableFilterBindingImpl extends FragmentLookupTableFilterBinding implements com.ralrimex.form.generated.callback.OnClickListener.Listener {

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
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    /**
     * Built with this binding as target and with the source ids 1 and 2 that
     * _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentLookupTableFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root LinearLayout, 1 the RecyclerView, and 2 and 3 the two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentLookupTableFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.recyclerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Created after the views are mapped and before the first pass attaches them to
        // mboundView2 and mboundView3.
        mCallback1 = new com.ralrimex.form.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.ralrimex.form.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, so hasPendingBindings is true and the first pass both wires the
                // buttons and binds the list.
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
        if (BR.callback == variableId) {
            setCallback((com.ralrimex.form.ui.lookuptable.filter.LookupTableFilterCallback) variable);
        }
        else if (BR.resource == variableId) {
            setResource((com.caltetor.data.Resource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallback(@Nullable com.ralrimex.form.ui.lookuptable.filter.LookupTableFilterCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x1 lies outside both masks tested in executeBindings, so a new callback alone
            // rebinds nothing; _internalCallbackOnClick reads the new value when it runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    public void setResource(@Nullable com.caltetor.data.Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 test, so a new resource reaches the list on the next
            // pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.resource);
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
            mDirtyFlags = 0;
        }
        com.ralrimex.form.ui.lookuptable.filter.LookupTableFilterCallback callback = mCallback;
        com.caltetor.data.Resource resource = mResource;

        if ((dirtyFlags & 0x4L) != 0) {
            // The listeners hold no callback themselves; the callback is read from mCallback
            // inside _internalCallbackOnClick, so they are attached only on a full invalidation.
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
        }

        // one filter field per visible column
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: construction gives 0x4, setCallback makes it 0x5 and setResource 0x7; 0x7 &
            // 0x4 wires both buttons, 0x7 & 0x6 binds the list, and the mask ends at 0.
            com.caltetor.core.databinding.ListBindingAdapter.setResource(this.recyclerView, resource);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.ralrimex.form.ui.lookuptable.filter.LookupTableFilterCallback callback = mCallback;
                // A click before any callback is set, or after it is set to null, does nothing.
                if (callback != null) {
                    // Source id 1 belongs to mCallback1, the listener on mboundView2.
                    callback.onClear();
                }
                break;
            }
            case 2: {
                com.ralrimex.form.ui.lookuptable.filter.LookupTableFilterCallback callback = mCallback;
                if (callback != null) {
                    // Source id 2 belongs to mCallback2, the listener on mboundView3.
                    callback.onDone();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): resource
        flag 2 (0x4L): null
    flag mapping end*/
}
