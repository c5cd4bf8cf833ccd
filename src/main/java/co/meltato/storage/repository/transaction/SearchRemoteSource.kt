package co.meltato.storage.repository.transaction

import co.meltato.networking.model.SearchResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Searches the transactions of a calendar, a page at a time (page 0 first).
 */
interface SearchRemoteSource {

    @GET("calendars/{id}/transactions/search")
    // Retrofit takes no @Path after a @Query; callers pass the arguments by name.
    suspend fun search(
        @Path("id") userIdentifier: Int,
        @Query("query") query: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("sort") sort: String
    ): Response<SearchResponse>
}
