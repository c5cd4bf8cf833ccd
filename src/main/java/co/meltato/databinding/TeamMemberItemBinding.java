/*
 * Gives typed access to the team_member_item layout. It exposes the checkbox, the right-side
 * container and the nested user-view binding as final fields, and holds a bindable Member that the
 * subclass renders into them. Callers obtain an instance through inflate or bind and then call
 * setUser. getUser returns whatever setUser last stored. The overloads without a component pass
 * DataBindingUtil's default component on to the deprecated variants.
 */
package co.meltato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meltato.R;
import co.meltato.model.user.Member;

public abstract class TeamMemberItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final FrameLayout rightContainer;

  /**
   * Binding of an included layout, so its views and its own user variable are reached through this
   * object rather than as plain views.
   */
  @NonNull
  public final ViewUserBinding userView;

  @Bindable
  protected Member mUser;

  protected TeamMemberItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, FrameLayout rightContainer, ViewUserBinding userView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.rightContainer = rightContainer;
    this.userView = userView;
  }

  /**
   * Implementations store the member, set its dirty bit and schedule a rebind rather than touching
   * views directly.
   */
  public abstract void setUser(@Nullable Member user);

  @Nullable
  public Member getUser() {
    return mUser;
  }

  public static TeamMemberItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeamMemberItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The layout id fixes which XML is inflated; the result is cast to this type by the generic
    // helper.
    return ViewDataBinding.<TeamMemberItemBinding>inflateInternal(inflater, R.layout.team_member_item, root, attachToRoot, component);
  }

  public static TeamMemberItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeamMemberItemBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<TeamMemberItemBinding>inflateInternal(inflater, R.layout.team_member_item, null, false, component);
  }

  public static TeamMemberItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeamMemberItemBinding bind(@NonNull View view, Object component) {
    // The cast holds only for views inflated from team_member_item.
    return (TeamMemberItemBinding)bind(component, view, R.layout.team_member_item);
  }
}
