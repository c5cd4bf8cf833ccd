/*
 * Holds the dashboard screen's state as LiveData and refreshes it from DashboardUseCase. Each
 * refresh drops running requests and starts two Rx requests on the io scheduler, with results set
 * on the main thread. One gives forecast income, expenses, their difference and chart entries; the
 * other gives the overview total and progress parts. Only the forecast request lowers the loading
 * flag, on success or failure. The owner must call onCleared to stop pending work.
 */
package co.meltato.feature.dashboard

import androidx.databinding.BaseObservable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.meltato.MeltatoApplication
import co.meltato.feature.billing.plans.PlanHelper
import co.meltato.feature.overview.MultipartProgressbar
import co.meltato.model.calendar.Calendar
import com.github.mikephil.charting.data.Entry
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.joda.time.DateTime

class DashboardViewModel : BaseObservable() {
    @Inject
    lateinit var dashboardUseCase: DashboardUseCase

    @Inject
    lateinit var planHelper: PlanHelper

    private val _calendarName = MutableLiveData<String>()
    private val _forecastedIncome = MutableLiveData<Int>()
    private val _forecastedExpenses = MutableLiveData<Int>()
    private val _forecastedChange = MutableLiveData<Int>()
    private val _barChartYear = MutableLiveData<Int>()
    private val _entries = MutableLiveData<List<Entry>>()
    private val _isLoading = MutableLiveData<Boolean>()
    private val _totalSpent = MutableLiveData<String>()
    private val _parts = MutableLiveData<List<MultipartProgressbar.Part>>()

    val calendarName: LiveData<String> get() = _calendarName
    val forecastedIncome: LiveData<Int> get() = _forecastedIncome
    val forecastedExpenses: LiveData<Int> get() = _forecastedExpenses
    val forecastedChange: LiveData<Int> get() = _forecastedChange
    val barChartYear: LiveData<Int> get() = _barChartYear
    val entries: LiveData<List<Entry>> get() = _entries
    val isLoading: LiveData<Boolean> get() = _isLoading
    val totalSpent: LiveData<String> get() = _totalSpent
    val parts: LiveData<List<MultipartProgressbar.Part>> get() = _parts

    /**
     * The default range runs from now to one month later minus a day, e.g. 10 March to 9 April.
     */
    var startDate: DateTime = DateTime.now()
        private set
    var endDate: DateTime = DateTime.now().plusMonths(1).minusDays(1)
        private set

    private val disposables = CompositeDisposable()

    /**
     * Injection must come first because the lines after it use dashboardUseCase.
     */
    init {
        MeltatoApplication.getComponent().inject(this)
        _barChartYear.value = startDate.year
        _calendarName.value = dashboardUseCase.getSelectedCalendarName()
        _isLoading.value = true
    }

    fun getAllCalendars(): List<Calendar> = dashboardUseCase.getCalendars()

    /**
     * With no arguments this reloads the stored range. Clearing disposables first stops results
     * for an earlier range from overwriting the new one. notifyChange tells data binding that the
     * dates changed.
     */
    fun updateData(startDate: DateTime = this.startDate, endDate: DateTime = this.endDate) {
        this.startDate = startDate
        this.endDate = endDate
        disposables.clear()
        _isLoading.value = true
        updateForecastedValues(startDate, endDate)
        updateTotal(startDate)
        notifyChange()
    }

    private fun updateForecastedValues(startDate: DateTime, endDate: DateTime) {
        // The forecast sums and balance entries are chained, so both land in one main-thread
        // update.
        disposables.add(
            dashboardUseCase.getForecastedValues(startDate, endDate)
                .flatMap { incomesExpenses ->
                    dashboardUseCase.getEntryList(startDate, endDate).map {
                        Pair(it, incomesExpenses)
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val entryList = it.first
                    val incomesExpenses = it.second

                    _forecastedIncome.value = incomesExpenses.first
                    _forecastedExpenses.value = incomesExpenses.second
                    // The change is income minus expenses, e.g. 1200 and 450 give 750.
                    _forecastedChange.value = incomesExpenses.first - incomesExpenses.second
                    _entries.value = entryList
                    // On error only the loading flag is reset, and earlier values stay shown.
                    _isLoading.value = false
                }, { _isLoading.value = false })
        )
    }

    private fun updateTotal(date: DateTime) {
        disposables.add(
            dashboardUseCase.getTotal(date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Errors from this request are ignored, so the previous total and parts
                    // remain.
                    _totalSpent.value = it.first
                    _parts.value = it.second
                }, { })
        )
    }

    fun switchCalendar(calendar: Calendar) {
        // The new calendar's name is shown at once. updateData then reloads the kept range for it.
        _isLoading.value = true
        dashboardUseCase.switchCalendar(calendar)
        _calendarName.value = calendar.name
        updateData()
    }

    fun increaseYear() {
        // This changes only the chart year shown, not the loaded date range.
        _barChartYear.value = _barChartYear.value?.plus(1)
    }

    fun decreaseYear() {
        _barChartYear.value = _barChartYear.value?.minus(1)
    }

    fun onCleared() {
        // clear() disposes pending requests but keeps the container usable, so a later updateData
        // still works.
        disposables.clear()
    }
}
