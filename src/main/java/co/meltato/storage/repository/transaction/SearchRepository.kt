/*
 * Runs paged transaction searches against a remote source and publishes the accumulated results as
 * a flow. searchTransactions fetches the first page, replacing the list and recording the page
 * total; loadMore then fetches further pages and appends them. Both share currentPage and
 * totalNumberOfPages, so searchTransactions must run before loadMore for a query.
 */
package co.meltato.storage.repository.transaction

import co.meltato.model.operation.Transaction
import co.meltato.storage.preference.CachePreferences
import co.meltato.storage.repository.shared.CalendarDependentRepository
import javax.inject.Inject
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

class SearchRepository @Inject constructor(
    private val remoteSource: SearchRemoteSource,
    preferences: CachePreferences
) : CalendarDependentRepository(preferences) {

    /**
     * Conflated, so it keeps only the latest list and a new collector gets that list at once.
     */
    private val searchChannel = ConflatedBroadcastChannel<List<Transaction>>()
    fun getSearchFlow(): Flow<List<Transaction>> = searchChannel.asFlow()

    private var totalNumberOfPages: Int = 0
    private var currentPage: Int = 0

    suspend fun searchTransactions(query: String): Resource<Unit> {
        return try {
            // Every search, also one repeating the last query, resets paging before the request,
            // so it always asks for page 0.
            currentPage = 0
            totalNumberOfPages = 0
            val response = remoteSource.search(
                query = query,
                userIdentifier = identifier,
                page = currentPage,
                size = PAGE_SIZE,
                sort = "createdAt,desc"
            )
            // A null body or null elements emits nothing, and the previous list stays.
            response.body()?.elements?.let { searchChannel.offer(it) }
            // Paging state is committed only after the request succeeds.
            currentPage = 1
            // A missing totalPages gives 0.
            totalNumberOfPages = response.body()?.totalPages ?: 0
            Resource.Success(Unit)
        } catch (err: Exception) {
            // Any exception becomes Resource.Error, with paging already reset to 0.
            Resource.Error(err)
        }
    }

    suspend fun loadMore(query: String): Resource<Unit> {
        return try {
            if (canLoadMore()) {
                val response = remoteSource.search(
                    query = query,
                    userIdentifier = identifier,
                    page = currentPage,
                    size = PAGE_SIZE,
                    sort = "createdAt,desc"
                )
                response.body()?.let { searchResponse ->
                    searchResponse.elements?.let {
                        // value throws IllegalStateException if nothing was offered yet, and the
                        // catch turns that into Resource.Error.
                        searchChannel.offer(searchChannel.value + it)
                    }
                }
                // This runs even when the body is null, so that page is skipped.
                currentPage++
            }
            Resource.Success(Unit)
        } catch (err: Exception) {
            Resource.Error(err)
        }
    }

    private fun canLoadMore(): Boolean {
        // True while the next page index does not exceed the total from the last successful
        // search.
        return currentPage <= totalNumberOfPages
    }

    /**
     * Empties the emitted list but leaves the paging state as it was.
     */
    override fun clear() {
        searchChannel.offer(emptyList())
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
