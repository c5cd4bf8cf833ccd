/*
 * Declares the binding for the transactions fragment layout, exposing its list and its empty-state
 * text as public final fields. The static inflate and bind methods route through DataBindingUtil's
 * default component to ViewDataBinding, which builds the concrete subclass. That subclass locates
 * both views by id and passes them to the protected constructor.
 */
package co.meltato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.meltato.R;

/**
 * Binding for home_transactions_fragment: the day's list and the text shown when it is empty. It
 * has no variables.
 */
public abstract class HomeTransactionsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView list;

  /**
   * The argument order is empty before list; the subclass passes bindings[2] and then bindings[1]
   * to match it.
   */
  protected HomeTransactionsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView empty, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.list = list;
  }

  public static HomeTransactionsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTransactionsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot decides whether the inflated layout is added to root or is only given root's
    // layout parameters.
    return ViewDataBinding.<HomeTransactionsFragmentBinding>inflateInternal(inflater, R.layout.home_transactions_fragment, root, attachToRoot, component);
  }

  public static HomeTransactionsFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTransactionsFragmentBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent, so the caller attaches the returned root.
    return ViewDataBinding.<HomeTransactionsFragmentBinding>inflateInternal(inflater, R.layout.home_transactions_fragment, null, false, component);
  }

  /**
   * view must be the root of a home_transactions_fragment layout.
   */
  public static HomeTransactionsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTransactionsFragmentBinding bind(@NonNull View view, Object component) {
    // The result is cast, so view must carry this layout's root tag.
    return (HomeTransactionsFragmentBinding)bind(component, view, R.layout.home_transactions_fragment);
  }
}
