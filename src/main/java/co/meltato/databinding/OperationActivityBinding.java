/*
 * Holds typed references to the views of the operation_activity layout and to the one
 * OperationViewModel variable its expressions read. Each view field is set once in the constructor
 * and never changes afterwards. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.operation_activity, and the overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). A concrete subclass supplies
 * setViewModel and the rebinding work; this class only stores fields and reads mViewModel back
 * through getViewModel.
 */
package co.meltato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.meltato.R;
import co.meltato.feature.operation.OperationViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

/**
 * Binding for operation_activity: the type buttons, value and note inputs and the included
 * operation_content, driven by one OperationViewModel.
 */
public abstract class OperationActivityBinding extends ViewDataBinding {
  @NonNull
  public final Group appbarContent;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final Guideline guideline;

  /**
   * This is a nested binding for the included operation_content layout, not a View, so the
   * content's views are reached through include's own fields.
   */
  @NonNull
  public final OperationContentBinding include;

  @NonNull
  public final Group inputGroup;

  @NonNull
  public final TextInputLayout noteInput;

  @NonNull
  public final SmoothProgressBar progress;

  @NonNull
  public final View revealBackground;

  @NonNull
  public final RecyclerView suggestions;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CheckedTextView typeBalanceUpdate;

  @NonNull
  public final HorizontalScrollView typeContainer;

  @NonNull
  public final CheckedTextView typeExpense;

  @NonNull
  public final CheckedTextView typeIncome;

  @NonNull
  public final CheckedTextView typeTransfer;

  @NonNull
  public final TextInputLayout valueInput;

  /**
   * Assign only through setViewModel, so the model is observed and a rebind is scheduled.
   */
  @Bindable
  protected OperationViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
   * tracks. The view arguments are stored in final fields, so a binding keeps the same views for
   * its whole life.
   */
  protected OperationActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group appbarContent, FrameLayout contentContainer, FloatingActionButton fab,
      Guideline guideline, OperationContentBinding include, Group inputGroup,
      TextInputLayout noteInput, SmoothProgressBar progress, View revealBackground,
      RecyclerView suggestions, Toolbar toolbar, CheckedTextView typeBalanceUpdate,
      HorizontalScrollView typeContainer, CheckedTextView typeExpense, CheckedTextView typeIncome,
      CheckedTextView typeTransfer, TextInputLayout valueInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarContent = appbarContent;
    this.contentContainer = contentContainer;
    this.fab = fab;
    this.guideline = guideline;
    this.include = include;
    this.inputGroup = inputGroup;
    this.noteInput = noteInput;
    this.progress = progress;
    this.revealBackground = revealBackground;
    this.suggestions = suggestions;
    this.toolbar = toolbar;
    this.typeBalanceUpdate = typeBalanceUpdate;
    this.typeContainer = typeContainer;
    this.typeExpense = typeExpense;
    this.typeIncome = typeIncome;
    this.typeTransfer = typeTransfer;
    this.valueInput = valueInput;
  }

  public abstract void setViewModel(@Nullable OperationViewModel viewModel);

  /**
   * Returns whatever mViewModel holds, which is null until a model has been set.
   */
  @Nullable
  public OperationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * the layout params for the new root view.
   */
  public static OperationActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OperationActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates R.layout.operation_activity through DataBindingUtil and casts the
    // binding it gets back to this type.
    return ViewDataBinding.<OperationActivityBinding>inflateInternal(inflater, R.layout.operation_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the XML layout params of the root are not applied until the view
   * is added somewhere.
   */
  public static OperationActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OperationActivityBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<OperationActivityBinding>inflateInternal(inflater, R.layout.operation_activity, null, false, component);
  }

  /**
   * view must be the root of an operation_activity layout.
   */
  public static OperationActivityBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OperationActivityBinding bind(@NonNull View view, Object component) {
    // The cast holds only when view is the root of operation_activity, since the lookup is keyed
    // by that layout id.
    return (OperationActivityBinding)bind(component, view, R.layout.operation_activity);
  }
}
