package com.caltetor.fibreone.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for include_osp_read_only_mark.
 */
public abstract class IncludeOspReadOnlyMarkBinding extends ViewDataBinding {
  @Bindable
  protected boolean mReadOnly;

  protected IncludeOspReadOnlyMarkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  // No observable fields are bound, and the Impl does not override this.
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public abstract void setReadOnly(boolean readOnly);

  public boolean getReadOnly() {
    return mReadOnly;
  }
}
