/*
 * Offers inflate and bind entry points for operation_repeat_dialog_item and nothing else: there
 * are no view fields, variables or getters. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the overloads that take one. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.operation_repeat_dialog_item.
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
 * Binding for operation_repeat_dialog_item, a repeat choice row. Its root is a TextView; it has no
 * views with ids and no variables.
 */
public abstract class OperationRepeatDialogItemBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 here, since the row observes no fields.
   */
  protected OperationRepeatDialogItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static OperationRepeatDialogItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OperationRepeatDialogItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot true adds the row to root; false uses root only for layout params.
    return ViewDataBinding.<OperationRepeatDialogItemBinding>inflateInternal(inflater, R.layout.operation_repeat_dialog_item, root, attachToRoot, component);
  }

  public static OperationRepeatDialogItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OperationRepeatDialogItemBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is given, so the row is returned detached with its XML layout params unapplied.
    return ViewDataBinding.<OperationRepeatDialogItemBinding>inflateInternal(inflater, R.layout.operation_repeat_dialog_item, null, false, component);
  }

  /**
   * view must be the root of an inflated operation_repeat_dialog_item layout.
   */
  public static OperationRepeatDialogItemBinding bind(@NonNull View view) {
    // Wraps an already inflated row instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OperationRepeatDialogItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view's layout is operation_repeat_dialog_item.
    return (OperationRepeatDialogItemBinding)bind(component, view, R.layout.operation_repeat_dialog_item);
  }
}
