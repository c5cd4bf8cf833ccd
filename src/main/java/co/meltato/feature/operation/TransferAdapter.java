/*
 * ArrayAdapter that lists calendars for a transfer spinner, labelling the closed spinner row with
 * to or from depending on direction. Row count and names come from the calendars list. The caller
 * tracks the selected position separately through setSelectedCalendarPosition. setIsDestination
 * flips the label and calls notifyDataSetChanged so visible rows are rebuilt. Both view methods
 * reuse a recycled row's existing binding instead of inflating a new one.
 */
package co.meltato.feature.operation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import co.meltato.R;
import co.meltato.databinding.OperationTransferDropdownItemBinding;
import co.meltato.databinding.OperationTransferItemBinding;
import co.meltato.model.calendar.Calendar;
import co.meltato.util.ContextExtensions;

import java.util.List;

class TransferAdapter extends ArrayAdapter<CharSequence> {
  private final LayoutInflater inflater;
  private final List<Calendar> calendars;
  private final int destinationCalendarNameColor;

  private boolean isDestination;
  /**
   * Starts at 0 and changes only through setSelectedCalendarPosition. getSelectedCalendar throws
   * IndexOutOfBoundsException when it lies outside the list, which includes any position on an
   * empty list.
   */
  private int selectedCalendarPosition;

  TransferAdapter(Context context, List<Calendar> calendars) {
    super(context, R.array.overview_navigation_entries, R.layout.operation_transfer_dropdown_item);
    this.inflater = LayoutInflater.from(context);
    this.calendars = calendars;

    // Resolved once from the theme's primary text colour and reapplied on every getView call, so
    // reused rows never keep a colour set elsewhere.
    destinationCalendarNameColor = ContextExtensions.getThemeColor(context, android.R.attr.textColorPrimary);

    isDestination = true;
  }

  void setSelectedCalendarPosition(int position) {
    selectedCalendarPosition = position;
  }

  int getSelectedCalendarPosition() {
    return selectedCalendarPosition;
  }

  Calendar getSelectedCalendar() {
    return calendars.get(selectedCalendarPosition);
  }

  Calendar getCalendar(int position) {
    return calendars.get(position);
  }

  boolean isDestination() {
    return isDestination;
  }

  void setIsDestination(boolean isDestination) {
    this.isDestination = isDestination;
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return calendars.size();
  }

  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent) {
    View itemView;
    OperationTransferDropdownItemBinding binding;
    if (convertView == null) {
      binding = DataBindingUtil.inflate(inflater, R.layout.operation_transfer_dropdown_item, parent, false);
      itemView = binding.getRoot();
    } else {
      itemView = convertView;
      binding = DataBindingUtil.getBinding(convertView);
    }

    binding.setName(calendars.get(position).name);
    return itemView;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View itemView;
    OperationTransferItemBinding binding;
    if (convertView == null) {
      binding = DataBindingUtil.inflate(inflater, R.layout.operation_transfer_item, parent, false);
      itemView = binding.getRoot();
    } else {
      itemView = convertView;
      binding = DataBindingUtil.getBinding(convertView);
    }

    binding.setName(calendars.get(position).name);
    // For example, with isDestination true (the default) the row shows the to string; after
    // setIsDestination(false) it shows from.
    binding.setLabel(itemView.getContext().getString(isDestination ? R.string.to : R.string.from));

    binding.transferCalendarName.setTextColor(destinationCalendarNameColor);
    return itemView;
  }

}
