/*
 * Binds the category_manage_item layout, which has no data variables, and exposes its button frame
 * and divider to callers. The overloads without a component argument fill in the data binding
 * library's default component and forward to the overloads that take one. Those call
 * inflateInternal or the base bind with R.layout.category_manage_item, so all entry points resolve
 * to the same layout. The views reach this class through the protected constructor, filled in by a
 * concrete subclass.
 */
package co.meltato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meltato.R;

public abstract class CategoryManageItemBinding extends ViewDataBinding {
  /**
   * Clickable frame with the id button; non-null once the binding is built.
   */
  @NonNull
  public final FrameLayout button;

  @NonNull
  public final View divider;

  /**
   * The base class receives the number of observable fields the subclass tracks; the two views are
   * stored as final fields.
   */
  protected CategoryManageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout button, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.divider = divider;
  }

  @NonNull
  public static CategoryManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root only supplies layout params unless attachToRoot is true, in
    // which case the inflated view is also added to it.
    return ViewDataBinding.<CategoryManageItemBinding>inflateInternal(inflater, R.layout.category_manage_item, root, attachToRoot, component);
  }

  @NonNull
  public static CategoryManageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root view comes back detached and without
    // parent layout params.
    return ViewDataBinding.<CategoryManageItemBinding>inflateInternal(inflater, R.layout.category_manage_item, null, false, component);
  }

  @NonNull
  public static CategoryManageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryManageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind checks the view against category_manage_item, so the cast holds only for views
    // inflated from that layout.
    return (CategoryManageItemBinding)bind(component, view, R.layout.category_manage_item);
  }
}
