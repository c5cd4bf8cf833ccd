/*
 * Binds the collaborators_activity layout, exposing its app bar, toolbar and RecyclerView, and
 * holds a CategoryListViewModel in a bindable field. The overloads without a component argument
 * forward the data binding library's default component to inflateInternal or to the base bind,
 * passing R.layout.collaborators_activity. A concrete subclass provides the three views through
 * the protected constructor and implements setViewModel.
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
import co.meltato.feature.category.CategoryListViewModel;

import com.google.android.material.appbar.AppBarLayout;

public abstract class CollaboratorsActivityBinding extends ViewDataBinding {
  /**
   * The app bar that wraps the toolbar area; non-null once bound.
   */
  @NonNull
  public final AppBarLayout appbar;

  /**
   * The RecyclerView for the screen's list; it is exposed for callers to configure.
   */
  @NonNull
  public final RecyclerView list;

  /**
   * A toolbar from androidx.appcompat, suitable for use as an activity's action bar.
   */
  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected CategoryListViewModel mViewModel;

  /**
   * The three views are stored in the order given. A subclass must pass them to match the
   * parameter types: app bar, list, toolbar.
   */
  protected CollaboratorsActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, RecyclerView list, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.list = list;
    this.toolbar = toolbar;
  }

  /**
   * An implementation stores the model and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable CategoryListViewModel viewModel);

  @Nullable
  public CategoryListViewModel getViewModel() {
    // Returns the last model set, or null before any has been.
    return mViewModel;
  }

  @NonNull
  public static CollaboratorsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollaboratorsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated screen is added to root or only takes its layout
    // params.
    return ViewDataBinding.<CollaboratorsActivityBinding>inflateInternal(inflater, R.layout.collaborators_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CollaboratorsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollaboratorsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the screen detached.
    return ViewDataBinding.<CollaboratorsActivityBinding>inflateInternal(inflater, R.layout.collaborators_activity, null, false, component);
  }

  @NonNull
  public static CollaboratorsActivityBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollaboratorsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from collaborators_activity.
    return (CollaboratorsActivityBinding)bind(component, view, R.layout.collaborators_activity);
  }
}
