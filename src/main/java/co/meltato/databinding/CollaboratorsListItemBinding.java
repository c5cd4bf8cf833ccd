/*
 * Abstract base for a collaborator row's binding. It holds the remove button and the bindable
 * user. Its static inflate and bind methods hand R.layout.collaborators_list_item to
 * ViewDataBinding, which returns the generated implementation. The overloads without a component
 * pass DataBindingUtil's default component on to the deprecated overloads, which take the
 * component explicitly and do the work.
 */
package co.meltato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meltato.R;
import co.meltato.model.user.Member;

/**
 * Binding for collaborators_list_item: one collaborator, shown through an included view_user, and
 * the button that removes them.
 */
public abstract class CollaboratorsListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView remove;

  /**
   * Assign only through setUser, so the dirty flag is set and a rebind is scheduled.
   */
  @Bindable
  protected Member mUser;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the implementation passes 1.
   */
  protected CollaboratorsListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView remove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.remove = remove;
  }

  /**
   * The implementation stores the member, marks it dirty and schedules a rebind, so the views
   * change on the next binding pass and not during this call. Null is accepted.
   */
  public abstract void setUser(@Nullable Member user);

  @Nullable
  public Member getUser() {
    return mUser;
  }

  /**
   * root supplies the layout params for the row's root view; attachToRoot decides whether the row
   * is also added to root.
   */
  public static CollaboratorsListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollaboratorsListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<CollaboratorsListItemBinding>inflateInternal(inflater, R.layout.collaborators_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
   * container.
   */
  public static CollaboratorsListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollaboratorsListItemBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<CollaboratorsListItemBinding>inflateInternal(inflater, R.layout.collaborators_list_item, null, false, component);
  }

  /**
   * view must be the root of a collaborators_list_item layout.
   */
  public static CollaboratorsListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollaboratorsListItemBinding bind(@NonNull View view, Object component) {
    return (CollaboratorsListItemBinding)bind(component, view, R.layout.collaborators_list_item);
  }
}
