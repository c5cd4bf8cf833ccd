/*
 * Declares the binding for the app bar layout. It exposes public final references to the
 * AppBarLayout, the fab, two CalendarViews, the placeholder image, the progress bar and the
 * toolbar, plus a bindable HomeViewModel. The static inflate methods create views from
 * R.layout.home_app_bar, and the bind methods attach to a view that is already inflated. The
 * variants without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * variants that take one. setViewModel is abstract, so a concrete subclass decides how the model
 * reaches the views.
 */
package co.meltato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meltato.R;
import co.meltato.feature.home.HomeViewModel;
import co.meltato.feature.home.calendar.CalendarView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public abstract class HomeAppBarBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout bar;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final CalendarView month;

  @NonNull
  public final ImageView placeholder;

  @NonNull
  public final SmoothProgressBar progress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CalendarView week;

  /**
   * Assigned by setViewModel implementations; getViewModel returns it without side effects.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * Subclasses pass views already resolved from the layout, and _localFieldCount tells the base
   * class how many observable fields they track.
   */
  protected HomeAppBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout bar, FloatingActionButton fab, CalendarView month, ImageView placeholder,
      SmoothProgressBar progress, Toolbar toolbar, CalendarView week) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.fab = fab;
    this.month = month;
    this.placeholder = placeholder;
    this.progress = progress;
    this.toolbar = toolbar;
    this.week = week;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeAppBarBinding>inflateInternal(inflater, R.layout.home_app_bar, root, attachToRoot, component);
  }

  @NonNull
  public static HomeAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated detached and without parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeAppBarBinding>inflateInternal(inflater, R.layout.home_app_bar, null, false, component);
  }

  public static HomeAppBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeAppBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must have been inflated from home_app_bar for the cast to this binding
    // type to hold.
    return (HomeAppBarBinding)bind(component, view, R.layout.home_app_bar);
  }
}
