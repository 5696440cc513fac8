/*
 * Binds the forgot-password screen with the same dirty-flag scheme. setStatus and setPresenter
 * raise bits and request a rebind, and executeBindings applies only the parts whose bits are set.
 * A click on the reset button reaches the current presenter through mCallback17 and
 * _internalCallbackOnClick.
 */
package com.ralrimex.gtacv3.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrimex.gtacv3.R;

public class ActivityForgotPasswordBindingImpl extends ActivityForgotPasswordBinding implements com.ralrimex.gtacv3.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The toolbar is found by its id and stored in slot 5 of the 6-slot bindings array.
        sViewsWithIds.put(R.id.toolbar, 5);
    }
    @NonNull
    private final ProgressBar mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    public ActivityForgotPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots. Slot 4 holds the progress bar, kept privately in mboundView4, and
        // the other slots go to the base class fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            );
        this.btnResetPassword.setTag(null);
        this.container.setTag(null);
        this.emailAddress.setTag(null);
        this.mboundView4 = (ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.userId.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.ralrimex.gtacv3.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, and that pass is what attaches the click listener and the
        // translated texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full refresh, while bits 0x1 and 0x2 belong to status and presenter.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any raised bit counts as pending, including the presenter bit that no view uses.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 114 is the status and 86 is the presenter, and other ids return false.
        if (114 == variableId) {
            setStatus((com.caltetor.data.Status) variable);
        }
        else if (86 == variableId) {
            setPresenter((com.ralrimex.gtacv3.ui.password.ForgotPasswordPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStatus(@Nullable com.caltetor.data.Status Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.ralrimex.gtacv3.ui.password.ForgotPasswordPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caltetor.data.Status status = mStatus;
        int statusGONE = 0;
        com.ralrimex.gtacv3.ui.password.ForgotPasswordPresenter presenter = mPresenter;

        // A null status, as before any setStatus, gives GONE, and the bar shows only for LOADING.
        // This runs on a status change (0x1) or a full refresh (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
                    // read status LOADING
                    statusGONE = ((status) == (com.caltetor.data.Status.LOADING)) ? View.VISIBLE : View.GONE;
        }
        // The translated button text, the field hints and the click listener are set only on a
        // full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            com.caltetor.core.databinding.TextBinding.translateText(this.btnResetPassword, btnResetPassword.getResources().getString(R.string.action_reset_password));
            this.btnResetPassword.setOnClickListener(mCallback17);
            com.caltetor.core.databinding.TextBinding.translateHintText(this.emailAddress, emailAddress.getResources().getString(R.string.prompt_email));
            com.caltetor.core.databinding.TextBinding.translateHintText(this.userId, userId.getResources().getString(R.string.prompt_user_id));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView4.setVisibility(statusGONE);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.ralrimex.gtacv3.ui.password.ForgotPasswordPresenter presenter = mPresenter;



        // A local copy is both checked and used, so the call never sees a presenter cleared in
        // between. With no presenter set, the click is ignored.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            // Forwards the clicked view to the presenter's onClickChangePassword handler.
            presenter.onClickChangePassword(callbackArg_0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
