/*
 * Declares the drawer header's public view fields and the static ways to get a binding, either by
 * inflating R.layout.home_drawer_header or by binding a view already inflated from it. The
 * subclass that implements setViewModel stores the value in mViewModel and schedules the view
 * updates. The overloads without a component argument pass DataBindingUtil's default component.
 */
package co.meltato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meltato.R;
import co.meltato.feature.home.drawer.DrawerHeaderViewModel;

public abstract class HomeDrawerHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView email;

  @NonNull
  public final ImageView headerIllustration;

  @NonNull
  public final TextView name;

  @NonNull
  public final Button premium;

  @NonNull
  public final LinearLayout profile;

  @NonNull
  public final ImageButton settings;

  @NonNull
  public final HomeDrawerHeaderTeamBinding team;

  /**
   * Holds the last value given to setViewModel and is returned by getViewModel; it is null until
   * one is set.
   */
  @Bindable
  protected DrawerHeaderViewModel mViewModel;

  /**
   * Receives views the subclass has already located; _localFieldCount is the number of observable
   * slots the subclass uses.
   */
  protected HomeDrawerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView email, ImageView headerIllustration, TextView name, Button premium,
      LinearLayout profile, ImageButton settings, HomeDrawerHeaderTeamBinding team) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.headerIllustration = headerIllustration;
    this.name = name;
    this.premium = premium;
    this.profile = profile;
    this.settings = settings;
    this.team = team;
  }

  public abstract void setViewModel(@Nullable DrawerHeaderViewModel viewModel);

  @Nullable
  public DrawerHeaderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static HomeDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding created for that layout id.
    return ViewDataBinding.<HomeDrawerHeaderBinding>inflateInternal(inflater, R.layout.home_drawer_header, root, attachToRoot, component);
  }

  @NonNull
  public static HomeDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static HomeDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the returned root gets no layout params from a
    // container.
    return ViewDataBinding.<HomeDrawerHeaderBinding>inflateInternal(inflater, R.layout.home_drawer_header, null, false, component);
  }

  @NonNull
  public static HomeDrawerHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static HomeDrawerHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a home_drawer_header layout; the result is cast to this type.
    return (HomeDrawerHeaderBinding)bind(component, view, R.layout.home_drawer_header);
  }
}
