/*
 * Connects the chat layout's views to three variables and keeps them in step through a bit set of
 * dirty flags. A setter stores its value, marks its bit and requests a rebind. executeBindings
 * later takes and clears the flags under the lock and updates only the views whose bits are set.
 * The two button listeners are created once in the constructor and attached on the first full
 * pass. They route clicks through _internalCallbackOnClick to whichever presenter is stored at
 * that moment.
 */
package com.ralrimex.taskone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrimex.taskone.BR;
import com.ralrimex.taskone.R;

/**
 * Binds the chat screen: the comments of the resource fill the list, the progress bar follows
 * status, and the attachment and send buttons call the presenter.
 */
public class FragmentChatBindingImpl extends FragmentChatBinding implements com.ralrimex.taskone.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 root, 1 comment list, 2 comment box (by id), 3 attachment button, 4 send
        // button, 5 progress bar.
        sIncludes = null;
        // Only the comment box is matched by its id; mapBindings fills the other slots from the
        // views' binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.etComment, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView3;
    @NonNull
    private final android.widget.ImageButton mboundView4;
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a six-element array indexed by the
        // slot numbers above, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        // Each view found by tag has its lookup tag cleared once it is captured; the comment box
        // was matched by id, so its tag is left alone.
        this.commentList.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ralrimex.taskone.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.ralrimex.taskone.generated.callback.OnClickListener(this, 2);
        // Runs the first pass, so the listeners get attached and the list and progress bar reflect
        // the initial null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone makes every block in executeBindings run,
                // because each of its masks (0xa, 0x8, 0xc) includes that bit.
                mDirtyFlags = 0x8L;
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
        if (BR.presenter == variableId) {
            setPresenter((com.ralrimex.taskone.ui.chat.ChatPresenter) variable);
        }
        else if (BR.resource == variableId) {
            setResource((com.caltetor.data.Resource) variable);
        }
        else if (BR.status == variableId) {
            setStatus((com.caltetor.data.Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.ralrimex.taskone.ui.chat.ChatPresenter Presenter) {
        // Read at click time, so no rebind is needed.
        this.mPresenter = Presenter;
    }
    @Override
    public void setResource(@Nullable com.caltetor.data.Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            // Bit 0x2 combines with the full-refresh bit 0x8 into mask 0xa, which rebinds the
            // list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.resource);
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable com.caltetor.data.Status Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.status);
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
            // Copying and zeroing the flags under the lock means a setter that runs during the
            // view updates marks a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caltetor.data.Resource resource = mResource;
        com.caltetor.data.Status status = mStatus;

        if ((dirtyFlags & 0xaL) != 0) {
            com.caltetor.core.databinding.ListBindingAdapter.setResource(this.commentList, resource);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Only LOADING shows the bar; any other status, including null, hides it with GONE so
            // it takes no space.
            this.mboundView5.setVisibility(status == com.caltetor.data.Status.LOADING ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.ralrimex.taskone.ui.chat.ChatPresenter presenter = mPresenter;
        // A click that arrives while no presenter is set does nothing rather than failing.
        if (presenter == null) {
            return;
        }
        // Source id 1 is the attachment button, from mCallback1; every other id, in practice 2 for
        // the send button, goes to onSendClicked.
        if (sourceId == 1) {
            presenter.onAttachmentClicked(callbackArg_0);
        } else {
            presenter.onSendClicked(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): resource
        flag 2 (0x4L): status
        flag 3 (0x8L): null
    flag mapping end*/
}
