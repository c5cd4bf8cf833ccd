/*
 * Typed handle on the landing_onboarding layout that exposes the pager and its TabLayout indicator
 * as final fields. The subclass passes the mapped views into the constructor, and every inflate
 * and bind overload resolves to ViewDataBinding with R.layout.landing_onboarding.
 */
package co.meltato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import co.meltato.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for landing_onboarding: the pager of onboarding pages and its page indicator. It has no
 * variables; LandingActivity fills the pager.
 */
public abstract class LandingOnboardingBinding extends ViewDataBinding {
  /**
   * Filled from mapping slot 2, which is found by R.id.indicator.
   */
  @NonNull
  public final TabLayout indicator;

  /**
   * Filled from mapping slot 1, which is found by R.id.pager.
   */
  @NonNull
  public final ViewPager pager;

  /**
   * Takes the views already cast, indicator before pager; LandingOnboardingBindingImpl matches
   * this order by passing bindings[2] and then bindings[1].
   */
  protected LandingOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout indicator, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.pager = pager;
  }

  public static LandingOnboardingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LandingOnboardingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot follows LayoutInflater: when it is true the inflated view is added to root,
    // otherwise root only supplies layout params.
    return ViewDataBinding.<LandingOnboardingBinding>inflateInternal(inflater, R.layout.landing_onboarding, root, attachToRoot, component);
  }

  public static LandingOnboardingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LandingOnboardingBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<LandingOnboardingBinding>inflateInternal(inflater, R.layout.landing_onboarding, null, false, component);
  }

  public static LandingOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LandingOnboardingBinding bind(@NonNull View view, Object component) {
    // The cast holds only when view is the root of a landing_onboarding layout.
    return (LandingOnboardingBinding)bind(component, view, R.layout.landing_onboarding);
  }
}
