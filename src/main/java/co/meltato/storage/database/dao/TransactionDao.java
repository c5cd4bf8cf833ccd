/*
 * Declares stored-transaction operations: list and single inserts, lookups taking a calendar id
 * with one or two long bounds (the two-bound form returns an RxJava Single), deletes, and a
 * category update.
 */
package co.meltato.storage.database.dao;

import co.meltato.storage.database.entity.transaction.StoredTransaction;

import io.reactivex.Single;

import java.util.List;

public interface TransactionDao {

    void insert(List<StoredTransaction> transactions);

    void insert(StoredTransaction transaction);


    List<StoredTransaction> get(long from, int calendarId);


    Single<List<StoredTransaction>> get(long startDate, long endDate, int calendarId);


    List<StoredTransaction> getUnsynchronized();

    void deleteForCalendar(int calendarId);

    void delete(List<StoredTransaction> transactions);


    StoredTransaction get(String storedId);

    void clear();


    void updateCategory(int transactionId, int categoryId);


    int delete(String storedId);
}
