/*
 * Fills the profile screen from one User: an avatar loaded by the user's PTID into imageView, and
 * the full name and job title into two TextViews held only inside this class. setUser or
 * setVariable stores the user, sets a dirty bit and requests a rebind. executeBindings then writes
 * all three views at once, or blanks them when the user is null.
 */
package com.ralrimex.gtacv3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrimex.gtacv3.R;

/**
 * Binding of activity_profile. Flag 0x2 marks the first pass; each variable has its own bit.
 */
public class ActivityProfileBindingImpl extends ActivityProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only toolbar is listed. The other bound views take indices 1 to 3, so with the root at 0
        // the array holds the 5 slots passed to mapBindings.
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    /**
     * Kept private because these TextViews have no base class field, yet executeBindings must
     * write to them.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    private long mDirtyFlags = -1L;

    public ActivityProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        root.setTag(null);
        ((View) bindings[1]).setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 126 is the same id setUser reports to notifyPropertyChanged; any other id is refused
        // with false.
        if (126 == variableId) {
            setUser((com.caltetor.data.local.entity.User) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setUser(@Nullable com.caltetor.data.local.entity.User user) {
        this.mUser = user;
        synchronized(this) {
            // Bit 0x1 marks the user as changed. Right after construction the flags are 0x2, so a
            // call here makes them 0x3 until executeBindings resets them to 0.
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for id 126 are told of the change before the rebind is requested.
        notifyPropertyChanged(126);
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
        // The null branch clears all three views, so setting a null user blanks the avatar, name
        // and job title rather than leaving the previous user's data.
        if (mUser != null) {
            com.caltetor.core.databinding.ImageBindingAdapter.loadAvatar(this.imageView, mUser.getPTID());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mUser.getFullName());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mUser.getJobTitle());
        } else {
            this.imageView.setImageDrawable(null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, null);
        }
    }
}
