/*
 * Transaction subtype used as a request body; it copies an existing transaction and adds an
 * autoCategorized flag.
 */
package co.meltato.networking.model;

import co.meltato.model.category.Category;
import co.meltato.model.operation.Transaction;

import com.google.gson.annotations.SerializedName;

public class TransactionPostBody extends Transaction {

    @SerializedName("autoCategorized")
    public boolean autocategorized;

    public TransactionPostBody(Transaction transaction, boolean autocategorized) {
        // Copies each field through the superclass constructor and gives this object its own
        // Category built from the source transaction's category.
        super(transaction.id, transaction.templateId, transaction.type, transaction.value, transaction.note,
                transaction.confirmed, transaction.calendarId, transaction.date,
                new Category(transaction.category), transaction.repeat, transaction.details,
                transaction.owner, transaction.sourceCalendarId, transaction.destinationCalendarId,
                transaction.receiptUrl);
        this.autocategorized = autocategorized;
        // A category with id 0 is dropped, so this body carries no category.
        if (category.id == 0) category = null;
    }

}
