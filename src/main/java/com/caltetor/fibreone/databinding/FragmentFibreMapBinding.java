package com.caltetor.fibreone.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for fragment_fibre_map, the SupportMapFragment of FibreMapFragment.
 */
public abstract class FragmentFibreMapBinding extends ViewDataBinding {
  protected FragmentFibreMapBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
