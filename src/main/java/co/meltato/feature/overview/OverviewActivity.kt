/*
 * Shows income or expense totals as horizontally snapping pages, one per month or one per year,
 * kept in step with a TabLayout of date labels. onCreate reads the starting month, wires the type
 * toggles and a scroll listener that feeds drag progress into the tab strip, and wires a tab
 * listener that scrolls the pages. refreshAdapter swaps between the monthly and yearly adapters,
 * rebuilds the tabs and jumps to a computed page. The shared wasFromRefresh flag marks
 * programmatic scrolls, so tab selection and page scrolling do not keep triggering each other.
 */
package co.meltato.feature.overview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import co.meltato.R
import co.meltato.databinding.OverviewActivityBinding
import co.meltato.feature.common.error.ErrorHandlerActivity
import co.meltato.feature.overview.detail.OverviewDetailActivity
import co.meltato.util.CalendarUtils
import co.meltato.util.DateformatUtils
import com.google.android.material.tabs.TabLayout
import org.joda.time.DateTime

/**
 * Displays the overview per month, or per year
 */
class OverviewActivity : ErrorHandlerActivity() {

    lateinit var binding: OverviewActivityBinding

    private var yearlyPageRecyclerAdapter: YearlyPageRecyclerAdapter? = null
    private var monthlyPageRecyclerAdapter: MonthlyPageRecyclerAdapter? = null
    private var currentYear: Int = 0
    private var currentSelectedMonth: Int = 0
    private var currentSelectedYear: Int = 0

    internal var pageChangeListener: TabLayout.TabLayoutOnPageChangeListener? = null
    /**
     * Page index where the current drag began; used as the reference point for the scroll progress
     * reported to the tabs.
     */
    internal var itemPos: Int = 0
    internal var linearLayoutManager: LinearLayoutManager? = null
    /**
     * True while a programmatic scroll or tab-driven jump is pending; the next onScrolled or
     * onTabSelected consumes it.
     */
    internal var wasFromRefresh = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The extra must be present, because a missing value makes this non-null cast throw.
        val starting = intent.getSerializableExtra(SELECTED_MONTH) as DateTime
        // set the variables
        val calendar = CalendarUtils.getJoda(CalendarUtils.getInstance())
        // Today's year, which anchors the monthly position formula and decides whether tab labels
        // need a year.
        currentYear = calendar.year
        currentSelectedYear = starting.year
        currentSelectedMonth = starting.monthOfYear

        // bindings
        binding = DataBindingUtil.setContentView(this, R.layout.overview_activity)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        // Acts like a radio pair: it unchecks the other toggle by hand, then reloads whichever
        // adapter is currently attached.
        binding.typeIncome.setOnClickListener { _ ->
            analytics.log("dashboard_toggle_type")
            binding.typeIncome.isChecked = true
            binding.typeExpense.isChecked = false
            (binding.pageRecycler.adapter as PageRecyclerAdapter).refreshList(
                    PageRecyclerAdapter.MoneyType.INCOME)
        }

        binding.typeExpense.setOnClickListener { _ ->
            analytics.log("dashboard_toggle_type")
            binding.typeIncome.isChecked = false
            binding.typeExpense.isChecked = true
            (binding.pageRecycler.adapter as PageRecyclerAdapter).refreshList(
                    PageRecyclerAdapter.MoneyType.EXPENSE)
        }

