/*
 * Transaction subtype built from another transaction that also carries over its owner, which the
 * Transaction copy constructor leaves unset.
 */
package co.meltato.model.operation;

public class BalanceUpdate extends Transaction {

    public BalanceUpdate(Transaction copy) {
        super(copy);
        this.owner = copy.owner;
    }
}
