/*
 * Binds the landing screen's status and activity text. The status decides whether the initProgress
 * bar shows, and the activity text is translated into a privately held TextView. Each setter
 * raises its own dirty bit. executeBindings uses masks 0x5 and 0x6, so a full refresh (0x4)
 * redraws both views while a single change redraws only its own view. No click handling is bound
 * here.
 */
package com.ralrimex.gtacv3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrimex.gtacv3.R;

public class ActivityLandingBindingImpl extends ActivityLandingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Four views with ids, which no variable drives, go to slots 3 through 6 of the bindings
        // array.
        sViewsWithIds.put(R.id.loginForm, 3);
        sViewsWithIds.put(R.id.email_login_form, 4);
        sViewsWithIds.put(R.id.shimmer_view_container, 5);
        sViewsWithIds.put(R.id.logo, 6);
    }
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityLandingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLandingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
            );
        this.container.setTag(null);
        this.initProgress.setTag(null);
        // Slot 1 is the TextView that receives the translated activity text.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh redraws both the progress bar and the text.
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
        // Id 114 is the status and 1 is the activity text, and other ids return false.
        if (114 == variableId) {
            setStatus((com.caltetor.data.Status) variable);
        }
        else if (1 == variableId) {
            setActivityText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Overrides a setter declared by the base binding and raises bit 0x1.
     */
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
    public void setActivityText(@Nullable java.lang.String ActivityText) {
        this.mActivityText = ActivityText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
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
        java.lang.String activityText = mActivityText;

        // For example, setStatus(LOADING) leaves dirty at 0x1. Since 0x1 & 0x5 is nonzero,
        // initProgress turns VISIBLE, and since 0x1 & 0x6 is zero, the text is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
                    // read status LOADING
                    statusGONE = ((status) == (com.caltetor.data.Status.LOADING)) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.initProgress.setVisibility(statusGONE);
        }
        // setActivityText leaves 0x2, which only the 0x6 mask catches. The string goes to
        // translateText, and a null string is passed as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            com.caltetor.core.databinding.TextBinding.translateText(this.mboundView1, activityText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields to react to, so this always returns false.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): activityText
        flag 2 (0x4L): null
    flag mapping end*/
}
