/*
 * Keeps the ticket list screen in step with its variables through a bit set of dirty flags. Each
 * setter that affects the screen stores its value, sets its own bit and requests a rebind.
 * executeBindings takes and clears the flags under the lock and updates only the views whose mask
 * matches. Three click listeners are built once in the constructor and attached on the first full
 * pass. They are routed through _internalCallbackOnClick to whichever callback is stored when the
 * click happens.
 */
package com.ralrimex.taskone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrimex.taskone.BR;
import com.ralrimex.taskone.R;

/**
 * Binds the ticket list: the tickets of the resource fill the list, the my/all tabs show only when
 * all tickets may be shown, the add button follows ticketAccess and the next button
 * showSelection. Sort, add and next call the callback.
 */
public class FragmentTicketListBindingImpl extends FragmentTicketListBinding implements com.ralrimex.taskone.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 root, 1 tabs, 2 search, 3 sort text, 4 progress bar, 5 refresh layout,
        // 6 list, 7 add button, 8 next button.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Search, progress bar and refresh layout are matched by id and take no variables; the
        // other slots are filled from binding tags.
        sViewsWithIds.put(R.id.search, 2);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.swipeRefreshView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.Button mboundView7;
    @NonNull
    private final android.widget.Button mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentTicketListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentTicketListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the order of the base constructor's parameters, so each cast
        // picks its index explicitly: progress bar 4, list 6, search 2, refresh layout 5, tabs 1.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.SearchView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        // Tags are cleared only on views located by tag; those matched by id keep theirs.
        this.recyclerView.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ralrimex.taskone.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.ralrimex.taskone.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.ralrimex.taskone.generated.callback.OnClickListener(this, 3);
        // Runs the first pass, so the listeners attach and every bound view shows the initial
        // values. The false booleans hide the tabs and both buttons, and a null sort field gives
        // an empty suffix.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit, and every mask in executeBindings includes it, so
                // setting it alone rebinds everything.
                mDirtyFlags = 0x80L;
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
        if (BR.callback == variableId) {
            setCallback((com.ralrimex.taskone.ui.tickets.TicketListPresenter) variable);
        }
        else if (BR.imsEnabled == variableId) {
            // Boolean variables are unboxed by a cast, so passing null for any of them throws a
            // NullPointerException.
            setImsEnabled((boolean) variable);
        }
        else if (BR.imsTicketShowAll == variableId) {
            setImsTicketShowAll((boolean) variable);
        }
        else if (BR.resource == variableId) {
            setResource((com.caltetor.data.Resource) variable);
        }
        else if (BR.showSelection == variableId) {
            setShowSelection((boolean) variable);
        }
        else if (BR.sortField == variableId) {
            setSortField((java.lang.String) variable);
        }
        else if (BR.ticketAccess == variableId) {
            setTicketAccess((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable com.ralrimex.taskone.ui.tickets.TicketListPresenter Callback) {
        // Read at click time, so no rebind is needed.
        this.mCallback = Callback;
    }
    @Override
    public void setImsEnabled(boolean ImsEnabled) {
        this.mImsEnabled = ImsEnabled;
    }
    @Override
    public void setImsTicketShowAll(boolean ImsTicketShowAll) {
        this.mImsTicketShowAll = ImsTicketShowAll;
        synchronized(this) {
            // Bit 0x4 combines with the full-refresh bit into mask 0x84, which shows or hides the
            // tabs.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.imsTicketShowAll);
        super.requestRebind();
    }
    @Override
    public void setResource(@Nullable com.caltetor.data.Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            // Bit 0x8 rebinds the list through mask 0x88.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.resource);
        super.requestRebind();
    }
    @Override
    public void setShowSelection(boolean ShowSelection) {
        this.mShowSelection = ShowSelection;
        synchronized(this) {
            // Bit 0x10 drives the next button through mask 0x90.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.showSelection);
        super.requestRebind();
    }
    @Override
    public void setSortField(@Nullable java.lang.String SortField) {
        this.mSortField = SortField;
        synchronized(this) {
            // Bit 0x20 reformats the sort label through mask 0xa0.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.sortField);
        super.requestRebind();
    }
    @Override
    public void setTicketAccess(boolean TicketAccess) {
        this.mTicketAccess = TicketAccess;
        synchronized(this) {
            // Bit 0x40 drives the add button through mask 0xc0.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.ticketAccess);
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
            // Copying and zeroing the flags under the lock lets a setter that runs during this
            // pass schedule another pass rather than be lost.
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every update in this pass uses the same values.
        boolean imsTicketShowAll = mImsTicketShowAll;
        com.caltetor.data.Resource resource = mResource;
        boolean showSelection = mShowSelection;
        java.lang.String sortField = mSortField;
        boolean ticketAccess = mTicketAccess;

        if ((dirtyFlags & 0x84L) != 0) {
            // GONE rather than INVISIBLE removes the tabs from the layout entirely when
            // imsTicketShowAll is false.
            this.tabLayout.setVisibility(imsTicketShowAll ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // The label is the translated prefix, then ": ", then the field. With sortField "Date"
            // it ends in ": Date"; with null it ends at ": ".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, com.caltetor.data.translation.TranslationUtils.translate("Sort by") + ": " + (sortField == null ? "" : sortField));
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // The resource, possibly null, is passed whole to the list helper.
            com.caltetor.core.databinding.ListBindingAdapter.setResource(this.recyclerView, resource);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.mboundView7.setVisibility(ticketAccess ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.mboundView8.setVisibility(showSelection ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Listeners are attached only on a full refresh; later variable changes never reattach
            // them, since the callback is read at click time.
            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView7.setOnClickListener(mCallback2);
            this.mboundView8.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.ralrimex.taskone.ui.tickets.TicketListPresenter callback = mCallback;
        if (callback == null) {
            return;
        }
        // Ids 1, 2 and 3 match mCallback1 to mCallback3 on the sort label, add button and next
        // button; any other id falls through and does nothing.
        switch(sourceId) {
            case 1:
                callback.onClickSortBy();
                break;
            case 2:
                callback.onClickAddTicket();
                break;
            case 3:
                callback.onNext();
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): imsEnabled
        flag 2 (0x4L): imsTicketShowAll
        flag 3 (0x8L): resource
        flag 4 (0x10L): showSelection
        flag 5 (0x20L): sortField
        flag 6 (0x40L): ticketAccess
        flag 7 (0x80L): null
    flag mapping end*/
}
