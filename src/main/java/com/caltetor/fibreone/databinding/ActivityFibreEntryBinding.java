/*
 * Declares the typed handle to the layout's container frame, which a subclass passes in once when
 * the binding is built.
 */
package com.caltetor.fibreone.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_fibre_entry: the container holding fibre_nav's NavHostFragment.
 */
public abstract class ActivityFibreEntryBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned.
   */
  @NonNull
  public final FrameLayout container;

  protected ActivityFibreEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
