/*
 * Declares the typed binding for the category_list_activity layout. It exposes the included banner
 * dialog's binding ftuxDialog, the RecyclerView list, the Toolbar, and a bindable
 * CategoryListViewModel slot. The static factories inflate the layout or bind an existing view
 * through ViewDataBinding with R.layout.category_list_activity. CategoryListActivityBindingImpl
 * carries the update logic.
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

public abstract class CategoryListActivityBinding extends ViewDataBinding {
  @NonNull
  public final BannerDialogLayoutBinding ftuxDialog;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Toolbar toolbar;

  /**
   * May be null; getViewModel returns whatever setViewModel stored last.
   */
  @Bindable
  protected CategoryListViewModel mViewModel;

  /**
   * The included binding, the list and the toolbar must all be taken from the inflated tree before
   * construction.
   */
  protected CategoryListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerDialogLayoutBinding ftuxDialog, RecyclerView list, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ftuxDialog = ftuxDialog;
    this.list = list;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable CategoryListViewModel viewModel);

  @Nullable
  public CategoryListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CategoryListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CategoryListActivityBinding>inflateInternal(inflater, R.layout.category_list_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CategoryListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CategoryListActivityBinding>inflateInternal(inflater, R.layout.category_list_activity, null, false, component);
  }

  @NonNull
  public static CategoryListActivityBinding bind(@NonNull View view) {
    // The view must be the root of a category_list_activity layout; the result is cast to this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (CategoryListActivityBinding) ViewDataBinding.bind(component, view, R.layout.category_list_activity);
  }
}
