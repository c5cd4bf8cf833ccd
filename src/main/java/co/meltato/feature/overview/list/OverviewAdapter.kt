/*
 * Adapts a list of CategoryGroup parents, each holding LabelGroup children, to an expandable
 * RecyclerView. Parent rows get the expand listener and a flag that is false only for the first
 * parent. Child rows get their parent's color, a spacer only on the last child, and a click
 * callback that pairs the label with its parent group. update swaps in a new list and hands it to
 * setParentList.
 */
package co.meltato.feature.overview.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import co.meltato.R
import co.meltato.databinding.OverviewCategoryGroupItemBinding
import co.meltato.databinding.OverviewEventGroupItemBinding
import co.meltato.feature.overview.OverviewViewModel
import co.meltato.model.overview.CategoryGroup
import co.meltato.model.overview.LabelGroup
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter

class OverviewAdapter(
    groups: List<CategoryGroup>,
    private val itemExpandedListener: OverviewViewModel.ItemExpandedListener?,
    private val childItemClickListener: (LabelGroup, CategoryGroup) -> Unit
) : ExpandableRecyclerAdapter<CategoryGroup, LabelGroup, CategoryGroupViewHolder, LabelGroupViewHolder>(groups) {

    /**
     * Kept alongside parentList so the child click callback can look up the parent group by
     * position.
     */
    private var groups = groups

    fun update(groups: List<CategoryGroup>) {
        this.groups = groups
        // The second argument is the library's flag for preserving parents' expansion state.
        setParentList(groups, true)
    }

    override fun onCreateParentViewHolder(parentViewGroup: ViewGroup, viewType: Int): CategoryGroupViewHolder {
        val viewBinding = DataBindingUtil.inflate<OverviewCategoryGroupItemBinding>(
            LayoutInflater.from(parentViewGroup.context),
            R.layout.overview_category_group_item,
            parentViewGroup,
            false
        )

        return CategoryGroupViewHolder(viewBinding, itemExpandedListener)
    }

    override fun onBindParentViewHolder(parentViewHolder: CategoryGroupViewHolder, parentPosition: Int, parent: CategoryGroup) {
        parentViewHolder.bind(parent, parentPosition != 0)
    }

    override fun onCreateChildViewHolder(childViewGroup: ViewGroup, viewType: Int): LabelGroupViewHolder {
        val binding = DataBindingUtil.inflate<OverviewEventGroupItemBinding>(
            LayoutInflater.from(childViewGroup.context),
            R.layout.overview_event_group_item,
            childViewGroup,
            false
        )

        return LabelGroupViewHolder(binding)
    }

    override fun onBindChildViewHolder(childViewHolder: LabelGroupViewHolder, parentPosition: Int, childPosition: Int, child: LabelGroup) {
        // The padding flag is true only for the last child, e.g. childPosition 2 in a group of 3
        // children.
        childViewHolder.bind(
            child,
            childPosition == parentList[parentPosition].childList.size - 1,
            parentList[parentPosition].color,
            { childItemClickListener(it, groups[parentPosition]) }
        )
    }
}
