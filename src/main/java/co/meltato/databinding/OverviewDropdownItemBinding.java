/*
 * Static entry points that create or attach a binding for the overview_dropdown_item layout.
 * Overloads without a component pass DataBindingUtil's default component. Those without a parent
 * inflate with a null root and attachToRoot false, and bind wraps a view that is already inflated.
 */
package co.meltato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meltato.R;

public abstract class OverviewDropdownItemBinding extends ViewDataBinding {
  @NonNull
  public static OverviewDropdownItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Delegates with the default component, so whatever component DataBindingUtil holds as default
    // applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OverviewDropdownItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view.
    return ViewDataBinding.<OverviewDropdownItemBinding>inflateInternal(inflater, R.layout.overview_dropdown_item, root, attachToRoot, component);
  }

  @NonNull
  public static OverviewDropdownItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OverviewDropdownItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // No parent means no parent layout params are applied, and the caller must add the view
    // itself.
    return ViewDataBinding.<OverviewDropdownItemBinding>inflateInternal(inflater, R.layout.overview_dropdown_item, null, false, component);
  }

  public static OverviewDropdownItemBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OverviewDropdownItemBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The result is cast to this type, so the view must be the root of overview_dropdown_item.
    return (OverviewDropdownItemBinding)bind(component, view, R.layout.overview_dropdown_item);
  }

  protected OverviewDropdownItemBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount) {
    // The field count is passed through unchanged; the subclass passes 0 because this layout
    // watches nothing.
    super(_bindingComponent, _root, _localFieldCount);
  }
}
