/*
 * Shows a cash flow line chart and a multipart progress bar for a date range that starts as the
 * whole month passed in the launching intent. onCreate builds the binding and view model, loads
 * that month, and wires the date fields, category breakdown and calendar name to pickers or other
 * screens. Picked dates go back through viewModel.updateData, and each emission of the entries
 * LiveData reconfigures the chart axes from the view model's current dates before splitting the
 * entries at the present moment into a past and a future data set. The month travels as a
 * serializable DateTime extra written by getStartIntent.
 */
package co.meltato.feature.dashboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import co.meltato.DashboardActivityBinding
import co.meltato.R
import co.meltato.feature.common.error.ErrorHandlerActivity
import co.meltato.feature.overview.MultipartProgressbar
import co.meltato.feature.overview.OverviewActivity
import co.meltato.model.calendar.Calendar
import co.meltato.util.DateformatUtils
import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment
import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import kotlin.jvm.JvmStatic
import org.joda.time.DateTime

class DashboardActivity : ErrorHandlerActivity() {

    private lateinit var binding: DashboardActivityBinding
    private lateinit var viewModel: DashboardViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.dashboard_activity)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.lifecycleOwner = this
        viewModel = DashboardViewModel()
        binding.viewModel = viewModel

        val dateInit = getSelectedMonth(intent).withDayOfMonth(1)
        // Last day of the month: for 15 March, day 1 gives 1 March, plus one month gives 1 April,
        // minus one day gives 31 March.
        val dateEnd = getSelectedMonth(intent).withDayOfMonth(1).plusMonths(1).minusDays(1)
        viewModel.updateData(dateInit, dateEnd)

        binding.dateFrom.setOnClickListener {
            // Passed positionally, so the picked date becomes the first argument of updateData,
            // the start date; this picker has no lower bound.
            onDateClicked(START_DATE_TAG, viewModel.startDate, null) { date -> viewModel.updateData(date) }
        }

        binding.dateTo.setOnClickListener {
            // The range starts at the current start date so the end cannot be picked before it,
            // and only endDate is passed by name.
            onDateClicked(END_DATE_TAG, viewModel.endDate, MonthAdapter.CalendarDay(viewModel.startDate.millis)) { date -> viewModel.updateData(endDate = date) }
        }

        binding.categoryBreakdown.setOnClickListener {
            analytics.logFrom("overview_open", "dashboard")
            startActivity(OverviewActivity.getStartIntent(this, getSelectedMonth(intent),
                    viewModel.planHelper.hasPremiumAccount()))
        }

        // customizeChart runs on every emission, even a null one, so the axis bounds follow the
        // latest start and end dates.
        viewModel.entries.observe(this, Observer {
            customizeChart(binding.cashFlowChart)
            when {
                it == null -> return@Observer
                // Sorted by x because displayChart splits the past and future sets by list
                // position.
                it == emptyList<Entry>() -> binding.cashFlowChart.clear()
                else -> it.sortedBy { it.x }.also { displayChart(it) }
            }
        })

        viewModel.parts.observe(this, Observer<List<MultipartProgressbar.Part>>{
            binding.multipartProgressBar.addParts(it)
        })
        binding.calendarName.apply {
            val calendars = viewModel.getAllCalendars()
            // Only clickable with more than one calendar; otherwise its compound drawables are
            // removed.
            isClickable = calendars.size > 1
            if (isClickable) {
                setOnClickListener {
                    handleCalendarSelection(calendars)
                }
            } else {
                setCompoundDrawables(null, null, null, null)
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun displayChart(entryList: List<Entry>) {
        // Example: five sorted entries with three before now give filled of size 3, and future
        // drops 2, so it holds the third entry plus the two later ones. With nothing in the past,
        // future is the whole list.
        val filled = entryList.filter { it.x < DateTime.now().millis }
        val dataSetFilled = LineDataSet(filled, "Cash Flow")
        dataSetFilled.apply {
            // The past set uses azure and the future set azure_light, so the two segments differ
            // only in fill color.
            fillColor = ContextCompat.getColor(this@DashboardActivity, R.color.azure)
            setDrawCircles(false)
        }

        // The future part starts at the last past entry so both lines connect
        val future = entryList.drop(if (filled.isEmpty()) 0 else filled.size - 1)
        val dataSetFuture = LineDataSet(future, "Cash Flow")
        dataSetFuture.apply {
            fillColor = ContextCompat.getColor(this@DashboardActivity, R.color.azure_light)
            setDrawCircles(false)
        }

        // Both sets share the same fill, no value labels and straight segments.
        binding.cashFlowChart.data = LineData(dataSetFilled, dataSetFuture).apply {
            dataSets.forEach {
                (it as LineDataSet).apply {
                    setDrawFilled(true)
                    setDrawValues(false)
                    mode = LineDataSet.Mode.LINEAR
                }
            }
        }
        binding.cashFlowChart.invalidate()
    }

    private fun customizeChart(chart: LineChart) {

        chart.setDrawGridBackground(false)
        chart.legend.isEnabled = false
        chart.axisRight.isEnabled = false

        val description = Description()
        description.text = ""
        chart.description = description

        chart.setHighlightPerTapEnabled(true)
        chart.setScaleEnabled(false)
        chart.setPinchZoom(false)
        chart.isDragEnabled = true

        chart.xAxis.apply {
            setDrawGridLines(false)
            setDrawAxisLine(false)
            textColor = ContextCompat.getColor(this@DashboardActivity, R.color.cool_grey)
            position = XAxis.XAxisPosition.BOTTOM
            // X values are epoch millis as floats; the label uses the monthly format only when the
            // value and both range ends fall in the same year.
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    val isMonthlyFormat = isMonthlyDateFormat(value)
                    return DateformatUtils.getChartDateFormat(value, isMonthlyFormat)
                }
            }

            // Bounds come from the view model on each call, so the visible span matches the picked
            // range even where no entries exist.
            axisMinimum = viewModel.startDate.millis.toFloat()
            axisMaximum = viewModel.endDate.millis.toFloat()
        }

        chart.axisLeft.apply {
            gridColor = ContextCompat.getColor(this@DashboardActivity, R.color.charcoal_grey_10)
            textColor = ContextCompat.getColor(this@DashboardActivity, R.color.cool_grey)

            setDrawAxisLine(false)
            position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        }

        // The marker needs the chart width, which is known only after layout; the listener removes
        // itself so its body runs once per customizeChart call.
        binding.cashFlowChart.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                binding.cashFlowChart.viewTreeObserver.removeOnPreDrawListener(this)
                val view = CashFlowMarkerView(applicationContext, R.layout.cash_flow_marker_view,  binding.cashFlowChart.width)
                binding.cashFlowChart.marker = view

                binding.cashFlowChart.setOnChartValueSelectedListener(object:OnChartValueSelectedListener {
                    override fun onNothingSelected() {

                    }

                    // Highlights the tapped entry and loads it into the marker created in the same
                    // pre-draw pass.
                    override fun onValueSelected(e: Entry, h: Highlight) {
                        analytics.log("dashboard_chart_marker_trigger")
                        binding.cashFlowChart.highlightValue(h)
                        view.refreshContent(e, h)
                    }
                })

                return true
            }
        })

        chart.invalidate()
    }

    /**
     * The picker uses zero-based months, hence monthOfYear-1 when preselecting and
     * mapCalendarMonthToJoda on the result; the picked date is set to midnight.
     */
    private fun onDateClicked(tag: String, date: DateTime, startDate: MonthAdapter.CalendarDay?, onDateTimeSelected: (DateTime) -> Unit) {
        CalendarDatePickerDialogFragment()
                .setOnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                    onDateTimeSelected.invoke(DateTime(year, mapCalendarMonthToJoda(monthOfYear), dayOfMonth, 0, 0))
                }
                .setDateRange(startDate, null)
                .setPreselectedDate(date.year, date.monthOfYear-1, date.dayOfMonth)
                .setThemeCustom(R.style.DashboardDatePickerDialog)
                .show(supportFragmentManager, tag)
    }

    private fun isMonthlyDateFormat(value: Float): Boolean {
        val time = DateformatUtils.getDateFromMillisDateTime(value.toLong())
        // True only when the start date, the end date and the value all share one year.
        return viewModel.startDate.year == time.year && viewModel.endDate.year == time.year
    }

    /**
     * Opens a bottom sheet listing the given calendars.
     */
    fun handleCalendarSelection(calendarList: List<Calendar>) {
        CalendarBottomSheetDialogFragment.show(supportFragmentManager, calendarList)
    }

    /**
     * Hands the chosen calendar to the view model, which switches to it.
     */
    fun updateCalendarSelection(calendar: Calendar) {
        viewModel.switchCalendar(calendar)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model is created directly rather than through a provider, so the activity calls
        // onCleared itself when destroyed.
        viewModel.onCleared()
    }

    companion object {
        private const val START_DATE_TAG = "START_DATE_DIALOG"
        private const val END_DATE_TAG = "END_DATE_DIALOG"
        private const val MONTH = "month"

        @JvmStatic
        fun getStartIntent(context: Context, selectedMonth: DateTime): Intent {
            return Intent(context, DashboardActivity::class.java)
                    .also {
                        it.setSelectedMonth(selectedMonth)
                    }
        }

        private fun Intent.setSelectedMonth(value: DateTime) {
            putExtra(MONTH, value)
        }

        /**
         * Casts the extra back to DateTime; an intent without it fails this cast.
         */
        private fun getSelectedMonth(intent: Intent) = intent.getSerializableExtra(MONTH) as DateTime

        fun mapCalendarMonthToJoda(month: Int): Int {
            // java.util.Calendar.JANUARY is 0, so 0 maps to Joda month 1 and 11 maps to 12.
            return month - java.util.Calendar.JANUARY + 1
        }

    }

}
