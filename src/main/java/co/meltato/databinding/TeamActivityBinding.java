/*
 * Declares the team_activity views that callers reach by id (the member list, the name input and
 * the toolbar) plus the viewModel variable of type TeamViewModel. The inflate and bind overloads
 * without a component pass DataBindingUtil's default one, and every path ends in ViewDataBinding
 * with the team_activity layout id. setViewModel is abstract: the concrete binding registers the
 * model for change notices, stores it in mViewModel and schedules a rebind.
 */
package co.meltato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.meltato.R;
import co.meltato.feature.team.TeamViewModel;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for team_activity: the toolbar, the team name input wired to a TeamViewModel, and the
 * member list.
 */
public abstract class TeamActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  /**
   * The TextInputLayout wrapper; the EditText inside it is held privately by the concrete binding,
   * which writes the name into it.
   */
  @NonNull
  public final TextInputLayout nameInput;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Assign only through setViewModel, so the dirty flag is set and a rebind is scheduled.
   */
  @Bindable
  protected TeamViewModel mViewModel;

  /**
   * The concrete binding passes 1 for _localFieldCount, reserving the slot where the view model is
   * observed.
   */
  protected TeamActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, TextInputLayout nameInput, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.nameInput = nameInput;
    this.toolbar = toolbar;
  }

  /**
   * Passing null unregisters the model, and on the next pass the name text is cleared and no
   * after-text hook is passed.
   */
  public abstract void setViewModel(@Nullable TeamViewModel viewModel);

  @Nullable
  public TeamViewModel getViewModel() {
    return mViewModel;
  }

  public static TeamActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeamActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<TeamActivityBinding>inflateInternal(inflater, R.layout.team_activity, root, attachToRoot, component);
  }

  public static TeamActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeamActivityBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false leaves the root view detached.
    return ViewDataBinding.<TeamActivityBinding>inflateInternal(inflater, R.layout.team_activity, null, false, component);
  }

  /**
   * view must be the root of a team_activity layout.
   */
  public static TeamActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeamActivityBinding bind(@NonNull View view, Object component) {
    return (TeamActivityBinding)bind(component, view, R.layout.team_activity);
  }
}
