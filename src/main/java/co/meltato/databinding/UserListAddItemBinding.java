/*
 * Gives typed access to the user_list_add_item layout. It exposes an email EditText and holds two
 * bindable variables, a MemberAddViewModel and a MemberAdapter.InviteCallback, which the subclass
 * wires to that field's listeners. Callers inflate or bind the layout, then supply both variables
 * through the abstract setters; the getters return the stored values. The overloads without a
 * component pass DataBindingUtil's default component on to the deprecated variants.
 */
package co.meltato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meltato.R;
import co.meltato.feature.common.member.MemberAdapter;
import co.meltato.feature.common.member.MemberAddViewModel;

public abstract class UserListAddItemBinding extends ViewDataBinding {
  @NonNull
  public final EditText email;

  /**
   * Receives text changes from the email field; a null value leaves the field without an
   * after-change handler.
   */
  @Bindable
  protected MemberAddViewModel mViewModel;

  /**
   * Consulted at the moment the keyboard action fires, so replacing it takes effect without
   * re-attaching any listener.
   */
  @Bindable
  protected MemberAdapter.InviteCallback mCallback;

  protected UserListAddItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText email) {
    super(_bindingComponent, _root, _localFieldCount);
    // The email field is the only view exposed; the root layout is held privately by the subclass.
    this.email = email;
  }

  public abstract void setViewModel(@Nullable MemberAddViewModel viewModel);

  @Nullable
  public MemberAddViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setCallback(@Nullable MemberAdapter.InviteCallback callback);

  @Nullable
  public MemberAdapter.InviteCallback getCallback() {
    return mCallback;
  }

  public static UserListAddItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserListAddItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates user_list_add_item and returns the typed binding, optionally attaching it under
    // root.
    return ViewDataBinding.<UserListAddItemBinding>inflateInternal(inflater, R.layout.user_list_add_item, root, attachToRoot, component);
  }

  public static UserListAddItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserListAddItemBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<UserListAddItemBinding>inflateInternal(inflater, R.layout.user_list_add_item, null, false, component);
  }

  public static UserListAddItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserListAddItemBinding bind(@NonNull View view, Object component) {
    // The cast holds only for views inflated from user_list_add_item.
    return (UserListAddItemBinding)bind(component, view, R.layout.user_list_add_item);
  }
}
