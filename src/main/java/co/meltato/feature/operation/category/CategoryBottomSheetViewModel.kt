/*
 * Feeds the category sheet a list of categories from CategoryRepository. onStart subscribes to the
 * repository's stream and also seeds the list, either from the repository's current contents or by
 * starting a load when those are empty. onStop drops all subscriptions. Callers must pair each
 * onStart with an onStop, since each onStart adds new subscriptions to the same
 * CompositeDisposable.
 */
package co.meltato.feature.operation.category

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import co.meltato.MeltatoApplication
import co.meltato.model.category.Category
import co.meltato.storage.repository.category.CategoryRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class CategoryBottomSheetViewModel {
    @Inject
    lateinit var categoryRepository: CategoryRepository

    private val disposable = CompositeDisposable()

    private val _categoryList: MutableLiveData<List<Category>> = MutableLiveData()
    val categoryList: LiveData<List<Category>>
        get() = _categoryList

    init {
        MeltatoApplication.getComponent().inject(this)
    }

    fun onStart() {
        // The stream is observed on the main thread because _categoryList is set through value,
        // which LiveData allows only there. An error is logged and ends that subscription.
        disposable.add(
            categoryRepository.stream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { categoryList -> _categoryList.value = categoryList },
                    { throwable -> Log.e("CategoryBottomSheetVM", "Category stream failed", throwable) })
        )

        // The stream subscription is made first so it is in place before any load starts. When the
        // repository already holds categories, they are published at once. Otherwise
        // loadCategories ignores the load's success result, so the list fills only when the stream
        // emits.
        when (categoryRepository.get().isEmpty()) {
            true -> loadCategories()
            else -> _categoryList.value = categoryRepository.get()
        }
    }

    /**
     * clear disposes the current subscriptions but leaves the container usable, so a later onStart
     * can subscribe again.
     */
    fun onStop() {
        disposable.clear()
    }

    private fun loadCategories() {
        disposable.add(
            categoryRepository.load()
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { },
                    { throwable -> Log.e("CategoryBottomSheetVM", "Category load failed", throwable) }))
    }
}
