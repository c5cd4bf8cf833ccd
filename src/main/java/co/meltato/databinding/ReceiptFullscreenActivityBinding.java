/*
 * Binds the receipt_fullscreen_activity layout to a ReceiptFullScreenViewModel and exposes its
 * toolbar as a typed field, while a concrete subclass applies the held view model to the views.
 * Callers get an instance either by inflating the layout through the inflate overloads or by
 * wrapping an already inflated view through bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which do the work. After
 * creation, setViewModel supplies the data.
 */
package co.meltato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meltato.R;
import co.meltato.feature.operation.autofill.ReceiptFullScreenViewModel;

@SuppressWarnings("unchecked")
public abstract class ReceiptFullscreenActivityBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the subclass's setViewModel and returned as is by getViewModel; it is null until a
   * view model is set.
   */
  @Bindable
  protected ReceiptFullScreenViewModel mViewModel;

  protected ReceiptFullscreenActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  /**
   * The implementation stores the value in mViewModel and schedules a rebind so the views show it.
   */
  public abstract void setViewModel(@Nullable ReceiptFullScreenViewModel viewModel);

  @Nullable
  public ReceiptFullScreenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ReceiptFullscreenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReceiptFullscreenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReceiptFullscreenActivityBinding>inflateInternal(inflater, R.layout.receipt_fullscreen_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ReceiptFullscreenActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReceiptFullscreenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false returns the inflated views unattached and without any
    // parent's layout parameters.
    return ViewDataBinding.<ReceiptFullscreenActivityBinding>inflateInternal(inflater, R.layout.receipt_fullscreen_activity, null, false, component);
  }

  public static ReceiptFullscreenActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReceiptFullscreenActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from receipt_fullscreen_activity.
    return (ReceiptFullscreenActivityBinding)bind(component, view, R.layout.receipt_fullscreen_activity);
  }
}
