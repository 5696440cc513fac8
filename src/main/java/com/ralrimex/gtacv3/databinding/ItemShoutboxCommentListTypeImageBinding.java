/*
 * Gives callers a typed handle on the item_shoutbox_comment_list_type_image layout, which has no
 * bindable variables. The photo view and the author text view are exposed as final fields for the
 * caller to fill. The static methods inflate the layout with the default binding component or
 * attach to a view already inflated from it. The one-argument inflate returns a view with no
 * parent.
 */
package com.ralrimex.gtacv3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrimex.gtacv3.R;

/**
 * Base binding for item_shoutbox_comment_list_type_image: a photo message of the shoutbox, its poster and time.
 */
public abstract class ItemShoutboxCommentListTypeImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvAuthor;

  /**
   * The two views arrive already located. The fields are set once here and then stay fixed for the
   * life of the binding.
   */
  protected ItemShoutboxCommentListTypeImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPhoto, TextView tvAuthor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
    this.tvAuthor = tvAuthor;
  }

  @NonNull
  public static ItemShoutboxCommentListTypeImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemShoutboxCommentListTypeImageBinding>inflateInternal(inflater, R.layout.item_shoutbox_comment_list_type_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShoutboxCommentListTypeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoutboxCommentListTypeImageBinding bind(@NonNull View view) {
    // The view must be the root of item_shoutbox_comment_list_type_image.
    return (ItemShoutboxCommentListTypeImageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_shoutbox_comment_list_type_image);
  }
}
