/*
 * Declares the binding type for the home screen layout. It holds public final references to the
 * drawer, the navigation view, the team list, the team-details container and three nested bindings
 * for included layouts, plus the HomeViewModel slot. Instances come from the static inflate and
 * bind factories, which hand R.layout.home_activity to the ViewDataBinding helpers. Those helpers
 * create the concrete subclass, which fills these fields through the protected constructor and
 * implements setViewModel; this type only exposes the current model through getViewModel.
 */
package co.meltato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.meltato.R;
import co.meltato.feature.home.HomeViewModel;

import com.google.android.material.navigation.NavigationView;

/**
 * Binding for home_activity: the drawer with the included app bar, drawer header and team details,
 * driven by one HomeViewModel.
 */
public abstract class HomeActivityBinding extends ViewDataBinding {
  @NonNull
  public final HomeAppBarBinding appbar;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final HomeDrawerHeaderBinding header;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final HomeDrawerTeamDetailBinding teamDetails;

  @NonNull
  public final LinearLayout teamDetailsContainer;

  @NonNull
  public final RecyclerView teams;

  /**
   * Assign only through setViewModel, so the model is observed and a rebind is scheduled.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * Called only by a subclass with views and nested bindings already located in the inflated tree;
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  protected HomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeAppBarBinding appbar, DrawerLayout drawer, HomeDrawerHeaderBinding header,
      NavigationView navigation, HomeDrawerTeamDetailBinding teamDetails,
      LinearLayout teamDetailsContainer, RecyclerView teams) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.drawer = drawer;
    this.header = header;
    this.navigation = navigation;
    this.teamDetails = teamDetails;
    this.teamDetailsContainer = teamDetailsContainer;
    this.teams = teams;
  }

  /**
   * The subclass stores the model in mViewModel and schedules a rebind; null is accepted and
   * clears the model.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    // Returns whatever setViewModel stored last, or null before the first call.
    return mViewModel;
  }

  public static HomeActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component; the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<HomeActivityBinding>inflateInternal(inflater, R.layout.home_activity, root, attachToRoot, component);
  }

  public static HomeActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivityBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is given, so the layout is inflated detached and the caller must add the root view
    // itself.
    return ViewDataBinding.<HomeActivityBinding>inflateInternal(inflater, R.layout.home_activity, null, false, component);
  }

  /**
   * view must be the root of a home_activity layout.
   */
  public static HomeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivityBinding bind(@NonNull View view, Object component) {
    // The cast holds only when the view's tag maps to home_activity; a view from another layout
    // yields a different binding type.
    return (HomeActivityBinding)bind(component, view, R.layout.home_activity);
  }
}
