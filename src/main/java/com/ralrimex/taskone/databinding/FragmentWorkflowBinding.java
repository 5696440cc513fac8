package com.ralrimex.taskone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caltetor.data.Status;
import com.caltetor.data.local.computed.taskone.WorkflowData;
import com.google.android.material.tabs.TabLayout;
import com.ralrimex.taskone.R;
import com.ralrimex.taskone.ui.workflow.WorkflowPresenter;

/**
 * Base binding of fragment_workflow: my tasks and the grouped workflow of a ticket.
 */
public abstract class FragmentWorkflowBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView myTaskList;

  @NonNull
  public final SearchView search;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ExpandableListView workflowListView;

  @Bindable
  protected boolean mHasParent;

  @Bindable
  protected WorkflowPresenter mPresenter;

  @Bindable
  protected int mSelectedTab;

  @Bindable
  protected Status mStatus;

  @Bindable
  protected WorkflowData mWorkflowData;

  protected FragmentWorkflowBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView myTaskList, SearchView search, SwipeRefreshLayout swipeRefreshView, TabLayout tabLayout, ExpandableListView workflowListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myTaskList = myTaskList;
    this.search = search;
    this.swipeRefreshView = swipeRefreshView;
    this.tabLayout = tabLayout;
    this.workflowListView = workflowListView;
  }

  public abstract void setHasParent(boolean hasParent);

  public boolean getHasParent() {
    return mHasParent;
  }

  public abstract void setPresenter(@Nullable WorkflowPresenter presenter);

  @Nullable
  public WorkflowPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setSelectedTab(int selectedTab);

  public int getSelectedTab() {
    return mSelectedTab;
  }

  public abstract void setStatus(@Nullable Status status);

  @Nullable
  public Status getStatus() {
    return mStatus;
  }

  public abstract void setWorkflowData(@Nullable WorkflowData workflowData);

  @Nullable
  public WorkflowData getWorkflowData() {
    return mWorkflowData;
  }

  @NonNull
  public static FragmentWorkflowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_workflow, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentWorkflowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkflowBinding>inflateInternal(inflater, R.layout.fragment_workflow, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkflowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_workflow, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentWorkflowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkflowBinding>inflateInternal(inflater, R.layout.fragment_workflow, null, false, component);
  }

  /**
   * view must be the root view of an inflated fragment_workflow layout.
   */
  public static FragmentWorkflowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentWorkflowBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWorkflowBinding)bind(component, view, R.layout.fragment_workflow);
  }
}
