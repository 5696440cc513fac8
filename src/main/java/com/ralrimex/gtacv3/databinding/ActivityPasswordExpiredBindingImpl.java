/*
 * Binds a password-expired screen. The Status value shows or hides a progress bar, two prompt
 * texts are set from string resources through TextBinding.translateText, and the change-password
 * button sends its clicks to a PasswordExpiredPresenter. Setters mark bits in mDirtyFlags (0x1
 * status, 0x2 presenter, with 0x4 for full invalidation) and request a rebind. executeBindings
 * takes and clears those bits under a lock. The presenter is read only when a click happens, so
 * setting it changes no views.
 */
package com.ralrimex.gtacv3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrimex.gtacv3.R;
import com.caltetor.data.Status;

public class ActivityPasswordExpiredBindingImpl extends ActivityPasswordExpiredBinding implements com.ralrimex.gtacv3.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The three password inputs and the toolbar have ids but no bindings, so they are found by
        // id into slots 5 to 8; there are no included layouts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralrimex.gtacv3.R.id.toolbar, 5);
        sViewsWithIds.put(com.ralrimex.gtacv3.R.id.currentPassword, 6);
        sViewsWithIds.put(com.ralrimex.gtacv3.R.id.newPassword, 7);
        sViewsWithIds.put(com.ralrimex.gtacv3.R.id.confirmPassword, 8);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPasswordExpiredBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots in total: 0 to 4 are tagged bound views and 5 to 8 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPasswordExpiredBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        this.btnChangePassword.setTag(null);
        this.container.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.ralrimex.gtacv3.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any pending setter bits. executeBindings' masks 0x4 and
                // 0x5 both include it, so the listener, the texts and the progress bar are all
                // rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included bindings exist here, so the pending state comes from this binding's
            // flags alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable id 114 maps to the status and 86 to the presenter. Any other id returns
            // false.
            if (114 == variableId) {
                setStatus((com.caltetor.data.Status) variable);
            }
            else if (86 == variableId) {
                setPresenter((com.ralrimex.gtacv3.ui.password.PasswordExpiredPresenter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setStatus(@Nullable com.caltetor.data.Status Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.ralrimex.gtacv3.ui.password.PasswordExpiredPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is not tested in executeBindings; the presenter only matters when the button
            // is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so updates arrive only through the setters.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caltetor.data.Status status = mStatus;
        boolean statusLoading = false;
        int progressVisibility = 0;

        // Mask 0x5 means the status changed or a full invalidation is pending. For example,
        // Status.LOADING gives VISIBLE, and any other value, null included, gives GONE.
        if ((dirtyFlags & 0x5L) != 0) {
                // read status == Status.LOADING
                statusLoading = status == Status.LOADING;
            if((dirtyFlags & 0x5L) != 0) {
                if(statusLoading) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read status == Status.LOADING ? View.VISIBLE : View.GONE
                progressVisibility = ((statusLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The prompt texts are looked up from each view's resources and passed through
        // translateText only on full invalidation. A status change alone does not refresh them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnChangePassword.setOnClickListener(mCallback11);
            com.caltetor.core.databinding.TextBinding.translateText(this.mboundView1, mboundView1.getResources().getString(R.string.prompt_password_expired));
            com.caltetor.core.databinding.TextBinding.translateText(this.mboundView2, mboundView2.getResources().getString(R.string.prompt_password_expired_details));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView4.setVisibility(progressVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ralrimex.gtacv3.ui.password.PasswordExpiredPresenter presenter = mPresenter;
        // The presenter is read once into a local before the null check. A click with no presenter
        // set does nothing; otherwise the clicked view is passed on.
        boolean presenterJavaLangObjectNull = false;

        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.onClickUpdatePassword(callbackArg_0);
        }
    }

}
