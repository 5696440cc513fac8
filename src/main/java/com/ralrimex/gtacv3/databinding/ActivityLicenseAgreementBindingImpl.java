/*
 * Connects the license agreement screen's views to a status value and a presenter, and redraws
 * them when either changes. The constructor receives the views that mapBindings collected into a
 * slot array, then calls invalidateAll so the first pass does a full rebind. Setters record what
 * changed as bits in mDirtyFlags and ask for a rebind. executeBindings clears those bits and
 * updates only the views those bits cover. Clicks on the accept and decline buttons go through
 * _internalCallbackOnClick to the current presenter, and the included loader binding gets the
 * status and each rebind pass.
 */
package com.ralrimex.gtacv3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrimex.gtacv3.R;

public class ActivityLicenseAgreementBindingImpl extends ActivityLicenseAgreementBinding implements com.ralrimex.gtacv3.generated.callback.OnClickListener.Listener {

    /**
     * Slot 1, the RelativeLayout, hosts the loader_large include, and its binding goes into slot 6
     * of the 10-slot array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"loader_large"},
            new int[] {6},
            new int[] {com.ralrimex.gtacv3.R.layout.loader_large});
        // These views are found by id rather than by binding tag: the toolbar, webview and
        // actionsContainer go into slots 7, 8 and 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralrimex.gtacv3.R.id.toolbar, 7);
        sViewsWithIds.put(com.ralrimex.gtacv3.R.id.webview, 8);
        sViewsWithIds.put(com.ralrimex.gtacv3.R.id.actionsContainer, 9);
    }
    // views
    @Nullable
    private final com.caltetor.core.databinding.LoaderLargeBinding mboundView11;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback13;

    public ActivityLicenseAgreementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[n] holds the view or included binding for slot n. Slot 0 is the root coordinator
     * layout, and slots 2 and 4 are the accept and decline button containers.
     */
    private ActivityLicenseAgreementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.webkit.WebView) bindings[8]
            );
        // Clears the tag that mapBindings used to find each bound view, leaving the view's tag
        // empty for other uses.
        this.btnAccept.setTag(null);
        this.btnDecline.setTag(null);
        this.container.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.caltetor.core.databinding.LoaderLargeBinding) bindings[6];
        // Registers the loader binding as a child of this binding.
        setContainedBinding(this.mboundView11);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.ralrimex.gtacv3.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.ralrimex.gtacv3.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any other pending bits. A full rebind covers both status
                // and listeners, so no separate bits are needed.
                mDirtyFlags = 0x4L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The loader include keeps its own pending state, so it is checked after this binding's
        // flags.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 114 goes to setStatus and id 86 to setPresenter. Any other id returns false, telling
        // the caller that this binding does not hold that variable.
        if (114 == variableId) {
            setStatus((com.caltetor.data.Status) variable);
        }
        else if (86 == variableId) {
            setPresenter((com.ralrimex.gtacv3.ui.license.LicenseAgreementPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStatus(@Nullable com.caltetor.data.Status Status) {
        this.mStatus = Status;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings pass the status to the loader, because 0x1 &
            // 0x5 is nonzero.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.ralrimex.gtacv3.ui.license.LicenseAgreementPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // executeBindings has no branch for bit 0x2. The click handlers read mPresenter at the
            // moment of the click, so a new presenter takes effect without redrawing any view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included loader binding is tied to the same lifecycle.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field is registered in this class, so there is never a field change to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy of the flags and clears them under the lock. A setter that runs during this
        // pass then sets fresh bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caltetor.data.Status status = mStatus;

        // Only a full rebind attaches the listeners and sets the translated button labels, because
        // these never depend on status or presenter.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnAccept.setOnClickListener(mCallback12);
            this.btnDecline.setOnClickListener(mCallback13);
            com.caltetor.core.databinding.TextBinding.translateText(this.mboundView3, this.mboundView3.getResources().getString(R.string.accept));
            com.caltetor.core.databinding.TextBinding.translateText(this.mboundView5, this.mboundView5.getResources().getString(R.string.decline));
        }
        // Mask 0x5 means status or a full rebind. For example, setStatus alone gives 0x1, which
        // skips the block above but still reaches setStatus on the loader.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView11.setStatus(status);
        }
        // Runs the loader's pending bindings on every pass, whether or not this binding changed
        // anything for it.
        executeBindingsOn(mboundView11);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.ralrimex.gtacv3.ui.license.LicenseAgreementPresenter presenter;
        boolean presenterJavaLangObjectNull;

        // sourceId 1 comes from btnAccept and calls onAccept; sourceId 2 comes from btnDecline and
        // calls onDeclined. A click is ignored while no presenter is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                presenter = mPresenter;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onAccept(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                presenter = mPresenter;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onDeclined(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: status
        0x2L: presenter
        0x4L: full rebind
    */
}
