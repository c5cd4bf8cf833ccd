/*
 * Flattens a Transaction into one storable record, with category, owner and repeat settings copied
 * into plain fields. Built from a Transaction alone, the record takes its storedId from
 * getSyncedStoredId and is marked synced and not autocategorized. The two-argument constructor
 * takes getUnsyncedStoreId and an explicit autocategorized flag instead, and clears synced. The
 * long constructor rebuilds every field from stored values.
 */
package co.meltato.storage.database.entity.transaction;

import co.meltato.model.base.BaseTransaction;
import co.meltato.model.operation.Transaction;
import co.meltato.util.model.OperationHelper;
import co.meltato.util.model.RepeatHelper;

import org.joda.time.DateTime;

public class StoredTransaction extends BaseTransaction {

    public static final String TABLE = "transactions";

    /**
     * Internal transaction identifier
     */
    public String storedId;

    /**
     * A category by which the transaction was categorized.
     */
    public int categoryId;

    /**
     * 0 when the source transaction has no owner.
     */
    public final int ownerId;

    /**
     * Repetition identifier
     */
    public int repeatId;

    /**
     * Repetition frequency in the amount of {repeatUnit} time
     */
    public int repeatFrequency = 0;

    /**
     * Repetition unit
     */
    public String repeatUnit;

    /**
     * Defines if an ending date or occurrence is available
     */
    public boolean repeatHasEnding;

    /**
     * Defines repetition ending occurrence
     */
    public int repeatEndOccurrence;

    /**
     * Defines repetition ending date
     */
    public DateTime repeatEndDate;

    /**
     * Defines a repetition index
     */
    public int repeatIndex;

    /**
     * Defines if this transaction was categorized automatically
     */
    public boolean autocategorized;

    /**
     * Defines if transaction was synced
     */
    public boolean synced;

    public StoredTransaction(int id, int durableId, String description, double amount, String note, boolean isExpense, int calendarId, DateTime date, String type, int syncStatus, int status, String storedId, int categoryId, int ownerId, int repeatId, int repeatFrequency, String repeatUnit, boolean repeatHasEnding, int repeatEndOccurrence, DateTime repeatEndDate, int repeatIndex, boolean autocategorized, boolean synced, String reference) {
        super(id, durableId, description, amount, note, isExpense, calendarId, date, type, syncStatus, status, reference);
        this.storedId = storedId;
        this.categoryId = categoryId;
        this.ownerId = ownerId;
        this.calendarId = calendarId;
        this.repeatId = repeatId;
        this.repeatFrequency = repeatFrequency;
        this.repeatUnit = repeatUnit;
        this.repeatHasEnding = repeatHasEnding;
        this.repeatEndOccurrence = repeatEndOccurrence;
        this.repeatEndDate = repeatEndDate;
        this.repeatIndex = repeatIndex;
        this.autocategorized = autocategorized;
        this.synced = synced;
    }

    public StoredTransaction(Transaction transaction) {
        super(transaction);
        this.storedId = OperationHelper.getSyncedStoredId(transaction);
        // A missing category or owner is stored as id 0, not null.
        this.categoryId = transaction.category == null ? 0 : transaction.category.id;
        this.calendarId = transaction.calendarId;
        this.ownerId = transaction.owner == null ? 0 : transaction.owner.id;

        // Repeat fields are filled only for repeating transactions. Otherwise repeatId,
        // repeatFrequency, repeatIndex and repeatEndOccurrence stay 0, repeatUnit and
        // repeatEndDate stay null, and repeatHasEnding stays false.
        if (!RepeatHelper.doesNotRepeat(transaction.repeat)) {
            this.repeatId = transaction.repeat.id;
            this.repeatFrequency = transaction.repeat.frequency;
            this.repeatUnit = transaction.repeat.unit;

            // Any end sets repeatHasEnding. A missing occurrence becomes 0, so an end given only
            // by date stores occurrence 0 with that date.
            if (transaction.repeat.end != null) {
                this.repeatHasEnding = true;
                this.repeatEndOccurrence = transaction.repeat.end.occurrence == null ? 0 : transaction.repeat.end.occurrence.intValue();
                this.repeatEndDate = transaction.repeat.end.date;
            }

            this.repeatIndex = transaction.repeat.index;
        }

        this.autocategorized = false;
        this.synced = true;
    }


    public StoredTransaction(Transaction transaction, boolean autocategorized) {
        // The one-argument constructor runs first, so every field is copied and the synced stored
        // id is computed, then storedId, autocategorized and synced are overwritten.
        this(transaction);
        this.storedId = OperationHelper.getUnsyncedStoreId(transaction);
        this.autocategorized = autocategorized;

        this.synced = false;
    }
}
