/*
 * Binds the category_selection_item row to a CategorySelectionItemViewModel held in a single
 * bindable field. The layout exposes no views with ids, so callers reach the row only through its
 * root and the view model. Callers set the model through the abstract setViewModel and read it
 * back with getViewModel. The overloads without a component argument forward the data binding
 * library's default component to inflateInternal or to the base bind, passing
 * R.layout.category_selection_item.
 */
package co.meltato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meltato.R;
import co.meltato.feature.category.selection.CategorySelectionItemViewModel;

public abstract class CategorySelectionItemBinding extends ViewDataBinding {
  @Bindable
  protected CategorySelectionItemViewModel mViewModel;

  /**
   * No view fields are passed: every bound view in this layout stays private to the subclass.
   */
  protected CategorySelectionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * A subclass implementation stores the model and schedules a rebind of the row.
   */
  public abstract void setViewModel(@Nullable CategorySelectionItemViewModel viewModel);

  @Nullable
  public CategorySelectionItemViewModel getViewModel() {
    // Returns the last model given to setViewModel, or null before the first call.
    return mViewModel;
  }

  @NonNull
  public static CategorySelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategorySelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated row is added to root or only takes its layout
    // params.
    return ViewDataBinding.<CategorySelectionItemBinding>inflateInternal(inflater, R.layout.category_selection_item, root, attachToRoot, component);
  }

  @NonNull
  public static CategorySelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategorySelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is inflated detached, which suits callers that attach it themselves.
    return ViewDataBinding.<CategorySelectionItemBinding>inflateInternal(inflater, R.layout.category_selection_item, null, false, component);
  }

  @NonNull
  public static CategorySelectionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategorySelectionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from category_selection_item.
    return (CategorySelectionItemBinding)bind(component, view, R.layout.category_selection_item);
  }
}
