/*
 * Shows a list of Category items in a RecyclerView, each row inflated from item_category_select
 * and filled through data binding. Submitted lists go to the ListAdapter base, which diffs old and
 * new lists with the companion callback and redraws only changed rows. Row clicks are sent to one
 * optional listener.
 */
package co.meltato.feature.operation.category

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import co.meltato.ItemCategoryBinding
import co.meltato.R
import co.meltato.model.category.Category
import co.meltato.util.StringUtils

class CategoryRecyclerViewAdapter :
    ListAdapter<Category, CategoryRecyclerViewAdapter.CategoryViewHolder>(categoryItemCallback) {

    /**
     * Receives the clicked category and its adapter position; it is read at click time, so it may
     * be set or replaced after rows exist, and while null, clicks do nothing.
     */
    var onItemClickListener:((Category, Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding: ItemCategoryBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_category_select, parent, false)

        val holder = CategoryViewHolder(binding)

        // Attached once per holder here rather than in onBindViewHolder, so recycled rows do not
        // get extra listeners.
        binding.root.setOnClickListener {
            val position = holder.adapterPosition
            // The position is NO_POSITION while a row is being removed or before a layout pass
            // finishes; getItem would then fail, so the click is dropped.
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            onItemClickListener?.invoke(getItem(position), position)
        }

        return holder
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category: Category = getItem(position)
        holder.bind(category)
    }

    class CategoryViewHolder(private val binding:ItemCategoryBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(category: Category) {
            binding.category = category
        }
    }

    companion object {

        private val categoryItemCallback = object : DiffUtil.ItemCallback<Category>() {
            // Rows count as the same item when their ids match, so a renamed category keeps its
            // row.
            override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean {
                return oldItem.id == newItem.id
            }

            // Runs only for pairs already matched by id; any difference in the listed fields makes
            // the row rebind.
            override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean {
                return oldItem.id == newItem.id &&
                    StringUtils.compare(oldItem.name, newItem.name) &&
                    oldItem.icon == newItem.icon &&
                    oldItem.color == newItem.color &&
                    oldItem.isOther == newItem.isOther &&
                    oldItem.balanceUpdate == newItem.balanceUpdate &&
                    oldItem.transfer == newItem.transfer
            }

        }
    }

}
