/*
 * Abstract base for the upgrade-plan row's binding. It exposes the upgrade button and the bindable
 * message text. Its static inflate and bind methods pass
 * R.layout.collaborators_list_upgrade_plan_item to ViewDataBinding, which returns the generated
 * implementation. The overloads without a component use DataBindingUtil's default and pass it on
 * to the deprecated overloads that take an Object component.
 */
package co.meltato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meltato.R;

/**
 * Binding for collaborators_list_upgrade_plan_item: the row shown once the plan's collaborator
 * limit is reached, with a message and an upgrade button.
 */
public abstract class CollaboratorsListUpgradePlanItemBinding extends ViewDataBinding {
  @NonNull
  public final Button upgrade;

  /**
   * Assign only through setMessage, so the dirty flag is set and a rebind is scheduled.
   */
  @Bindable
  protected String mMessage;

  /**
   * The implementation passes 0 local fields, because message is a plain String with nothing to
   * observe.
   */
  protected CollaboratorsListUpgradePlanItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button upgrade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.upgrade = upgrade;
  }

  /**
   * The implementation stores the text and schedules a rebind. The TextView changes only in the
   * later binding pass, not during this call.
   */
  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  /**
   * root supplies layout params for the row's root view; attachToRoot decides whether the row is
   * also added to root.
   */
  public static CollaboratorsListUpgradePlanItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollaboratorsListUpgradePlanItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<CollaboratorsListUpgradePlanItemBinding>inflateInternal(inflater, R.layout.collaborators_list_upgrade_plan_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row's root has no container layout params until the caller
   * adds it somewhere.
   */
  public static CollaboratorsListUpgradePlanItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollaboratorsListUpgradePlanItemBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false means the caller is responsible for adding getRoot()
    // to the view tree.
    return ViewDataBinding.<CollaboratorsListUpgradePlanItemBinding>inflateInternal(inflater, R.layout.collaborators_list_upgrade_plan_item, null, false, component);
  }

  /**
   * view must be the root of a collaborators_list_upgrade_plan_item layout.
   */
  public static CollaboratorsListUpgradePlanItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollaboratorsListUpgradePlanItemBinding bind(@NonNull View view, Object component) {
    return (CollaboratorsListUpgradePlanItemBinding)bind(component, view, R.layout.collaborators_list_upgrade_plan_item);
  }
}
