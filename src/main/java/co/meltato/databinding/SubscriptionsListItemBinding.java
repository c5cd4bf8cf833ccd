/*
 * Exposes the subscribe button of subscriptions_list_item and declares the item variable, a
 * Subscription, for each row. Callers get an instance through the inflate or bind overloads, all
 * of which end in ViewDataBinding with this layout id. They then call setItem, which the concrete
 * binding implements to store the item and schedule a rebind, and getItem returns whatever was
 * last set.
 */
package co.meltato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meltato.R;
import co.meltato.model.billing.Subscription;

/**
 * Binding base for the subscriptions_list_item layout: one subscription of a plan and its
 * subscribe button. The subclass supplies setItem.
 */
public abstract class SubscriptionsListItemBinding extends ViewDataBinding {
  /**
   * Found by id so callers can attach click handling; the concrete binding writes no data to it.
   */
  @NonNull
  public final Button subscribe;

  @Bindable
  protected Subscription mItem;

  protected SubscriptionsListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button subscribe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subscribe = subscribe;
  }

  public abstract void setItem(@Nullable Subscription item);

  @Nullable
  public Subscription getItem() {
    return mItem;
  }

  @NonNull
  public static SubscriptionsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscriptionsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the inflated view is left
    // unattached.
    return ViewDataBinding.<SubscriptionsListItemBinding>inflateInternal(inflater, R.layout.subscriptions_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static SubscriptionsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscriptionsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SubscriptionsListItemBinding>inflateInternal(inflater, R.layout.subscriptions_list_item, null, false, component);
  }

  @NonNull
  public static SubscriptionsListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscriptionsListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SubscriptionsListItemBinding)bind(component, view, R.layout.subscriptions_list_item);
  }
}
