/*
 * Holds typed references to the views of the search screen layout and to the bound
 * SearchViewModel. Its static factories either inflate R.layout.activity_search or attach to a
 * view that is already inflated. Each factory ends in ViewDataBinding.inflateInternal or the base
 * bind method and passes the layout id, so the data binding library can build the concrete binding
 * for that layout. The view-model setter is abstract, so the subclass decides how a new model
 * marks bindings for refresh.
 */
package co.meltato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.meltato.R;
import co.meltato.feature.search.SearchViewModel;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton cancelAction;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final SmoothProgressBar progress;

  @NonNull
  public final AppCompatEditText query;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView transactionRecycler;

  @Bindable
  protected SearchViewModel mViewModel;

  /**
   * Receives the views the subclass has already looked up and keeps them in final fields;
   * _localFieldCount tells the base class how many observable fields it must track.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton cancelAction, TextView description, ImageView image,
      SmoothProgressBar progress, AppCompatEditText query, TextView title, Toolbar toolbar,
      RecyclerView transactionRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelAction = cancelAction;
    this.description = description;
    this.image = image;
    this.progress = progress;
    this.query = query;
    this.title = title;
    this.toolbar = toolbar;
    this.transactionRecycler = transactionRecycler;
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    // Returns null until setViewModel has been called with a model.
    return mViewModel;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component from DataBindingUtil, which is null unless one
    // has been installed there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it, as with LayoutInflater.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new root view gets no parent layout parameters and
    // stays detached.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build, and the cast relies on view being
    // the root of activity_search.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
