/*
 * Offers inflate and bind entry points for operation_repeat_item_drop_down, with no view fields,
 * variables or getters. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the overloads that take one. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.operation_repeat_item_drop_down.
 */
package co.meltato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meltato.R;

/**
 * Binding for operation_repeat_item_drop_down, one row of the repeat spinners' drop-down. Its root
 * is a TextView that callers fill themselves; it has no views with ids and no variables.
 */
public abstract class OperationRepeatItemDropDownBinding extends ViewDataBinding {
  /**
   * The subclass passes 0, as the row observes no fields.
   */
  protected OperationRepeatItemDropDownBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static OperationRepeatItemDropDownBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the row is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OperationRepeatItemDropDownBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and casts the binding it returns
    // to this type.
    return ViewDataBinding.<OperationRepeatItemDropDownBinding>inflateInternal(inflater, R.layout.operation_repeat_item_drop_down, root, attachToRoot, component);
  }

  public static OperationRepeatItemDropDownBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OperationRepeatItemDropDownBinding inflate(LayoutInflater inflater, Object component) {
    // With a null parent, the row's XML layout params are not applied until it is added to a
    // parent.
    return ViewDataBinding.<OperationRepeatItemDropDownBinding>inflateInternal(inflater, R.layout.operation_repeat_item_drop_down, null, false, component);
  }

  /**
   * view must be the root of an inflated operation_repeat_item_drop_down layout.
   */
  public static OperationRepeatItemDropDownBinding bind(@NonNull View view) {
    // Wraps an existing row instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OperationRepeatItemDropDownBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of operation_repeat_item_drop_down.
    return (OperationRepeatItemDropDownBinding)bind(component, view, R.layout.operation_repeat_item_drop_down);
  }
}
