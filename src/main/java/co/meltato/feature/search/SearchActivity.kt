/*
 * Runs a transaction search screen: text typed into the query field goes to SearchViewModel, and
 * its LiveData drives the list. Event values clear the list and query, start the progress bar, or
 * send errors to handleRequestError with a retry that clears the search. Each transactions result
 * stops the progress bar, replaces any date header decoration with one built from that result's
 * dates, and updates the adapter. isLoadingMore adds or removes a single LoadMore footer,
 * scrolling to the end calls loadMore, and touching the list hides the keyboard.
 */
package co.meltato.feature.search

import android.os.Bundle
import android.text.Editable
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import co.meltato.R
import co.meltato.databinding.ActivitySearchBinding
import co.meltato.feature.ActionCallback
import co.meltato.feature.common.doOnLoadMore
import co.meltato.feature.common.error.ErrorHandlerActivity
import co.meltato.feature.operation.OperationActivity
import co.meltato.feature.overview.detail.OverviewDetailAdapter
import co.meltato.feature.overview.detail.TimeHeaderDecoration
import co.meltato.model.operation.Transaction
import co.meltato.util.KeyboardHelper
import net.danlew.android.joda.DateUtils
import org.joda.time.DateTime
import java.text.SimpleDateFormat
import java.util.Locale

class SearchActivity : ErrorHandlerActivity(), ActionCallback {

    lateinit var binding: ActivitySearchBinding
    /**
     * Built directly as a field, so each new activity instance, including one recreated after a
     * configuration change, gets a fresh view model.
     */
    private val viewModel = SearchViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_search)
        // Setting the lifecycle owner lets LiveData bound in the layout update the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val adapter = OverviewDetailAdapter(this)
        binding.transactionRecycler.adapter = adapter

        viewModel.event
            .observe(this, Observer { event ->
                when (event) {
                    is SearchViewModel.Event.Clear -> {
                        adapter.update(listOf())
                        binding.query.text?.clear()
                    }
                    is SearchViewModel.Event.Loading -> {
                        binding.progress.progressiveStart()
                    }
                    is SearchViewModel.Event.Error -> {
                        handleRequestError(event.exception, View.OnClickListener { viewModel.clear() })
                    }
                }
            })

        binding.query.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // An empty query clears the list at once, before the view model sees the text.
                if (editable.toString().isEmpty()) adapter.update(listOf())

                viewModel.setQueryText(editable.toString())
            }

            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) { /* not used */
            }

            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) { /* not used */
            }
        })

        viewModel.transactions
            .observe(this, Observer {
                binding.progress.progressiveStop()

                // Old headers are removed first so that decorations don't pile up across results.
                clearDecoration(binding.transactionRecycler)

                if (it.isNotEmpty()) {
                    // Puts the day and short month on the first line and the four-digit year on
                    // the second.
                    val dateFormat = SimpleDateFormat("d MMM\nyyyy", Locale.getDefault())

                    binding.transactionRecycler.addItemDecoration(object : TimeHeaderDecoration(this, it.map { it.date }) {
                        init {
                            // The subheading dimension sets the text size of both paints, but only
                            // the normal paint gets the grey color.
                            resources.getDimensionPixelSize(R.dimen.text_subheading)
                                .toFloat()
                                .let {
                                    paint.textSize = it
                                    todayPaint.textSize = it
                                    paint.color = ContextCompat.getColor(this@SearchActivity, R.color.charcoal_grey)
                                }
                        }

                        override fun createHeader(date: DateTime): StaticLayout {
                            val styledDate = SpannableStringBuilder(dateFormat.format(date.toDate()))

                            // The last four characters are the year, which is drawn at
                            // minorTextSize in dip units.
                            styledDate.setSpan(
                                AbsoluteSizeSpan(minorTextSize, true),
                                styledDate.length - 4, styledDate.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                            // Today's header uses todayPaint, and the text wraps to the
                            // decoration's width.
                            return StaticLayout(
                                styledDate,
                                if (DateUtils.isToday(date)) todayPaint else paint,
                                width,
                                Layout.Alignment.ALIGN_NORMAL,
                                1f,
                                0f,
                                false
                            )
                        }
                    })
                }

                adapter.update(it)
            })

        viewModel.isLoadingMore
            .observe(this, Observer {
                // The footer is toggled only when there are results, and it is never added twice.
                if (adapter.items.isNotEmpty())
                    when {
                        it == true ->
                            if (adapter.items.contains(OverviewDetailAdapter.LoadMore).not())
                                adapter.update(adapter.items + OverviewDetailAdapter.LoadMore)
                        else ->
                            adapter.update(adapter.items.filter { it !is OverviewDetailAdapter.LoadMore })
                    }
            })

        // Returning false lets the RecyclerView still handle the touch for scrolling.
        binding.transactionRecycler.setOnTouchListener { _, _ ->
            KeyboardHelper.hide(this)

            false
        }

        binding.transactionRecycler.doOnLoadMore { viewModel.loadMore() }

        // Posting defers showing the keyboard until the field has been laid out.
        binding.query.post { KeyboardHelper.show(binding.query) }
    }

    /**
     * Removes decorations from the last index down so the indices still to be removed stay valid.
     */
    private fun clearDecoration(recycler: RecyclerView) {
        if (recycler.itemDecorationCount > 0) {
            for (i in recycler.itemDecorationCount - 1 downTo 0) {
                recycler.removeItemDecorationAt(i)
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Opens the operation screen for a tapped search result.
     */
    override fun onEventClicked(transaction: Transaction) {
        startActivity(OperationActivity.getLaunchIntent(this, transaction))
    }

    override fun onStateChange(empty: Boolean) { /* not used */
    }

    override fun afterErrorHandled() {
        super.afterErrorHandled()

        // Posted to the progress view's queue so it stops after the error handling has run.
        binding.progress.post { binding.progress.progressiveStop() }
    }
}
