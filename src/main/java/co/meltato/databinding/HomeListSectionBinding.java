/*
 * Declares the binding for the home_list_section layout: two TextViews, date and value, plus a
 * bindable TransactionsAdapter.Section that subclasses push into them. The static inflate and bind
 * overloads fill in the default component and end in ViewDataBinding.inflateInternal or bind for
 * that one layout.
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
import co.meltato.feature.home.list.TransactionsAdapter;

public abstract class HomeListSectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView value;

  /**
   * Holds the section last passed to setData; getData returns it unchanged.
   */
  @Bindable
  protected TransactionsAdapter.Section mData;

  protected HomeListSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.value = value;
  }

  public abstract void setData(@Nullable TransactionsAdapter.Section data);

  @Nullable
  public TransactionsAdapter.Section getData() {
    return mData;
  }

  @NonNull
  public static HomeListSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component that DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeListSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the parent is used only for layout parameters and the view is not
    // added to it.
    return ViewDataBinding.<HomeListSectionBinding>inflateInternal(inflater, R.layout.home_list_section, root, attachToRoot, component);
  }

  @NonNull
  public static HomeListSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeListSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is never attached.
    return ViewDataBinding.<HomeListSectionBinding>inflateInternal(inflater, R.layout.home_list_section, null, false, component);
  }

  public static HomeListSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeListSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a home_list_section layout for the cast to hold.
    return (HomeListSectionBinding)bind(component, view, R.layout.home_list_section);
  }
}
