/*
 * Gives callers typed entry points for the team_member_header_item layout. The inflate overloads
 * build a new view tree from that layout, and the bind overloads attach to a view that already
 * exists. Every overload ends in a ViewDataBinding helper that receives the layout id. Overloads
 * without a component argument pass DataBindingUtil's default component on to the deprecated
 * variant that takes one.
 */
package co.meltato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meltato.R;

/**
 * Abstract; the instances returned are of the concrete subclass TeamMemberHeaderItemBindingImpl,
 * which does the per-view work.
 */
public abstract class TeamMemberHeaderItemBinding extends ViewDataBinding {
  protected TeamMemberHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static TeamMemberHeaderItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeamMemberHeaderItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When attachToRoot is true, the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<TeamMemberHeaderItemBinding>inflateInternal(inflater, R.layout.team_member_header_item, root, attachToRoot, component);
  }

  public static TeamMemberHeaderItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeamMemberHeaderItemBinding inflate(LayoutInflater inflater, Object component) {
    // With a null parent and attachToRoot false, the returned root is not added to any view group.
    return ViewDataBinding.<TeamMemberHeaderItemBinding>inflateInternal(inflater, R.layout.team_member_header_item, null, false, component);
  }

  public static TeamMemberHeaderItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeamMemberHeaderItemBinding bind(View view, Object component) {
    // The cast relies on the view having been inflated from team_member_header_item, since the
    // lookup is keyed by that layout id.
    return (TeamMemberHeaderItemBinding)bind(component, view, R.layout.team_member_header_item);
  }
}
