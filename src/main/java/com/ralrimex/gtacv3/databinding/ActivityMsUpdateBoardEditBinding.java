/*
 * Declares the binding type for activity_ms_update_board_edit. Three AppCompatEditText date
 * fields, five AppCompatButtons (accept, reject and a save button per date), a Toolbar, a content
 * LinearLayout and the CoordinatorLayout root are exposed as final fields. An MSUpdateEntity item,
 * a Status and an MSUpdateBoardEditCallback are held as bindable values whose setters a concrete
 * subclass implements, and the getters return the protected fields directly. Static inflate and
 * bind methods create or attach instances with the default DataBindingComponent.
 */
package com.ralrimex.gtacv3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltetor.data.Status;
import com.caltetor.data.local.entity.projectone.MSUpdateEntity;
import com.ralrimex.gtacv3.R;
import com.ralrimex.gtacv3.ui.msupdates.MSUpdateBoardEditCallback;

/**
 * Base binding for activity_ms_update_board_edit: one milestone update with its date editors and decision buttons.
 */
public abstract class ActivityMsUpdateBoardEditBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText actualDate;

  @NonNull
  public final AppCompatButton btnAccept;

  @NonNull
  public final AppCompatButton btnReject;

  @NonNull
  public final AppCompatButton btnSaveActualDate;

  @NonNull
  public final AppCompatButton btnSaveForecastDate;

  @NonNull
  public final AppCompatButton btnSavePlannedDate;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final AppCompatEditText forecastDate;

  @NonNull
  public final AppCompatEditText plannedDate;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until setItem assigns it; getItem returns the same reference.
   */
  @Bindable
  protected MSUpdateEntity mItem;

  @Bindable
  protected Status mStatus;

  /**
   * Protected so the subclass's setCallback can assign it; getCallback returns it unchanged and
   * may return null.
   */
  @Bindable
  protected MSUpdateBoardEditCallback mCallback;

  /**
   * Five parameters are AppCompatButtons and three are AppCompatEditTexts, so, for example,
   * passing forecastDate where plannedDate is expected would compile. Only the argument order
   * keeps each date editor and save button in its own field.
   */
  protected ActivityMsUpdateBoardEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText actualDate,
      AppCompatButton btnAccept,
      AppCompatButton btnReject,
      AppCompatButton btnSaveActualDate,
      AppCompatButton btnSaveForecastDate,
      AppCompatButton btnSavePlannedDate,
      CoordinatorLayout container,
      LinearLayout content,
      AppCompatEditText forecastDate,
      AppCompatEditText plannedDate,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actualDate = actualDate;
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.btnSaveActualDate = btnSaveActualDate;
    this.btnSaveForecastDate = btnSaveForecastDate;
    this.btnSavePlannedDate = btnSavePlannedDate;
    this.container = container;
    this.content = content;
    this.forecastDate = forecastDate;
    this.plannedDate = plannedDate;
    this.toolbar = toolbar;
  }

  /**
   * Abstract; getItem reads mItem, so an implementation must store the value there for the getter
   * to see it. setStatus and setCallback follow the same rule with their fields.
   */
  public abstract void setItem(@Nullable MSUpdateEntity item);

  @Nullable
  public MSUpdateEntity getItem() {
    return mItem;
  }

  public abstract void setStatus(@Nullable Status status);

  @Nullable
  public Status getStatus() {
    return mStatus;
  }

  public abstract void setCallback(@Nullable MSUpdateBoardEditCallback callback);

  @Nullable
  public MSUpdateBoardEditCallback getCallback() {
    return mCallback;
  }

  @NonNull
  public static ActivityMsUpdateBoardEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityMsUpdateBoardEditBinding>inflateInternal(inflater, R.layout.activity_ms_update_board_edit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMsUpdateBoardEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller adds the returned root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsUpdateBoardEditBinding bind(@NonNull View view) {
    // The view must be the root of activity_ms_update_board_edit.
    return (ActivityMsUpdateBoardEditBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_ms_update_board_edit);
  }
}
