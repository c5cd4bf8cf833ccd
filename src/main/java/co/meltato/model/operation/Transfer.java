/*
 * Transaction subtype built from another transaction, setting repeat, owner and destination
 * calendar id from the source after the base copy.
 */
package co.meltato.model.operation;

public class Transfer extends Transaction {

    public Transfer(Transaction copy) {
        super(copy);
        this.repeat = copy.repeat;
        this.owner = copy.owner;
        this.destinationCalendarId = copy.destinationCalendarId;
    }
}
