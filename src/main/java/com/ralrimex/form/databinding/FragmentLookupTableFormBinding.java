/*
 * Declares the binding for the fragment_lookup_table_form layout. It holds the table view, taken
 * from the inflated layout, and two bindable variables: a listener and a selection text. A
 * concrete subclass implements the setters so that each change schedules a rebind. The static
 * inflate and bind methods let the data binding library build that subclass by layout id, and each
 * getter returns the value last stored rather than anything read back from the views.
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

import com.evrencoskun.tableview.TableView;
import com.ralrimex.form.R;
import com.ralrimex.form.ui.lookuptable.LookupTableFormListener;

/**
 * Base binding for fragment_lookup_table_form: the table of chosen rows.
 */
public abstract class FragmentLookupTableFormBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view array the subclass builds, and never null after
   * that.
   */
  @NonNull
  public final TableView tableview;

  /**
   * Read by the subclass when a click happens, so it may still be null then; getCallback returns
   * it as last set.
   */
  @Bindable
  protected LookupTableFormListener mCallback;

  /**
   * Holds the text last passed to setSelectionText, null included.
   */
  @Bindable
  protected String mSelectionText;

  protected FragmentLookupTableFormBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TableView tableview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tableview = tableview;
  }

  public abstract void setCallback(@Nullable LookupTableFormListener callback);

  @Nullable
  public LookupTableFormListener getCallback() {
    return mCallback;
  }

  public abstract void setSelectionText(@Nullable String selectionText);

  @Nullable
  public String getSelectionText() {
    return mSelectionText;
  }

  @NonNull
  public static FragmentLookupTableFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only lends layout params, and the root comes back
    // unattached.
    return ViewDataBinding.<FragmentLookupTableFormBinding>inflateInternal(inflater, R.layout.fragment_lookup_table_form, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLookupTableFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLookupTableFormBinding bind(@NonNull View view) {
    // The layout id tells the data binding library which subclass to build, which is why the cast
    // holds for a view inflated from this layout.
    return (FragmentLookupTableFormBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_lookup_table_form);
  }
}
