/*
 * Gives typed entry points for the landing_logo layout. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.landing_logo, either
 * directly or by first adding DataBindingUtil's default component.
 */
package co.meltato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meltato.R;

/**
 * Binding for landing_logo: the app's logo, name and tagline. It has no variables.
 */
public abstract class LandingLogoBinding extends ViewDataBinding {
  /**
   * Passes _localFieldCount straight to ViewDataBinding; LandingLogoBindingImpl passes 0 because
   * it observes nothing.
   */
  protected LandingLogoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static LandingLogoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Adds DataBindingUtil's default component, so callers without a custom component use this
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LandingLogoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<LandingLogoBinding>inflateInternal(inflater, R.layout.landing_logo, root, attachToRoot, component);
  }

  public static LandingLogoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LandingLogoBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<LandingLogoBinding>inflateInternal(inflater, R.layout.landing_logo, null, false, component);
  }

  public static LandingLogoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LandingLogoBinding bind(@NonNull View view, Object component) {
    // The cast holds only when view is the root of a landing_logo layout, because bind returns the
    // binding class registered for that layout id.
    return (LandingLogoBinding)bind(component, view, R.layout.landing_logo);
  }
}
