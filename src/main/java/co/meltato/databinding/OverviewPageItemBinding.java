/*
 * Base binding for the overview_page_item layout. It holds final references to the page's
 * container, the empty-state title and description, a MultipartProgressbar, a horizontal
 * ProgressBar, the stats RecyclerView and the title and value texts. It also holds the
 * OverviewViewModel set through the abstract setViewModel. The static inflate and bind methods
 * create or attach a binding for that layout. Overloads without a component use DataBindingUtil's
 * default one, and those without a parent inflate with a null root and attachToRoot false.
 */
package co.meltato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.meltato.R;
import co.meltato.feature.overview.MultipartProgressbar;
import co.meltato.feature.overview.OverviewViewModel;

public abstract class OverviewPageItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView emptyStateDescription;

  @NonNull
  public final TextView emptyStateTitle;

  @NonNull
  public final MultipartProgressbar progress;

  @NonNull
  public final ProgressBar progressHorizontal;

  @NonNull
  public final RecyclerView stats;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  @Bindable
  protected OverviewViewModel mViewModel;

  protected OverviewPageItemBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final ConstraintLayout constraintLayout,
      final TextView emptyStateDescription, final TextView emptyStateTitle,
      final MultipartProgressbar progress, final ProgressBar progressHorizontal,
      final RecyclerView stats, final TextView title, final TextView value) {
    // The subclass supplies the views, and since the fields are final they cannot be replaced
    // later.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.emptyStateDescription = emptyStateDescription;
    this.emptyStateTitle = emptyStateTitle;
    this.progress = progress;
    this.progressHorizontal = progressHorizontal;
    this.stats = stats;
    this.title = title;
    this.value = value;
  }

  public abstract void setViewModel(@Nullable final OverviewViewModel viewModel);

  @Nullable
  public OverviewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OverviewPageItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Uses the default component, so whatever default DataBindingUtil holds applies.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OverviewPageItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<OverviewPageItemBinding>inflateInternal(inflater, R.layout.overview_page_item, root, attachToRoot, component);
  }

  @NonNull
  public static OverviewPageItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OverviewPageItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Null root and attachToRoot false, so the caller must add the view itself.
    return ViewDataBinding.<OverviewPageItemBinding>inflateInternal(inflater, R.layout.overview_page_item, null, false, component);
  }

  public static OverviewPageItemBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OverviewPageItemBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // Casts the result, so the view must be the root of overview_page_item.
    return (OverviewPageItemBinding)bind(component, view, R.layout.overview_page_item);
  }
}
