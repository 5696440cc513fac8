/*
 * Keeps the photo page in step with an item and a callback through a dirty-bit mask. Setters
 * record a bit and request a rebind; executeBindings clears the mask and applies only the affected
 * updates. A changed item reloads the image and replaces the comment text, and the image's click
 * listener is attached on a full refresh. Clicks come back through _internalCallbackOnClick, which
 * passes the item current at click time to the callback.
 */
package com.caltetor.qms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltetor.qms.BR;
import com.caltetor.qms.R;
import com.caltetor.qms.generated.callback.OnClickListener;

/**
 * Loads the photo and its comment; a tap on the photo goes to the callback.
 */
public class FragmentPhotoBindingImpl extends FragmentPhotoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // photoRemarks sits in slot 3 of the bindings array, which the constructor casts to
        // LinearLayout.
        sViewsWithIds.put(R.id.photoRemarks, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public FragmentPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the frame, the image, the comment text and the remarks panel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both masks checked in executeBindings, 0x5 and 0x4, so a full refresh
                // reloads the photo and attaches the listener.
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
        // Returns false for any id other than item or callback.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.caltetor.data.local.computed.PhotoItem) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((com.caltetor.qms.ui.gallery.PhotoFragmentCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.caltetor.data.local.computed.PhotoItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable com.caltetor.qms.ui.gallery.PhotoFragmentCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x2 is tested by no block in executeBindings; the new callback is only read when
            // a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callback);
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
            // Copying and clearing under one lock means a setter racing with this pass leaves its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caltetor.data.local.computed.PhotoItem item = mItem;
        com.caltetor.qms.ui.gallery.PhotoFragmentCallback callback = mCallback;

        // 0x5 is the item bit or a full refresh; with a null item, loadPhoto still receives null.
        if ((dirtyFlags & 0x5L) != 0) {
            PhotoBindingAdapter.loadPhoto(this.mboundView1, item);
            java.lang.String itemComment = null;
            // Guards a null item so the comment text is set to null instead of throwing.
            if (item != null) {
                itemComment = item.getPhotoComment();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemComment);
        }

        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.caltetor.qms.ui.gallery.PhotoFragmentCallback callback = mCallback;
                if (callback != null) {
                    // Passes mItem as it is at click time, which is null if no item has been set.
                    callback.onClickPhotoItem(mItem);
                }
                break;
            }
        }
    }
    // dirty flag bits: 0x1 item, 0x2 callback, 0x4 all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
