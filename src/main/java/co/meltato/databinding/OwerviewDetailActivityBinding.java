/*
 * Declares the binding for the owerview_detail_activity layout. It exposes the progress bar,
 * toolbar and transaction list as fixed view fields, plus a bindable OverviewDetailViewModel that
 * a subclass stores through setViewModel. The static inflate and bind methods create a binding for
 * that layout or attach one to an existing view. The variants without a component pass
 * DataBindingUtil's default component.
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
import co.meltato.feature.overview.detail.OverviewDetailViewModel;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public abstract class OwerviewDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final SmoothProgressBar progress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView transactionRecycler;

  /**
   * Written by the subclass's setViewModel; getViewModel returns the last value stored, which is
   * null until then.
   */
  @Bindable
  protected OverviewDetailViewModel mViewModel;

  /**
   * The views arrive already located in the layout. The local field count tells ViewDataBinding
   * how many observable slots to reserve.
   */
  protected OwerviewDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmoothProgressBar progress, Toolbar toolbar, RecyclerView transactionRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.toolbar = toolbar;
    this.transactionRecycler = transactionRecycler;
  }

  public abstract void setViewModel(@Nullable OverviewDetailViewModel viewModel);

  @Nullable
  public OverviewDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root supplies layout parameters, and with attachToRoot true it also becomes the parent of the
   * inflated tree.
   */
  @NonNull
  public static OwerviewDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OwerviewDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OwerviewDetailActivityBinding>inflateInternal(inflater, R.layout.owerview_detail_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches the result.
   */
  @NonNull
  public static OwerviewDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OwerviewDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OwerviewDetailActivityBinding>inflateInternal(inflater, R.layout.owerview_detail_activity, null, false, component);
  }

  /**
   * Wraps an already inflated view. The cast relies on that view coming from
   * R.layout.owerview_detail_activity.
   */
  @NonNull
  public static OwerviewDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OwerviewDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (OwerviewDetailActivityBinding)bind(component, view, R.layout.owerview_detail_activity);
  }
}
