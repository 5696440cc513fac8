/*
 * Holds the views of the photo viewer dialog layout, together with a bindable viewer URL: a
 * zoomable PhotoView and a close button, plus rotate-left and rotate-right buttons inside a bottom
 * controls row. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.photo_view_dialog_layout. Each bind overload casts the binding made for an existing
 * view of that layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Storing the URL and applying it to views is left to the
 * subclass through setViewerUrl.
 */
package com.caltetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.caltetor.core.R;

public abstract class PhotoViewDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomControls;

  @NonNull
  public final ImageView btnRotateLeft;

  @NonNull
  public final ImageView btnRotateRight;

  @NonNull
  public final ImageView closeViewer;

  @NonNull
  public final PhotoView photo;

  @Bindable
  protected String mViewerUrl;

  protected PhotoViewDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomControls, ImageView btnRotateLeft, ImageView btnRotateRight,
      ImageView closeViewer, PhotoView photo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomControls = bottomControls;
    this.btnRotateLeft = btnRotateLeft;
    this.btnRotateRight = btnRotateRight;
    this.closeViewer = closeViewer;
    this.photo = photo;
  }

  public abstract void setViewerUrl(@Nullable String viewerUrl);

  @Nullable
  public String getViewerUrl() {
    return mViewerUrl;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static PhotoViewDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoViewDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PhotoViewDialogLayoutBinding>inflateInternal(inflater, R.layout.photo_view_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PhotoViewDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the view is inflated unattached and without parent layout
   * parameters; the caller must add it to a container.
   */
  @NonNull
  @Deprecated
  public static PhotoViewDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PhotoViewDialogLayoutBinding>inflateInternal(inflater, R.layout.photo_view_dialog_layout, null, false, component);
  }

  @NonNull
  public static PhotoViewDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoViewDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (PhotoViewDialogLayoutBinding)bind(component, view, R.layout.photo_view_dialog_layout);
  }
}
