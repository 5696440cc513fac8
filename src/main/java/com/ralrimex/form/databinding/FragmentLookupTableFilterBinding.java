/*
 * Holds the list view of the lookup table filter layout and two independent bound values: a
 * Resource for the list and a LookupTableFilterCallback for its buttons. It creates the binding by
 * inflating fragment_lookup_table_filter or by wrapping a view already inflated from it. Each
 * value has its own abstract setter, which the subclass implements to store the value and schedule
 * a rebind; the two may be set in either order.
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
import com.ralrimex.form.ui.lookuptable.filter.LookupTableFilterCallback;

/**
 * Base binding for fragment_lookup_table_filter: a filter field per column.
 */
public abstract class FragmentLookupTableFilterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until setCallback runs; it is read when a button is clicked, not copied into the views.
   */
  @Bindable
  protected LookupTableFilterCallback mCallback;

  @Bindable
  protected Resource mResource;

  protected FragmentLookupTableFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setCallback(@Nullable LookupTableFilterCallback callback);

  @Nullable
  public LookupTableFilterCallback getCallback() {
    return mCallback;
  }

  public abstract void setResource(@Nullable Resource resource);

  @Nullable
  public Resource getResource() {
    return mResource;
  }

  @NonNull
  public static FragmentLookupTableFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent, if given, only supplies layout parameters.
    return ViewDataBinding.<FragmentLookupTableFilterBinding>inflateInternal(inflater, R.layout.fragment_lookup_table_filter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLookupTableFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLookupTableFilterBinding bind(@NonNull View view) {
    // The cast matches the binding type registered for fragment_lookup_table_filter.
    return (FragmentLookupTableFilterBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_lookup_table_filter);
  }
}
