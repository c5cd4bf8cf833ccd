/*
 * Exposes the five views of the overview screen as public final fields so the owning activity can
 * wire them itself, with no bindable values involved. The constructor only stores the references
 * passed in by the implementation class. The static inflate and bind overloads all end at
 * R.layout.overview_activity, and the shorter ones fill in DataBindingUtil's default component.
 */
package co.meltato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.meltato.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for overview_activity: the toolbar, the income/expense toggles, the period tabs and the
 * page list. The layout declares no variables.
 */
public abstract class OverviewActivityBinding extends ViewDataBinding {
  /**
   * Final and non-null, this is set once in the constructor from the slot the implementation maps
   * it to.
   */
  @NonNull
  public final RecyclerView pageRecycler;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CheckedTextView typeExpense;

  @NonNull
  public final CheckedTextView typeIncome;

  protected OverviewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView pageRecycler, TabLayout tabLayout, Toolbar toolbar, CheckedTextView typeExpense,
      CheckedTextView typeIncome) {
    super(_bindingComponent, _root, _localFieldCount);
    // The parameters are stored as given, so any mix-up in argument order would show up here as
    // the wrong view behind a field.
    this.pageRecycler = pageRecycler;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.typeExpense = typeExpense;
    this.typeIncome = typeIncome;
  }

  @NonNull
  public static OverviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the screen is added to root. With false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OverviewActivityBinding>inflateInternal(inflater, R.layout.overview_activity, root, attachToRoot, component);
  }

  @NonNull
  public static OverviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the root gets no parent layout parameters at inflation.
    return ViewDataBinding.<OverviewActivityBinding>inflateInternal(inflater, R.layout.overview_activity, null, false, component);
  }

  public static OverviewActivityBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component and delegates to the deprecated overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OverviewActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of R.layout.overview_activity.
    return (OverviewActivityBinding)bind(component, view, R.layout.overview_activity);
  }
}
