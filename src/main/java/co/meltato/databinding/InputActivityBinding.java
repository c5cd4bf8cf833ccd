/*
 * Declares the binding for the one-field input screen: the toolbar, the input and its
 * TextInputLayout, the action button, and the InputViewModel slot. The factories resolve
 * R.layout.input_activity through ViewDataBinding, which creates the concrete subclass. That
 * subclass fills these fields and implements setViewModel, which is where the model is observed
 * and a rebind is requested.
 */
package co.meltato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meltato.R;
import co.meltato.feature.authentication.common.InputViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for input_activity: a one-field screen whose texts, icons, input and action come from an
 * InputViewModel.
 */
public abstract class InputActivityBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton action;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the last model passed to setViewModel; writing it directly would skip both observation
   * and rebinding.
   */
  @Bindable
  protected InputViewModel mViewModel;

  /**
   * The subclass passes one local field here, the slot that observes the model.
   */
  protected InputActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton action, EditText input, TextInputLayout inputLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.input = input;
    this.inputLayout = inputLayout;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable InputViewModel viewModel);

  @Nullable
  public InputViewModel getViewModel() {
    // Null until a model is set, or after null is set.
    return mViewModel;
  }

  public static InputActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InputActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot decides whether the layout is added to root or only takes root's layout
    // parameters.
    return ViewDataBinding.<InputActivityBinding>inflateInternal(inflater, R.layout.input_activity, root, attachToRoot, component);
  }

  public static InputActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InputActivityBinding inflate(LayoutInflater inflater, Object component) {
    // Inflated with no parent; the caller attaches the root.
    return ViewDataBinding.<InputActivityBinding>inflateInternal(inflater, R.layout.input_activity, null, false, component);
  }

  public static InputActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InputActivityBinding bind(@NonNull View view, Object component) {
    // The result is cast, so view must be the root of an input_activity layout.
    return (InputActivityBinding)bind(component, view, R.layout.input_activity);
  }
}
