/*
 * Declares the binding for the home_subscription_expired_bottomsheet layout: a container, the mark
 * and renew buttons, and the message and title texts, plus a bindable
 * SubscriptionExpirationViewModel set by the subclass. The static inflate and bind overloads fill
 * in the default component from DataBindingUtil and end in ViewDataBinding.inflateInternal or bind
 * for that one layout.
 */
package co.meltato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meltato.R;
import co.meltato.feature.billing.expiration.SubscriptionExpirationViewModel;

public abstract class HomeSubscriptionExpiredBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bannerContainer;

  @NonNull
  public final Button mark;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button renew;

  @NonNull
  public final TextView title;

  /**
   * Holds the view model last passed to setViewModel; getViewModel returns it unchanged.
   */
  @Bindable
  protected SubscriptionExpirationViewModel mViewModel;

  protected HomeSubscriptionExpiredBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bannerContainer, Button mark, TextView message,
      Button renew, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.mark = mark;
    this.message = message;
    this.renew = renew;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable SubscriptionExpirationViewModel viewModel);

  @Nullable
  public SubscriptionExpirationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeSubscriptionExpiredBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component that DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeSubscriptionExpiredBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the parent is used only for layout parameters and the view is not
    // added to it.
    return ViewDataBinding.<HomeSubscriptionExpiredBottomsheetBinding>inflateInternal(inflater, R.layout.home_subscription_expired_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static HomeSubscriptionExpiredBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeSubscriptionExpiredBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is never attached.
    return ViewDataBinding.<HomeSubscriptionExpiredBottomsheetBinding>inflateInternal(inflater, R.layout.home_subscription_expired_bottomsheet, null, false, component);
  }

  public static HomeSubscriptionExpiredBottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeSubscriptionExpiredBottomsheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a home_subscription_expired_bottomsheet layout for the cast to
    // hold.
    return (HomeSubscriptionExpiredBottomsheetBinding)bind(component, view, R.layout.home_subscription_expired_bottomsheet);
  }
}
