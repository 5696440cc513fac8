/*
 * Holds the list view of the item detail layout and the Resource it shows. It creates the binding
 * by inflating fragment_item_detail or by wrapping a view already inflated from it. The resource
 * is written through the abstract setResource, whose subclass stores it and schedules a rebind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.caltetor.data.Resource;
import com.ralrimex.form.R;

/**
 * Base binding for fragment_item_detail: the columns of one table row.
 */
public abstract class FragmentItemDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until setResource is first called.
   */
  @Bindable
  protected Resource mResource;

  protected FragmentItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setResource(@Nullable Resource resource);

  @Nullable
  public Resource getResource() {
    return mResource;
  }

  @NonNull
  public static FragmentItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent, if given, only provides layout parameters.
    return ViewDataBinding.<FragmentItemDetailBinding>inflateInternal(inflater, R.layout.fragment_item_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemDetailBinding bind(@NonNull View view) {
    // The cast matches the binding type registered for fragment_item_detail.
    return (FragmentItemDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_item_detail);
  }
}
