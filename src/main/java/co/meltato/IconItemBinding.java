package co.meltato;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meltato.feature.category.add.icon.IconUiModel;

/**
 * Binding for the item_icon layout: one icon of the category icon grid, drawn from an IconUiModel.
 */
public abstract class IconItemBinding extends ViewDataBinding {
  /**
   * Assign only through setUiModel, so the dirty flag is set and a rebind is scheduled.
   */
  @Bindable
  protected IconUiModel mUiModel;

  protected IconItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setUiModel(@Nullable IconUiModel uiModel);

  @Nullable
  public IconUiModel getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static IconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IconItemBinding>inflateInternal(inflater, R.layout.item_icon, root, attachToRoot, component);
  }

  @NonNull
  public static IconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IconItemBinding>inflateInternal(inflater, R.layout.item_icon, null, false, component);
  }

  public static IconItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IconItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_icon, or the cast fails.
    return (IconItemBinding)bind(component, view, R.layout.item_icon);
  }
}
