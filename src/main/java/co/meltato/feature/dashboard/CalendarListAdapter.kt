/*
 * Renders calendars as rows showing name and balance. DiffUtil matches rows by id and rebinds them
 * when equality fails. One click listener is set per view holder when it is created, and it looks
 * up the row's current position at click time. The callback goes through the settable
 * onItemClickListener.
 */
package co.meltato.feature.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import co.meltato.CalendarListItemBinding
import co.meltato.R
import co.meltato.model.calendar.Calendar

class CalendarListAdapter : ListAdapter<Calendar, CalendarListAdapter.CalendarListViewHolder>(
        calendarItemCallback
) {

    /**
     * Receives the clicked calendar and its adapter position; while null, clicks do nothing.
     */
    var onItemClickListener: ((Calendar, Int) -> Unit)? = null

    override fun onBindViewHolder(holder: CalendarListViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewId: Int): CalendarListViewHolder {
        val binding = DataBindingUtil.inflate<CalendarListItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.overview_calendar_list_item,
                parent,
                false)
        val holder = CalendarListViewHolder(binding)
        // The listener is attached once per holder, not per bind. Reading the position at click
        // time keeps it correct after rows move or are rebound.
        binding.root.setOnClickListener {
            val position = holder.adapterPosition
            // NO_POSITION occurs while a row is being removed or the layout is pending, and such
            // clicks are dropped.
            if (position != RecyclerView.NO_POSITION) {
                onItemClickListener?.invoke(getItem(position), position)
            }
        }
        return holder
    }

    class CalendarListViewHolder(private val binding: CalendarListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Calendar) {
            binding.calendarName.text = item.name
            binding.total.text = item.balance.toString()
        }
    }

    companion object {
        private val calendarItemCallback = object : DiffUtil.ItemCallback<Calendar>() {
            // Matching ids mark the same row, so a changed calendar is updated in place instead of
            // being removed and reinserted.
            override fun areItemsTheSame(oldItem: Calendar, newItem: Calendar): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Calendar, newItem: Calendar): Boolean {
                // Relies on Calendar's equals, so any difference it reports causes the row to be
                // rebound.
                return oldItem == newItem
            }

        }
    }
}
