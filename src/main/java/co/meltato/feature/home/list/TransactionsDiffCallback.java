package co.meltato.feature.home.list;

import android.os.Bundle;

import androidx.recyclerview.widget.DiffUtil;

import co.meltato.MeltatoApplication;
import co.meltato.model.operation.Transaction;
import co.meltato.model.repeat.RepeatInfo;
import co.meltato.model.user.User;
import co.meltato.util.StringUtils;
import co.meltato.util.model.CategoryHelper;
import co.meltato.util.model.OperationHelper;

import java.util.List;

import javax.inject.Inject;

/**
 * Diff of two lists that mix transactions with other rows (section headers, the load-more row).
 * A changed transaction gets a Bundle payload whose keys name what changed, so ItemViewModel.update
 * refreshes only the bindings that depend on it.
 */
public class TransactionsDiffCallback extends DiffUtil.Callback {

    @Inject OperationHelper operationHelper;
    @Inject CategoryHelper categoryHelper;

    private final List<?> oldItems;
    private final List<?> newItems;

    public TransactionsDiffCallback(List<?> oldItems, List<?> newItems) {
        // Built with new by the adapters, so it injects itself.
        MeltatoApplication.getComponent().inject(this);
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    /**
     * Transactions match through Transaction.equals (id, or template and occurrence), sections by
     * name; any other row only matches itself.
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = oldItems.get(oldItemPosition);
        Object newItem = newItems.get(newItemPosition);

        if (oldItem instanceof Transaction && newItem instanceof Transaction) {
            return oldItem.equals(newItem);
        }
        if (oldItem instanceof TransactionsAdapter.Section && newItem instanceof TransactionsAdapter.Section) {
            return ((TransactionsAdapter.Section) oldItem).name.equals(((TransactionsAdapter.Section) newItem).name);
        }
        return oldItem == newItem;
    }

    /**
     * OperationHelper.areTheSame leaves out the confirmed flag and the sync state, so both are
     * compared here too.
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = oldItems.get(oldItemPosition);
        Object newItem = newItems.get(newItemPosition);

        if (oldItem instanceof Transaction && newItem instanceof Transaction) {
            Transaction oldTransaction = (Transaction) oldItem;
            Transaction newTransaction = (Transaction) newItem;
            return operationHelper.areTheSame(oldTransaction, newTransaction)
                    && oldTransaction.confirmed == newTransaction.confirmed
                    && operationHelper.isUnsynced(oldTransaction) == operationHelper.isUnsynced(newTransaction);
        }
        return oldItem.equals(newItem);
    }

    /**
     * Only transactions get a payload; null means a full rebind.
     */
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        Object oldItem = oldItems.get(oldItemPosition);
        Object newItem = newItems.get(newItemPosition);
        if (!(oldItem instanceof Transaction) || !(newItem instanceof Transaction)) {
            return null;
        }

        Transaction oldTransaction = (Transaction) oldItem;
        Transaction newTransaction = (Transaction) newItem;
        Bundle changes = new Bundle();

        // The row's colours depend on both the confirmed flag and the category colour.
        if (oldTransaction.confirmed != newTransaction.confirmed) {
            changes.putBoolean("confirmed", true);
            changes.putBoolean("background", true);
        }
        if (!categoryHelper.areTheSame(oldTransaction.category, newTransaction.category)) {
            changes.putBoolean("background", true);
            changes.putBoolean("tint", true);
            changes.putBoolean("category", true);
        }
        if (!StringUtils.compare(oldTransaction.type, newTransaction.type)) {
            changes.putBoolean("type", true);
        }
        if (oldTransaction.value != newTransaction.value) {
            changes.putBoolean("value", true);
        }
        if (!StringUtils.compare(oldTransaction.note, newTransaction.note)) {
            changes.putBoolean("label", true);
        }
        if (!isSameRepeat(oldTransaction.repeat, newTransaction.repeat)) {
            changes.putBoolean("repeat", true);
        }
        if (!StringUtils.compare(oldTransaction.details, newTransaction.details)) {
            changes.putBoolean("description", true);
        }
        if (operationHelper.isUnsynced(oldTransaction) != operationHelper.isUnsynced(newTransaction)) {
            changes.putBoolean("sync", true);
        }
        if (!isSameOwner(oldTransaction.owner, newTransaction.owner)) {
            changes.putBoolean("owner", true);
        }
        if (!StringUtils.compare(oldTransaction.receiptUrl, newTransaction.receiptUrl)) {
            changes.putBoolean("receipt", true);
        }

        return changes.isEmpty() ? null : changes;
    }

    private static boolean isSameRepeat(RepeatInfo oldRepeat, RepeatInfo newRepeat) {
        return oldRepeat == null ? newRepeat == null : oldRepeat.isContentTheSame(newRepeat);
    }

    private static boolean isSameOwner(User oldOwner, User newOwner) {
        return oldOwner == null ? newOwner == null : oldOwner.isContentTheSame(newOwner);
    }
}
