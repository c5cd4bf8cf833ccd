/*
 * Backs the home transaction list with a flat list mixing Transaction rows and Section headers,
 * picking a layout id per row by type. remove, confirm and refresh change the list and then send
 * RecyclerView notifications, and every structural change also tells the callback whether the list
 * is now empty. Item rows get their own ItemViewModel, which bindItem feeds with the transaction
 * and the first payload.
 */
package co.meltato.feature.home.list;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import co.meltato.BR;
import co.meltato.R;
import co.meltato.databinding.HomeListItemBinding;
import co.meltato.feature.ActionCallback;
import co.meltato.feature.common.recycler.BaseDataBoundAdapter;
import co.meltato.feature.common.recycler.DataBoundViewHolder;
import co.meltato.model.operation.Transaction;

import java.util.ArrayList;
import java.util.List;

public class TransactionsAdapter extends BaseDataBoundAdapter {
    private final List items = new ArrayList();
    private final ActionCallback callback;

    /**
     * The given list is copied, and the callback fires at once, so it must be usable before the
     * adapter is constructed.
     */
    TransactionsAdapter(List items, ActionCallback callback) {
        this.items.addAll(items);
        this.callback = callback;
        notifyAboutStateChange();
    }

    void remove(int position) {
        // Drops a section header left without rows: for [S, T, S, T], removing 1 finds a Section
        // at 0 and at 2, so both go and a two-row removal from 0 is reported. The higher index is
        // removed first so the lower one stays valid. Position must be at least 1, since the row
        // before it is read.
        if (items.get(position - 1) instanceof Section && (position == items.size() - 1 || items.get(position + 1) instanceof Section)) {
            items.remove(position);
            items.remove(position - 1);
            notifyItemRangeRemoved(position - 1, 2);
        } else {
            items.remove(position);
            notifyItemRemoved(position);
        }

        notifyAboutStateChange();
    }

    void confirm(int position) {
        Transaction transaction = (Transaction) items.get(position);
        transaction.confirmed = true;
        // No payload is sent, so bindItem passes null and the view model refreshes every property.
        notifyItemChanged(position);
    }

    void refresh(List newItems) {
        // The diff must be computed against the old contents before they are cleared.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new TransactionsDiffCallback(items, newItems));
        items.clear();
        items.addAll(newItems);
        diffResult.dispatchUpdatesTo(this);
        notifyAboutStateChange();
    }

    Object get(int position) {
        // Yields null instead of throwing for NO_POSITION or a stale index.
        return position == RecyclerView.NO_POSITION || position >= items.size() ? null : items.get(position);
    }

    private void notifyAboutStateChange() {
        callback.onStateChange(items.size() == 0);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public DataBoundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DataBoundViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);

        if (viewType == R.layout.home_list_item) {
            // Data binding variable ids for the view model and the callback
            viewHolder.binding.setVariable(BR.viewModel, new ItemViewModel(viewHolder.binding.getRoot().getContext()));
            viewHolder.binding.setVariable(BR.callback, callback);
        }

        return viewHolder;
    }

    @Override
    protected void bindItem(DataBoundViewHolder holder, int position, List payloads) {
        if (getItemViewType(position) == R.layout.home_list_item) {
            HomeListItemBinding binding = (HomeListItemBinding) holder.binding;
            ItemViewModel viewModel = binding.getViewModel();

            if (viewModel == null) {
                viewModel = new ItemViewModel(holder.binding.getRoot().getContext());
                binding.setViewModel(viewModel);
            }

            // Only the first payload is used; when several changes are batched, later bundles are
            // ignored.
            viewModel.update((Transaction) items.get(position), payloads.isEmpty() ? null : (Bundle) payloads.get(0));
        } else {
            // Data binding variable id of the section layout
            holder.binding.setVariable(BR.data, items.get(position));
        }
    }

    @Override
    public int getItemLayoutId(final int position) {
        if (items.get(position) instanceof Transaction) {
            return R.layout.home_list_item;
        } else {
            return R.layout.home_list_section;
        }
    }

    public static class Section {
        public final String name;
        public final String total;

        Section(String name, String total) {
            this.name = name;
            this.total = total;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;

            if (o == null || getClass() != o.getClass()) return false;

            Section section = (Section) o;

            if (!name.equals(section.name)) return false;
            return total.equals(section.total);
        }
    }
}
