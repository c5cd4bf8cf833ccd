/*
 * Holds the views of one overview category group row together with the CategoryGroupViewModel that
 * fills it. The constructor stores the eight view references supplied by the implementation class.
 * getViewModel returns the stored model, while setViewModel is left abstract for that class to
 * implement. The static inflate overloads build a row from R.layout.overview_category_group_item,
 * bind attaches to an existing row view, and the shorter overloads use DataBindingUtil's default
 * component.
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
import co.meltato.feature.overview.CircleExpendView;
import co.meltato.feature.overview.list.CategoryGroupViewModel;

/**
 * Binding for overview_category_group_item: one category group row of the overview, filled from a
 * CategoryGroupViewModel.
 */
public abstract class OverviewCategoryGroupItemBinding extends ViewDataBinding {
  /**
   * This is a CircleExpendView from the overview feature rather than a plain ImageView, so its
   * behaviour comes from that class.
   */
  @NonNull
  public final CircleExpendView arrow;

  @NonNull
  public final ImageView circle;

  @NonNull
  public final TextView differenceLabel;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titlePast;

  @NonNull
  public final TextView titleThisMonth;

  /**
   * Assign only through setViewModel, so the model is observed and a rebind is scheduled.
   */
  @Bindable
  protected CategoryGroupViewModel mViewModel;

  protected OverviewCategoryGroupItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleExpendView arrow, ImageView circle, TextView differenceLabel,
      View divider, TextView subtitle, TextView title, TextView titlePast,
      TextView titleThisMonth) {
    // Each reference is stored once and never reassigned, because all eight fields are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.circle = circle;
    this.differenceLabel = differenceLabel;
    this.divider = divider;
    this.subtitle = subtitle;
    this.title = title;
    this.titlePast = titlePast;
    this.titleThisMonth = titleThisMonth;
  }

  public abstract void setViewModel(@Nullable CategoryGroupViewModel viewModel);

  @Nullable
  public CategoryGroupViewModel getViewModel() {
    // Returns the stored model without observing it or rebinding, or null if none has been set.
    return mViewModel;
  }

  public static OverviewCategoryGroupItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // For list rows, passing the parent with attachToRoot false gives the row the parent's layout
    // parameters without adding it to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OverviewCategoryGroupItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<OverviewCategoryGroupItemBinding>inflateInternal(inflater, R.layout.overview_category_group_item, root, attachToRoot, component);
  }

  public static OverviewCategoryGroupItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OverviewCategoryGroupItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent, the row gets no parent layout parameters at inflation.
    return ViewDataBinding.<OverviewCategoryGroupItemBinding>inflateInternal(inflater, R.layout.overview_category_group_item, null, false, component);
  }

  /**
   * view must be the root of an overview_category_group_item layout.
   */
  public static OverviewCategoryGroupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OverviewCategoryGroupItemBinding bind(@NonNull View view, Object component) {
    // The base bind returns a ViewDataBinding, so the result is cast to this type.
    return (OverviewCategoryGroupItemBinding)bind(component, view, R.layout.overview_category_group_item);
  }
}
