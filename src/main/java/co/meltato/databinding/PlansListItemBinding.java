/*
 * Declares the binding type for the plans_list_item layout. It exposes the layout's image and name
 * views as final fields and holds a PlanItemViewModel that subclasses push into those views. The
 * static inflate and bind factories pass the layout id to ViewDataBinding and cast the result. The
 * variants without a component use DataBindingUtil.getDefaultComponent().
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
import co.meltato.feature.billing.plans.PlanItemViewModel;

public abstract class PlansListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  /**
   * Read by getViewModel; only subclasses assign it, from their setViewModel.
   */
  @Bindable
  protected PlanItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots in which the subclass registers listeners.
   */
  protected PlansListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.name = name;
  }

  public abstract void setViewModel(@Nullable PlanItemViewModel viewModel);

  @Nullable
  public PlanItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PlansListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlansListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because the plans_list_item layout is bound to this type.
    return (PlansListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.plans_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static PlansListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlansListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is returned unattached.
    return (PlansListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.plans_list_item, null, false, component);
  }

  public static PlansListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlansListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from plans_list_item, the layout id passed here.
    return (PlansListItemBinding)bind(component, view, R.layout.plans_list_item);
  }
}
