/*
 * Fills the base adapter's page list with one date per year, so each page shows a whole year. For
 * an adapter built in 2024, there are 10 pages, for January 1 of each year from 2019 through 2028.
 */
package co.meltato.feature.overview

import co.meltato.feature.common.error.ErrorHandlerActivity
import co.meltato.model.overview.CategoryGroup
import co.meltato.model.overview.LabelGroup
import co.meltato.util.CalendarUtils

import org.joda.time.DateTime

class YearlyPageRecyclerAdapter(
    private val errorHandlerActivity: ErrorHandlerActivity,
    childItemClickListener: ((LabelGroup, CategoryGroup) -> Unit)) :
    PageRecyclerAdapter(errorHandlerActivity, childItemClickListener) {

    override fun getViewModelType(position: Int):OverviewViewModel {
        // The true flag marks this as a yearly view model.
        return OverviewViewModel(dateTimeList[position], true, errorHandlerActivity)
    }

    // One entry per year, starting in January YEARS_BEFORE years ago
    override fun constructDateTimes() {
        val currentTime: DateTime = CalendarUtils.getJoda(CalendarUtils.getInstance())
        val startDate:DateTime = currentTime
            .withMonthOfYear(1)
            .withDayOfMonth(1)
            .withYear(currentTime.year - YEARS_BEFORE)

        for (i in 0 until YEARS_BEFORE + YEARS_AFTER) {
            // Adding i years to the fixed start date keeps each entry on January 1. Each entry
            // keeps the current time of day.
            dateTimeList.add(startDate.plusYears(i))
        }
    }
}
