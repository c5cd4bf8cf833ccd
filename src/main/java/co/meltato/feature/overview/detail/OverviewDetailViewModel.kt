/*
 * Loads the transactions for one category and label within a month or year period, given as a
 * date, and exposes them as LiveData along with a stream of loading and error events. Construction
 * injects both repositories, subscribes to the transaction repository's change stream and then
 * fetches once. Each change-stream emission goes through load(), which calls repository.clear()
 * before fetching again through get(). Every subscription goes into one CompositeDisposable that
 * is disposed in onCleared.
 */
package co.meltato.feature.overview.detail

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.meltato.MeltatoApplication
import co.meltato.R
import co.meltato.model.operation.Transaction
import co.meltato.storage.repository.overview.OverviewDetailTransactionsRepository
import co.meltato.storage.repository.transaction.TransactionRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import org.joda.time.DateTime

class OverviewDetailViewModel(
    application: Application,
    val date: DateTime,
    val categoryId: Int,
    val label: String?,
    val isYearly: Boolean,
    val expense: Boolean,
) : AndroidViewModel(application) {

    @Inject lateinit var repository: OverviewDetailTransactionsRepository
    @Inject lateinit var transactionRepository: TransactionRepository

    private var _transactions = MutableLiveData<List<Transaction>>()
    val transactions: LiveData<List<Transaction>> get() = _transactions

    /**
     * A null label falls back to the localized without_label string.
     */
    val title: String = label ?: getApplication<MeltatoApplication>().getString(R.string.without_label)

    /**
     * Formats the date as the year followed by the full month name, using the device's default
     * locale.
     */
    val subtitle: String = run {
        val pattern = "yyyy MMMM"
        val formatter = SimpleDateFormat(pattern, Locale.getDefault())
        formatter.format(date.toDate())
    }

    private var _event = MutableLiveData<Event>()
    val event: LiveData<Event> get() = _event

    private val disposables = CompositeDisposable()

    init {
        // Must run before the stream subscription and get(), because reading a lateinit repository
        // before it is assigned throws UninitializedPropertyAccessException.
        MeltatoApplication.getComponent().inject(this)

        // Reload whenever the underlying transactions change
        transactionRepository.stream
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ load() }) { error ->
                _event.value = Event.Error(error)
            }
            .also(disposables::add)

        get()
    }

    /**
     * Emits Loading, then queries off the main thread. A result replaces the transaction list, and
     * a failure is reported as Event.Error. Success does not post an event of its own.
     */
    fun get() {
        _event.value = Event.Loading
        repository.get(date, categoryId, label, isYearly, expense)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                _transactions.value = result
            }) { error ->
                _event.value = Event.Error(error)
            }
            .also(disposables::add)
    }

    fun load() {
        repository.clear()
        get()
    }

    /**
     * Disposes the change-stream subscription along with every fetch started by get(), so no
     * callback writes LiveData after the ViewModel is gone.
     */
    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * One-off UI signals, kept separate from the transaction list itself.
     */
    sealed class Event {
        object Loading : Event()
        class Error(val exception: Throwable) : Event()
    }

}
