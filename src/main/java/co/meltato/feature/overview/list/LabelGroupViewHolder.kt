/*
 * Binds one LabelGroup child row: it creates a LabelGroupViewModel on the first bind and calls
 * setGroup on it afterwards, shows the bottom spacer only when asked, and passes row clicks with
 * the bound label to the given callback.
 */
package co.meltato.feature.overview.list

import android.view.View
import co.meltato.databinding.OverviewEventGroupItemBinding
import co.meltato.model.overview.LabelGroup
import com.bignerdranch.expandablerecyclerview.ChildViewHolder

class LabelGroupViewHolder(private val binding: OverviewEventGroupItemBinding) : ChildViewHolder<LabelGroup>(binding.root) {

    private var viewModel: LabelGroupViewModel? = null
    var listener: (LabelGroup) -> Unit = {}

    fun bind(label: LabelGroup, showExtraBottomPadding: Boolean, color: Int, listener: (LabelGroup) -> Unit) {
        this.listener = listener

        // A recycled holder reuses its view model, so binding.viewModel is assigned only once per
        // holder.
        viewModel?.apply {
            setGroup(label, color)
        } ?: run {
            viewModel = LabelGroupViewModel(binding.root.context, label, color).also { binding.viewModel = it }
        }

        binding.space.visibility = if (showExtraBottomPadding) View.VISIBLE else View.GONE

        binding.root.setOnClickListener { listener(label) }
    }
}
