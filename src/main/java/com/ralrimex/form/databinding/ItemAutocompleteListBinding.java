/*
 * Declares the binding for item_autocomplete_list, whose only variable is a label string. The
 * concrete subclass implements setLabel to store the label and schedule a rebind, and getLabel
 * returns the stored value. The static inflate and bind methods build that subclass by layout id.
 */
package com.ralrimex.form.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrimex.form.R;

/**
 * Base binding for item_autocomplete_list, one suggestion.
 */
public abstract class ItemAutocompleteListBinding extends ViewDataBinding {
  /**
   * Null until setLabel is called. The subclass passes null on to the text view as it is.
   */
  @Bindable
  protected String mLabel;

  protected ItemAutocompleteListBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  @NonNull
  public static ItemAutocompleteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only lends layout params, and the root comes back
    // unattached.
    return ViewDataBinding.<ItemAutocompleteListBinding>inflateInternal(inflater, R.layout.item_autocomplete_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAutocompleteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutocompleteListBinding bind(@NonNull View view) {
    // The view must have been inflated from this layout for the cast to hold.
    return (ItemAutocompleteListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_autocomplete_list);
  }
}
