/*
 * Binds the change_password_activity screen. It exposes the confirm button, the container and both
 * password input layouts, and holds a ChangePasswordViewModel in a bindable field. The overloads
 * without a component argument fill in the data binding library's default component and forward to
 * the overloads that take one. Those call inflateInternal or the base bind with
 * R.layout.change_password_activity. A concrete subclass supplies the views through the protected
 * constructor and implements setViewModel.
 */
package co.meltato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meltato.R;
import co.meltato.feature.settings.profile.password.ChangePasswordViewModel;

import com.google.android.material.textfield.TextInputLayout;

public abstract class ChangePasswordActivityBinding extends ViewDataBinding {
  /**
   * The button that submits the form; the concrete binding also attaches its click listener to it.
   */
  @NonNull
  public final Button confirm;

  /**
   * The layout that holds the form's inputs.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * The input layout for the new password; its inner EditText is bound separately by the concrete
   * class.
   */
  @NonNull
  public final TextInputLayout newPassword;

  /**
   * The input layout for the current password.
   */
  @NonNull
  public final TextInputLayout oldPassword;

  /**
   * The screen's view model, null until setViewModel is called.
   */
  @Bindable
  protected ChangePasswordViewModel mViewModel;

  /**
   * The parameters are stored in the same order they are declared. A caller must match newPassword
   * and oldPassword by position, because both have the same type and a swap would compile.
   */
  protected ChangePasswordActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button confirm, LinearLayout container, TextInputLayout newPassword,
      TextInputLayout oldPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.container = container;
    this.newPassword = newPassword;
    this.oldPassword = oldPassword;
  }

  /**
   * An implementation stores the model and schedules a rebind so the text watchers follow it.
   */
  public abstract void setViewModel(@Nullable ChangePasswordViewModel viewModel);

  @Nullable
  public ChangePasswordViewModel getViewModel() {
    // Returns the last model set, or null if none has been.
    return mViewModel;
  }

  @NonNull
  public static ChangePasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangePasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated screen is added to root; otherwise root only
    // supplies layout params.
    return ViewDataBinding.<ChangePasswordActivityBinding>inflateInternal(inflater, R.layout.change_password_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ChangePasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangePasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the root detached.
    return ViewDataBinding.<ChangePasswordActivityBinding>inflateInternal(inflater, R.layout.change_password_activity, null, false, component);
  }

  @NonNull
  public static ChangePasswordActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangePasswordActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from change_password_activity.
    return (ChangePasswordActivityBinding)bind(component, view, R.layout.change_password_activity);
  }
}
