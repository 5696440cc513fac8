/*
 * Exposes the typed binding for a project row layout. Callers inflate it, or bind an inflated
 * view, and then pass a ProjectEntity to setProject, which the concrete subclass implements to
 * refresh the row. getProject returns only the value last stored and never reads the views.
 */
package com.caltetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltetor.core.R;
import com.caltetor.data.local.entity.projectone.ProjectEntity;

/**
 * Base binding for item_project_list: one project row.
 */
public abstract class ItemProjectListBinding extends ViewDataBinding {
  /**
   * Null until setProject is called. The subclass shows a null project as empty text.
   */
  @Bindable
  protected ProjectEntity mProject;

  protected ItemProjectListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setProject(@Nullable ProjectEntity project);

  @Nullable
  public ProjectEntity getProject() {
    return mProject;
  }

  @NonNull
  public static ItemProjectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemProjectListBinding>inflateInternal(inflater, R.layout.item_project_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProjectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectListBinding bind(@NonNull View view) {
    // The view must be the root of item_project_list.
    return (ItemProjectListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_project_list);
  }
}
