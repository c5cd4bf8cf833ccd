/*
 * Fills the base adapter's page list with one date per month, so each page shows one month. For an
 * adapter built in 2024, that is 120 pages, from January 2019 through December 2028.
 */
package co.meltato.feature.overview

import co.meltato.feature.common.error.ErrorHandlerActivity
import co.meltato.model.overview.CategoryGroup
import co.meltato.model.overview.LabelGroup
import co.meltato.util.CalendarUtils

import org.joda.time.DateTime

class MonthlyPageRecyclerAdapter(
    private val errorHandlerActivity: ErrorHandlerActivity,
    childItemClickListener: ((LabelGroup, CategoryGroup) -> Unit)
) : PageRecyclerAdapter(errorHandlerActivity, childItemClickListener) {

    override fun getViewModelType(position: Int):OverviewViewModel {
        // The false flag marks this as a monthly view model, in contrast to the yearly adapter,
        // which passes true.
        return OverviewViewModel(dateTimeList[position], false, errorHandlerActivity)
    }

    // One entry per month, starting in January YEARS_BEFORE years ago
    override fun constructDateTimes() {
        // Only the month and day are reset, so each entry keeps the current time of day.
        val currentTime: DateTime = CalendarUtils.getJoda(CalendarUtils.getInstance())
        var dateTime: DateTime = currentTime
            .withMonthOfYear(1)
            .withDayOfMonth(1)
            .withYear(currentTime.year - YEARS_BEFORE)

        // Ten passes of twelve months each give 120 entries. plusMonths(1) moves December into
        // January of the next year.
        for (i in 0 until YEARS_BEFORE + YEARS_AFTER) {
            for (j in 0..11) {
                dateTimeList.add(dateTime)
                dateTime = dateTime.plusMonths(1)
            }
            dateTime = dateTime.withMonthOfYear(1)
        }
    }
}
