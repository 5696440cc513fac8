/*
 * Declares the field list of the form layout and two bindable values, resource and status. Their
 * abstract setters are left to a subclass that stores and binds them, and the getters return the
 * protected fields those setters write. The inflate and bind factories obtain the concrete binding
 * for fragment_form through the data binding library.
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
import com.caltetor.data.Status;
import com.ralrimex.form.R;

/**
 * Base binding for fragment_form: the field list and the loading state.
 */
public abstract class FragmentFormBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Both values are null until their setters run, so the getters return null before that.
   */
  @Bindable
  protected Resource mResource;

  @Bindable
  protected Status mStatus;

  protected FragmentFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setResource(@Nullable Resource resource);

  @Nullable
  public Resource getResource() {
    return mResource;
  }

  public abstract void setStatus(@Nullable Status status);

  @Nullable
  public Status getStatus() {
    return mStatus;
  }

  @NonNull
  public static FragmentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the binding the library maps to fragment_form, typed as this class.
    return ViewDataBinding.<FragmentFormBinding>inflateInternal(inflater, R.layout.fragment_form, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFormBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller places binding.getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormBinding bind(@NonNull View view) {
    return (FragmentFormBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_form);
  }
}
