/*
 * Binds a milestone update edit screen. An MSUpdateEntity item fills the location, due text,
 * reference, group and date views, a Status value is passed on to an included large loader
 * binding, and an MSUpdateBoardEditCallback receives eight kinds of click. Each setter records its
 * input as a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits under the same lock and pushes only the affected values into views. Click listeners
 * are attached once, on the full-invalidation bit, and each click reads the current callback when
 * it fires, so replacing the callback needs no view update.
 */
package com.ralrimex.gtacv3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing the click Listener interface lets the eight OnClickListener wrappers built in the
 * constructor call back into _internalCallbackOnClick with their numeric source id.
 */
public class ActivityMsUpdateBoardEditBindingImpl extends ActivityMsUpdateBoardEditBinding implements com.ralrimex.gtacv3.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout uses 20 binding slots: 0 to 16 are views found by binding tag, 17 holds the
        // loader_large binding included under the root view at index 0, and 18 and 19 are views
        // found only by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"loader_large"},
            new int[] {17},
            new int[] {com.ralrimex.gtacv3.R.layout.loader_large});
        // toolbar and content have ids but no bound expressions, so they are found by id and
        // placed in slots 18 and 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralrimex.gtacv3.R.id.toolbar, 18);
        sViewsWithIds.put(com.ralrimex.gtacv3.R.id.content, 19);
    }
    // views
    @Nullable
    private final com.caltetor.core.databinding.LoaderLargeBinding mboundView01;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Each listener field's number is two higher than the source id it is built with, e.g.
     * mCallback6 carries id 4 and mCallback3 carries id 1. The source id, not the field name,
     * decides which callback method runs.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * All bits start set, but the constructor's invalidateAll at once replaces them with 0x8. Bit
     * meanings: 0x1 item, 0x2 status, 0x4 callback, 0x8 full invalidation.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMsUpdateBoardEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root once and fills a 20-element array using the include
        // and id tables above. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityMsUpdateBoardEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields. None are tracked, which matches the empty
        // onFieldChange.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[18]
            );
        // The binding tags that mapBindings used to find these views are cleared once each view
        // has been captured.
        this.actualDate.setTag(null);
        this.btnAccept.setTag(null);
        this.btnReject.setTag(null);
        this.btnSaveActualDate.setTag(null);
        this.btnSaveForecastDate.setTag(null);
        this.btnSavePlannedDate.setTag(null);
        this.container.setTag(null);
        this.forecastDate.setTag(null);
        // The included loader binding must be assigned before the invalidateAll call at the end of
        // the constructor, because that call dereferences it. setContainedBinding then attaches it
        // as a child of this binding.
        this.mboundView01 = (com.caltetor.core.databinding.LoaderLargeBinding) bindings[17];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.plannedDate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.ralrimex.gtacv3.generated.callback.OnClickListener(this, 4);
        mCallback9 = new com.ralrimex.gtacv3.generated.callback.OnClickListener(this, 7);
        mCallback5 = new com.ralrimex.gtacv3.generated.callback.OnClickListener(this, 3);
        mCallback8 = new com.ralrimex.gtacv3.generated.callback.OnClickListener(this, 6);
        mCallback4 = new com.ralrimex.gtacv3.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.ralrimex.gtacv3.generated.callback.OnClickListener(this, 8);
        mCallback7 = new com.ralrimex.gtacv3.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.ralrimex.gtacv3.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; until it runs, the views show only their layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any pending setter bits are replaced by 0x8.
                // That is enough because executeBindings' masks 0x9 and 0xa both include 0x8, so
                // item, status and listeners are all rebound.
                mDirtyFlags = 0x8L;
        }
        // Invalidation reaches the included loader too, so it fully rebinds in the same pass.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included loader can still have pending work when this binding's own flags are all
        // clear.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable id 71 maps to the item, 114 to the status and 6 to the callback. Any other
            // id returns false, which tells the caller the variable is not part of this layout.
            if (71 == variableId) {
                setItem((com.caltetor.data.local.entity.projectone.MSUpdateEntity) variable);
            }
            else if (114 == variableId) {
                setStatus((com.caltetor.data.Status) variable);
            }
            else if (6 == variableId) {
                setCallback((com.ralrimex.gtacv3.ui.msupdates.MSUpdateBoardEditCallback) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.caltetor.data.local.entity.projectone.MSUpdateEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings reread every item property.
            // notifyPropertyChanged then informs observers of this binding that property 71
            // changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable com.caltetor.data.Status Status) {
        this.mStatus = Status;
        synchronized(this) {
            // Bit 0x2 matters only for the included loader's status, through mask 0xa in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable com.ralrimex.gtacv3.ui.msupdates.MSUpdateBoardEditCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x4 is set, but no view update tests it. Clicks read mCallback when they happen,
            // so a new callback takes effect at the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included loader gets the same owner, so both bindings observe with one lifecycle
        // owner.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind here;
        // changes arrive only through the setters.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter that runs during binding sets
        // a fresh bit and requests another pass, rather than being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemMsRef = null;
        java.lang.String itemMsRef1 = null;
        java.lang.String itemPlannedDate = null;
        boolean itemIsForecastDateDisabled = false;
        // item and status are read from the fields once, and every later read in this pass uses
        // these locals.
        com.caltetor.data.local.entity.projectone.MSUpdateEntity item = mItem;
        java.lang.String itemForecastDate = null;
        com.caltetor.data.Status status = mStatus;
        boolean forecastDateEnabled = false;
        boolean actualDateEnabled = false;
        boolean plannedDateEnabled = false;
        boolean itemIsPlannedDateDisabled = false;
        boolean itemIsActualDateDisabled = false;
        boolean itemOverDue = false;
        boolean itemVMForm = false;
        int vmFormHiddenVisibility = 0;
        int vmFormShownVisibility = 0;
        int dueTextColor = 0;
        java.lang.String itemGroups = null;
        java.lang.String itemDueText = null;
        java.lang.String itemActualDate = null;
        java.lang.String itemLocationName = null;
        boolean itemGroupsEmpty = false;
        boolean itemMsRef1Empty = false;
        boolean itemActualDateEmpty = false;
        boolean itemMsRefEmpty = false;
        java.lang.String msRefText = null;
        java.lang.String msRef1Text = null;
        java.lang.String actualDateText = null;
        java.lang.String groupsText = null;

        // Mask 0x9 means the item changed or a full invalidation is pending. With a null item
        // every String stays null and every boolean false. As a result all three dates come out
        // enabled, the labels show placeholders, the due color is colorActive, the RelativeLayout
        // is visible and the LinearLayout is gone.
        if ((dirtyFlags & 0x9L) != 0) {
                if (item != null) {
                    // read item.isForecastDateDisabled()
                    itemIsForecastDateDisabled = item.isForecastDateDisabled();
                    // read item.plannedDate
                    itemPlannedDate = item.getPlannedDate();
                    // read item.isVMForm()
                    itemVMForm = item.isVMForm();
                    // read item.groups
                    itemGroups = item.getGroups();
                    // read item.locationName
                    itemLocationName = item.getLocationName();
                    // read item.isActualDateDisabled()
                    itemIsActualDateDisabled = item.isActualDateDisabled();
                    // read item.msRef1
                    itemMsRef1 = item.getMsRef1();
                    // read item.isOverDue()
                    itemOverDue = item.isOverDue();
                    // read item.dueText
                    itemDueText = item.getDueText();
                    // read item.forecastDate
                    itemForecastDate = item.getForecastDate();
                    // read item.isPlannedDateDisabled()
                    itemIsPlannedDateDisabled = item.isPlannedDateDisabled();
                    // read item.actualDate
                    itemActualDate = item.getActualDate();
                    // read item.msRef
                    itemMsRef = item.getMsRef();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(itemVMForm) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(itemOverDue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read !item.isForecastDateDisabled()
                forecastDateEnabled = !itemIsForecastDateDisabled;
                // read item.isVMForm() ? View.GONE : View.VISIBLE
                vmFormHiddenVisibility = ((itemVMForm) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read item.isVMForm() ? View.VISIBLE : View.GONE
                vmFormShownVisibility = ((itemVMForm) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read TextUtils.isEmpty(item.groups)
                itemGroupsEmpty = android.text.TextUtils.isEmpty(itemGroups);
                // read !item.isActualDateDisabled()
                actualDateEnabled = !itemIsActualDateDisabled;
                // read TextUtils.isEmpty(item.msRef1)
                itemMsRef1Empty = android.text.TextUtils.isEmpty(itemMsRef1);
                // read item.isOverDue() ? colorDanger : colorActive
                dueTextColor = ((itemOverDue) ? (getColorFromResource(mboundView2, com.ralrimex.gtacv3.R.color.colorDanger)) : (getColorFromResource(mboundView2, com.ralrimex.gtacv3.R.color.colorActive)));
                // read !item.isPlannedDateDisabled()
                plannedDateEnabled = !itemIsPlannedDateDisabled;
                // read TextUtils.isEmpty(item.actualDate)
                itemActualDateEmpty = android.text.TextUtils.isEmpty(itemActualDate);
                // read TextUtils.isEmpty(item.msRef)
                itemMsRefEmpty = android.text.TextUtils.isEmpty(itemMsRef);
            if((dirtyFlags & 0x9L) != 0) {
                if(itemGroupsEmpty) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(itemMsRef1Empty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(itemActualDateEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(itemMsRefEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // The placeholder applies only to the read-only labels. For example, an empty actualDate
        // shows "----" in mboundView5, while the editable actualDate field below still receives
        // the empty value unchanged.
        if ((dirtyFlags & 0x9L) != 0) {
                // empty values are shown as a dash placeholder
                actualDateText = ((itemActualDateEmpty) ? ("----") : (itemActualDate));
                groupsText = ((itemGroupsEmpty) ? ("----") : (itemGroups));
                msRefText = ((itemMsRefEmpty) ? ("----") : (itemMsRef));
                msRef1Text = ((itemMsRef1Empty) ? ("----") : (itemMsRef1));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Each disabled flag on the item controls both a date field and its save button. For
            // example, isForecastDateDisabled() returning true disables both forecastDate and
            // btnSaveForecastDate.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actualDate, itemActualDate);
            this.actualDate.setEnabled(actualDateEnabled);
            this.btnSaveActualDate.setEnabled(actualDateEnabled);
            this.btnSaveForecastDate.setEnabled(forecastDateEnabled);
            this.btnSavePlannedDate.setEnabled(plannedDateEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forecastDate, itemForecastDate);
            this.forecastDate.setEnabled(forecastDateEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemLocationName);
            // The two containers are exclusive: isVMForm() true hides mboundView11 and shows
            // mboundView14, and false does the reverse.
            this.mboundView11.setVisibility(vmFormHiddenVisibility);
            this.mboundView14.setVisibility(vmFormShownVisibility);
            // The color is resolved through mboundView2's resources: isOverDue() true gives
            // colorDanger, otherwise colorActive.
            this.mboundView2.setTextColor(dueTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemDueText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, msRefText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, msRef1Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, actualDateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, groupsText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.plannedDate, itemPlannedDate);
            this.plannedDate.setEnabled(plannedDateEnabled);
        }
        // The listeners depend on no variable, so they are attached only on full invalidation
        // (0x8), which the constructor triggers.
        if ((dirtyFlags & 0x8L) != 0) {
            this.actualDate.setOnClickListener(mCallback7);
            this.btnAccept.setOnClickListener(mCallback9);
            this.btnReject.setOnClickListener(mCallback10);
            this.btnSaveActualDate.setOnClickListener(mCallback8);
            this.btnSaveForecastDate.setOnClickListener(mCallback6);
            this.btnSavePlannedDate.setOnClickListener(mCallback4);
            this.forecastDate.setOnClickListener(mCallback5);
            this.plannedDate.setOnClickListener(mCallback3);
        }
        // Mask 0xa means the status changed or a full invalidation is pending. Setting only the
        // item leaves the loader's status untouched.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView01.setStatus(status);
        }
        // Runs the loader's own pending bindings in this same pass, so its updates land together
        // with this binding's.
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ralrimex.gtacv3.ui.msupdates.MSUpdateBoardEditCallback callback = mCallback;
        // mCallback is read once into a local, so a callback swapped during a click cannot be
        // null-checked as one object and then called as another.
        boolean callbackJavaLangObjectNull = false;

        // Source ids follow the constructor wiring: 1 selects the planned date and 2 saves it, 3
        // selects the forecast date and 4 saves it, 5 selects the actual date and 6 saves it, 7 is
        // accept and 8 is reject. With no callback set, every click is ignored.
        switch(sourceId) {
            case 1: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    callback.onClickSelectPlannedDate();
                }
                break;
            }
            case 2: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    callback.onClickSavePlannedDate();
                }
                break;
            }
            case 3: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    callback.onClickSelectForecastDate();
                }
                break;
            }
            case 4: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    callback.onClickSaveForecastDate();
                }
                break;
            }
            case 5: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    callback.onClickSelectActualDate();
                }
                break;
            }
            case 6: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    callback.onClickSaveActualDate();
                }
                break;
            }
            case 7: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    // Neither accept nor reject passes the clicked view or the current item to the
                    // callback.
                    callback.onClickAccept();
                }
                break;
            }
            case 8: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    callback.onClickReject();
                }
                break;
            }
        }
    }

}
