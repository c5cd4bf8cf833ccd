/*
 * Gives typed access to the views of the operation_content layout and to the OperationViewModel
 * bound to it. The inflate overloads build a new view tree from that layout, while bind wraps a
 * view tree that is already inflated. The overloads without a component pass DataBindingUtil's
 * default component and end in ViewDataBinding.inflateInternal or bind. Each view reference is
 * fixed at construction, while the view model is supplied later through the abstract setViewModel.
 */
package co.meltato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meltato.R;
import co.meltato.feature.operation.OperationViewModel;
import co.meltato.feature.operation.ReselectableSpinner;

public abstract class OperationContentBinding extends ViewDataBinding {
  @NonNull
  public final ReselectableSpinner calendarSpinner;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final CheckBox confirmed;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView details;

  @NonNull
  public final TextView moreOptions;

  @NonNull
  public final ViewSwitcher receiptPreview;

  @NonNull
  public final LinearLayout repeat;

  @NonNull
  public final ReselectableSpinner repeatTemplates;

  @NonNull
  public final LinearLayout selectCalendar;

  /**
   * transfer and transferEdit are nested binding objects rather than plain views, so the views of
   * those included layouts are reached through them.
   */
  @NonNull
  public final OperationTransferInAddModeBinding transfer;

  @NonNull
  public final OperationTransferInEditModeBinding transferEdit;

  @NonNull
  public final TextView unsynced;

  @Bindable
  protected OperationViewModel mViewModel;

  protected OperationContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ReselectableSpinner calendarSpinner, ImageView categoryIcon, CheckBox confirmed,
      TextView date, TextView details, TextView moreOptions, ViewSwitcher receiptPreview,
      LinearLayout repeat, ReselectableSpinner repeatTemplates, LinearLayout selectCalendar,
      OperationTransferInAddModeBinding transfer, OperationTransferInEditModeBinding transferEdit,
      TextView unsynced) {
    // The superclass receives the binding component, the root view and the count of locally
    // observed fields before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarSpinner = calendarSpinner;
    this.categoryIcon = categoryIcon;
    this.confirmed = confirmed;
    this.date = date;
    this.details = details;
    this.moreOptions = moreOptions;
    this.receiptPreview = receiptPreview;
    this.repeat = repeat;
    this.repeatTemplates = repeatTemplates;
    this.selectCalendar = selectCalendar;
    this.transfer = transfer;
    this.transferEdit = transferEdit;
    this.unsynced = unsynced;
  }

  /**
   * Implemented by a concrete subclass; the annotation allows null to be passed.
   */
  public abstract void setViewModel(@Nullable OperationViewModel viewModel);

  @Nullable
  public OperationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OperationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OperationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the newly inflated views are added to root, following
    // LayoutInflater's usual rules.
    return ViewDataBinding.<OperationContentBinding>inflateInternal(inflater, R.layout.operation_content, root, attachToRoot, component);
  }

  @NonNull
  public static OperationContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OperationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return ViewDataBinding.<OperationContentBinding>inflateInternal(inflater, R.layout.operation_content, null, false, component);
  }

  @NonNull
  public static OperationContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OperationContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an operation_content layout, since the result of
    // ViewDataBinding.bind is cast to this type.
    return (OperationContentBinding)bind(component, view, R.layout.operation_content);
  }
}
