/*
 * Declares the plan variable and the inflate and bind entry points for subscriptions_info_item.
 * setPlan is abstract so the concrete binding can record the change and schedule a rebind, while
 * getPlan returns the stored value. The overloads without a component supply DataBindingUtil's
 * default one, and every path reaches ViewDataBinding with the layout id.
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
import co.meltato.model.billing.Plan;

/**
 * Binding base for the subscriptions_info_item layout, the plan shown above its subscriptions.
 * No view has an id; the subclass supplies setPlan.
 */
public abstract class SubscriptionsInfoItemBinding extends ViewDataBinding {
  @Bindable
  protected Plan mPlan;

  protected SubscriptionsInfoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the plan in mPlan and request a rebind, so the views change on the next
   * binding pass rather than inside this call.
   */
  public abstract void setPlan(@Nullable Plan plan);

  @Nullable
  public Plan getPlan() {
    return mPlan;
  }

  @NonNull
  public static SubscriptionsInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscriptionsInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SubscriptionsInfoItemBinding>inflateInternal(inflater, R.layout.subscriptions_info_item, root, attachToRoot, component);
  }

  @NonNull
  public static SubscriptionsInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscriptionsInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SubscriptionsInfoItemBinding>inflateInternal(inflater, R.layout.subscriptions_info_item, null, false, component);
  }

  @NonNull
  public static SubscriptionsInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscriptionsInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be the root of a subscriptions_info_item inflation, or the cast fails.
    return (SubscriptionsInfoItemBinding)bind(component, view, R.layout.subscriptions_info_item);
  }
}
