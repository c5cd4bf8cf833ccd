/*
 * Typed handle for the cash_flow_marker_view layout, a small view holding a balance TextView and a
 * date TextView. Every static factory reaches ViewDataBinding.inflateInternal or bind with that
 * layout id. CashFlowMarkerViewBindingImpl passes the located views into the constructor.
 */
package co.meltato;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CashFlowMarkerViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView date;

  /**
   * Arguments arrive in field-name order, balance then date. This is not the order of their slots
   * in the Impl's id map.
   */
  protected CashFlowMarkerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView balance, TextView date) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balance = balance;
    this.date = date;
  }

  @NonNull
  public static CashFlowMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CashFlowMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CashFlowMarkerViewBinding>inflateInternal(inflater, R.layout.cash_flow_marker_view, root, attachToRoot, component);
  }

  @NonNull
  public static CashFlowMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CashFlowMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must place the view and give it layout parameters.
    return ViewDataBinding.<CashFlowMarkerViewBinding>inflateInternal(inflater, R.layout.cash_flow_marker_view, null, false, component);
  }

  public static CashFlowMarkerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CashFlowMarkerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from cash_flow_marker_view, because the binding lookup is keyed by that
    // layout id before the cast.
    return (CashFlowMarkerViewBinding)bind(component, view, R.layout.cash_flow_marker_view);
  }
}
