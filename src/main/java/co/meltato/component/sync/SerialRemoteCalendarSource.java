/*
 * Declares the Retrofit endpoints that post one transaction, transfer or balance update to a
 * calendar. The calendar ID fills the path and the object is sent as the request body; each
 * returns a Call for the caller to run.
 */
package co.meltato.component.sync;

import co.meltato.model.operation.BalanceUpdate;
import co.meltato.model.operation.Transaction;
import co.meltato.model.operation.Transfer;
import co.meltato.networking.model.TransactionPostBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SerialRemoteCalendarSource {
    @POST("calendars/{id}/transactions")
    Call<Transaction> addTransactionSerially(@Path("id") int calendarId, @Body TransactionPostBody info);

    @POST("calendars/{id}/transactions/transfers")
    Call<Transaction> addTransfer(@Path("id") int calendarId, @Body Transfer transfer);

    @POST("calendars/{id}/transactions/balance-updates")
    Call<Transaction> addBalanceUpdate(@Path("id") int calendarId, @Body BalanceUpdate balanceUpdate);
}
