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
 * Binding for operation_repeat_item, the closed view of the repeat spinners. Its root is a TextView
 * that callers fill themselves; it has no views with ids and no variables.
 */
public abstract class OperationRepeatItemBinding extends ViewDataBinding {
  protected OperationRepeatItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static OperationRepeatItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OperationRepeatItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<OperationRepeatItemBinding>inflateInternal(inflater, R.layout.operation_repeat_item, root, attachToRoot, component);
  }

  public static OperationRepeatItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OperationRepeatItemBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<OperationRepeatItemBinding>inflateInternal(inflater, R.layout.operation_repeat_item, null, false, component);
  }

  /**
   * view must be the root of an inflated operation_repeat_item layout.
   */
  public static OperationRepeatItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OperationRepeatItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (OperationRepeatItemBinding)bind(component, view, R.layout.operation_repeat_item);
  }
}
