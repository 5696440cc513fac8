/*
 * Declares the binding for item_form_draft_list, with one variable: the FormSubmissionEntity shown
 * in the row. The concrete subclass implements setItem to store it and schedule a rebind, and
 * getItem returns the stored entity. The static inflate and bind methods build that subclass by
 * layout id.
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

import com.caltetor.data.local.entity.projectone.FormSubmissionEntity;
import com.ralrimex.form.R;

/**
 * Base binding for item_form_draft_list, one saved draft.
 */
public abstract class ItemFormDraftListBinding extends ViewDataBinding {
  /**
   * Null until setItem is called; while it is null, the subclass leaves the row's texts as they
   * are.
   */
  @Bindable
  protected FormSubmissionEntity mItem;

  protected ItemFormDraftListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable FormSubmissionEntity item);

  @Nullable
  public FormSubmissionEntity getItem() {
    return mItem;
  }

  @NonNull
  public static ItemFormDraftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent, if one is given, only lends layout params unless attachToRoot is true.
    return ViewDataBinding.<ItemFormDraftListBinding>inflateInternal(inflater, R.layout.item_form_draft_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFormDraftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormDraftListBinding bind(@NonNull View view) {
    // The view must come from this layout for the cast to hold.
    return (ItemFormDraftListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_form_draft_list);
  }
}
