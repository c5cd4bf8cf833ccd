/*
 * Retrofit interface for the calendar endpoints. Each path is resolved against the client's base
 * URL, with {id} replaced by the calendar id. Reads, creations and updates return Observables that
 * emit the parsed response body, while delete returns a Completable because only success or
 * failure matters; callers subscribe to send the request.
 */
package co.meltato.storage.repository.calendar;

import co.meltato.model.calendar.Calendar;
import co.meltato.model.operation.BalanceUpdate;
import co.meltato.model.operation.Transaction;
import co.meltato.model.operation.Transfer;
import co.meltato.model.overview.OverviewData;
import co.meltato.networking.model.DuplicateCalendarPostBody;
import co.meltato.networking.model.EventsResponseData;
import co.meltato.networking.model.TransactionPostBody;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RemoteCalendarSource {

    @GET("calendars/{id}")
    Observable<Calendar> get(@Path("id") int calendarId);

    /**
     * from and to are sent as query parameters exactly as passed, with no conversion.
     */
    @GET("calendars/{id}/days")
    Observable<EventsResponseData> getEvents(@Path("id") int calendarId, @Query("from") long from,
                                             @Query("to") long to);

    @POST("calendars/{id}/transactions")
    Observable<Transaction> addTransaction(@Path("id") int calendarId, @Body TransactionPostBody transaction);

    @POST("calendars/{id}/transactions/balance-updates")
    Observable<Transaction> addBalanceUpdate(@Path("id") int calendarId, @Body BalanceUpdate balanceUpdate);

    @POST("calendars/{id}/transactions/transfers")
    Observable<Transaction> addTransfer(@Path("id") int calendarId, @Body Transfer transfer);

    @POST("calendars/{id}/duplicate")
    Observable<Calendar> duplicateCalendar(@Path("id") int calendarId, @Body DuplicateCalendarPostBody duplicateCalendarPost);

    /**
     * The withCollaborations=true query is part of the fixed path, so every update sends it.
     */
    @PUT("calendars/{id}?withCollaborations=true")
    Observable<Calendar> update(@Path("id") int calendarId, @Body Calendar calendar);

    /**
     * The map becomes the request body; CalendarRepository sends the keys path and value.
     */
    @POST("calendars/{id}/patch")
    Observable<Calendar> patch(@Path("id") int calendarId, @Body Map<String, Object> patch);

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null yearly sends no yearly
     * parameter at all.
     */
    @GET("calendars/{id}/dashboard/categories")
    Observable<OverviewData> getOverview(@Path("id") int calendarId, @Query("timestamp") long timestamp,
                                         @Query("yearly") Boolean yearly);

    /**
     * categoryId fills a second path segment, and groupLabel is added as a query parameter that is
     * likewise left out when null.
     */
    @GET("calendars/{id}/dashboard/categories/{categoryId}/transactions")
    Observable<List<Transaction>> getOverviewTransactions(@Path("id") int calendarId, @Path("categoryId") int category,
                                                          @Query("timestamp") long timestamp,
                                                          @Query("groupLabel") String groupLabel);

    /**
     * Completes with no value on success.
     */
    @DELETE("calendars/{id}")
    Completable delete(@Path("id") int calendarId);
}
