/*
 * Abstract base for the force-update screen's binding, holding only the update button. Its static
 * inflate and bind methods give R.layout.force_update_activity to ViewDataBinding, which returns
 * the generated implementation. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads that take it explicitly.
 */
package co.meltato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meltato.R;

/**
 * Binding for force_update_activity: the update button that sends the user to the store. The
 * layout declares no variables.
 */
public abstract class ForceUpdateActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button update;

  /**
   * _localFieldCount goes straight to the base class, which uses it to size its table of observed
   * fields.
   */
  protected ForceUpdateActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button update) {
    super(_bindingComponent, _root, _localFieldCount);
    this.update = update;
  }

  /**
   * root is optional. When it is given, it supplies the layout params, and attachToRoot decides
   * whether the screen's root view is also added to it.
   */
  @NonNull
  public static ForceUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForceUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ForceUpdateActivityBinding>inflateInternal(inflater, R.layout.force_update_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller places getRoot() itself.
   */
  @NonNull
  public static ForceUpdateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForceUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ForceUpdateActivityBinding>inflateInternal(inflater, R.layout.force_update_activity, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from force_update_activity, using the default
   * component.
   */
  public static ForceUpdateActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ForceUpdateActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of R.layout.force_update_activity.
    return (ForceUpdateActivityBinding)bind(component, view, R.layout.force_update_activity);
  }
}
