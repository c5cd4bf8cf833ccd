/*
 * Typed handle on one onboarding page that holds its title and description as bindable strings.
 * The getters here read the stored values, and LandingOnboardingPageBindingImpl implements the
 * setters to raise a dirty bit and schedule a rebind. Every inflate and bind overload resolves to
 * R.layout.landing_onboarding_page.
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
 * Binding for landing_onboarding_page: one onboarding page, filled from title and description.
 */
public abstract class LandingOnboardingPageBinding extends ViewDataBinding {
  /**
   * Assigning this field directly skips the dirty bit, so the view would not show the new value
   * until some other change triggers a rebind.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected String mDescription;

  protected LandingOnboardingPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must raise the title bit and request a rebind, or the text view keeps showing
   * the old title.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    // Returns the last value set, which may not be on screen yet while a rebind is pending.
    return mTitle;
  }

  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  public static LandingOnboardingPageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LandingOnboardingPageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<LandingOnboardingPageBinding>inflateInternal(inflater, R.layout.landing_onboarding_page, root, attachToRoot, component);
  }

  public static LandingOnboardingPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LandingOnboardingPageBinding inflate(LayoutInflater inflater, Object component) {
    // Inflated without a parent and not attached, so the caller must add the page view to its
    // container.
    return ViewDataBinding.<LandingOnboardingPageBinding>inflateInternal(inflater, R.layout.landing_onboarding_page, null, false, component);
  }

  public static LandingOnboardingPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LandingOnboardingPageBinding bind(@NonNull View view, Object component) {
    return (LandingOnboardingPageBinding)bind(component, view, R.layout.landing_onboarding_page);
  }
}
