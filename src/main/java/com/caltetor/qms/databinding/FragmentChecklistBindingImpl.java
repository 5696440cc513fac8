/*
 * Keeps the checklist views in step with four bound values through a bit mask of pending changes.
 * Each setter stores its value, sets its own bit and requests a rebind; executeBindings later
 * copies and clears the mask and updates only the views whose inputs changed. The site id fills a
 * text view, the checked-in flag picks the check-in or check-out label, the resource feeds the
 * recycler view, and the button's click listener is attached on a full refresh. A click comes back
 * through _internalCallbackOnClick to whatever callback is set at that moment.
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
 * The button reads "Check Out" while checked in at the site and calls the callback when tapped.
 */
public class FragmentChecklistBindingImpl extends FragmentChecklistBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the swipe refresh layout's id at slot 4 of the bindings array that mapBindings
        // fills, matching the cast in the constructor.
        sViewsWithIds.put(R.id.swipeRefreshView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public FragmentChecklistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array; the private constructor reads slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentChecklistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        this.recyclerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings also attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 alone passes every mask tested in executeBindings
                // (0x11, 0x12, 0x18, 0x10), so every view refreshes.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the starting all-ones value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true for the four declared variables and becomes false for any other id.
        boolean variableSet = true;
        if (BR.siteId == variableId) {
            setSiteId((java.lang.String) variable);
        }
        else if (BR.isCheckedIn == variableId) {
            // Unboxes the argument, so passing null for isCheckedIn throws NullPointerException.
            setIsCheckedIn((boolean) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((com.caltetor.qms.ui.checklist.ChecklistFragmentCallback) variable);
        }
        else if (BR.resource == variableId) {
            setResource((com.caltetor.data.Resource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSiteId(@Nullable java.lang.String SiteId) {
        this.mSiteId = SiteId;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.siteId);
        super.requestRebind();
    }
    @Override
    public void setIsCheckedIn(boolean IsCheckedIn) {
        this.mIsCheckedIn = IsCheckedIn;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isCheckedIn);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable com.caltetor.qms.ui.checklist.ChecklistFragmentCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    @Override
    public void setResource(@Nullable com.caltetor.data.Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
            // Copy and clear under the lock, so a setter that runs after this point sets a fresh
            // bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String siteId = mSiteId;
        boolean isCheckedIn = mIsCheckedIn;
        com.caltetor.qms.ui.checklist.ChecklistFragmentCallback callback = mCallback;
        com.caltetor.data.Resource resource = mResource;

        // 0x11 is the siteId bit or the full-refresh bit; after setSiteId alone the mask is 0x1,
        // so only this block and no other runs.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, siteId);
        }

        if ((dirtyFlags & 0x12L) != 0) {
            // True picks qms_check_out and false picks qms_check_in; the resolved string is handed
            // to translateText rather than set directly.
            com.caltetor.core.databinding.TextBinding.translateText(this.mboundView2, this.mboundView2.getResources().getString(isCheckedIn ? com.caltetor.qms.R.string.qms_check_out : com.caltetor.qms.R.string.qms_check_in));
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // 0x18 runs after setResource or a full refresh; a null resource is still passed on to
            // setResource.
            com.caltetor.core.databinding.ListBindingAdapter.setResource(this.recyclerView, resource);
        }

        if ((dirtyFlags & 0x10L) != 0) {
            // Only a full refresh attaches the listener. Because the click handler reads mCallback
            // when the click happens, setCallback (bit 0x4) needs no view update.
            this.mboundView2.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.caltetor.qms.ui.checklist.ChecklistFragmentCallback callback = mCallback;
                if (callback != null) {
                    // A click before any callback is set does nothing.
                    callback.onClickCheckInOut();
                }
                break;
            }
        }
    }
    // dirty flag bits: 0x1 siteId, 0x2 isCheckedIn, 0x4 callback, 0x8 resource, 0x10 all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
