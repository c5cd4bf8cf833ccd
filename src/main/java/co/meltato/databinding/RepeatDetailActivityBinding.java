/*
 * Binds the repeat_detail_activity layout to a RepeatViewModel and exposes its views as typed
 * fields: the app bar, toolbar, root CoordinatorLayout, the frequency and ending inputs, and their
 * type spinners. The inflate overloads build the views from that layout, while bind wraps a view
 * already inflated from it. The variants without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies setViewModel and passes the
 * found views to the constructor, which stores each one once in a final field.
 */
package co.meltato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meltato.R;
import co.meltato.feature.operation.repeat.RepeatViewModel;

import com.google.android.material.appbar.AppBarLayout;

@SuppressWarnings("unchecked")
public abstract class RepeatDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final EditText endingCount;

  @NonNull
  public final AppCompatSpinner endingType;

  @NonNull
  public final AppCompatEditText frequency;

  @NonNull
  public final AppCompatSpinner frequencyType;

  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected RepeatViewModel mViewModel;

  /**
   * Views are matched by position. Arguments that share a type, such as the two AppCompatSpinner
   * parameters, could be swapped without a compile error, and the fields would then hold the wrong
   * views.
   */
  protected RepeatDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, EditText endingCount, AppCompatSpinner endingType,
      AppCompatEditText frequency, AppCompatSpinner frequencyType, CoordinatorLayout root,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.endingCount = endingCount;
    this.endingType = endingType;
    this.frequency = frequency;
    this.frequencyType = frequencyType;
    this.root = root;
    this.toolbar = toolbar;
  }

  /**
   * The implementation also registers for the view model's property changes, so later changes
   * inside it update the views.
   */
  public abstract void setViewModel(@Nullable RepeatViewModel viewModel);

  @Nullable
  public RepeatViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RepeatDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RepeatDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RepeatDetailActivityBinding>inflateInternal(inflater, R.layout.repeat_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  public static RepeatDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RepeatDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the views unattached.
    return ViewDataBinding.<RepeatDetailActivityBinding>inflateInternal(inflater, R.layout.repeat_detail_activity, null, false, component);
  }

  public static RepeatDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RepeatDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (RepeatDetailActivityBinding)bind(component, view, R.layout.repeat_detail_activity);
  }
}
