/*
 * Declares the views of the site documents layout and four bindable values: the selected image, a
 * callback, a list resource and whether a new item may be added. The setters are abstract, so a
 * subclass stores, marks and binds each value. The getters here only read the protected fields
 * those setters write. The static inflate and bind methods obtain that subclass from the data
 * binding library for activity_form_field_site_docs.
 */
package com.ralrimex.form.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltetor.data.Resource;
import com.caltetor.data.local.computed.projectone.FormFieldImage;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralrimex.form.R;
import com.ralrimex.form.ui.FormFieldSiteDocsActivityCallback;

/**
 * Base binding for activity_form_field_site_docs: the chosen document large, the documents in a
 * list and a button to add one.
 */
public abstract class ActivityFormFieldSiteDocsBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final FloatingActionButton fabAsbuiltAdd;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected FormFieldImage mSelectedItem;

  @Bindable
  protected FormFieldSiteDocsActivityCallback mCallback;

  @Bindable
  protected Resource mResource;

  /**
   * A primitive field, so it reads false until setEnableNewItem is called, and unlike the other
   * three values it cannot be null.
   */
  @Bindable
  protected boolean mEnableNewItem;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged. The view arguments are stored as
   * public final fields, so callers reach the views without findViewById.
   */
  protected ActivityFormFieldSiteDocsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout container, FloatingActionButton fabAsbuiltAdd,
      ImageView imageView, RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.fabAsbuiltAdd = fabAsbuiltAdd;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setSelectedItem(@Nullable FormFieldImage selectedItem);

  @Nullable
  public FormFieldImage getSelectedItem() {
    return mSelectedItem;
  }

  public abstract void setCallback(@Nullable FormFieldSiteDocsActivityCallback callback);

  @Nullable
  public FormFieldSiteDocsActivityCallback getCallback() {
    return mCallback;
  }

  public abstract void setResource(@Nullable Resource resource);

  @Nullable
  public Resource getResource() {
    return mResource;
  }

  public abstract void setEnableNewItem(boolean enableNewItem);

  /**
   * Uses the get prefix for the boolean getter, matching the bindable property name enableNewItem.
   */
  public boolean getEnableNewItem() {
    return mEnableNewItem;
  }

  @NonNull
  public static ActivityFormFieldSiteDocsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout and returns the binding the library maps to that layout
    // id, typed as this class.
    return ViewDataBinding.<ActivityFormFieldSiteDocsBinding>inflateInternal(inflater, R.layout.activity_form_field_site_docs, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFormFieldSiteDocsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container, and the caller attaches
    // the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormFieldSiteDocsBinding bind(@NonNull View view) {
    // The view must come from an activity_form_field_site_docs layout, and the cast assumes the
    // returned binding is of this type.
    return (ActivityFormFieldSiteDocsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_form_field_site_docs);
  }
}
