/*
 * Base binding for the overview_event_group_item layout. It holds the count, divider, space and
 * value views and the LabelGroupViewModel last given to setViewModel. Subclasses supply the view
 * references through the constructor and implement setViewModel. The static inflate and bind
 * methods create or attach instances, using DataBindingUtil's default component unless one is
 * passed.
 */
package co.meltato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meltato.R;
import co.meltato.feature.overview.list.LabelGroupViewModel;

public abstract class OverviewEventGroupItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView count;

  @NonNull
  public final View divider;

  @NonNull
  public final View space;

  @NonNull
  public final TextView value;

  /**
   * Stored by the subclass's setViewModel and returned by getViewModel; it is null until a model
   * is set.
   */
  @Bindable
  protected LabelGroupViewModel mViewModel;

  protected OverviewEventGroupItemBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final TextView count, final View divider, final View space,
      final TextView value) {
    // The view references are final, so they are fixed once at construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.count = count;
    this.divider = divider;
    this.space = space;
    this.value = value;
  }

  public abstract void setViewModel(@Nullable final LabelGroupViewModel viewModel);

  @Nullable
  public LabelGroupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OverviewEventGroupItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Uses the default component, so whatever default DataBindingUtil holds applies.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OverviewEventGroupItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.<OverviewEventGroupItemBinding>inflateInternal(inflater, R.layout.overview_event_group_item, root, attachToRoot, component);
  }

  @NonNull
  public static OverviewEventGroupItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OverviewEventGroupItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates without a parent, using a null root and attachToRoot false.
    return ViewDataBinding.<OverviewEventGroupItemBinding>inflateInternal(inflater, R.layout.overview_event_group_item, null, false, component);
  }

  public static OverviewEventGroupItemBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OverviewEventGroupItemBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // Casts the result, so the view must be the root of overview_event_group_item.
    return (OverviewEventGroupItemBinding)bind(component, view, R.layout.overview_event_group_item);
  }
}
