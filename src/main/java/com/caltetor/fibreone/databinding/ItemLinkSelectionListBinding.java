/*
 * Gives a list row typed handles to its arrow icon, details button, right-hand section and region
 * label, plus the SiteEntity it shows. A subclass fills the views in its constructor and
 * implements setItem, and inflate builds a row from the item_link_selection_list layout.
 */
package com.caltetor.fibreone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltetor.data.local.entity.projectone.SiteEntity;
import com.caltetor.fibreone.R;

/**
 * Base binding for item_link_selection_list: one link row.
 */
public abstract class ItemLinkSelectionListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowIndicator;

  @NonNull
  public final LinearLayout btnDetails;

  @NonNull
  public final LinearLayout rightSection;

  @NonNull
  public final TextView rolloutRegion;

  /**
   * Null until setItem is first called; getItem returns it unchanged.
   */
  @Bindable
  protected SiteEntity mItem;

  protected ItemLinkSelectionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowIndicator,
      LinearLayout btnDetails,
      LinearLayout rightSection,
      TextView rolloutRegion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIndicator = arrowIndicator;
    this.btnDetails = btnDetails;
    this.rightSection = rightSection;
    this.rolloutRegion = rolloutRegion;
  }

  // No observable fields are bound, and the Impl does not override this.
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Implementations store the item and schedule a rebind so the row's views follow it.
   */
  public abstract void setItem(@Nullable SiteEntity item);

  @Nullable
  public SiteEntity getItem() {
    return mItem;
  }

  @NonNull
  public static ItemLinkSelectionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent; with attachToRoot false, root only supplies layout
    // parameters and the row is not added to it.
    return ViewDataBinding.<ItemLinkSelectionListBinding>inflateInternal(inflater, R.layout.item_link_selection_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
