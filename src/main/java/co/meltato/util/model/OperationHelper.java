/*
 * Identity and comparison helpers for transactions. A transaction not yet synced uses its date
 * hash as id, so getUnsyncedId and isUnsynced must stay in step. Storage keys come from the date
 * millis when a transaction is unsynced, and from id, template and repeat index when it is synced.
 * areTheSame compares content and uses CategoryHelper for the category part.
 */
package co.meltato.util.model;

import co.meltato.model.base.BaseTransaction;
import co.meltato.model.operation.Transaction;
import co.meltato.util.StringUtils;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class OperationHelper {
    public final CategoryHelper categoryHelper;

    @Inject
    public OperationHelper(CategoryHelper categoryHelper) {
        this.categoryHelper = categoryHelper;
    }

    public int getUnsyncedId(DateTime date) {
        return date.hashCode();
    }

    public boolean isUnsynced(BaseTransaction transaction) {
        // Recognizes an unsynced transaction by the same rule getUnsyncedId uses to assign its id:
        // the date hash.
        return transaction != null && transaction.id == transaction.date.hashCode();
    }

    public static String getUnsyncedStoreId(Transaction transaction) {
        // Keyed by the date in epoch milliseconds, e.g. millis 1000 gives "1000".
        return Long.toString(transaction.date.getMillis());
    }

    /**
     * id, templateId and repeat index are joined with "_", e.g. 12, 3, 4 -> "12_3_4", so that
     * 1, 23 gives "1_23" and not the "123" of 12, 3. Without a repeat the index is left out: "12_3".
     */
    public static String getSyncedStoredId(Transaction transaction) {
        StringBuilder storedIdBuilder = new StringBuilder();
        storedIdBuilder.append(transaction.id);
        storedIdBuilder.append('_');
        storedIdBuilder.append(transaction.templateId);
        if (transaction.repeat != null) {
            storedIdBuilder.append('_');
            storedIdBuilder.append(transaction.repeat.index);
        }
        return storedIdBuilder.toString();
    }

    public boolean areTheSame(Transaction transaction1, Transaction transaction2) {
        // The id field is left out, so two copies with the same content but different ids count as
        // the same. The date uses Joda equals, which also compares chronology and zone. Both
        // transactions must be non-null: two nulls give false.
        return transaction1 != null && transaction2 != null &&
               transaction1.templateId == transaction2.templateId &&
               StringUtils.compare(transaction1.type, transaction2.type) &&
               transaction1.value == transaction2.value &&
               StringUtils.compare(transaction1.note, transaction2.note) &&
               transaction1.date.equals(transaction2.date) &&
               categoryHelper.areTheSame(transaction1.category, transaction2.category) &&
               (transaction1.repeat == null ?
                       transaction2.repeat == null : transaction1.repeat.isContentTheSame(transaction2.repeat)) &&
               StringUtils.compare(transaction1.details, transaction2.details) &&
               (transaction1.owner == null ?
                       transaction2.owner == null : transaction1.owner.isContentTheSame(transaction2.owner)) &&
               transaction1.sourceCalendarId == transaction2.sourceCalendarId &&
               transaction1.destinationCalendarId == transaction2.destinationCalendarId &&
               StringUtils.compare(transaction1.receiptUrl, transaction2.receiptUrl);
    }
}
