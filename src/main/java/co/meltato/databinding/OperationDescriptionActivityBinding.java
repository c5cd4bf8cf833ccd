/*
 * Gives typed access to the app bar, toolbar and description EditText of
 * operation_description_activity, each set once in the constructor. Every inflate and bind
 * overload forwards to ViewDataBinding.inflateInternal or bind with
 * R.layout.operation_description_activity. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The concrete subclass finds the views and runs the
 * rebinding.
 */
package co.meltato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meltato.R;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for operation_description_activity: the app bar, its toolbar and the description field.
 * It has no variables.
 */
public abstract class OperationDescriptionActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final EditText description;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The views arrive in the order appBar, description, toolbar, which is not their slot order in
   * the layout. Callers must therefore match them by type and name.
   */
  protected OperationDescriptionActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, EditText description, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.description = description;
    this.toolbar = toolbar;
  }

  public static OperationDescriptionActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the inflated view is left
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OperationDescriptionActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<OperationDescriptionActivityBinding>inflateInternal(inflater, R.layout.operation_description_activity, root, attachToRoot, component);
  }

  public static OperationDescriptionActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OperationDescriptionActivityBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false returns a detached root whose XML layout params are
    // not yet applied.
    return ViewDataBinding.<OperationDescriptionActivityBinding>inflateInternal(inflater, R.layout.operation_description_activity, null, false, component);
  }

  /**
   * view must be the root of an operation_description_activity layout.
   */
  public static OperationDescriptionActivityBinding bind(@NonNull View view) {
    // Reuses an existing view tree rather than inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OperationDescriptionActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view's layout is operation_description_activity.
    return (OperationDescriptionActivityBinding)bind(component, view, R.layout.operation_description_activity);
  }
}
