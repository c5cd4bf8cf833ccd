/*
 * Holds a mixed list in which Transaction entries use the home_list_item layout and any other item
 * uses load_more. update diffs the old list against the new one with TransactionsDiffCallback
 * before replacing the contents, then dispatches only the changes. When a transaction row is
 * bound, the holder gets an ItemViewModel and the callback once, then receives the transaction and
 * the first payload as an optional Bundle.
 */
package co.meltato.feature.overview.detail

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import co.meltato.R
import co.meltato.databinding.HomeListItemBinding
import co.meltato.feature.ActionCallback
import co.meltato.feature.common.recycler.BaseDataBoundAdapter
import co.meltato.feature.common.recycler.DataBoundViewHolder
import co.meltato.feature.home.list.ItemViewModel
import co.meltato.feature.home.list.TransactionsDiffCallback
import co.meltato.model.operation.Transaction

class OverviewDetailAdapter(val callback: ActionCallback): BaseDataBoundAdapter<HomeListItemBinding>() {

    /**
     * Marker item: since it is not a Transaction, getItemLayoutId maps it to load_more.
     */
    object LoadMore
    val items = mutableListOf<Any>()


    fun update(list: List<Any>) {
        // The diff has to be computed before items is cleared; after clearing it would compare the
        // new list with itself.
        val result = DiffUtil.calculateDiff(TransactionsDiffCallback(this.items, list))
        this.items.clear()
        this.items.addAll(list)
        result.dispatchUpdatesTo(this)
    }

    override fun bindItem(holder: DataBoundViewHolder<HomeListItemBinding>?, position: Int, payloads: List<Any>?) {
        if (holder != null) {
            val itemType = getItemViewType(position)
            if (itemType == R.layout.home_list_item) {

                var model = holder.binding.viewModel
                // A view model is created only on a holder's first bind; recycled holders keep it
                // and just receive new data.
                if (model == null) {
                    model = ItemViewModel(holder.binding.root.context)
                    holder.binding.viewModel = model
                    holder.binding.callback = callback

                }

                val transaction = items[position] as Transaction
                // Only the first payload is used, and only when it is a Bundle; otherwise null is
                // passed, as on a full rebind.
                model.update(transaction, payloads?.let { if (it.isNotEmpty()) it[0] else null } as? Bundle)
            }
        }
    }

    override fun getItemCount() = items.size

    override fun getItemLayoutId(position: Int) = if (items[position] is Transaction) R.layout.home_list_item else R.layout.load_more
}