        pageChangeListener = TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout)

        linearLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        (binding.pageRecycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.pageRecycler.layoutManager = linearLayoutManager
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.pageRecycler)
        binding.pageRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // After a programmatic jump, this selects the tab for the page that was landed on
                // and rebinds that page, then clears the flag.
                if (wasFromRefresh) {
                    pageChangeListener!!.onPageSelected(linearLayoutManager!!.findFirstVisibleItemPosition())
                    binding.pageRecycler.post {
                        binding.pageRecycler.adapter!!.notifyItemChanged(
                                linearLayoutManager!!.findFirstVisibleItemPosition())
                    }
                    wasFromRefresh = false
                } else {
                    // With a page width (extent) of 1080 and itemPos 3, an offset of 3780 gives
                    // scrollPos -540 and scrollOffset -0.5, which is reported as page 3 at 0.5. An
                    // offset of 2700 gives +0.5, which is reported as page 2 at 1 - 0.5 = 0.5.
                    val scrollPos = itemPos * recyclerView.computeHorizontalScrollExtent() -
                            recyclerView.computeHorizontalScrollOffset()
                    val scrollOffset = (1f / recyclerView.computeHorizontalScrollExtent()) * scrollPos
                    pageChangeListener!!.onPageScrolled(if (scrollOffset > 0) itemPos - 1 else itemPos,
                            if (scrollOffset > 0) 1 - scrollOffset else -scrollOffset, 0)
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Captures the page a drag starts from, so onScrolled can measure progress
                    // relative to it.
                    itemPos = linearLayoutManager!!.findFirstVisibleItemPosition()
                }
            }
        })
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // If the selection came from onPageSelected after a refresh, only the flag is
                // cleared. A user tap instead sets the flag and scrolls, so onScrolled then syncs
                // and rebinds the page.
                if (wasFromRefresh) {
                    wasFromRefresh = false
                } else {
                    wasFromRefresh = true
                    binding.pageRecycler.scrollToPosition(tab.position)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })

        // The screen opens in expense mode, matching the moneyType that refreshAdapter reads next.
        binding.typeIncome.isChecked = false
        binding.typeExpense.isChecked = true

        if (monthlyPageRecyclerAdapter == null) {
            // Tapping a group opens the detail screen for the visible page's date, the group's
            // category, the current money type and the label's note.
            monthlyPageRecyclerAdapter = MonthlyPageRecyclerAdapter(this) { labelGroup, categoryGroup ->
                analytics.logFrom("overview_detail_open", "overview")
                startActivity(OverviewDetailActivity.getStartIntent(this, getSelectedDateTime(monthlyPageRecyclerAdapter!!),
                        categoryGroup.categoryId, moneyType == PageRecyclerAdapter.MoneyType.EXPENSE,
                        labelGroup.note, true))
            }
            refreshAdapter(monthlyPageRecyclerAdapter!!)
        } else {
            (binding.pageRecycler.adapter as PageRecyclerAdapter).refreshList(
                    PageRecyclerAdapter.MoneyType.INCOME)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * The monthly/yearly menu is inflated only when the pro flag was passed. Returning true still
     * lets the menu show, even when it is empty.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val isPro = intent.getBooleanExtra(IS_PRO, false)
        if (isPro) {
            menuInflater.inflate(R.menu.overview, menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.monthly -> {
                // A switch happens only if the other adapter is active. The monthly adapter always
                // exists once onCreate has run.
                if (binding.pageRecycler.adapter is YearlyPageRecyclerAdapter) {
                    refreshAdapter(monthlyPageRecyclerAdapter!!)
                }
            }

            R.id.yearly -> {
                if (binding.pageRecycler.adapter is MonthlyPageRecyclerAdapter) {
                    // The yearly adapter is built on first use and reused on later switches.
                    if (yearlyPageRecyclerAdapter == null) {
                        yearlyPageRecyclerAdapter = YearlyPageRecyclerAdapter(this) { labelGroup, categoryGroup ->
                            analytics.logFrom("overview_detail_open", "overview")
                            startActivity(OverviewDetailActivity.getStartIntent(this, getSelectedDateTime(yearlyPageRecyclerAdapter!!),
                                    categoryGroup.categoryId, moneyType == PageRecyclerAdapter.MoneyType.EXPENSE,
                                    labelGroup.note, true))
                        }
                    }
                    refreshAdapter(yearlyPageRecyclerAdapter!!)
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Maps the first visible page to its date, which relies on page order matching dateTimeList
     * order.
     */
    private fun getSelectedDateTime(adapter: PageRecyclerAdapter): DateTime {
        val dateTimeList = adapter.dateTimeList
        val currentScroll = (binding.pageRecycler.layoutManager as LinearLayoutManager)
                .findFirstVisibleItemPosition()
        return dateTimeList[currentScroll]
    }

    private val moneyType: PageRecyclerAdapter.MoneyType
        get() {
            return if (binding.typeExpense.isChecked)
                PageRecyclerAdapter.MoneyType.EXPENSE
            else
                PageRecyclerAdapter.MoneyType.INCOME
        }

    /**
     * The adapter is attached before the tabs are built, because getTabText checks the attached
     * adapter's type.
     */
    private fun refreshAdapter(adapter: PageRecyclerAdapter) {
        adapter.refreshMoneyType(moneyType)

        binding.pageRecycler.adapter = adapter

        binding.tabLayout.removeAllTabs()
        for (item in adapter.dateTimeList) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getTabText(item)))
        }
        // The monthly list is assumed to start in January five years before currentYear. Month 3
        // of this year gives 5*12 + 2 = 62, and month 11 of last year gives 4*12 + 10 = 58. The
        // yearly view always opens on page 5.
        setRecyclerPosition(if (adapter !is YearlyPageRecyclerAdapter)
            (5 - (currentYear - currentSelectedYear)) * 12 + currentSelectedMonth - 1
        else 5)
    }

    /**
     * Yearly tabs show only the year. Monthly tabs add the year only for months outside the
     * current year.
     */
    private fun getTabText(dateTimeItem: DateTime): String {
        if (binding.pageRecycler.adapter is YearlyPageRecyclerAdapter) {
            return DateformatUtils.getYearStringFromCalendar(dateTimeItem)
        } else {
            return if (currentYear != dateTimeItem.year) {
                String.format("%s %s", DateformatUtils.getMonthStringFromCalendar(dateTimeItem),
                        DateformatUtils.getYearStringFromCalendar(dateTimeItem))
            } else {
                DateformatUtils.getMonthStringFromCalendar(dateTimeItem)
            }
        }
    }

    /**
     * Sets the flag and the reference page before scrolling, so the resulting onScrolled is
     * treated as a jump rather than a drag.
     */
    private fun setRecyclerPosition(position: Int) {
        wasFromRefresh = true
        itemPos = position
        binding.pageRecycler.scrollToPosition(position)
    }

    companion object {
        protected val SELECTED_MONTH = "selected_month"
        private val IS_PRO = "is_pro"

        /**
         * Packs the starting month and the pro flag that onCreate and onCreateOptionsMenu read
         * back.
         */
        fun getStartIntent(context: Context, startingMonth: DateTime, isPro: Boolean): Intent {
            val intent = Intent(context, OverviewActivity::class.java)
            intent.putExtra(IS_PRO, isPro)
            intent.putExtra(SELECTED_MONTH, startingMonth)
            return intent
        }
    }
}
