/*
 * Provides two helpers: a LiveData whose value is recomputed whenever any of several sources
 * emits, and a scroll hook that calls an action when a linear list nears its end.
 */
package co.meltato.feature.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun <T> dependantLiveData(
        dependencies: Array<LiveData<out Any?>>,
        defaultValue: T? = null,
        mapper: () -> T?): LiveData<T> {

    val liveData = MediatorLiveData<T>()
    // One shared observer ignores the emitted value and reruns mapper, so mapper has to read the
    // sources itself.
    val observer = Observer<Any?> {
        liveData.value = mapper()
    }
    dependencies.forEach { liveData.addSource(it, observer) }
    // The default is set at once; mapper first runs only when a source emits while the mediator is
    // being observed.
    liveData.value = defaultValue
    return liveData
}
private const val LINEAR_VISIBLE_INDEX = 3
fun RecyclerView.doOnLoadMore(reverseLayout: Boolean = false, action: () -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            (recyclerView.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
                if (reverseLayout) {
                    // With reverseLayout the trigger needs an upward scroll (dy < 0). Example:
                    // with 20 items, action fires once the last visible position reaches 17, and
                    // fires again on every further scroll event in that range.
                    if (dy < 0 && layoutManager.itemCount <= layoutManager.findLastVisibleItemPosition() + LINEAR_VISIBLE_INDEX) {
                        action()
                    }
                } else {
                    if (dy > 0 && layoutManager.itemCount <= layoutManager.findLastVisibleItemPosition() + LINEAR_VISIBLE_INDEX) {
                        action()
                    }
                }
            }
        }
    })
}
