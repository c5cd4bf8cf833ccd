/*
 * Typed handle for the overview_calendar_list_item layout, holding two TextViews, calendarName and
 * total, so a list row can set them directly. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with that one layout id. CalendarListItemBindingImpl
 * supplies the views it finds in the inflated tree.
 */
package co.meltato;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CalendarListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView calendarName;

  @NonNull
  public final TextView total;

  /**
   * Both TextViews are stored as passed. The subclass gives 0 for _localFieldCount because the row
   * observes no fields.
   */
  protected CalendarListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView calendarName, TextView total) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarName = calendarName;
    this.total = total;
  }

  @NonNull
  public static CalendarListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated row is added to root immediately. When it is false,
    // root only supplies layout parameters.
    return ViewDataBinding.<CalendarListItemBinding>inflateInternal(inflater, R.layout.overview_calendar_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static CalendarListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CalendarListItemBinding>inflateInternal(inflater, R.layout.overview_calendar_list_item, null, false, component);
  }

  public static CalendarListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalendarListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding keyed by the row layout id and casts it to this type, so the view must
    // come from overview_calendar_list_item.
    return (CalendarListItemBinding)bind(component, view, R.layout.overview_calendar_list_item);
  }
}
