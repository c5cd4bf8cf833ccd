/*
 * Drives a transaction search screen. setQueryText stores the query and calls get, which sets the
 * view-state flags and asks SearchRepository to search. The search flow collected in init then
 * delivers results into transactions and resets those flags. listVisible is derived from the
 * initial and empty flags, loadMore pages further results for the current query, and one-off
 * signals go out through event.
 */
package co.meltato.feature.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.meltato.MeltatoApplication
import co.meltato.model.operation.Transaction
import co.meltato.storage.repository.transaction.SearchRepository
import co.meltato.storage.repository.transaction.TransactionRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SearchViewModel : ViewModel() {
    @Inject
    lateinit var repository: SearchRepository

    @Inject
    lateinit var transactionRepository: TransactionRepository

    val transactions: LiveData<List<Transaction>>
        get() = _transactions
    private var _transactions = MutableLiveData<List<Transaction>>()

    val query = MutableLiveData<String>()

    val event: LiveData<Event>
        get() = _event
    private var _event = MutableLiveData<Event>()

    // View states
    final val initialStateVisible = MutableLiveData(true)
    final val emptyStateVisible = MutableLiveData(false)
    final val progressVisible = MutableLiveData(false)
    /**
     * True only when both initialStateVisible and emptyStateVisible are false, for example after a
     * non-empty result arrives; it starts as false until either source emits.
     */
    final val listVisible: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        val observer = Observer<Any> {
            this.value = initialStateVisible.value == false && emptyStateVisible.value == false
        }
        val sources = listOf(initialStateVisible, emptyStateVisible)
        for (source in sources) this.addSource(source, observer)
        this.value = false
    }

    private var _isLoadingMore = MutableLiveData<Boolean>(false)
    val isLoadingMore: LiveData<Boolean>
        get() = _isLoadingMore

    /**
     * Injection must come before the flow setup, because reading a lateinit repository before it
     * is set throws.
     */
    init {
        MeltatoApplication.getComponent().inject(this)
        // Results from both searches and loadMore arrive here rather than from the launch calls; a
        // null or empty list shows the empty state.
        repository.getSearchFlow().onEach {
            _transactions.value = it
            emptyStateVisible.value = it.isNullOrEmpty()
            initialStateVisible.value = false
            progressVisible.value = false
        }.launchIn(viewModelScope)
    }

    fun setQueryText(text: String) {
        // Skipping unchanged text keeps repeated input from starting a duplicate search.
        if (query.value != text) {
            this@SearchViewModel.query.value = text
            get()
        }
    }

    fun get() {
        val query = query.value?: return
        // A query under two characters, such as "a", returns the screen to its initial state
        // without searching.
        if (query.isBlank() || query.length <= 1) {
            initialStateVisible.value = true
            emptyStateVisible.value = false
            return
        }
        progressVisible.value = true
        initialStateVisible.value = false
        this@SearchViewModel._event.value = Event.Loading
        viewModelScope.launch {
            repository.searchTransactions(query)
        }
    }

    fun loadMore() {
        // Goes on only when the flag is exactly false, so a null value or a load already running
        // blocks a second call.
        if (isLoadingMore.value != false) return
        _isLoadingMore.value = true
        val query = query.value ?: return
        viewModelScope.launch {
            repository.loadMore(query)
            _isLoadingMore.value = false
        }
    }

    fun clear() {
        this.repository.clear()
        this@SearchViewModel._event.value = Event.Clear
    }

    sealed class Event {
        object Loading : Event()
        object Clear : Event()
        class Error(val exception: Throwable) : Event()
    }
}
