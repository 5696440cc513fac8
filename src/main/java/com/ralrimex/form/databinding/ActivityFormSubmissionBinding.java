package com.ralrimex.form.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_form_submission, a layout no screen of this build shows.
 */
public abstract class ActivityFormSubmissionBinding extends ViewDataBinding {
  protected ActivityFormSubmissionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
