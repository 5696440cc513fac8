/*
 * Gives callers a typed handle on the item_shoutbox_comment_list_type_text layout, which has no
 * bindable variables. The message view and the author view are exposed as final fields that the
 * caller writes to. The static methods inflate the layout with the default binding component or
 * attach to an existing root inflated from it. The one-argument inflate gives a view with no
 * parent.
 */
package com.ralrimex.gtacv3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrimex.gtacv3.R;

/**
 * Base binding for item_shoutbox_comment_list_type_text: a text message of the shoutbox, its poster and time.
 */
public abstract class ItemShoutboxCommentListTypeTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvAuthor;

  /**
   * Both views come in already found by the subclass and are assigned once, so the public fields
   * never change afterward.
   */
  protected ItemShoutboxCommentListTypeTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvMessage, TextView tvAuthor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
    this.tvAuthor = tvAuthor;
  }

  @NonNull
  public static ItemShoutboxCommentListTypeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemShoutboxCommentListTypeTextBinding>inflateInternal(inflater, R.layout.item_shoutbox_comment_list_type_text, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShoutboxCommentListTypeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoutboxCommentListTypeTextBinding bind(@NonNull View view) {
    // The view must be the root of item_shoutbox_comment_list_type_text.
    return (ItemShoutboxCommentListTypeTextBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_shoutbox_comment_list_type_text);
  }
}
