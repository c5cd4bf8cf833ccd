/*
 * Declares the typed binding for the category_edit_item layout. It exposes public circle and
 * moveIcon ImageViews, a bindable CategoryEditItemViewModel slot, and static factories that
 * inflate the layout or bind an existing view. Each factory resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.category_edit_item.
 * CategoryEditItemBindingImpl implements setViewModel and the view updates.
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
import co.meltato.feature.category.edit.CategoryEditItemViewModel;

public abstract class CategoryEditItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView circle;

  @NonNull
  public final ImageView moveIcon;

  /**
   * Set only through setViewModel and may be null; in that case executeBindings falls back to
   * colour 0, icon 0 and a null name.
   */
  @Bindable
  protected CategoryEditItemViewModel mViewModel;

  /**
   * Both ImageViews must come from the inflated tree; the subclass passes 0 as the count of
   * observable slots.
   */
  protected CategoryEditItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView circle, ImageView moveIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circle = circle;
    this.moveIcon = moveIcon;
  }

  public abstract void setViewModel(@Nullable CategoryEditItemViewModel viewModel);

  @Nullable
  public CategoryEditItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CategoryEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CategoryEditItemBinding>inflateInternal(inflater, R.layout.category_edit_item, root, attachToRoot, component);
  }

  @NonNull
  public static CategoryEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CategoryEditItemBinding>inflateInternal(inflater, R.layout.category_edit_item, null, false, component);
  }

  @NonNull
  public static CategoryEditItemBinding bind(@NonNull View view) {
    // The view must be inflated from category_edit_item; the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryEditItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CategoryEditItemBinding) ViewDataBinding.bind(component, view, R.layout.category_edit_item);
  }
}
