/*
 * Typed entry points for item_file_list_type_folder: the inflate overloads and bind hand the
 * layout id and the default DataBindingComponent to ViewDataBinding, then cast the binding it
 * returns to this type.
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
 * Base binding for item_file_list_type_folder, a layout no screen of this build inflates.
 */
public abstract class ItemFileListTypeFolderBinding extends ViewDataBinding {
  /**
   * Subclasses pass their own count of observed fields; the implementation passes 0.
   */
  protected ItemFileListTypeFolderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * attachToRoot true adds the inflated view to root; false uses root only for layout params.
   */
  @NonNull
  public static ItemFileListTypeFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemFileListTypeFolderBinding>inflateInternal(inflater, R.layout.item_file_list_type_folder, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shorthand with no parent and no attaching, so the root's layout_ attributes are left
   * unresolved.
   */
  @NonNull
  public static ItemFileListTypeFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileListTypeFolderBinding bind(@NonNull View view) {
    // The view must be the root of item_file_list_type_folder.
    return (ItemFileListTypeFolderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_file_list_type_folder);
  }
}
