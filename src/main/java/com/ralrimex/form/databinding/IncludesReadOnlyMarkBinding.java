package com.ralrimex.form.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of includes_read_only_mark, a layout no screen of this build shows.
 */
public abstract class IncludesReadOnlyMarkBinding extends ViewDataBinding {
  protected IncludesReadOnlyMarkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
