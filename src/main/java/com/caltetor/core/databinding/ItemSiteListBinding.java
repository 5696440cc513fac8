/*
 * Exposes the typed binding for a site row with a check box. A SiteEntity fills the row's text,
 * and a separate isSelected flag drives the box. Callers get an instance from inflate or bind and
 * set both values, and the subclass turns each setter into a pending refresh. The getters return
 * the values last set, not the box's current state.
 */
package com.caltetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltetor.core.R;
import com.caltetor.data.local.entity.projectone.SiteEntity;

/**
 * Base binding for item_site_list: one site row with a selection check box.
 */
public abstract class ItemSiteListBinding extends ViewDataBinding {
  /**
   * Public handle on the row's check box, which shows mIsSelected after each binding pass.
   */
  @NonNull
  public final CheckBox checkbox;

  /**
   * Null until setSite is called. The subclass then shows empty texts and hides the distance view.
   */
  @Bindable
  protected SiteEntity mSite;

  /**
   * False until setIsSelected is first called.
   */
  @Bindable
  protected boolean mIsSelected;

  protected ItemSiteListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
  }

  public abstract void setSite(@Nullable SiteEntity site);

  @Nullable
  public SiteEntity getSite() {
    return mSite;
  }

  public abstract void setIsSelected(boolean isSelected);

  public boolean getIsSelected() {
    return mIsSelected;
  }

  @NonNull
  public static ItemSiteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemSiteListBinding>inflateInternal(inflater, R.layout.item_site_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSiteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSiteListBinding bind(@NonNull View view) {
    // The view must be the root of item_site_list.
    return (ItemSiteListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_site_list);
  }
}
