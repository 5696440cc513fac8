/*
 * Gives callers a typed handle on the item_shoutbox_comment_list_type_video layout, which has no
 * bindable variables. The video text view and the author view are exposed as final fields that
 * callers fill themselves. The static methods inflate the layout with the default binding
 * component or attach to an existing root built from it. The one-argument inflate returns a view
 * with no parent.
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
 * Base binding for item_shoutbox_comment_list_type_video: a video message of the shoutbox, its poster and time.
 */
public abstract class ItemShoutboxCommentListTypeVideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvAuthor;

  /**
   * Receives the two views already located and stores each once, so the public fields stay fixed.
   */
  protected ItemShoutboxCommentListTypeVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvVideo, TextView tvAuthor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvVideo = tvVideo;
    this.tvAuthor = tvAuthor;
  }

  @NonNull
  public static ItemShoutboxCommentListTypeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemShoutboxCommentListTypeVideoBinding>inflateInternal(inflater, R.layout.item_shoutbox_comment_list_type_video, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShoutboxCommentListTypeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoutboxCommentListTypeVideoBinding bind(@NonNull View view) {
    // The view must be the root of item_shoutbox_comment_list_type_video.
    return (ItemShoutboxCommentListTypeVideoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_shoutbox_comment_list_type_video);
  }
}
