/*
 * Declares the binding for the landing screen: the log-in and sign-up buttons, nested bindings for
 * the included logo and onboarding layouts, and the LandingViewModel slot. The static factories
 * resolve R.layout.landing_activity through ViewDataBinding, which builds the concrete subclass.
 * That subclass fills these fields through the protected constructor and implements setViewModel.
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
import co.meltato.feature.authentication.landing.LandingViewModel;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for landing_activity: the logo or the onboarding, as LandingViewModel chooses, and the
 * log-in and sign-up buttons.
 */
public abstract class LandingActivityBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton login;

  @NonNull
  public final LandingLogoBinding logo;

  @NonNull
  public final LandingOnboardingBinding onboarding;

  @NonNull
  public final MaterialButton signup;

  /**
   * Set through setViewModel, so the model is observed and the views are refreshed.
   */
  @Bindable
  protected LandingViewModel mViewModel;

  /**
   * The subclass passes three local fields here, one each for the two nested bindings and the
   * model.
   */
  protected LandingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton login, LandingLogoBinding logo, LandingOnboardingBinding onboarding,
      MaterialButton signup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.login = login;
    this.logo = logo;
    this.onboarding = onboarding;
    this.signup = signup;
  }

  public abstract void setViewModel(@Nullable LandingViewModel viewModel);

  @Nullable
  public LandingViewModel getViewModel() {
    // Null before any model is set.
    return mViewModel;
  }

  public static LandingActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LandingActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot decides whether the layout is added to root or only takes root's layout
    // parameters.
    return ViewDataBinding.<LandingActivityBinding>inflateInternal(inflater, R.layout.landing_activity, root, attachToRoot, component);
  }

  public static LandingActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LandingActivityBinding inflate(LayoutInflater inflater, Object component) {
    // Inflated with no parent; the caller attaches the root.
    return ViewDataBinding.<LandingActivityBinding>inflateInternal(inflater, R.layout.landing_activity, null, false, component);
  }

  public static LandingActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LandingActivityBinding bind(@NonNull View view, Object component) {
    // The result is cast, so view must be the root of a landing_activity layout.
    return (LandingActivityBinding)bind(component, view, R.layout.landing_activity);
  }
}
