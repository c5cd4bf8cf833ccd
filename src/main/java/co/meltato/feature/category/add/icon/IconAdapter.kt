/*
 * Shows icon models in a RecyclerView list. When a new list is submitted, items are matched by
 * index and compared by data-class equality. Each row binds its model and sends clicks to the one
 * listener set through setOnIconClickListener. Rows read the listener at bind time, so rows bound
 * earlier keep the old one until rebound.
 */
package co.meltato.feature.category.add.icon

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import co.meltato.IconItemBinding
import co.meltato.R

class IconAdapter : ListAdapter<IconUiModel, IconAdapter.ViewHolder>(diffCallback) {

    /**
     * A no-op default, so clicks do nothing before a listener is set.
     */
    private var listener: (IconUiModel) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = IconItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, listener)
    }

    fun setOnIconClickListener(listener: (IconUiModel) -> Unit) {
        this.listener = listener
    }

    companion object {

        private val diffCallback = object : DiffUtil.ItemCallback<IconUiModel>() {

            override fun areItemsTheSame(oldItem: IconUiModel, newItem: IconUiModel): Boolean {
                // A change of colour or selection counts as changed content on the same item, not
                // as a new item.
                return oldItem.index == newItem.index
            }

            override fun areContentsTheSame(oldItem: IconUiModel, newItem: IconUiModel): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every row shares the layout id as its single view type.
        return R.layout.item_icon
    }

    class ViewHolder(private val binding: IconItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(uiModel: IconUiModel, listener: (IconUiModel) -> Unit) {
            binding.uiModel = uiModel
            binding.root.setOnClickListener { listener(uiModel) }
        }
    }
}
