/*
 * Pushes an approval item, its result and its photos into the detail layout through a dirty-bit
 * mask. Each setter stores its value, sets one bit and requests a rebind, and executeBindings
 * clears the mask and refreshes only what those bits cover. The item fills two text views, the
 * result's name is translated into a third, and the photos resource goes to the recycler view. No
 * listeners are set, so only setters and full refreshes cause work.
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
 * Shows the item, its comment and result, and hands the photos to the grid.
 */
public class FragmentQmsApprovalDetailBindingImpl extends FragmentQmsApprovalDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no id table, mapBindings fills the five slots the constructor reads without one.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentQmsApprovalDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root layout, three text views and the recycler view in slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentQmsApprovalDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.recyclerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes every mask checked in executeBindings (0x9, 0xc, 0xa), so a full
                // refresh updates every view.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than item, photosResource or result.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.caltetor.data.local.entity.projectone.QMSDetailsEntity) variable);
        }
        else if (BR.photosResource == variableId) {
            setPhotosResource((com.caltetor.data.Resource) variable);
        }
        else if (BR.result == variableId) {
            setResult((com.caltetor.data.local.computed.projectone.NameValuePair) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.caltetor.data.local.entity.projectone.QMSDetailsEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set under the lock that executeBindings uses to read and clear the mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setPhotosResource(@Nullable com.caltetor.data.Resource PhotosResource) {
        this.mPhotosResource = PhotosResource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.photosResource);
        super.requestRebind();
    }
    @Override
    public void setResult(@Nullable com.caltetor.data.local.computed.projectone.NameValuePair Result) {
        this.mResult = Result;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.result);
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
            // Read and clear under the lock so a concurrent setter's bit survives to the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caltetor.data.local.entity.projectone.QMSDetailsEntity item = mItem;
        com.caltetor.data.Resource photosResource = mPhotosResource;
        com.caltetor.data.local.computed.projectone.NameValuePair result = mResult;

        // 0x9 is the item bit or a full refresh.
        if ((dirtyFlags & 0x9L) != 0) {
            java.lang.String itemDescription = null;
            java.lang.String itemComment = null;
            if (item != null) {
                // Joins the reference and the description with a space, so reference A1 and
                // description Gate give "A1 Gate"; a null part is appended as the text null.
                itemDescription = item.getQmsItemRef() + " " + item.getQmsItemDescription();
                itemComment = item.getQmsItemDataDescription();
            }
            // A null item sets both texts to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemComment);
        }

        // 0xc is the result bit or a full refresh; a null result passes null to translateText.
        if ((dirtyFlags & 0xcL) != 0) {
            java.lang.String resultName = null;
            if (result != null) {
                resultName = result.getName();
            }
            com.caltetor.core.databinding.TextBinding.translateText(this.mboundView3, resultName);
        }

        // 0xa is the photosResource bit or a full refresh.
        if ((dirtyFlags & 0xaL) != 0) {
            com.caltetor.core.databinding.ListBindingAdapter.setResource(this.recyclerView, photosResource);
        }
    }
    // dirty flag bits: 0x1 item, 0x2 photosResource, 0x4 result, 0x8 all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
