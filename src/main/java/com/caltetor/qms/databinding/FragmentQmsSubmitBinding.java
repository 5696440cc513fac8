/*
 * Declares the typed handle for fragment_qms_submit. It exposes a button panel, a list, a response
 * EditText and the enclosing ScrollView, together with thirteen bindable variables. Those
 * variables mix five data objects (details, punchlist, site, checklist, sample image), a callback,
 * a Resource, a Status and five boolean switches. Each has an abstract setter, so a subclass can
 * map it to a dirty bit, and a getter that returns the stored field. Callers obtain instances
 * through the static inflate and bind helpers, which resolve R.layout.fragment_qms_submit and cast
 * what ViewDataBinding returns.
 */
package com.caltetor.qms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltetor.data.Resource;
import com.caltetor.data.Status;
import com.caltetor.data.local.entity.projectone.QMSDetailsEntity;
import com.caltetor.data.local.entity.projectone.QMSEntity;
import com.caltetor.data.local.entity.projectone.QMSPunchListEntity;
import com.caltetor.data.local.entity.projectone.QMSSampleImage;
import com.caltetor.data.local.entity.projectone.SiteEntity;
import com.caltetor.qms.R;
import com.caltetor.qms.ui.qmssubmit.QMSSubmitLayoutCallback;

/**
 * Binding for fragment_qms_submit: result, comment and photos of one item or punchlist.
 */
public abstract class FragmentQmsSubmitBinding extends ViewDataBinding {
  /**
   * A plain LinearLayout field; no bindable variable here refers to it by name.
   */
  @NonNull
  public final LinearLayout btnPanel;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Held as a field, so its current text can be read from the binding; none of the bindable
   * variables stores that text.
   */
  @NonNull
  public final EditText response;

  @NonNull
  public final ScrollView scrollView;

  @Bindable
  protected QMSSubmitLayoutCallback mCallback;

  /**
   * A details entity and a punchlist entity can both be set. mIsPunchlist is a separate flag with
   * its own setter, and nothing in this class ties the three together.
   */
  @Bindable
  protected QMSDetailsEntity mDetails;

  @Bindable
  protected QMSPunchListEntity mPunchlist;

  @Bindable
  protected SiteEntity mSite;

  @Bindable
  protected QMSEntity mChecklist;

  /**
   * The five boolean variables are primitives, so each reads false until its setter is called.
   */
  @Bindable
  protected boolean mIsPunchlist;

  @Bindable
  protected boolean mHasPhoto;

  @Bindable
  protected boolean mIsUpdated;

  @Bindable
  protected boolean mIsGalleryOptionDisabled;

  @Bindable
  protected boolean mIsQmsStatusSelectionDisabled;

  /**
   * Typed as the general Resource, like the list resources in the other section bindings.
   */
  @Bindable
  protected Resource mResource;

  @Bindable
  protected QMSSampleImage mSampleImage;

  /**
   * Held separately from mResource, so a status can be set without a Resource.
   */
  @Bindable
  protected Status mStatus;

  /**
   * The views arrive already found and cast. _localFieldCount is the number of observable fields
   * the subclass tracks.
   */
  protected FragmentQmsSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnPanel,
      RecyclerView recyclerView,
      EditText response,
      ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPanel = btnPanel;
    this.recyclerView = recyclerView;
    this.response = response;
    this.scrollView = scrollView;
  }

  public abstract void setCallback(@Nullable QMSSubmitLayoutCallback callback);

  @Nullable
  public QMSSubmitLayoutCallback getCallback() {
    return mCallback;
  }

  public abstract void setDetails(@Nullable QMSDetailsEntity details);

  @Nullable
  public QMSDetailsEntity getDetails() {
    return mDetails;
  }

  public abstract void setPunchlist(@Nullable QMSPunchListEntity punchlist);

  @Nullable
  public QMSPunchListEntity getPunchlist() {
    return mPunchlist;
  }

  public abstract void setSite(@Nullable SiteEntity site);

  @Nullable
  public SiteEntity getSite() {
    return mSite;
  }

  public abstract void setChecklist(@Nullable QMSEntity checklist);

  @Nullable
  public QMSEntity getChecklist() {
    return mChecklist;
  }

  /**
   * Takes a primitive, as do the other four flag setters, so none can receive null.
   */
  public abstract void setIsPunchlist(boolean isPunchlist);

  public boolean getIsPunchlist() {
    return mIsPunchlist;
  }

  public abstract void setHasPhoto(boolean hasPhoto);

  public boolean getHasPhoto() {
    return mHasPhoto;
  }

  public abstract void setIsUpdated(boolean isUpdated);

  public boolean getIsUpdated() {
    return mIsUpdated;
  }

  public abstract void setIsGalleryOptionDisabled(boolean isGalleryOptionDisabled);

  public boolean getIsGalleryOptionDisabled() {
    return mIsGalleryOptionDisabled;
  }

  public abstract void setIsQmsStatusSelectionDisabled(boolean isQmsStatusSelectionDisabled);

  public boolean getIsQmsStatusSelectionDisabled() {
    return mIsQmsStatusSelectionDisabled;
  }

  public abstract void setResource(@Nullable Resource resource);

  @Nullable
  public Resource getResource() {
    return mResource;
  }

  /**
   * The sample image is set on its own, apart from the details and punchlist entities.
   */
  public abstract void setSampleImage(@Nullable QMSSampleImage sampleImage);

  @Nullable
  public QMSSampleImage getSampleImage() {
    return mSampleImage;
  }

  public abstract void setStatus(@Nullable Status status);

  @Nullable
  public Status getStatus() {
    return mStatus;
  }

  @NonNull
  public static FragmentQmsSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. LayoutInflater takes layout params from root even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQmsSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQmsSubmitBinding>inflateInternal(inflater, R.layout.fragment_qms_submit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQmsSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQmsSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentQmsSubmitBinding>inflateInternal(inflater, R.layout.fragment_qms_submit, null, false, component);
  }

  public static FragmentQmsSubmitBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_qms_submit.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQmsSubmitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed is this class's own layout.
    return (FragmentQmsSubmitBinding)bind(component, view, R.layout.fragment_qms_submit);
  }
}
