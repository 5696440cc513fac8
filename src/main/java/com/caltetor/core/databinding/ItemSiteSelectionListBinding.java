/*
 * Holds the details button and the single SiteEntity variable of one site row, and offers entry
 * points that inflate item_site_selection_list or attach to an already inflated one. The concrete
 * subclass implements setItem and does the binding, and getItem returns whatever site was last
 * set.
 */
package com.caltetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltetor.core.R;
import com.caltetor.data.local.entity.projectone.SiteEntity;

/**
 * Base binding for item_site_selection_list: one selectable site row with a details button.
 */
public abstract class ItemSiteSelectionListBinding extends ViewDataBinding {
  /**
   * Public so callers can attach a click listener, while the subclass's binding pass decides
   * whether the button is visible.
   */
  @NonNull
  public final ImageButton btnDetails;

  /**
   * Written only through setItem. While it is null, the subclass clears every bound text.
   */
  @Bindable
  protected SiteEntity mItem;

  protected ItemSiteSelectionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDetails = btnDetails;
  }

  public abstract void setItem(@Nullable SiteEntity item);

  @Nullable
  public SiteEntity getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSiteSelectionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemSiteSelectionListBinding>inflateInternal(inflater, R.layout.item_site_selection_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The row is inflated with no parent and is not attached, so the caller must add the returned
   * root itself.
   */
  @NonNull
  public static ItemSiteSelectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSiteSelectionListBinding bind(@NonNull View view) {
    // The view must be the root of item_site_selection_list.
    return (ItemSiteSelectionListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_site_selection_list);
  }
}
