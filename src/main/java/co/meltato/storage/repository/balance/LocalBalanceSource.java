/*
 * Database side of the balance store. It wraps BalanceDao calls so that inserts and deletes run
 * lazily inside Observables, with each one echoing its input, and it returns the rows stored for
 * one calendar as a plain list of Balance.
 */
package co.meltato.storage.repository.balance;

import co.meltato.model.calendar.Balance;
import co.meltato.storage.database.Database;
import co.meltato.storage.database.dao.BalanceDao;
import co.meltato.storage.database.entity.StoredBalance;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class LocalBalanceSource {

    private final BalanceDao dao;

    @Inject
    LocalBalanceSource(Database database) {
        this.dao = database.balanceDao();
    }

    /**
     * The DAO insert runs only on subscription, on whatever scheduler the subscriber picks; the
     * same list is then emitted back.
     */
    Observable<List<StoredBalance>> insertOrUpdate(List<StoredBalance> balances) {
        return Observable.fromCallable(() -> {
            dao.insert(balances);
            return balances;
        });
    }

    /**
     * Passes the instant to deleteFrom as epoch millis and emits that instant once the call
     * returns.
     */
    public Observable<DateTime> delete(DateTime from) {
        return Observable.fromCallable(() -> {
            dao.deleteFrom(from.getMillis());
            return from;
        });
    }

    /**
     * Copies the query result into a new List<Balance>; an empty result gives an empty list.
     */
    public Single<List<Balance>> getAll(int calendarId) {
        return dao.getBalances(calendarId).flatMap(balanceList -> {
            List<Balance> all = new ArrayList<>();
            all.addAll(balanceList);
            return Single.just(all);
        });
    }
}
