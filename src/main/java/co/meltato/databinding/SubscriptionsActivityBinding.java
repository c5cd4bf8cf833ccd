/*
 * Gives callers typed handles to the RecyclerView and Toolbar of the subscriptions_activity
 * layout, either by inflating that layout or by binding a view already inflated from it. Each
 * inflate and bind overload without a component argument forwards to its deprecated twin with
 * DataBindingUtil's default component. Those twins hand the layout id to ViewDataBinding, which
 * builds the concrete binding and returns it as this type.
 */
package co.meltato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.meltato.R;

/**
 * Typed access to the list and toolbar of subscriptions_activity. The layout declares no
 * variables, so there is no setter.
 */
public abstract class SubscriptionsActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The views arrive already looked up by the concrete subclass, and _localFieldCount sizes the
   * base class's table of observed fields.
   */
  protected SubscriptionsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.toolbar = toolbar;
  }

  @NonNull
  public static SubscriptionsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscriptionsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<SubscriptionsActivityBinding>inflateInternal(inflater, R.layout.subscriptions_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SubscriptionsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscriptionsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root view detached and without parent
    // layout parameters.
    return ViewDataBinding.<SubscriptionsActivityBinding>inflateInternal(inflater, R.layout.subscriptions_activity, null, false, component);
  }

  @NonNull
  public static SubscriptionsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a subscriptions_activity layout for the cast to hold.
   */
  @NonNull
  @Deprecated
  public static SubscriptionsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (SubscriptionsActivityBinding)bind(component, view, R.layout.subscriptions_activity);
  }
}
