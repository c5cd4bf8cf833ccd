/*
 * Declares the binding type for the profile_activity layout. Fourteen views of the profile screen,
 * thirteen TextViews and one FrameLayout, are kept as final fields assigned once in the
 * constructor, alongside a bindable ProfileViewModel. Subclasses implement setViewModel and push
 * view-model values into these views. The static inflate and bind factories pass
 * R.layout.profile_activity to ViewDataBinding and cast the result, using
 * DataBindingUtil.getDefaultComponent() where no component is given.
 */
package co.meltato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meltato.R;
import co.meltato.feature.settings.profile.ProfileViewModel;

public abstract class ProfileActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelSubscription;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView maxCollaborators;

  @NonNull
  public final TextView maxCollaboratorsValue;

  /**
   * Unlike the other named views, this one is a FrameLayout, so it has no text of its own.
   */
  @NonNull
  public final FrameLayout name;

  @NonNull
  public final TextView password;

  @NonNull
  public final TextView purchasedFrom;

  @NonNull
  public final TextView purchasedFromValue;

  @NonNull
  public final TextView renew;

  @NonNull
  public final TextView renewValue;

  @NonNull
  public final TextView subscriptionHeader;

  @NonNull
  public final TextView subscriptionType;

  @NonNull
  public final TextView subscriptionTypeValue;

  /**
   * Returned by getViewModel; assigned only by the subclass's setViewModel.
   */
  @Bindable
  protected ProfileViewModel mViewModel;

  /**
   * Every view argument except name is a TextView, so a subclass that swaps two of them still
   * compiles but binds the wrong views; the subclass call must follow this order.
   */
  protected ProfileActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelSubscription, TextView email, TextView header, TextView maxCollaborators,
      TextView maxCollaboratorsValue, FrameLayout name, TextView password, TextView purchasedFrom,
      TextView purchasedFromValue, TextView renew, TextView renewValue, TextView subscriptionHeader,
      TextView subscriptionType, TextView subscriptionTypeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelSubscription = cancelSubscription;
    this.email = email;
    this.header = header;
    this.maxCollaborators = maxCollaborators;
    this.maxCollaboratorsValue = maxCollaboratorsValue;
    this.name = name;
    this.password = password;
    this.purchasedFrom = purchasedFrom;
    this.purchasedFromValue = purchasedFromValue;
    this.renew = renew;
    this.renewValue = renewValue;
    this.subscriptionHeader = subscriptionHeader;
    this.subscriptionType = subscriptionType;
    this.subscriptionTypeValue = subscriptionTypeValue;
  }

  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @Nullable
  public ProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates profile_activity under root, attaching it only when attachToRoot is true, and casts
    // the result to this type.
    return (ProfileActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.profile_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is returned unattached.
    return (ProfileActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.profile_activity, null, false, component);
  }

  public static ProfileActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from profile_activity, the layout id passed here.
    return (ProfileActivityBinding)bind(component, view, R.layout.profile_activity);
  }
}
