/*
 * Exposes two views of operation_transfer_in_add_mode, the transferCalendars spinner and the
 * transferDirection image, each set once in the constructor. It also holds the String variable
 * name, which getName reads back from mName. A concrete subclass applies name through the abstract
 * setName; this class only stores fields. All inflate and bind overloads resolve to
 * ViewDataBinding.inflateInternal or bind with R.layout.operation_transfer_in_add_mode. They use
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package co.meltato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meltato.R;
import co.meltato.feature.operation.ReselectableSpinner;

/**
 * Binding for operation_transfer_in_add_mode, included in operation_content as transfer: it shows
 * the name of the calendar the new transfer is made in, the other calendar and the direction.
 */
public abstract class OperationTransferInAddModeBinding extends ViewDataBinding {
  @NonNull
  public final ReselectableSpinner transferCalendars;

  @NonNull
  public final ImageView transferDirection;

  /**
   * Assign only through setName, so that the change is picked up by a rebind.
   */
  @Bindable
  protected String mName;

  /**
   * The two views arrive already found and stay fixed for the binding's life, since both fields
   * are final.
   */
  protected OperationTransferInAddModeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ReselectableSpinner transferCalendars, ImageView transferDirection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.transferCalendars = transferCalendars;
    this.transferDirection = transferDirection;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    // null until a name has been set.
    return mName;
  }

  public static OperationTransferInAddModeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OperationTransferInAddModeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and casts the binding it returns
    // to this type.
    return ViewDataBinding.<OperationTransferInAddModeBinding>inflateInternal(inflater, R.layout.operation_transfer_in_add_mode, root, attachToRoot, component);
  }

  public static OperationTransferInAddModeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OperationTransferInAddModeBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent, the root comes back detached and its XML layout params are not applied.
    return ViewDataBinding.<OperationTransferInAddModeBinding>inflateInternal(inflater, R.layout.operation_transfer_in_add_mode, null, false, component);
  }

  /**
   * view must be the root of an operation_transfer_in_add_mode layout.
   */
  public static OperationTransferInAddModeBinding bind(@NonNull View view) {
    // Wraps an existing view tree, such as one produced by an include, instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OperationTransferInAddModeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of operation_transfer_in_add_mode.
    return (OperationTransferInAddModeBinding)bind(component, view, R.layout.operation_transfer_in_add_mode);
  }
}
