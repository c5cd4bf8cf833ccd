/*
 * Declares the binding for the plans_activity layout. It exposes the list, state layout and
 * toolbar as fixed view fields, plus a bindable PlansViewModel that a subclass stores through
 * setViewModel. The static inflate and bind methods create a binding for that layout or attach one
 * to an existing view. The variants without a component pass DataBindingUtil's default component.
 */
package co.meltato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.meltato.R;
import co.meltato.feature.billing.plans.PlansViewModel;
import co.meltato.feature.common.StateLayout;

public abstract class PlansActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it, and it is null until set.
   */
  @Bindable
  protected PlansViewModel mViewModel;

  /**
   * The local field count sets how many observable slots ViewDataBinding reserves.
   */
  protected PlansActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, StateLayout stateLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.stateLayout = stateLayout;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable PlansViewModel viewModel);

  @Nullable
  public PlansViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root supplies layout parameters, and becomes the parent only when attachToRoot is true.
   */
  @NonNull
  public static PlansActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlansActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlansActivityBinding>inflateInternal(inflater, R.layout.plans_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and leaves the result detached.
   */
  @NonNull
  public static PlansActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlansActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlansActivityBinding>inflateInternal(inflater, R.layout.plans_activity, null, false, component);
  }

  /**
   * The cast relies on the view having been inflated from R.layout.plans_activity.
   */
  @NonNull
  public static PlansActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlansActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlansActivityBinding)bind(component, view, R.layout.plans_activity);
  }
}
