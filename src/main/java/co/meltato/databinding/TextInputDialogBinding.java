/*
 * Gives typed access to the text_input_dialog layout. It exposes the TextInputLayout as nameInput
 * and holds two bindable strings, inputText and message, that the subclass renders. Each abstract
 * setter must store its value and schedule a rebind, and each getter returns the stored value. The
 * factory methods inflate the layout or bind an existing view, defaulting to DataBindingUtil's
 * default component.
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

import com.google.android.material.textfield.TextInputLayout;

public abstract class TextInputDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout nameInput;

  @Bindable
  protected String mInputText;

  @Bindable
  protected String mMessage;

  protected TextInputDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout nameInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameInput = nameInput;
  }

  public abstract void setInputText(@Nullable String inputText);

  @Nullable
  public String getInputText() {
    return mInputText;
  }

  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  public static TextInputDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextInputDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates text_input_dialog and returns the typed binding, optionally attaching it under
    // root.
    return ViewDataBinding.<TextInputDialogBinding>inflateInternal(inflater, R.layout.text_input_dialog, root, attachToRoot, component);
  }

  public static TextInputDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextInputDialogBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<TextInputDialogBinding>inflateInternal(inflater, R.layout.text_input_dialog, null, false, component);
  }

  public static TextInputDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextInputDialogBinding bind(@NonNull View view, Object component) {
    // The cast holds only for views inflated from text_input_dialog.
    return (TextInputDialogBinding)bind(component, view, R.layout.text_input_dialog);
  }
}
