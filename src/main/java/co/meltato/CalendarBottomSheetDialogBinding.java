/*
 * Declares the typed handle for the overview_bottom_sheet_layout layout. It gives callers the root
 * LinearLayout and a RecyclerView as final fields, so they need no view lookups by id. Every
 * static inflate or bind factory ends in ViewDataBinding.inflateInternal or bind with that same
 * layout id. CalendarBottomSheetDialogBindingImpl finds the views in the inflated tree and passes
 * them to the constructor here.
 */
package co.meltato;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CalendarBottomSheetDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final RecyclerView calendarListRv;

  /**
   * Stores the already-located views unchanged. _localFieldCount is the number of observable
   * fields the subclass tracks; the Impl passes 0 because this layout binds no variables.
   */
  protected CalendarBottomSheetDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomSheetLayout, RecyclerView calendarListRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLayout = bottomSheetLayout;
    this.calendarListRv = calendarListRv;
  }

  @NonNull
  public static CalendarBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so this call behaves like the four-argument
    // form given that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root at once. With false, root only
    // supplies layout parameters.
    return ViewDataBinding.<CalendarBottomSheetDialogBinding>inflateInternal(inflater, R.layout.overview_bottom_sheet_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CalendarBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // to a hierarchy.
    return ViewDataBinding.<CalendarBottomSheetDialogBinding>inflateInternal(inflater, R.layout.overview_bottom_sheet_layout, null, false, component);
  }

  public static CalendarBottomSheetDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalendarBottomSheetDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated overview_bottom_sheet_layout, because the lookup is
    // keyed by that layout id before the cast.
    return (CalendarBottomSheetDialogBinding)bind(component, view, R.layout.overview_bottom_sheet_layout);
  }
}
