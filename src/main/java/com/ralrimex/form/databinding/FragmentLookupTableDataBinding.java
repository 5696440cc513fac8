/*
 * Exposes the four buttons and the table of one lookup-table page, plus the page text shown with
 * them. It creates the binding by inflating fragment_lookup_table_data or by wrapping a view
 * already inflated from it. The buttons and table are reached as public fields; only the page text
 * is bound, through the abstract setPageText that the subclass implements.
 */
package com.ralrimex.form.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrencoskun.tableview.TableView;
import com.ralrimex.form.R;

/**
 * Base binding for fragment_lookup_table_data: one page of the lookup table with its paging
 * buttons.
 */
public abstract class FragmentLookupTableDataBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddAll;

  @NonNull
  public final Button btnFilter;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final TableView tableview;

  /**
   * Null until setPageText is first called; the Bindable mark gives it the BR.pageText id.
   */
  @Bindable
  protected String mPageText;

  protected FragmentLookupTableDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddAll, Button btnFilter, Button btnNext, Button btnPrevious,
      TableView tableview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddAll = btnAddAll;
    this.btnFilter = btnFilter;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.tableview = tableview;
  }

  public abstract void setPageText(@Nullable String pageText);

  @Nullable
  public String getPageText() {
    return mPageText;
  }

  @NonNull
  public static FragmentLookupTableDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent, if given, only supplies layout parameters.
    return ViewDataBinding.<FragmentLookupTableDataBinding>inflateInternal(inflater, R.layout.fragment_lookup_table_data, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLookupTableDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLookupTableDataBinding bind(@NonNull View view) {
    // The cast matches the binding type registered for fragment_lookup_table_data.
    return (FragmentLookupTableDataBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_lookup_table_data);
  }
}
