/*
 * Gathers the dashboard's data from four injected repositories and shapes it for display: income
 * and expense sums for a date range, balance points for a chart, and the overview total with
 * per-group progress parts. Each query returns an Rx Single built on a repository source, so
 * callers pick threads and subscribe. Date ranges include both end days, matched by calendar day
 * rather than exact instant.
 */
package co.meltato.feature.dashboard

import co.meltato.MeltatoApplication
import co.meltato.feature.overview.MultipartProgressbar
import co.meltato.model.calendar.Balance
import co.meltato.model.calendar.Calendar
import co.meltato.model.operation.Transaction
import co.meltato.model.overview.OverviewGroup
import co.meltato.storage.repository.balance.BalanceRepository
import co.meltato.storage.repository.calendar.CalendarRepository
import co.meltato.storage.repository.overview.OverviewRepository
import co.meltato.storage.repository.transaction.TransactionRepository
import co.meltato.util.NumberFormatUtil
import com.github.mikephil.charting.data.Entry
import io.reactivex.Single
import javax.inject.Inject
import org.joda.time.DateTime

class DashboardUseCase @Inject constructor() {

    @Inject
    lateinit var calendarRepository: CalendarRepository

    @Inject
    lateinit var transactionRepository: TransactionRepository

    @Inject
    lateinit var balanceRepository: BalanceRepository

    @Inject
    lateinit var overViewRepository: OverviewRepository

    init {
        // Fills the lateinit repositories, which every method below depends on.
        MeltatoApplication.getComponent().inject(this)
    }

    fun getCalendars(): List<Calendar> {
        return calendarRepository.all
    }

    /**
     * Each emission of load() is swapped for the transaction stream, filtered to the range and
     * summed. first() delivers only the earliest pair, or (0, 0) if nothing is emitted before
     * completion.
     */
    fun getForecastedValues(startDate: DateTime, endDate: DateTime): Single<Pair<Int, Int>> {
        return transactionRepository.load(startDate, endDate, false)
            // load() emits the saved balances and lists alike, so the item is not typed here.
            .flatMap { _: Any ->
                transactionRepository.stream
            }
            .map {
                filterTransactionsByDate(it, startDate, endDate)
            }
            .map {
                calculateIncomesAndExpenses(it)
            }
            .first(Pair(0, 0))
    }

    private fun filterTransactionsByDate(
        transactions: List<Transaction>,
        startDate: DateTime,
        endDate: DateTime
    ): List<Transaction> {
        // A transaction is kept if it lies strictly between the two instants or on the same
        // calendar day as either end. For example, one at 23:00 on the end date is kept even when
        // endDate's time is earlier.
        return transactions.filter { (it.date.isAfter(startDate) && it.date.isBefore(endDate)) || it.date.isTheSame(startDate) || it.date.isTheSame(endDate) }
    }

    fun getEntryList(startDate: DateTime, endDate: DateTime): Single<List<Entry>> {
        return balanceRepository
            .load()
            .map {
                filterBalancesByDate(it, startDate, endDate)
            }
            .map {
                // Each balance becomes a chart point with x as its date in epoch milliseconds and
                // y as its balance, both as Float.
                it.map { balance ->
                    Entry(balance.date.millis.toFloat(), balance.balance.toFloat())
                }
            }
    }

    private fun filterBalancesByDate(balances: List<Balance>, startDate: DateTime, endDate: DateTime): List<Balance> {
        return balances.filter { (it.date.isAfter(startDate) && it.date.isBefore(endDate)) || it.date.isTheSame(startDate) || it.date.isTheSame(endDate) }
    }

    /**
     * Formats the overview total and turns each group into a coloured part sized by its this-month
     * value. If the source completes empty, ("0", empty list) is emitted.
     */
    fun getTotal(date: DateTime): Single<Pair<String, List<MultipartProgressbar.Part>>> {
        return overViewRepository
            .get(date, true, false)
            .map {
                Pair(
                    NumberFormatUtil.getOverviewValue(it.total),
                    getCategoryProgressBarParts(it)
                )
            }
            .first(Pair("0", listOf()))
    }

    fun getSelectedCalendarName(): String {
        // Any exception while reading the selected calendar gives an empty name instead.
        return try {
            calendarRepository.selectedCalendar.name
        } catch (ex: Exception) {
            ""
        }
    }

    fun switchCalendar(calendar: Calendar) {
        calendarRepository.selectedCalendar = calendar
    }

    private fun getCategoryProgressBarParts(data: OverviewGroup): List<MultipartProgressbar.Part> {
        return data.groups.map {
            MultipartProgressbar.Part(it.color, it.thisMonth)
        }
    }

    /**
     * The first value sums the non-expense transactions and the second sums the expenses, each
     * value taken through toInt(). For example, 100 income and 30 expense give (100, 30).
     */
    private fun calculateIncomesAndExpenses(transactions: List<Transaction>): Pair<Int, Int> {
        return Pair(
            transactions.filter { !it.isExpense() }.sumOf { it.value.toInt() },
            transactions.filter { it.isExpense() }.sumOf { it.value.toInt() }
        )
    }

    /**
     * Only the exact type "expense" marks an expense; every other type counts as income.
     */
    private fun Transaction.isExpense() = "expense" == type

    /**
     * Two dates are the same day when year, month and day agree, whatever the time of day.
     */
    private fun DateTime.isTheSame(other: DateTime) = other.year == year && other.monthOfYear == monthOfYear && other.dayOfMonth() == dayOfMonth()
}
