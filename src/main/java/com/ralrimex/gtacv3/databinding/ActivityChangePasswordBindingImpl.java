/*
 * Binds the change-password screen's views to two variables, a status and a presenter. Each setter
 * stores its value, raises a bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits and updates only the views whose bits are set. A click on the
 * change-password button goes through mCallback1 to _internalCallbackOnClick, which forwards it to
 * whatever presenter is set at that moment.
 */
package com.ralrimex.gtacv3.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrimex.gtacv3.R;

public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding implements com.ralrimex.gtacv3.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 6);
    }
    @NonNull
    private final ProgressBar mboundView5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 7 views in slots 0 to 6, and the private constructor casts
        // each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // Clearing each tag releases the tag that mapBindings used to locate the view.
        this.btnChangePassword.setTag(null);
        this.confirmPassword.setTag(null);
        this.container.setTag(null);
        this.currentPassword.setTag(null);
        this.mboundView5 = (ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.newPassword.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ralrimex.gtacv3.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set here, but 0x4 also falls inside the 0x5 mask. So the first
                // pass computes the progress bar's visibility even if no status was ever set, and
                // with status null that gives GONE.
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
        boolean variableSet = true;
        // Id 114 selects the status and 86 selects the presenter, and any other id returns false
        // without changing anything.
        if (114 == variableId) {
            setStatus((com.caltetor.data.Status) variable);
        }
        else if (86 == variableId) {
            setPresenter((com.ralrimex.gtacv3.ui.password.ChangePasswordPresenter) variable);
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
    public void setPresenter(@Nullable com.ralrimex.gtacv3.ui.password.ChangePasswordPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 matches no mask in executeBindings, so setting a presenter redraws nothing.
            // The presenter is only read when a click arrives.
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
            // Flags are copied and cleared under the lock, so a setter running meanwhile marks a
            // fresh pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.caltetor.data.Status status = mStatus;
        int statusGONE = 0;
        com.ralrimex.gtacv3.ui.password.ChangePasswordPresenter presenter = mPresenter;

        // For example, setStatus(LOADING) leaves 0x1, which hits 0x5, so the bar turns VISIBLE,
        // while any other status or null gives GONE. Because 0x1 misses 0x4, texts and hints are
        // not redone.
        if ((dirtyFlags & 0x5L) != 0) {
                    // read status LOADING
                    statusGONE = ((status) == (com.caltetor.data.Status.LOADING)) ? View.VISIBLE : View.GONE;
        }
        // Runs only on a full refresh: translated button text and field hints come from string
        // resources, and the click listener is attached.
        if ((dirtyFlags & 0x4L) != 0) {
            com.caltetor.core.databinding.TextBinding.translateText(this.btnChangePassword, btnChangePassword.getResources().getString(R.string.action_change_password));
            this.btnChangePassword.setOnClickListener(mCallback1);
            com.caltetor.core.databinding.TextBinding.translateHintText(this.confirmPassword, confirmPassword.getResources().getString(R.string.prompt_confirm_password));
            com.caltetor.core.databinding.TextBinding.translateHintText(this.currentPassword, currentPassword.getResources().getString(R.string.prompt_current_password));
            com.caltetor.core.databinding.TextBinding.translateHintText(this.newPassword, newPassword.getResources().getString(R.string.prompt_new_password));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView5.setVisibility(statusGONE);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.ralrimex.gtacv3.ui.password.ChangePasswordPresenter presenter = mPresenter;



        // The presenter is read once into a local, so it cannot turn null between the check and
        // the call. A click with no presenter set does nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onClickChangePassword(callbackArg_0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the constructor passes 0 to super, so no
        // field change triggers a rebind.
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
