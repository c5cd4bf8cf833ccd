/*
 * Exposes the signup screen's views and its SignupViewModel variable. Nine views are public final
 * fields, set once by the constructor from the implementation's view slots. getViewModel returns
 * the stored model, and setViewModel is abstract so the implementation can register the model and
 * schedule a rebind. The static inflate and bind overloads all target R.layout.signup_activity,
 * and the shorter ones use DataBindingUtil's default component.
 */
package co.meltato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meltato.R;
import co.meltato.feature.authentication.signup.SignupViewModel;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for signup_activity: the name, email and password form, wired to a SignupViewModel for
 * text changes and the keyboard action.
 */
public abstract class SignupActivityBinding extends ViewDataBinding {
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextInputLayout emailLayout;

  /**
   * No expression in the implementation touches this view, so showing or hiding it has to come
   * from the caller.
   */
  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final TextInputLayout nameLayout;

  /**
   * This is the only input field exposed here. The name and email inputs stay private in the
   * implementation, so outside code can reach the password field directly but not the other two.
   */
  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordLayout;

  /**
   * The implementation binds no click handler to this button, so the caller must attach one.
   */
  @NonNull
  public final MaterialButton signup;

  @NonNull
  public final TextView termsOfService;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Assign only through setViewModel, so the text watchers are retargeted on the next pass.
   */
  @Bindable
  protected SignupViewModel mViewModel;

  protected SignupActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsingToolbarLayout collapsingToolbar, TextInputLayout emailLayout,
      ProgressBar loadingIndicator, TextInputLayout nameLayout, TextInputEditText passwordInput,
      TextInputLayout passwordLayout, MaterialButton signup, TextView termsOfService,
      Toolbar toolbar) {
    // Each view is stored once and never reassigned, because all nine fields are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsingToolbar = collapsingToolbar;
    this.emailLayout = emailLayout;
    this.loadingIndicator = loadingIndicator;
    this.nameLayout = nameLayout;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.signup = signup;
    this.termsOfService = termsOfService;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable SignupViewModel viewModel);

  @Nullable
  public SignupViewModel getViewModel() {
    // Returns the model as stored, or null before setViewModel has been called.
    return mViewModel;
  }

  public static SignupActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the screen is added to root. With false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignupActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<SignupActivityBinding>inflateInternal(inflater, R.layout.signup_activity, root, attachToRoot, component);
  }

  public static SignupActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignupActivityBinding inflate(LayoutInflater inflater, Object component) {
    // With no parent, the root gets no parent layout parameters at inflation.
    return ViewDataBinding.<SignupActivityBinding>inflateInternal(inflater, R.layout.signup_activity, null, false, component);
  }

  /**
   * view must be the root of a signup_activity layout.
   */
  public static SignupActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignupActivityBinding bind(@NonNull View view, Object component) {
    // The base bind returns a ViewDataBinding, so the result is cast to this type.
    return (SignupActivityBinding)bind(component, view, R.layout.signup_activity);
  }
}
