/*
 * Shows a list of calendars in a bottom sheet and lets the user pick one. show() packs the list
 * into the fragment arguments with Parceler. onCreateDialog picks a light or dark themed dialog
 * and sets the sheet's collapsed height once it is shown. onViewCreated unwraps the list and hands
 * it to CalendarListAdapter. A tap passes the chosen calendar to the hosting DashboardActivity and
 * closes the sheet.
 */
package co.meltato.feature.dashboard

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import co.meltato.CalendarBottomSheetDialogBinding
import co.meltato.R
import co.meltato.model.calendar.Calendar
import co.meltato.util.isNightMode
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.parceler.Parcels

class CalendarBottomSheetDialogFragment : BottomSheetDialogFragment() {

    companion object {
        private const val CALENDAR_LIST = "calendarList"

        /**
         * The list travels in the arguments bundle rather than a field, so it is still there when
         * the fragment is recreated.
         */
        fun show(fragmentManager: FragmentManager, calendars: List<Calendar>) {
            CalendarBottomSheetDialogFragment().apply {
                val bundle = Bundle()
                bundle.putParcelable(CALENDAR_LIST, Parcels.wrap(calendars))
                arguments = bundle
            }.run {
                show(fragmentManager, tag)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A light dialog is always built first and replaced by a dark one when night mode is on.
        var bottomSheetDialog: BottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BaseBottomSheetDialog_Light)
        if (requireContext().isNightMode()) {
            bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BaseBottomSheetDialog_Dark)
        }

        // The sheet view and its behavior are looked up only once the dialog is showing. The sheet
        // then starts collapsed with a peek height of 1000 pixels.
        bottomSheetDialog.setOnShowListener { dialog ->
            (dialog as? BottomSheetDialog)?.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let { sheet ->
                BottomSheetBehavior.from(sheet).apply {
                    state = BottomSheetBehavior.STATE_COLLAPSED
                    peekHeight = 1000
                }
            }
        }
        return bottomSheetDialog
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
                R.layout.overview_bottom_sheet_layout,
                container,
                false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        DataBindingUtil.bind<CalendarBottomSheetDialogBinding>(view)?.run {
            // If the arguments or the parcel are missing, the sheet shows an empty list instead of
            // failing.
            val calendars = arguments?.getParcelable<Parcelable>(CALENDAR_LIST)?.let { Parcels.unwrap<List<Calendar>>(it) }
                    ?: emptyList<Calendar>()
            val listAdapter = CalendarListAdapter().apply {
                // The position argument is unused. If the host is not a DashboardActivity, the
                // selection is silently dropped, but the sheet still dismisses.
                onItemClickListener = { item, _ ->
                    (activity as? DashboardActivity)?.updateCalendarSelection(item)
                    dismiss()
                }
            }
            calendarListRv.run {
                adapter = listAdapter
                layoutManager = LinearLayoutManager(context)
            }
            // submitList diffs the list against the current one off the main thread before
            // updating the rows.
            listAdapter.submitList(calendars)
        }
    }
}
