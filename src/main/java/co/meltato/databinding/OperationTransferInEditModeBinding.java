/*
 * Declares the edit-mode transfer binding, which carries two bindable strings, source and
 * destination. The getters are defined here, and the setters are abstract so the implementation
 * class can mark its views dirty when a value changes. Every static inflate and bind method ends
 * in ViewDataBinding.inflateInternal or the base bind with
 * R.layout.operation_transfer_in_edit_mode. The shorter overloads only fill in DataBindingUtil's
 * default component.
 */
package co.meltato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meltato.R;

/**
 * Binding for operation_transfer_in_edit_mode, included in operation_content as transferEdit: it
 * shows the names of an existing transfer's source and destination calendars.
 */
public abstract class OperationTransferInEditModeBinding extends ViewDataBinding {
  /**
   * Set by setSource in the implementation, and getSource returns it as stored without scheduling
   * a rebind.
   */
  @Bindable
  protected String mSource;

  @Bindable
  protected String mDestination;

  protected OperationTransferInEditModeBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSource(@Nullable String source);

  @Nullable
  public String getSource() {
    return mSource;
  }

  public abstract void setDestination(@Nullable String destination);

  @Nullable
  public String getDestination() {
    return mDestination;
  }

  public static OperationTransferInEditModeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OperationTransferInEditModeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<OperationTransferInEditModeBinding>inflateInternal(inflater, R.layout.operation_transfer_in_edit_mode, root, attachToRoot, component);
  }

  public static OperationTransferInEditModeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OperationTransferInEditModeBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passing a null parent and false means the inflated root gets no parent layout parameters
    // until it is added somewhere.
    return ViewDataBinding.<OperationTransferInEditModeBinding>inflateInternal(inflater, R.layout.operation_transfer_in_edit_mode, null, false, component);
  }

  /**
   * view must be the root of an operation_transfer_in_edit_mode layout.
   */
  public static OperationTransferInEditModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OperationTransferInEditModeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is cast to this type.
    return (OperationTransferInEditModeBinding)bind(component, view, R.layout.operation_transfer_in_edit_mode);
  }
}
