/*
 * Passes the photo dialog's viewer URL to ImageBindingAdapter.loadImage for its PhotoView. The
 * other controls (bottom bar, two rotate buttons, close button) carry no expressions; they are
 * only found by id and handed to the base class constructor. setViewerUrl stores the URL, marks
 * bit 0x1 and requests a rebind. executeBindings clears the bits under the lock and loads the
 * image again if that bit or the first-pass bit is set.
 */
package com.caltetor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltetor.core.BR;
import com.caltetor.core.R;

/**
 * Binding of photo_view_dialog_layout. Flag 0x2 marks the first pass; each variable has its own bit.
 */
public class PhotoViewDialogLayoutBindingImpl extends PhotoViewDialogLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without expressions are found by id.
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot in the bindings array: 2 for the bottom bar, 3 and 4 for the rotate
        // buttons, and 5 for the close button. Slot 0 is the root and slot 1 the photo.
        sViewsWithIds.put(R.id.bottomControls, 2);
        sViewsWithIds.put(R.id.btnRotateLeft, 3);
        sViewsWithIds.put(R.id.btnRotateRight, 4);
        sViewsWithIds.put(R.id.closeViewer, 5);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public PhotoViewDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, matching indices 0 to 5 as used by the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PhotoViewDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.photo.setTag(null);
        setRootTag(root);
        // The first pass calls loadImage even before any URL has been given through setViewerUrl.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id returns false and leaves the URL as it is.
        if (BR.viewerUrl == variableId) {
            setViewerUrl((java.lang.String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewerUrl(@Nullable java.lang.String ViewerUrl) {
        this.mViewerUrl = ViewerUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewerUrl);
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
        java.lang.String viewerUrl = mViewerUrl;
        if ((dirtyFlags & 0x3L) != 0) {
            // This runs again on every setViewerUrl call, even with an unchanged URL, because the
            // dirty bit is set without comparing values.
            com.caltetor.core.databinding.ImageBindingAdapter.loadImage(this.photo, viewerUrl);
        }
    }
}
