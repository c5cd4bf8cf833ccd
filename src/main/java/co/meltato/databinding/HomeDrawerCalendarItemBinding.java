/*
 * Declares the binding for a row in the drawer's calendar list: two TextViews, name and value,
 * plus bindable DrawerAdapter.ActionCallback and DrawerAdapter.ItemViewModel variables. The static
 * inflate and bind methods build it from R.layout.home_drawer_calendar_item. When no component is
 * given, they pass DataBindingUtil.getDefaultComponent() to the deprecated variants. Both setters
 * are abstract, so a concrete subclass decides how the callback and the item reach the views; the
 * getters only return what was stored.
 */
package co.meltato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meltato.R;
import co.meltato.feature.home.drawer.DrawerAdapter;

public abstract class HomeDrawerCalendarItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final TextView value;

  /**
   * Either variable may be null, and each getter returns it as stored.
   */
  @Bindable
  protected DrawerAdapter.ActionCallback mCallback;

  @Bindable
  protected DrawerAdapter.ItemViewModel mItem;

  /**
   * The name and value views come in already resolved, and _localFieldCount tells the base class
   * how many observable fields the subclass tracks.
   */
  protected HomeDrawerCalendarItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView name, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.value = value;
  }

  public abstract void setCallback(@Nullable DrawerAdapter.ActionCallback callback);

  @Nullable
  public DrawerAdapter.ActionCallback getCallback() {
    return mCallback;
  }

  public abstract void setItem(@Nullable DrawerAdapter.ItemViewModel item);

  @Nullable
  public DrawerAdapter.ItemViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static HomeDrawerCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the row is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeDrawerCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeDrawerCalendarItemBinding>inflateInternal(inflater, R.layout.home_drawer_calendar_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeDrawerCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated detached and without parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeDrawerCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeDrawerCalendarItemBinding>inflateInternal(inflater, R.layout.home_drawer_calendar_item, null, false, component);
  }

  public static HomeDrawerCalendarItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeDrawerCalendarItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from home_drawer_calendar_item for the cast to this binding
    // type to hold.
    return (HomeDrawerCalendarItemBinding)bind(component, view, R.layout.home_drawer_calendar_item);
  }
}
