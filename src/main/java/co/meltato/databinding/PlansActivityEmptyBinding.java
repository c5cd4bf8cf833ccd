/*
 * Declares the binding for the plans_activity_empty layout, exposing only its image and
 * terms-of-service text as fixed view fields, with no bindable variable. The static inflate
 * methods create the layout, with or without a parent. bind wraps a view already inflated from
 * that layout. The variants without a component pass DataBindingUtil's default component.
 */
package co.meltato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meltato.R;

public abstract class PlansActivityEmptyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView termsOfService;

  /**
   * The views come in already located; the local field count sets how many observable slots
   * ViewDataBinding reserves.
   */
  protected PlansActivityEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView termsOfService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.termsOfService = termsOfService;
  }

  /**
   * root gives layout parameters, and becomes the parent only when attachToRoot is true.
   */
  @NonNull
  public static PlansActivityEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlansActivityEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlansActivityEmptyBinding>inflateInternal(inflater, R.layout.plans_activity_empty, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and leaves the result detached.
   */
  @NonNull
  public static PlansActivityEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlansActivityEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlansActivityEmptyBinding>inflateInternal(inflater, R.layout.plans_activity_empty, null, false, component);
  }

  /**
   * The cast relies on the view coming from R.layout.plans_activity_empty.
   */
  @NonNull
  public static PlansActivityEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlansActivityEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlansActivityEmptyBinding)bind(component, view, R.layout.plans_activity_empty);
  }
}
