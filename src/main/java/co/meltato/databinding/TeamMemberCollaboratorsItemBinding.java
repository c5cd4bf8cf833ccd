/*
 * Declares the typed binding that the data binding library returns for
 * team_member_collaborators_item, so callers reach the remove view and the member through typed
 * members rather than view lookups. Every inflate overload and the two-argument bind end in the
 * library call with this layout id. The concrete subclass implements setUser, which stores mUser
 * and requests a rebind.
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
 * Binding for team_member_collaborators_item: one team member, shown through an included
 * view_user, the owner label and the button that removes them.
 */
public abstract class TeamMemberCollaboratorsItemBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the bound views and never reassigned.
   */
  @NonNull
  public final ImageView remove;

  /**
   * Assign only through setUser, so the dirty flag is set and a rebind is scheduled.
   */
  @Bindable
  protected Member mUser;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks, and it is passed
   * unchanged to ViewDataBinding.
   */
  protected TeamMemberCollaboratorsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView remove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.remove = remove;
  }

  /**
   * The implementation must store the value in mUser, because getUser reads only that field.
   */
  public abstract void setUser(@Nullable Member user);

  @Nullable
  public Member getUser() {
    // Returns null until setUser is first called, and again after setUser(null).
    return mUser;
  }

  public static TeamMemberCollaboratorsItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeamMemberCollaboratorsItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<TeamMemberCollaboratorsItemBinding>inflateInternal(inflater, R.layout.team_member_collaborators_item, root, attachToRoot, component);
  }

  public static TeamMemberCollaboratorsItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeamMemberCollaboratorsItemBinding inflate(LayoutInflater inflater, Object component) {
    // With a null parent and attachToRoot false, the view stays detached and gets no layout params
    // from a parent.
    return ViewDataBinding.<TeamMemberCollaboratorsItemBinding>inflateInternal(inflater, R.layout.team_member_collaborators_item, null, false, component);
  }

  /**
   * view must be the root of a team_member_collaborators_item layout.
   */
  public static TeamMemberCollaboratorsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeamMemberCollaboratorsItemBinding bind(@NonNull View view, Object component) {
    // view must be the layout's root, because the library looks up the binding for this layout id.
    return (TeamMemberCollaboratorsItemBinding)bind(component, view, R.layout.team_member_collaborators_item);
  }
}
