/*
 * Base binding for the banner dialog layout. It exposes the dialog container and the handle button
 * and holds two bindable variables: an FtuxDialogModel and a nullable Boolean for layout
 * visibility. Its static factories inflate R.layout.banner_dialog_layout or bind an existing view.
 * Both setters are abstract, so the subclass decides how each one marks bindings for refresh.
 */
package co.meltato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meltato.R;
import co.meltato.feature.home.calendar.FtuxDialogModel;

public abstract class BannerDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dialogContainer;

  @NonNull
  public final Button handleButton;

  @Bindable
  protected FtuxDialogModel mModel;

  /**
   * Boxed Boolean, so it can be null as well as true or false; how null is shown is decided where
   * the subclass applies it.
   */
  @Bindable
  protected Boolean mIsLayoutVisible;

  /**
   * Receives the two views the subclass has already found and keeps them in final fields;
   * _localFieldCount tells the base class how many observable fields it tracks.
   */
  protected BannerDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dialogContainer, Button handleButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogContainer = dialogContainer;
    this.handleButton = handleButton;
  }

  public abstract void setModel(@Nullable FtuxDialogModel model);

  @Nullable
  public FtuxDialogModel getModel() {
    return mModel;
  }

  public abstract void setIsLayoutVisible(@Nullable Boolean IsLayoutVisible);

  @Nullable
  public Boolean getIsLayoutVisible() {
    // Returns the boxed value as stored, which may be null.
    return mIsLayoutVisible;
  }

  @NonNull
  public static BannerDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<BannerDialogLayoutBinding>inflateInternal(inflater, R.layout.banner_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BannerDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view stays detached.
    return ViewDataBinding.<BannerDialogLayoutBinding>inflateInternal(inflater, R.layout.banner_dialog_layout, null, false, component);
  }

  public static BannerDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build, and the cast relies on view being
    // the root of banner_dialog_layout.
    return (BannerDialogLayoutBinding)bind(component, view, R.layout.banner_dialog_layout);
  }
}
