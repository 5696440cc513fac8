package com.caltetor.fibreone.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for fragment_fibre_entry: one button that opens the fibre map.
 */
public abstract class FragmentFibreEntryBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  protected FragmentFibreEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }
}
