/*
 * A calendar dropdown adapter that marks calendars the user cannot edit as disabled, both in how
 * their row text looks and in whether the row can be picked.
 */
package co.meltato.feature.operation

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import co.meltato.databinding.OperationTransferDropdownItemBinding
import co.meltato.model.calendar.Calendar
import co.meltato.util.model.PermissionManager

internal class SelectCalendarAdapter(context: Context, values: List<Calendar>)
    : TransferAdapter(context, values) {

	override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val dropDownView = super.getDropDownView(position, convertView, parent)

        // A row with no OperationTransferDropdownItemBinding is returned unchanged and keeps its
        // default enabled look.
        val binding = DataBindingUtil.getBinding<OperationTransferDropdownItemBinding>(dropDownView)
                ?: return dropDownView

        val isEnabled = PermissionManager.canEdit(getCalendar(position))
        binding.calendarText.isEnabled = isEnabled

        return dropDownView
    }

	/**
	 * Uses the same PermissionManager.canEdit check as getDropDownView, so a row that looks
	 * disabled also reports itself as not selectable.
	 */
	override fun isEnabled(position: Int): Boolean {
        return PermissionManager.canEdit(getCalendar(position))
    }
}
