/*
 * Storage operations for balance rows: batch insert, removal from a cutoff date onward, reactive
 * reads for one calendar, and a full wipe.
 */
package co.meltato.storage.database.dao;

import co.meltato.storage.database.entity.StoredBalance;

import io.reactivex.Single;

import java.util.List;

public interface BalanceDao {
    long[] insert(List<StoredBalance> balances);

    void deleteFrom(long date);

    Single<List<StoredBalance>> getBalances(int calendarId);

    void clear();
}
