/*
 * Binds the QMS submit screen's views to its variables. Each setter stores its value, sets its own
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock and refreshes only the view groups whose mask overlaps them. The 0x2000 bit set
 * by invalidateAll is in every mask, so a full invalidation refreshes every view and also attaches
 * the four click listeners. Taps arrive through numbered OnClickListener objects at
 * _internalCallbackOnClick, which forwards them to whatever layout callback is current at tap
 * time.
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
 * The result picker is hidden for punchlists and when status selection is disabled; the photo
 * strip shows once a photo is attached.
 */
public class FragmentQmsSubmitBindingImpl extends FragmentQmsSubmitBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the two views that are found by id rather than by tag, scrollView and btnPanel, mapped
     * to slots 10 and 11 of the 12-entry bindings array built in the public constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 10);
        sViewsWithIds.put(R.id.btnPanel, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows the item reference and description, taken from the punchlist or from the details
     * depending on isPunchlist.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Result picker text; tapping it goes through listener 1 to onSeverityClicked.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Punchlist status remark, visible only while isPunchlist is true.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Visible only while status is LOADING.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView6;
    /**
     * mboundView7, mboundView8 and mboundView9 forward taps through listeners 2, 3 and 4 to
     * openSamplePhotos, onOpenCameraClicked and onOpenGalleryClicked.
     */
    @NonNull
    private final android.widget.Button mboundView7;
    @NonNull
    private final android.widget.Button mboundView8;
    /**
     * Gallery button, set to GONE when isGalleryOptionDisabled is true.
     */
    @NonNull
    private final android.widget.Button mboundView9;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Each listener carries the source id it was built with, and _internalCallbackOnClick switches
     * on that id; ids 1 to 4 match the views they are attached to in executeBindings.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;

    /**
     * mapBindings fills a 12-slot array with the layout's views. The private constructor casts
     * each slot to a fixed view type, so the slot order must match the layout.
     */
    public FragmentQmsSubmitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 11, 5, 4 and 10 go to the superclass as the btnPanel view, the RecyclerView, the
     * EditText and the ScrollView; the other slots are kept here as mboundView fields. The
     * superclass is given zero local observable fields.
     */
    private FragmentQmsSubmitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ScrollView) bindings[10]
            );
        // Tags are cleared once the views have been located through them; setRootTag then
        // associates the root view with this binding.
        this.response.setTag(null);
        this.recyclerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        // Schedules the first full bind, so every view is populated and the listeners are
        // attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. The 0x2000 bit is in every mask tested by executeBindings, so
        // any bits pending before are covered anyway.
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set. executeBindings resets the flags to 0, so this
        // returns false once a bind has run and no setter has been called since.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for an id this layout does not
     * declare. A value of the wrong type throws ClassCastException, and null for one of the
     * boolean variables throws NullPointerException when it is unboxed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.callback == variableId) {
            setCallback((com.caltetor.qms.ui.qmssubmit.QMSSubmitLayoutCallback) variable);
        }
        else if (BR.details == variableId) {
            setDetails((com.caltetor.data.local.entity.projectone.QMSDetailsEntity) variable);
        }
        else if (BR.punchlist == variableId) {
            setPunchlist((com.caltetor.data.local.entity.projectone.QMSPunchListEntity) variable);
        }
        else if (BR.site == variableId) {
            setSite((com.caltetor.data.local.entity.projectone.SiteEntity) variable);
        }
        else if (BR.checklist == variableId) {
            setChecklist((com.caltetor.data.local.entity.projectone.QMSEntity) variable);
        }
        else if (BR.isPunchlist == variableId) {
            setIsPunchlist((boolean) variable);
        }
        else if (BR.hasPhoto == variableId) {
            setHasPhoto((boolean) variable);
        }
        else if (BR.isUpdated == variableId) {
            setIsUpdated((boolean) variable);
        }
        else if (BR.isGalleryOptionDisabled == variableId) {
            setIsGalleryOptionDisabled((boolean) variable);
        }
        else if (BR.isQmsStatusSelectionDisabled == variableId) {
            setIsQmsStatusSelectionDisabled((boolean) variable);
        }
        else if (BR.resource == variableId) {
            setResource((com.caltetor.data.Resource) variable);
        }
        else if (BR.sampleImage == variableId) {
            setSampleImage((com.caltetor.data.local.entity.projectone.QMSSampleImage) variable);
        }
        else if (BR.status == variableId) {
            setStatus((com.caltetor.data.Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No block in executeBindings tests the 0x1 bit. The click handlers read mCallback when a tap
     * arrives, so a new callback takes effect on the next tap without any view being rebound.
     */
    @Override
    public void setCallback(@Nullable com.caltetor.qms.ui.qmssubmit.QMSSubmitLayoutCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    /**
     * Details feed both the description, when isPunchlist is false, and the result text, through
     * bit 0x2.
     */
    @Override
    public void setDetails(@Nullable com.caltetor.data.local.entity.projectone.QMSDetailsEntity Details) {
        this.mDetails = Details;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.details);
        super.requestRebind();
    }
    /**
     * A punchlist change (bit 0x4) refreshes both the description block and the remark block.
     */
    @Override
    public void setPunchlist(@Nullable com.caltetor.data.local.entity.projectone.QMSPunchListEntity Punchlist) {
        this.mPunchlist = Punchlist;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.punchlist);
        super.requestRebind();
    }
    @Override
    public void setSite(@Nullable com.caltetor.data.local.entity.projectone.SiteEntity Site) {
        this.mSite = Site;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.site);
        super.requestRebind();
    }
    @Override
    public void setChecklist(@Nullable com.caltetor.data.local.entity.projectone.QMSEntity Checklist) {
        this.mChecklist = Checklist;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.checklist);
        super.requestRebind();
    }
    /**
     * isPunchlist (bit 0x20) appears in three masks. It picks the description source, hides the
     * result picker, and switches the remark visibility and the hint.
     */
    @Override
    public void setIsPunchlist(boolean IsPunchlist) {
        this.mIsPunchlist = IsPunchlist;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isPunchlist);
        super.requestRebind();
    }
    @Override
    public void setHasPhoto(boolean HasPhoto) {
        this.mHasPhoto = HasPhoto;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.hasPhoto);
        super.requestRebind();
    }
    @Override
    public void setIsUpdated(boolean IsUpdated) {
        this.mIsUpdated = IsUpdated;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.isUpdated);
        super.requestRebind();
    }
    @Override
    public void setIsGalleryOptionDisabled(boolean IsGalleryOptionDisabled) {
        this.mIsGalleryOptionDisabled = IsGalleryOptionDisabled;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.isGalleryOptionDisabled);
        super.requestRebind();
    }
    @Override
    public void setIsQmsStatusSelectionDisabled(boolean IsQmsStatusSelectionDisabled) {
        this.mIsQmsStatusSelectionDisabled = IsQmsStatusSelectionDisabled;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.isQmsStatusSelectionDisabled);
        super.requestRebind();
    }
    /**
     * Handed straight to the RecyclerView by ListBindingAdapter.setResource whenever bit 0x400 is
     * set.
     */
    @Override
    public void setResource(@Nullable com.caltetor.data.Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.resource);
        super.requestRebind();
    }
    /**
     * Read directly by the tap handler for listener 2, so openSamplePhotos receives whichever
     * image was set last, even before a rebind runs.
     */
    @Override
    public void setSampleImage(@Nullable com.caltetor.data.local.entity.projectone.QMSSampleImage SampleImage) {
        this.mSampleImage = SampleImage;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.sampleImage);
        super.requestRebind();
    }
    /**
     * Only the progress bar depends on status, through mask 0x3000.
     */
    @Override
    public void setStatus(@Nullable com.caltetor.data.Status Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }

    /**
     * Returns false because the superclass was given zero local observable fields; values change
     * only through the setters.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the same lock the setters use. A setter that
        // runs during this bind therefore sets fresh bits, and its requestRebind schedules another
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so every block below works from one snapshot.
        com.caltetor.qms.ui.qmssubmit.QMSSubmitLayoutCallback callback = mCallback;
        com.caltetor.data.local.entity.projectone.QMSDetailsEntity details = mDetails;
        com.caltetor.data.local.entity.projectone.QMSPunchListEntity punchlist = mPunchlist;
        com.caltetor.data.local.entity.projectone.SiteEntity site = mSite;
        com.caltetor.data.local.entity.projectone.QMSEntity checklist = mChecklist;
        boolean isPunchlist = mIsPunchlist;
        boolean hasPhoto = mHasPhoto;
        boolean isUpdated = mIsUpdated;
        boolean isGalleryOptionDisabled = mIsGalleryOptionDisabled;
        boolean isQmsStatusSelectionDisabled = mIsQmsStatusSelectionDisabled;
        com.caltetor.data.Resource resource = mResource;
        com.caltetor.data.local.entity.projectone.QMSSampleImage sampleImage = mSampleImage;
        com.caltetor.data.Status status = mStatus;

        // Mask 0x2026 covers details, punchlist, isPunchlist and the full-refresh bit. With
        // isPunchlist true and a punchlist whose ref is "P-12" and description is "Loose tile",
        // the text is "P-12 Loose tile". If isPunchlist is true but punchlist is null, the text is
        // null even when details is set.
        if ((dirtyFlags & 0x2026L) != 0) {
            java.lang.String description = null;
            if (isPunchlist) {
                if (punchlist != null) {
                    description = punchlist.getQmsItemRef() + " " + punchlist.getQmsItemDescription();
                }
            } else if (details != null) {
                description = details.getQmsItemRef() + " " + details.getQmsItemDescription();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, description);
        }

        // Mask 0x2222 reruns this when details, isPunchlist or isQmsStatusSelectionDisabled
        // changes. A null details and a null result value both fall back to "Select result", which
        // is passed through translateText.
        if ((dirtyFlags & 0x2222L) != 0) {
            java.lang.String resultName = null;
            if (details != null && details.getResultValue() != null) {
                resultName = details.getResultValue().getName();
            }
            com.caltetor.core.databinding.TextBinding.translateText(this.mboundView2, resultName != null ? resultName : "Select result");
            this.mboundView2.setVisibility(isPunchlist || isQmsStatusSelectionDisabled ? View.GONE : View.VISIBLE);
        }

        // Mask 0x2024 covers punchlist and isPunchlist. The remark is read whenever a punchlist is
        // set, but its view is GONE unless isPunchlist is true. The same flag picks the "Remedy"
        // or "Comment" hint on the response field.
        if ((dirtyFlags & 0x2024L) != 0) {
            java.lang.String remark = null;
            if (punchlist != null) {
                remark = punchlist.getQmsPunchlistStatusRemark();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, remark);
            this.mboundView3.setVisibility(isPunchlist ? View.VISIBLE : View.GONE);
            com.caltetor.core.databinding.TextBinding.translateHintText(this.response, isPunchlist ? "Remedy" : "Comment");
        }

        if ((dirtyFlags & 0x2400L) != 0) {
            com.caltetor.core.databinding.ListBindingAdapter.setResource(this.recyclerView, resource);
        }

        if ((dirtyFlags & 0x2040L) != 0) {
            this.recyclerView.setVisibility(hasPhoto ? View.VISIBLE : View.GONE);
        }

        // A null status is not LOADING, so the bar stays GONE until a loading status is set.
        if ((dirtyFlags & 0x3000L) != 0) {
            this.mboundView6.setVisibility(status == com.caltetor.data.Status.LOADING ? View.VISIBLE : View.GONE);
        }

        if ((dirtyFlags & 0x2100L) != 0) {
            this.mboundView9.setVisibility(isGalleryOptionDisabled ? View.GONE : View.VISIBLE);
        }

        // Only a full invalidation attaches the listeners. They are fixed objects created in the
        // constructor, so attaching them once is enough.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView7.setOnClickListener(mCallback2);
            this.mboundView8.setOnClickListener(mCallback3);
            this.mboundView9.setOnClickListener(mCallback4);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the number each listener was built with. Every case reads mCallback at tap
        // time, so taps before a callback is set, or after it is set to null, do nothing.
        switch(sourceId) {
            case 1: {
                com.caltetor.qms.ui.qmssubmit.QMSSubmitLayoutCallback callback = mCallback;
                if (callback != null) {
                    callback.onSeverityClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.caltetor.qms.ui.qmssubmit.QMSSubmitLayoutCallback callback = mCallback;
                if (callback != null) {
                    // mSampleImage is passed as it stands and is null if it was never set.
                    callback.openSamplePhotos(mSampleImage);
                }
                break;
            }
            case 3: {
                com.caltetor.qms.ui.qmssubmit.QMSSubmitLayoutCallback callback = mCallback;
                if (callback != null) {
                    callback.onOpenCameraClicked();
                }
                break;
            }
            case 4: {
                com.caltetor.qms.ui.qmssubmit.QMSSubmitLayoutCallback callback = mCallback;
                if (callback != null) {
                    callback.onOpenGalleryClicked();
                }
                break;
            }
        }
    }
    // dirty flag bits: 0x1 callback, 0x2 details, 0x4 punchlist, 0x8 site, 0x10 checklist, 0x20 isPunchlist, 0x40 hasPhoto, 0x80 isUpdated, 0x100 isGalleryOptionDisabled, 0x200 isQmsStatusSelectionDisabled, 0x400 resource, 0x800 sampleImage, 0x1000 status, 0x2000 all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
