/*
 * Pages a RecyclerView through a list of dates, where each page holds an inner list of overview
 * statistics for one date. Subclasses fill dateTimeList in constructDateTimes and create each
 * page's OverviewViewModel. A page builds its view model and inner adapter on the first bind and
 * reuses them when the holder is recycled. The income/expense choice is held in the adapter and is
 * applied to every page on each bind.
 */
package co.meltato.feature.overview

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import co.meltato.R
import co.meltato.databinding.OverviewPageItemBinding
import co.meltato.feature.common.error.ErrorHandlerActivity
import co.meltato.feature.common.recycler.BaseDataBoundAdapter
import co.meltato.feature.common.recycler.DataBoundViewHolder
import co.meltato.feature.overview.list.OverviewAdapter
import co.meltato.model.overview.CategoryGroup
import co.meltato.model.overview.LabelGroup

import org.joda.time.DateTime

abstract class PageRecyclerAdapter(
    private val errorHandlerActivity: ErrorHandlerActivity,
    private val childItemClickListener: ((LabelGroup, CategoryGroup) -> Unit)) :
    BaseDataBoundAdapter<OverviewPageItemBinding>() {

    /**
     * Must be declared above the init block, because property initializers and init run in order
     * and constructDateTimes writes here.
     */
    val dateTimeList: MutableList<DateTime> = mutableListOf()
    private var moneyType:MoneyType = MoneyType.EXPENSE

    init {
        // Runs during base-class construction, before subclass properties are initialized, so
        // constructDateTimes may use only base state.
        constructDateTimes()
    }

    override fun getItemCount(): Int {
        return dateTimeList.size
    }

    override fun getItemLayoutId(pos: Int): Int = R.layout.overview_page_item

    override fun bindItem(holder: DataBoundViewHolder<OverviewPageItemBinding>, pos: Int, payloads: List<*>) {
        val viewModel = holder.binding.viewModel

        // A null view model means the holder is new. A recycled holder keeps its view model and
        // inner adapter.
        if (viewModel == null) {
            val adapter = OverviewAdapter(mutableListOf(), null, childItemClickListener)
            holder.binding.stats.layoutManager =
                LinearLayoutManager(holder.binding.root.context)
            holder.binding.stats.adapter = adapter

            val newViewModel = getViewModelType(pos)

            with (newViewModel.adapterEvent) {
                // Observed with the activity's lifecycle, so updates stop when the activity is
                // destroyed.
                observe(errorHandlerActivity, Observer {
                    it?.let {
                        adapter.update(it)
                    }
                })
            }

            changeViewModelPayload(newViewModel, moneyType)
            holder.binding.viewModel = newViewModel

        } else {
            // The date is reassigned only when it differs, which avoids needless updates when a
            // holder is rebound to the same page.
            if (viewModel.date != dateTimeList[pos]) {
                viewModel.date = dateTimeList[pos]
            }
            changeViewModelPayload(viewModel, moneyType)
        }
    }

    /**
     * Stores the type without rebinding; visible pages keep the old type until they are next
     * bound.
     */
    fun refreshMoneyType(moneyType: MoneyType) {
        this.moneyType = moneyType
    }

    fun refreshList(moneyType: MoneyType) {
        this.refreshMoneyType(moneyType)
        // Rebinds every page so that each one applies the new money type.
        super.notifyDataSetChanged()
    }

    private fun changeViewModelPayload(viewModel: OverviewViewModel, moneyType: MoneyType) {
        // INCOME turns the expense flag off. EXPENSE, the only other value, turns it on.
        when (moneyType) {
            MoneyType.INCOME -> {
                viewModel.setExpense(false)
            }
            else -> {
                viewModel.setExpense(true)
            }
        }
    }

    internal abstract fun getViewModelType(position: Int):OverviewViewModel

    internal abstract fun constructDateTimes()

    enum class MoneyType {
        INCOME, EXPENSE
    }

    companion object {
        const val YEARS_BEFORE = 5
        const val YEARS_AFTER = 5
        const val YEARS_OFFSET = 5
    }
}
