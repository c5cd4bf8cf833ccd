/*
 * Serves transaction lists for an overview detail from an in-memory map or the remote calendar
 * source. The cache key is built from the date, category, label and yearly flag. get checks the
 * map first; on a miss, load fetches the list and stores it unfiltered in doOnNext. get then keeps
 * only expense or only income items. clear drops every entry.
 */
package co.meltato.storage.repository.overview

import co.meltato.model.operation.Transaction
import co.meltato.storage.preference.CachePreferences
import co.meltato.storage.repository.calendar.RemoteCalendarSource
import co.meltato.storage.repository.shared.CalendarDependentRepository
import io.reactivex.Observable
import javax.inject.Inject
import org.joda.time.DateTime

class OverviewDetailTransactionsRepository @Inject constructor(
    private val calendarService: RemoteCalendarSource,
    preferences: CachePreferences
) : CalendarDependentRepository(preferences) {
    /**
     * Unfiltered lists are stored, so expense and income requests for the same key share one
     * entry.
     */
    private var memorySource: MutableMap<String, List<Transaction>?> = mutableMapOf()

    override fun clear() {
        memorySource = mutableMapOf()
    }

    fun get(date: DateTime, categoryId: Int, label: String?, isYearly: Boolean, expense: Boolean): Observable<List<Transaction>> {
        val timestamp = date.millis
        // Yearly lookups use the negated timestamp so they get their own cache entries
        val type = if (isYearly) -timestamp else timestamp

        // A stored null reads the same as a missing key, so it triggers a fresh load.
        memorySource[key(type, categoryId, date.millis, label)]?.let {
            return Observable.just(filterBasedOnType(it, expense))
        }

        return load(type, categoryId, date.millis, label).flatMap { overviewData -> Observable.just(filterBasedOnType(overviewData, expense)) }
    }

    private fun filterBasedOnType(overviewData: List<Transaction>?, isExpense: Boolean): List<Transaction> = overviewData?.filter {
        // Items with any other type are dropped, and a null list becomes empty.
        if (isExpense) it.type == "expense" else it.type == "income"
    } ?: emptyList()

    private fun load(
        key: Long,
        categoryId: Int,
        millis: Long,
        label: String?
    ): Observable<List<Transaction>> = calendarService.getOverviewTransactions(identifier, categoryId, millis, label).doOnNext {
        memorySource[Companion.key(key, categoryId, millis, label)] = it
    }

    companion object {
        /**
         * For millis 1000, category 5 and label null, a yearly key is "-1000-5-1000-null".
         */
        fun key(key: Long, categoryId: Int, millis: Long, label: String?): String = "$key-$categoryId-$millis-$label"
    }
}
