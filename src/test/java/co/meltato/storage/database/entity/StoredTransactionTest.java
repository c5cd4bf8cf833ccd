/*
 * Checks that two synced transactions whose numbers read the same when written one after the other
 * (12 then 3, and 1 then 23, both 123) get different storedIds.
 */
package co.meltato.storage.database.entity;

import static org.junit.Assert.assertNotEquals;

import co.meltato.model.operation.Transaction;
import co.meltato.storage.database.entity.transaction.StoredTransaction;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;

public class StoredTransactionTest {

    @Test
    public void syncedTransactionsWhoseIdsRunTogetherAreStoredUnderTheirOwnKeys() {
        // Both share the epoch-0 UTC date and the last argument, so only the numbers that run
        // together differ.
        Transaction first = new Transaction(12, new DateTime(0L, DateTimeZone.UTC), 1);
        first.templateId = 3;
        Transaction second = new Transaction(1, new DateTime(0L, DateTimeZone.UTC), 1);
        second.templateId = 23;

        assertNotEquals(new StoredTransaction(first).storedId, new StoredTransaction(second).storedId);
    }
}
