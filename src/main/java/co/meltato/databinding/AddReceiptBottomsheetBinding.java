/*
 * Base binding for the add-receipt bottom sheet layout. It holds the ReceiptBottomSheet set as the
 * parent variable and has static factories that inflate R.layout.add_receipt_bottomsheet or bind
 * an existing view. It exposes no view fields; the subclass keeps its views private.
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
import co.meltato.feature.operation.ReceiptBottomSheet;

public abstract class AddReceiptBottomsheetBinding extends ViewDataBinding {
  @Bindable
  protected ReceiptBottomSheet mParent;

  /**
   * No views are passed up, because the layout exposes none to callers.
   */
  protected AddReceiptBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setParent(@Nullable ReceiptBottomSheet parent);

  @Nullable
  public ReceiptBottomSheet getParent() {
    // Returns null until setParent has been called.
    return mParent;
  }

  @NonNull
  public static AddReceiptBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddReceiptBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<AddReceiptBottomsheetBinding>inflateInternal(inflater, R.layout.add_receipt_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static AddReceiptBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddReceiptBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view stays detached.
    return ViewDataBinding.<AddReceiptBottomsheetBinding>inflateInternal(inflater, R.layout.add_receipt_bottomsheet, null, false, component);
  }

  public static AddReceiptBottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddReceiptBottomsheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build, and the cast relies on view being
    // the root of add_receipt_bottomsheet.
    return (AddReceiptBottomsheetBinding)bind(component, view, R.layout.add_receipt_bottomsheet);
  }
}
