/*
 * Binds the asset-scan screen to one boolean, showBarcodeReader, which switches between the
 * floating action button and the reader container. The constructor maps the inflated views into a
 * five-slot array and marks everything dirty. setShowBarcodeReader and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits under the
 * object lock and sets both visibilities.
 */
package com.ralrimex.assetone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrimex.assetone.BR;
import com.ralrimex.assetone.R;

public class ActivityAssetScanBindingImpl extends ActivityAssetScanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id rather than by a binding tag get fixed slots in the bindings array:
        // toolbar at 3 and assetsContainer at 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.assetsContainer, 4);
    }

    public ActivityAssetScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: indices 0 to 2 hold tagged views and 3 to 4 hold the views from the id map
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAssetScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // The tags located these views during mapBindings; they are cleared once the views are
        // held in fields.
        this.container.setTag(null);
        this.fab.setTag(null);
        this.readerContainer.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings set both visibilities even if setShowBarcodeReader is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; executeBindings tests it together with bit 0x1
                // through the 0x3 mask, so it forces the same work as a variable change.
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
        // Only showBarcodeReader is accepted; any other id changes nothing and returns false.
        if (BR.showBarcodeReader == variableId) {
            setShowBarcodeReader((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowBarcodeReader(boolean ShowBarcodeReader) {
        this.mShowBarcodeReader = ShowBarcodeReader;
        synchronized(this) {
            // Bit 0x1 marks the variable changed; the lock keeps the read-and-clear in
            // executeBindings from dropping this bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showBarcodeReader);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists and no field change starts a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing it together means a change after this point sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showBarcodeReader = mShowBarcodeReader;
        int showBarcodeReaderViewGONEViewVISIBLE = 0;
        int showBarcodeReaderViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (showBarcodeReader) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
        }

        // Example: true gives fab GONE and readerContainer VISIBLE; false gives the reverse, so
        // exactly one of the two is shown.
        if ((dirtyFlags & 0x3L) != 0) {

            showBarcodeReaderViewGONEViewVISIBLE = showBarcodeReader ? android.view.View.GONE : android.view.View.VISIBLE;

            showBarcodeReaderViewVISIBLEViewGONE = showBarcodeReader ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.fab.setVisibility(showBarcodeReaderViewGONEViewVISIBLE);
            this.readerContainer.setVisibility(showBarcodeReaderViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
