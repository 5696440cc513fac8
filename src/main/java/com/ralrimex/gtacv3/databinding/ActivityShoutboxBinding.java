/*
 * Holds typed references to the shoutbox layout's views and provides two static ways to obtain
 * them. inflate builds the view tree from R.layout.activity_shoutbox, and bind attaches to a tree
 * that is already inflated. Both go through ViewDataBinding, which returns a subclass instance
 * such as ActivityShoutboxBindingImpl whose constructor fills the six final view fields once. No
 * bindable variables are declared, so callers only read the views.
 */
package com.ralrimex.gtacv3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrimex.gtacv3.R;

/**
 * Base binding for activity_shoutbox: the shoutbox screen, its messages and message box.
 */
public abstract class ActivityShoutboxBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageButton btnAttachment;

  @NonNull
  public final ImageButton btnSend;

  /**
   * _localFieldCount is the number of observable objects the base class tracks, and the subclass
   * passes 0. Each view argument is stored as given, and the fields are final, so a view stays
   * fixed for the binding's life.
   */
  protected ActivityShoutboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout container,
      Toolbar toolbar, RecyclerView commentList, EditText etComment, ImageButton btnAttachment, ImageButton btnSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
    this.commentList = commentList;
    this.etComment = etComment;
    this.btnAttachment = btnAttachment;
    this.btnSend = btnSend;
  }

  @NonNull
  public static ActivityShoutboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout through the library so the result carries its binding. When attachToRoot
    // is true the tree is added to root, and root also supplies the layout parameters.
    return ViewDataBinding.<ActivityShoutboxBinding>inflateInternal(inflater, R.layout.activity_shoutbox, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShoutboxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's parent-dependent layout attributes are not applied and the tree
    // is left unattached, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoutboxBinding bind(@NonNull View view) {
    // The view must be the root of activity_shoutbox.
    return (ActivityShoutboxBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_shoutbox);
  }
}
