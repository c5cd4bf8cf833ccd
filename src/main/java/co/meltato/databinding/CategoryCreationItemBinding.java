/*
 * Declares the typed binding for the category_creation_item layout. It exposes one public circle
 * ImageView, a bindable ColorItemViewModel slot, and static factories that either inflate the
 * layout or bind to an existing view. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.category_creation_item. CategoryCreationItemBindingImpl
 * supplies setViewModel and the actual view updates.
 */
package co.meltato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meltato.R;
import co.meltato.feature.category.add.ColorItemViewModel;

public abstract class CategoryCreationItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView circle;

  /**
   * Holds whatever setViewModel stored last, possibly null; getViewModel hands it back as is.
   */
  @Bindable
  protected ColorItemViewModel mViewModel;

  /**
   * The circle must already be taken from the inflated view tree; _localFieldCount tells the base
   * class how many observable slots the subclass will register.
   */
  protected CategoryCreationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView circle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circle = circle;
  }

  public abstract void setViewModel(@Nullable ColorItemViewModel viewModel);

  @Nullable
  public ColorItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CategoryCreationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false, root only supplies layout
    // parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryCreationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CategoryCreationItemBinding>inflateInternal(inflater, R.layout.category_creation_item, root, attachToRoot, component);
  }

  @NonNull
  public static CategoryCreationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() in a view
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryCreationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CategoryCreationItemBinding>inflateInternal(inflater, R.layout.category_creation_item, null, false, component);
  }

  @NonNull
  public static CategoryCreationItemBinding bind(@NonNull View view) {
    // The view must come from category_creation_item; the result of ViewDataBinding.bind is cast
    // to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryCreationItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CategoryCreationItemBinding) ViewDataBinding.bind(component, view, R.layout.category_creation_item);
  }
}
