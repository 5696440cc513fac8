/*
 * Gives typed access to the settings layout's LinearLayout, the only view field, with no bindable
 * variables. inflate builds R.layout.fragment_settings and bind attaches to an existing tree, both
 * through ViewDataBinding, which calls this constructor from a subclass to set the field.
 */
package com.ralrimex.gtacv3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrimex.gtacv3.R;

/**
 * Base binding for fragment_settings: the list of settings rows (item_settings_list).
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  /**
   * The container view; this class adds nothing to it.
   */
  @NonNull
  public final LinearLayout settings;

  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout settings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settings = settings;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller adds the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View view) {
    // The view must be the root of fragment_settings.
    return (FragmentSettingsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_settings);
  }
}
