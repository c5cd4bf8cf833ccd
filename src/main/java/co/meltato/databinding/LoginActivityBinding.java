/*
 * Typed handle on the login screen layout that exposes its toolbar, input layouts, login button
 * and loading indicator as final fields and holds the LoginViewModel the layout binds to. The
 * subclass maps the views and passes them to the constructor in a fixed order. setViewModel is how
 * a model is installed, while getViewModel only reads the stored one. Every inflate and bind
 * overload resolves to R.layout.login_activity.
 */
package co.meltato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meltato.R;
import co.meltato.feature.authentication.login.LoginViewModel;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for login_activity: the email and password form, wired to a LoginViewModel for text
 * changes, the keyboard action and the forgot-password link.
 */
public abstract class LoginActivityBinding extends ViewDataBinding {
  /**
   * These fields are filled from mapping slots found by id: this one from slot 4, emailLayout from
   * 6, loadingIndicator from 9, login from 8, passwordLayout from 7 and toolbar from 5.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextInputLayout emailLayout;

  /**
   * Found by id only; no binding expression sets its visibility.
   */
  @NonNull
  public final ProgressBar loadingIndicator;

  /**
   * Found by id only; the binding attaches no click listener to it, unlike the forgot-password
   * text.
   */
  @NonNull
  public final MaterialButton login;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Assign only through setViewModel, so the text watchers are retargeted on the next pass.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * The parameter order must match the casts in LoginActivityBindingImpl, which passes
   * bindings[4], [6], [9], [8], [7] and [5] in that order.
   */
  protected LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsingToolbarLayout collapsingToolbar, TextInputLayout emailLayout,
      ProgressBar loadingIndicator, MaterialButton login, TextInputLayout passwordLayout,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsingToolbar = collapsingToolbar;
    this.emailLayout = emailLayout;
    this.loadingIndicator = loadingIndicator;
    this.login = login;
    this.passwordLayout = passwordLayout;
    this.toolbar = toolbar;
  }

  /**
   * Implementations register the model for change tracking, store it and flag a rebind; a null
   * model leaves the text fields without watchers after the next pass.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    // May be null; the callbacks in the subclass check for null before calling the model.
    return mViewModel;
  }

  public static LoginActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.login_activity, root, attachToRoot, component);
  }

  public static LoginActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityBinding inflate(LayoutInflater inflater, Object component) {
    // Inflated with no parent and not attached, so the caller places the returned root itself.
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.login_activity, null, false, component);
  }

  /**
   * view must be the root of a login_activity layout.
   */
  public static LoginActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityBinding bind(@NonNull View view, Object component) {
    return (LoginActivityBinding)bind(component, view, R.layout.login_activity);
  }
}
