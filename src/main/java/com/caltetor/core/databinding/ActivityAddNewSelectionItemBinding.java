/*
 * Exposes the views of activity_add_new_selection_item as final fields and provides static
 * factories that either inflate the layout or bind a root that is already inflated. Both factory
 * paths go through ViewDataBinding with the default component, which builds the concrete subclass.
 * That subclass finds each view and passes it to the protected constructor, so the fields are set
 * once and never change.
 */
package com.caltetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltetor.core.R;

/**
 * Base binding for activity_add_new_selection_item: a text field and a save button.
 */
public abstract class ActivityAddNewSelectionItemBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText input;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only subclasses call this. _localFieldCount is the number of observable fields the subclass
   * tracks, and each view argument is one the subclass has already found in the inflated tree.
   */
  protected ActivityAddNewSelectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave,
      LinearLayout container,
      EditText input,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.container = container;
    this.input = input;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityAddNewSelectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityAddNewSelectionItemBinding>inflateInternal(inflater, R.layout.activity_add_new_selection_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddNewSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add binding.getRoot() to
    // its hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewSelectionItemBinding bind(@NonNull View view) {
    // The view must be the root of activity_add_new_selection_item.
    return (ActivityAddNewSelectionItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_add_new_selection_item);
  }
}
