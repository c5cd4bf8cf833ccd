/*
 * Declares the typed binding for the view_user layout. It exposes the ProfileImageView as a final
 * field and holds the bindable user and notBold values that a subclass applies to the views. It
 * also offers static inflate and bind factories. Each inflate overload passes the layout id and a
 * binding component to ViewDataBinding.inflateInternal, using the default component when none is
 * given. Setters are abstract, so every write of the two values goes through the concrete
 * subclass, while the getters read the protected fields directly.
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
import co.meltato.feature.common.ProfileImageView;
import co.meltato.model.user.User;

public abstract class ViewUserBinding extends ViewDataBinding {
  @NonNull
  public final ProfileImageView image;

  /**
   * Stored by the subclass setter. getUser only returns this field, so it holds the last value
   * given to setUser, or null before any call.
   */
  @Bindable
  protected User mUser;

  @Bindable
  protected boolean mNotBold;

  /**
   * The local field count goes to the base class unchanged; image is the layout's ProfileImageView
   * and stays fixed for the life of the binding.
   */
  protected ViewUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProfileImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setNotBold(boolean notBold);

  public boolean getNotBold() {
    return mNotBold;
  }

  @NonNull
  public static ViewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; without it, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_user, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewUserBinding>inflateInternal(inflater, R.layout.view_user, root, attachToRoot, component);
  }

  @NonNull
  public static ViewUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_user, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewUserBinding>inflateInternal(inflater,
        R.layout.view_user, null, false, component);
  }

  public static ViewUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a view_user layout, because the base bind
    // resolves the binding by that layout id.
    return (ViewUserBinding)bind(component, view, R.layout.view_user);
  }
}
