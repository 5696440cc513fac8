/*
 * Drives a clock-in and clock-out form from six settable values: status, clock-out state,
 * callback, ticket, cost type and job. Each setter sets one dirty bit, and executeBindings
 * refreshes only the views tied to set bits. Ticket, cost type and job names are passed through
 * TranslationUtils.translate into three edit fields. The clock-out state chooses which of the two
 * buttons is visible and whether those fields are enabled and clickable. Five click listeners,
 * each with a numeric source id, report to _internalCallbackOnClick, which reads the current
 * callback at click time and calls the matching action.
 */
package com.ralrimex.taskone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrimex.taskone.BR;
import com.ralrimex.taskone.R;

public class ActivityBundyClockBindingImpl extends ActivityBundyClockBinding implements com.ralrimex.taskone.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots: loader_large is included inside the content layout in slot 1, and
        // its child binding lands in slot 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"loader_large"},
            new int[] {10},
            new int[] {com.caltetor.core.R.layout.loader_large});
        // The toolbar has only an id, not a binding tag, so it is mapped to slot 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 11);
    }
    // views
    @NonNull
    private final android.widget.Button clockInButton;
    @NonNull
    private final android.widget.Button clockOutButton;
    @NonNull
    private final android.widget.RelativeLayout contentLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText costTypeEdit;
    @NonNull
    private final android.widget.TextView costTypeLabel;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText jobEdit;
    @NonNull
    private final android.widget.TextView jobLabel;
    @NonNull
    private final com.caltetor.core.databinding.LoaderLargeBinding loaderLarge;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText ticketEdit;
    @NonNull
    private final android.widget.TextView ticketLabel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Source ids used by these listeners: 1 is the cost type field, 2 the job field, 3 the ticket
     * field, 4 the clock-in button and 5 the clock-out button. The id alone decides which branch
     * of _internalCallbackOnClick runs.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityBundyClockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityBundyClockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root coordinator layout, passed to the superclass as container together
        // with the toolbar from slot 11. Slots 2 to 9 hold the three label and field pairs and the
        // two buttons read below.
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            );
        this.clockInButton = (android.widget.Button) bindings[8];
        this.clockInButton.setTag(null);
        this.clockOutButton = (android.widget.Button) bindings[9];
        this.clockOutButton.setTag(null);
        this.container.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.costTypeEdit = (androidx.appcompat.widget.AppCompatEditText) bindings[3];
        this.costTypeEdit.setTag(null);
        this.costTypeLabel = (android.widget.TextView) bindings[2];
        this.costTypeLabel.setTag(null);
        this.jobEdit = (androidx.appcompat.widget.AppCompatEditText) bindings[5];
        this.jobEdit.setTag(null);
        this.jobLabel = (android.widget.TextView) bindings[4];
        this.jobLabel.setTag(null);
        this.loaderLarge = (com.caltetor.core.databinding.LoaderLargeBinding) bindings[10];
        setContainedBinding(this.loaderLarge);
        this.ticketEdit = (androidx.appcompat.widget.AppCompatEditText) bindings[7];
        this.ticketEdit.setTag(null);
        this.ticketLabel = (android.widget.TextView) bindings[6];
        this.ticketLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.ralrimex.taskone.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.ralrimex.taskone.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.ralrimex.taskone.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.ralrimex.taskone.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.ralrimex.taskone.generated.callback.OnClickListener(this, 2);
        // The listeners are final fields assigned before invalidateAll schedules the first pass,
        // and that pass attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit that no setter uses. Every mask in executeBindings
                // includes it, so this pass sets labels, listeners, visibility and all three field
                // texts.
                mDirtyFlags = 0x40L;
        }
        loaderLarge.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loaderLarge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.status == variableId) {
            setStatus((com.caltetor.data.Status) variable);
        }
        else if (BR.isClockOut == variableId) {
            // setIsClockOut takes a primitive boolean, so this cast unboxes the value, and a null
            // variable throws NullPointerException.
            setIsClockOut((boolean) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((com.ralrimex.taskone.ui.bundyclock.BundyClockActivityCallback) variable);
        }
        else if (BR.ticket == variableId) {
            setTicket((com.caltetor.data.remote.model.taskone.timesheet.TimeSheetTicket) variable);
        }
        else if (BR.costType == variableId) {
            setCostType((com.caltetor.data.local.entity.taskone.TimeSheetCostType) variable);
        }
        else if (BR.job == variableId) {
            setJob((com.caltetor.data.local.entity.taskone.TimeSheetJob) variable);
        }
        else {
            // An id this layout does not use leaves every field unchanged and returns false.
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
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }
    @Override
    public void setIsClockOut(boolean IsClockOut) {
        this.mIsClockOut = IsClockOut;
        synchronized(this) {
            // Bit 0x2 is part of mask 0x42, which recomputes button visibility and the three
            // fields' enabled and clickable state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isClockOut);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable com.ralrimex.taskone.ui.bundyclock.BundyClockActivityCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x4 appears in none of executeBindings' masks. The listeners read mCallback only
            // when a view is tapped, so a new callback works with no view update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    @Override
    public void setTicket(@Nullable com.caltetor.data.remote.model.taskone.timesheet.TimeSheetTicket Ticket) {
        this.mTicket = Ticket;
        synchronized(this) {
            // Bit 0x8 is part of mask 0x48 and refreshes only the ticket field's text. The cost
            // type bit 0x10 and the job bit 0x20 work the same way for their fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.ticket);
        super.requestRebind();
    }
    @Override
    public void setCostType(@Nullable com.caltetor.data.local.entity.taskone.TimeSheetCostType CostType) {
        this.mCostType = CostType;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.costType);
        super.requestRebind();
    }
    @Override
    public void setJob(@Nullable com.caltetor.data.local.entity.taskone.TimeSheetJob Job) {
        this.mJob = Job;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.job);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loaderLarge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the superclass was given a count of 0, so this
        // never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setter that races with this
            // pass sets a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caltetor.data.Status status = mStatus;
        boolean isClockOut = mIsClockOut;
        com.caltetor.data.remote.model.taskone.timesheet.TimeSheetTicket ticket = mTicket;
        // These defaults of 0 and false are read only when mask 0x42 is set, and in that case they
        // have already been overwritten below.
        int threeCaseisClockOutInt = 0;
        com.caltetor.data.local.entity.taskone.TimeSheetCostType costType = mCostType;
        com.caltetor.data.local.entity.taskone.TimeSheetJob job = mJob;
        boolean threeCaseNotIsClockOut = false;
        int threeCaseVisibleIsClockOutViewVISIBLEViewGONE = 0;

        // Mask 0x42 is the clock-out bit or the full-refresh bit. Example: with isClockOut true,
        // clock-in is GONE, clock-out is VISIBLE, and the three fields get false for enabled and
        // clickable. With false, each of these is reversed.
        if ((dirtyFlags & 0x42L) != 0) {
            if((dirtyFlags & 0x42L) != 0) {
                    if (isClockOut) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
            }

            threeCaseisClockOutInt = ((isClockOut) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            threeCaseNotIsClockOut = !(isClockOut);
            threeCaseVisibleIsClockOutViewVISIBLEViewGONE = ((isClockOut) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        java.lang.String stringValueOfTranslate$ = null;
        // Mask 0x48: a null ticket leaves the string null, and that null is still passed to
        // translate. The result becomes the ticket field's text.
        if ((dirtyFlags & 0x48L) != 0) {
            if (ticket != null) {
                // read ticket.text
                stringValueOfTranslate$ = ticket.getText();
            }
            stringValueOfTranslate$ = com.caltetor.data.translation.TranslationUtils.translate(stringValueOfTranslate$);
        }
        java.lang.String stringValueOfTranslate$TimeSheetCostType = null;
        // Same pattern for the cost type: its name, or null when there is no cost type, goes
        // through translate.
        if ((dirtyFlags & 0x50L) != 0) {
            if (costType != null) {
                // read costType.getTimeSheetCostTypeName()
                stringValueOfTranslate$TimeSheetCostType = costType.getTimeSheetCostTypeName();
            }
        stringValueOfTranslate$TimeSheetCostType = com.caltetor.data.translation.TranslationUtils.translate(stringValueOfTranslate$TimeSheetCostType);
        }
        java.lang.String stringValueOfTranslateJob = null;
        // Same pattern for the job: its name, or null when there is no job, goes through
        // translate.
        if ((dirtyFlags & 0x60L) != 0) {
            if (job != null) {
                // read job.getName()
                stringValueOfTranslateJob = job.getName();
            }
            stringValueOfTranslateJob = com.caltetor.data.translation.TranslationUtils.translate(stringValueOfTranslateJob);
        }

        // Mask 0x41 is the status bit or the full refresh, and it forwards the Status to the
        // included loader.
        if ((dirtyFlags & 0x41L) != 0) {
                this.loaderLarge.setStatus(status);
        }
        // The labels and the two buttons' listeners depend on no variable, so they are set only on
        // a full refresh. Each label's string resource is passed to TextBinding.translateText.
        if ((dirtyFlags & 0x40L) != 0) {
            com.caltetor.core.databinding.TextBinding.translateText(this.clockInButton, this.clockInButton.getResources().getString(com.ralrimex.taskone.R.string.clock_in));
            this.clockInButton.setOnClickListener(mCallback4);
            com.caltetor.core.databinding.TextBinding.translateText(this.clockOutButton, this.clockOutButton.getResources().getString(com.ralrimex.taskone.R.string.clock_out));
            this.clockOutButton.setOnClickListener(mCallback5);
            com.caltetor.core.databinding.TextBinding.translateText(this.costTypeLabel, this.costTypeLabel.getResources().getString(com.ralrimex.taskone.R.string.cost_type));
            com.caltetor.core.databinding.TextBinding.translateText(this.jobLabel, this.jobLabel.getResources().getString(com.ralrimex.taskone.R.string.job));
            com.caltetor.core.databinding.TextBinding.translateText(this.ticketLabel, this.ticketLabel.getResources().getString(com.ralrimex.taskone.R.string.ticket));
        }
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.costTypeEdit, stringValueOfTranslate$TimeSheetCostType);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.clockInButton.setVisibility(threeCaseisClockOutInt);
            this.clockOutButton.setVisibility(threeCaseVisibleIsClockOutViewVISIBLEViewGONE);
            this.costTypeEdit.setEnabled(threeCaseNotIsClockOut);
            // setOnClick installs the listener and sets the clickable flag from its third
            // argument. So once clocked out, the three fields are both disabled and not clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.costTypeEdit, mCallback1, threeCaseNotIsClockOut);
            this.jobEdit.setEnabled(threeCaseNotIsClockOut);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.jobEdit, mCallback2, threeCaseNotIsClockOut);
            this.ticketEdit.setEnabled(threeCaseNotIsClockOut);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.ticketEdit, mCallback3, threeCaseNotIsClockOut);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ticketEdit, stringValueOfTranslate$);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jobEdit, stringValueOfTranslateJob);
        }
        // Runs the loader's pending bindings within this same pass.
        executeBindingsOn(loaderLarge);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from whichever listener fired. An id with no matching case does nothing.
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                com.ralrimex.taskone.ui.bundyclock.BundyClockActivityCallback callback = mCallback;



                callbackJavaLangObjectNull = (callback) != (null);
                // With no callback set, a tap on the clock-out button is ignored.
                if (callbackJavaLangObjectNull) {




                    callback.clockOut();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                com.ralrimex.taskone.ui.bundyclock.BundyClockActivityCallback callback = mCallback;



                callbackJavaLangObjectNull = (callback) != (null);
                // The ticket field (id 3) reaches this branch only when clickable, which mask 0x42
                // allows just while not clocked out.
                if (callbackJavaLangObjectNull) {




                    callback.onClickSelectTicket();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                com.ralrimex.taskone.ui.bundyclock.BundyClockActivityCallback callback = mCallback;



                callbackJavaLangObjectNull = (callback) != (null);
                // Cost type field, id 1. It has the same clickability rule as the ticket field.
                if (callbackJavaLangObjectNull) {




                    callback.onClickSelectCostType();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                com.ralrimex.taskone.ui.bundyclock.BundyClockActivityCallback callback = mCallback;



                callbackJavaLangObjectNull = (callback) != (null);
                // Clock-in button, id 4. It is visible only while isClockOut is false.
                if (callbackJavaLangObjectNull) {




                    callback.clockIn();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                com.ralrimex.taskone.ui.bundyclock.BundyClockActivityCallback callback = mCallback;



                callbackJavaLangObjectNull = (callback) != (null);
                // Job field, id 2. With no callback set, the tap is ignored.
                if (callbackJavaLangObjectNull) {




                    callback.onClickSelectJob();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): isClockOut
        flag 2 (0x4L): callback
        flag 3 (0x8L): ticket
        flag 4 (0x10L): costType
        flag 5 (0x20L): job
        flag 6 (0x40L): null
    flag mapping end*/
}
