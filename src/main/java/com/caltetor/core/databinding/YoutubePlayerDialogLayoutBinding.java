/*
 * Offers entry points to inflate youtube_player_dialog_layout or attach to an already inflated
 * one. It declares no views and no variables, so the binding gives access only to its root.
 */
package com.caltetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltetor.core.R;

/**
 * Base binding for youtube_player_dialog_layout, a layout no screen of this build inflates.
 */
public abstract class YoutubePlayerDialogLayoutBinding extends ViewDataBinding {
  /**
   * The local field count is passed through unchanged. The subclass gives 0, as nothing in this
   * layout is observed.
   */
  protected YoutubePlayerDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static YoutubePlayerDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<YoutubePlayerDialogLayoutBinding>inflateInternal(inflater, R.layout.youtube_player_dialog_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YoutubePlayerDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller must add the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoutubePlayerDialogLayoutBinding bind(@NonNull View view) {
    // The view must be the root of youtube_player_dialog_layout.
    return (YoutubePlayerDialogLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.youtube_player_dialog_layout);
  }
}
