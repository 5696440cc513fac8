/*
 * Implements the asset document detail binding by recording which variables changed in a bit mask
 * and turning them into view visibilities in executeBindings. Most setters store their value, set
 * their bit under the object lock and request a rebind. executeBindings later takes and clears the
 * mask, works out the progress bar, reader, sub item, scan button and Receive All visibilities
 * from the stored values, and writes only those whose inputs changed. Receive All clicks come back
 * through _internalCallbackOnClick, which forwards them to the current AssetDetailCallback.
 */
package com.ralrimex.assetone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrimex.assetone.BR;
import com.ralrimex.assetone.R;
import com.ralrimex.assetone.generated.callback.OnClickListener;
import com.ralrimex.assetone.ui.documents.details.AssetDetailCallback;
import com.caltetor.data.Status;

public class ActivityAssetDocumentDetailBindingImpl extends ActivityAssetDocumentDetailBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to their slots in the bindings array,
     * after the tagged views in slots 0 to 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.tabLayout, 9);
        sViewsWithIds.put(R.id.mViewPager, 10);
    }
    // views
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityAssetDocumentDetailBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 11 slots, one for each view index 0 to 10, which mapBindings fills before the
        // private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAssetDocumentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the CoordinatorLayout root, and the buttons sit at 4 to 7 in a different order
        // from the parameters, so each cast must keep its index.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        // Clears the tags on the views mapBindings found by tag, once each has been stored in its
        // field.
        this.btnCloseScanner.setTag(null);
        this.btnEnterBarcode.setTag(null);
        this.btnReceiveAll.setTag(null);
        this.btnScan.setTag(null);
        this.container.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.readerContainer.setTag(null);
        this.subItemContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // Queues the first full pass; the field initializer has already set every bit, and
        // invalidateAll narrows that to 0x100.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 appears in every mask executeBindings tests, so assigning it instead of
                // OR-ing still recomputes and rewrites every view.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including one for a variable no view reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout has no variable for, leaving the value unused.
        boolean variableSet = true;
        if (BR.status == variableId) {
            setStatus((Status) variable);
        }
        else if (BR.isRejectionAllowed == variableId) {
            // The casts unbox, so a null or non-Boolean value for a boolean variable throws
            // instead of being ignored.
            setIsRejectionAllowed((boolean) variable);
        }
        else if (BR.isItemsActiveTab == variableId) {
            setIsItemsActiveTab((boolean) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((com.ralrimex.assetone.ui.documents.details.AssetDetailCallback) variable);
        }
        else if (BR.showSubItems == variableId) {
            setShowSubItems((boolean) variable);
        }
        else if (BR.isScanningEnabled == variableId) {
            setIsScanningEnabled((boolean) variable);
        }
        else if (BR.showBarcodeReader == variableId) {
            setShowBarcodeReader((boolean) variable);
        }
        else if (BR.isReceiveAllPermissionGranted == variableId) {
            setIsReceiveAllPermissionGranted((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable Status Status) {
        // The value is written before the dirty bit is set, so an executeBindings triggered by
        // this request reads the new value.
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }
    @Override
    public void setIsRejectionAllowed(boolean IsRejectionAllowed) {
        // Only stores the value: no binding expression below reads it, so no bit is set, no
        // property change is sent and no rebind is requested.
        this.mIsRejectionAllowed = IsRejectionAllowed;
    }
    @Override
    public void setIsItemsActiveTab(boolean IsItemsActiveTab) {
        this.mIsItemsActiveTab = IsItemsActiveTab;
        synchronized(this) {
            // 0x4 is in both the 0x174 and 0x1f4 masks, so a tab change recomputes the scan
            // buttons and Receive All.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isItemsActiveTab);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable AssetDetailCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    @Override
    public void setShowSubItems(boolean ShowSubItems) {
        this.mShowSubItems = ShowSubItems;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.showSubItems);
        super.requestRebind();
    }
    @Override
    public void setIsScanningEnabled(boolean IsScanningEnabled) {
        this.mIsScanningEnabled = IsScanningEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isScanningEnabled);
        super.requestRebind();
    }
    @Override
    public void setShowBarcodeReader(boolean ShowBarcodeReader) {
        this.mShowBarcodeReader = ShowBarcodeReader;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.showBarcodeReader);
        super.requestRebind();
    }
    @Override
    public void setIsReceiveAllPermissionGranted(boolean IsReceiveAllPermissionGranted) {
        this.mIsReceiveAllPermissionGranted = IsReceiveAllPermissionGranted;
        synchronized(this) {
            // 0x80 is only in 0x1f4, not 0x174, so a permission change rewrites Receive All but
            // leaves the scan buttons untouched.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.isReceiveAllPermissionGranted);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields no observable is ever registered, so every id falls to the
        // default and reports no change.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask under the lock, so a setter running during this pass sets
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caltetor.data.Status status = mStatus;
        boolean isItemsActiveTab = mIsItemsActiveTab;
        com.ralrimex.assetone.ui.documents.details.AssetDetailCallback callback = mCallback;
        boolean showSubItems = mShowSubItems;
        boolean isScanningEnabled = mIsScanningEnabled;
        boolean showBarcodeReader = mShowBarcodeReader;
        boolean isReceiveAllPermissionGranted = mIsReceiveAllPermissionGranted;

        // Each result keeps its default when its inputs are clean, and the view update that would
        // use it is skipped as well.
        int progressVisibility = 0;
        int subItemContainerVisibility = 0;
        boolean scanningDisabled = false;
        int readerContainerVisibility = 0;
        boolean scanningDisabledOrReaderShown = false;
        boolean scannerOrSubItemsShown = false;
        boolean itemsTabInactive = false;
        boolean receiveAllDenied = false;
        boolean receiveAllBlocked = false;
        int scanButtonsVisibility = 0;
        int btnReceiveAllVisibility = 0;

        // Bits from 0x200 upward are never set by a setter; this method adds them to its local
        // copy to record which way each condition went, and later blocks read them to decide
        // whether a term is needed. Example: status LOADING gives VISIBLE, while any other value
        // or null gives GONE.
        if ((dirtyFlags & 0x101L) != 0) {
            // read status == Status.LOADING
            boolean statusLoading = status == Status.LOADING;
            if((dirtyFlags & 0x101L) != 0) {
                if(statusLoading) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

            // read (status == Status.LOADING) ? View.VISIBLE : View.GONE
            progressVisibility = ((statusLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x110L) != 0) {
            if((dirtyFlags & 0x110L) != 0) {
                if(showSubItems) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

            // read showSubItems ? View.VISIBLE : View.GONE
            subItemContainerVisibility = ((showSubItems) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x1f4 covers the full pass and the items tab, sub items, scanning, reader and permission
        // bits, which are every input of the Receive All result, so the chain of ORs below is
        // rebuilt whenever any of them changes.
        if ((dirtyFlags & 0x1f4L) != 0) {
            // read !(isScanningEnabled)
            scanningDisabled = !(isScanningEnabled);
            if((dirtyFlags & 0x1f4L) != 0) {
                if(scanningDisabled) {
                        // 0x400 marks scanning off and 0x200 scanning on; the reader check just
                        // below reads 0x200.
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x140L) != 0) {
            if((dirtyFlags & 0x140L) != 0) {
                if(showBarcodeReader) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

            // read showBarcodeReader ? View.VISIBLE : View.GONE
            readerContainerVisibility = ((showBarcodeReader) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x200L) != 0 && (dirtyFlags & 0x140L) != 0) {
            if(showBarcodeReader) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        if ((dirtyFlags & 0x1f4L) != 0) {
            // read !(isScanningEnabled) || showBarcodeReader
            scanningDisabledOrReaderShown = ((scanningDisabled) ? (true) : (showBarcodeReader));
            if((dirtyFlags & 0x1f4L) != 0) {
                if(scanningDisabledOrReaderShown) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
        }
        if ((dirtyFlags & 0x800000L) != 0 && (dirtyFlags & 0x110L) != 0) {
            if(showSubItems) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
        }
        // Together with the step above, this computes !isScanningEnabled || showBarcodeReader ||
        // showSubItems, which the scan buttons and Receive All share.
        if ((dirtyFlags & 0x1f4L) != 0) {
            // read (!(isScanningEnabled) || showBarcodeReader) || showSubItems
            scannerOrSubItemsShown = ((scanningDisabledOrReaderShown) ? (true) : (showSubItems));
            if((dirtyFlags & 0x1f4L) != 0) {
                if(scannerOrSubItemsShown) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        // 0x20000 records that nothing above hid the buttons, so the permission
                        // must be read.
                        dirtyFlags |= 0x20000L;
                }
            }
            // This second marker uses the narrower 0x174 mask because the scan buttons do not
            // depend on the permission; 0x200000 then asks for the items tab flag.
            if((dirtyFlags & 0x174L) != 0) {
                if(scannerOrSubItemsShown) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }
        // Read lazily: when an earlier term already hides the buttons, the tab flag is left false
        // and is never needed.
        if ((dirtyFlags & 0x200000L) != 0) {
                // read !(isItemsActiveTab)
                itemsTabInactive = !(isItemsActiveTab);
        }
        if ((dirtyFlags & 0x20000L) != 0) {
                // read !(isReceiveAllPermissionGranted)
                receiveAllDenied = !(isReceiveAllPermissionGranted);
        }
        // Example: with scanning on, reader and sub items hidden and permission denied, the value
        // above is false, so receiveAllDenied is true and Receive All stays hidden whatever the
        // tab.
        if ((dirtyFlags & 0x1f4L) != 0) {
            receiveAllBlocked = ((scannerOrSubItemsShown) ? (true) : (receiveAllDenied));
            if((dirtyFlags & 0x1f4L) != 0) {
                if(receiveAllBlocked) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        if ((dirtyFlags & 0x174L) != 0) {
            // Example: with scanning on, reader and sub items hidden and the items tab active,
            // every term is false, so both scan buttons become VISIBLE.
            boolean scanButtonsHidden = ((scannerOrSubItemsShown) ? (true) : (itemsTabInactive));
            if((dirtyFlags & 0x174L) != 0) {
                if(scanButtonsHidden) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }

            // scan buttons are hidden while scanning is off, the reader or sub items are shown, or the items tab is inactive
            scanButtonsVisibility = ((scanButtonsHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Reads the tab flag again for the Receive All path: when only the permission changed, the
        // 0x174 check above did not run and itemsTabInactive is still false.
        if ((dirtyFlags & 0x80000L) != 0) {
                // read !(isItemsActiveTab)
                itemsTabInactive = !(isItemsActiveTab);
        }
        if ((dirtyFlags & 0x1f4L) != 0) {
            // All five conditions are ORed together here, so Receive All shows only when scanning
            // is on, reader and sub items are hidden, the permission is granted and the items tab
            // is active.
            boolean receiveAllHidden = ((receiveAllBlocked) ? (true) : (itemsTabInactive));
            if((dirtyFlags & 0x1f4L) != 0) {
                if(receiveAllHidden) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }

            // receive all is additionally hidden without the receive all permission
            btnReceiveAllVisibility = ((receiveAllHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x140L) != 0) {
            // The close button shares the reader container's visibility, so it appears exactly
            // while the reader does.
            this.btnCloseScanner.setVisibility(readerContainerVisibility);
            this.readerContainer.setVisibility(readerContainerVisibility);
        }
        if ((dirtyFlags & 0x174L) != 0) {
            this.btnEnterBarcode.setVisibility(scanButtonsVisibility);
            this.btnScan.setVisibility(scanButtonsVisibility);
        }
        if ((dirtyFlags & 0x1f4L) != 0) {
            this.btnReceiveAll.setVisibility(btnReceiveAllVisibility);
        }
        // The listener never changes, so it is attached only on a full pass; the callback itself
        // is looked up at click time.
        if ((dirtyFlags & 0x100L) != 0) {
            this.btnReceiveAll.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            this.mboundView3.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            this.subItemContainer.setVisibility(subItemContainerVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.ralrimex.assetone.ui.documents.details.AssetDetailCallback callback = mCallback;



        // sourceId is ignored because mCallback2 is the only listener; a null callback makes the
        // click a no-op.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {


            callback.onReceiveAllClicked();
        }
    }
    // dirty flag bits: 0x1 status, 0x4 isItemsActiveTab, 0x8 callback, 0x10 showSubItems,
    // 0x20 isScanningEnabled, 0x40 showBarcodeReader, 0x80 isReceiveAllPermissionGranted, 0x100 all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
