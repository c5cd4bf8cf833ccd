/*
 * Declares the team header's public views (arrow, balance, name) and the static ways to inflate
 * R.layout.home_drawer_header_team or bind an existing view of it. The home drawer header binding
 * includes this layout and hands it its DrawerHeaderViewModel through setViewModel.
 */
package co.meltato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meltato.R;
import co.meltato.feature.home.drawer.DrawerHeaderViewModel;

public abstract class HomeDrawerHeaderTeamBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView name;

  /**
   * Last view model passed to setViewModel; it is null until one is set.
   */
  @Bindable
  protected DrawerHeaderViewModel mViewModel;

  protected HomeDrawerHeaderTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, TextView balance, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.balance = balance;
    this.name = name;
  }

  /**
   * The home drawer header binding calls this from its executeBindings when its own view model is
   * replaced or on a full rebind.
   */
  public abstract void setViewModel(@Nullable DrawerHeaderViewModel viewModel);

  @Nullable
  public DrawerHeaderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeDrawerHeaderTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static HomeDrawerHeaderTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching the result only when attachToRoot is true.
    return ViewDataBinding.<HomeDrawerHeaderTeamBinding>inflateInternal(inflater, R.layout.home_drawer_header_team, root, attachToRoot, component);
  }

  @NonNull
  public static HomeDrawerHeaderTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static HomeDrawerHeaderTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so adding the returned root to a container is left to the caller.
    return ViewDataBinding.<HomeDrawerHeaderTeamBinding>inflateInternal(inflater, R.layout.home_drawer_header_team, null, false, component);
  }

  @NonNull
  public static HomeDrawerHeaderTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static HomeDrawerHeaderTeamBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a home_drawer_header_team layout; the result is cast to this
    // type.
    return (HomeDrawerHeaderTeamBinding)bind(component, view, R.layout.home_drawer_header_team);
  }
}
