/*
 * Declares the binding type for one row of the form list. It holds the Form variable and provides
 * inflate and bind entry points for item_form_list, while the concrete subclass writes the form's
 * name and description into the row.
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

import com.caltetor.data.local.entity.projectone.Form;
import com.ralrimex.form.R;

/**
 * Base binding for item_form_list, one form of the project.
 */
public abstract class ItemFormListBinding extends ViewDataBinding {
  /**
   * Set only through the subclass's setItem, and null until then.
   */
  @Bindable
  protected Form mItem;

  protected ItemFormListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable Form item);

  @Nullable
  public Form getItem() {
    return mItem;
  }

  @NonNull
  public static ItemFormListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout parameters, and the caller adds the
    // row.
    return ViewDataBinding.<ItemFormListBinding>inflateInternal(inflater, R.layout.item_form_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFormListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormListBinding bind(@NonNull View view) {
    // The view must be the root of an item_form_list layout, and the result is cast to this type.
    return (ItemFormListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_form_list);
  }
}
