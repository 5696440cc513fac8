/*
 * Binds a User to the navigation header: the avatar, full name and job title, plus a translated
 * app-name label. Setters record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and writes only the affected views. Bit 0x1
 * means the user changed and bit 0x2 means a full refresh, which the constructor triggers so the
 * first pass fills every view.
 */
package com.ralrimex.gtacv3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrimex.gtacv3.R;
import com.caltetor.data.local.entity.User;

public class NavHeaderMainBindingImpl extends NavHeaderMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

    public NavHeaderMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's five views into an array indexed 0 to 4, which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NavHeaderMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 is the avatar and index 2 the name text; both go to the superclass as its
        // fields. Index 3 is the job title and index 4 the app-name label, and this class keeps
        // those two.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings write every view, including the app-name label that only
        // the full-refresh bit updates.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 on its own already selects every block in
                // executeBindings.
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
        // 126: id of the "user" binding variable
        if (126 == variableId) {
            setUser((com.caltetor.data.local.entity.User) variable);
        }
        else {
            // Unknown variable ids leave the binding unchanged and report false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable User User) {
        this.mUser = User;
        synchronized(this) {
            // Only the user bit is set, so the next pass refreshes the avatar, name and job title
            // but not the app-name label.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setUser that arrives during this pass sets a
        // fresh bit and schedules another rebind, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userJobTitle = null;
        com.caltetor.data.local.entity.User user = mUser;
        java.lang.String userFullName = null;
        java.lang.String userPTID = null;

        // Mask 0x3 matches either a user change or a full refresh. For example, after only setUser
        // the flags are 0x1, so this block and the next one run but the app-name block does not.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null user all three strings stay null, and those nulls are passed to the
                // views.
                if (user != null) {
                    // read user.fullName
                    userFullName = user.getFullName();
                    // read user.PTID
                    userPTID = user.getPTID();
                    // read user.jobTitle
                    userJobTitle = user.getJobTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.caltetor.core.databinding.ImageBindingAdapter.loadAvatar(this.imageView, userPTID);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userJobTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, userFullName);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on a full refresh, because this string resource does not depend on the
            // user.
            com.caltetor.core.databinding.TextBinding.translateText(this.mboundView4, this.mboundView4.getResources().getString(R.string.app_name));
        }
    }
}
