/*
 * Exposes the calendarText TextView of operation_transfer_dropdown_item and the one String
 * variable, name, that it displays. The subclass implements setName to store the value and
 * schedule a rebind, while getName just returns mName. Every inflate and bind overload reaches
 * ViewDataBinding.inflateInternal or bind with R.layout.operation_transfer_dropdown_item. The
 * overloads without a component use DataBindingUtil.getDefaultComponent().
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
 * Binding for operation_transfer_dropdown_item: one calendar row of a calendar spinner's drop-down,
 * showing name in calendarText.
 */
public abstract class OperationTransferDropdownItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView calendarText;

  /**
   * Write it through setName so that a dirty bit is set. A direct assignment shows up only when
   * some other change triggers a rebind.
   */
  @Bindable
  protected String mName;

  protected OperationTransferDropdownItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView calendarText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarText = calendarText;
  }

  /**
   * null is accepted and shows up as an empty text once bound.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    // null until a name has been set.
    return mName;
  }

  public static OperationTransferDropdownItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OperationTransferDropdownItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the row through DataBindingUtil and casts the binding to this type.
    return ViewDataBinding.<OperationTransferDropdownItemBinding>inflateInternal(inflater, R.layout.operation_transfer_dropdown_item, root, attachToRoot, component);
  }

  public static OperationTransferDropdownItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OperationTransferDropdownItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is passed, so the row comes back detached with its XML layout params unapplied.
    return ViewDataBinding.<OperationTransferDropdownItemBinding>inflateInternal(inflater, R.layout.operation_transfer_dropdown_item, null, false, component);
  }

  /**
   * view must be the root of an operation_transfer_dropdown_item layout.
   */
  public static OperationTransferDropdownItemBinding bind(@NonNull View view) {
    // Reuses an inflated row rather than creating a new one, as a recycling adapter would need.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OperationTransferDropdownItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view's layout is operation_transfer_dropdown_item.
    return (OperationTransferDropdownItemBinding)bind(component, view, R.layout.operation_transfer_dropdown_item);
  }
}
