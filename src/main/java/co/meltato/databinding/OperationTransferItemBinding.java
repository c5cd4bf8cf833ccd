/*
 * Declares the transfer item binding: one TextView exposed as transferCalendarName and two
 * bindable strings, name and label. The getters are defined here, and the setters are abstract for
 * the implementation class. The inflate and bind overloads all reach
 * R.layout.operation_transfer_item, and the shorter ones supply DataBindingUtil's default
 * component.
 */
package co.meltato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meltato.R;

/**
 * Binding for operation_transfer_item, the closed view of the transfer calendar spinner: a label
 * line above the calendar name shown in transferCalendarName.
 */
public abstract class OperationTransferItemBinding extends ViewDataBinding {
  /**
   * This field is public so callers can reach the view directly, and the implementation also
   * writes the name string into it.
   */
  @NonNull
  public final TextView transferCalendarName;

  @Bindable
  protected String mName;

  /**
   * Set through setLabel, and getLabel returns it as stored without a rebind.
   */
  @Bindable
  protected String mLabel;

  protected OperationTransferItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView transferCalendarName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.transferCalendarName = transferCalendarName;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  public static OperationTransferItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only lends its layout parameters and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OperationTransferItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<OperationTransferItemBinding>inflateInternal(inflater, R.layout.operation_transfer_item, root, attachToRoot, component);
  }

  public static OperationTransferItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OperationTransferItemBinding inflate(LayoutInflater inflater, Object component) {
    // With no parent, the inflated root has no parent layout parameters until it is attached.
    return ViewDataBinding.<OperationTransferItemBinding>inflateInternal(inflater, R.layout.operation_transfer_item, null, false, component);
  }

  /**
   * view must be the root of an operation_transfer_item layout.
   */
  public static OperationTransferItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OperationTransferItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is cast to this type.
    return (OperationTransferItemBinding)bind(component, view, R.layout.operation_transfer_item);
  }
}
