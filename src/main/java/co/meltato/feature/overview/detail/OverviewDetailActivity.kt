/*
 * Shows the transactions for one category and period. getStartIntent packs the date, category,
 * expense flag, label and yearly flag into extras, and createViewModel reads them back to build
 * the view model. onCreate observes the model's events to start the progress bar or show a
 * retryable error. It also observes the transactions to stop the progress bar, rebuild a
 * date-header decoration and pass the list to the adapter. Tapping a transaction opens the
 * operation screen for a result, and coming back from it reloads the model.
 */
package co.meltato.feature.overview.detail

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import co.meltato.R
import co.meltato.databinding.OwerviewDetailActivityBinding
import co.meltato.feature.ActionCallback
import co.meltato.feature.common.error.ErrorHandlerActivity
import co.meltato.feature.operation.OperationActivity
import co.meltato.model.operation.Transaction
import java.text.SimpleDateFormat
import java.util.Locale
import net.danlew.android.joda.DateUtils
import org.joda.time.DateTime

class OverviewDetailActivity: ErrorHandlerActivity(), ActionCallback {

    override fun onStateChange(empty: Boolean) {

    }

    companion object {
        private const val REQUEST_CODE = 1
        private const val DATE = "date"
        private const val EXPANSE = "expanse"
        private const val CATEGORY = "categoryId"
        private const val LABEL = "label"
        private const val IS_YEARLY = "is_yearly"


        /**
         * label may be null; date travels as a Serializable extra, which createViewModel casts
         * back to DateTime.
         */
        fun getStartIntent(context: Context, date: DateTime, categoryId: Int, expanse: Boolean,
                           label: String? = null, isYearly: Boolean): Intent {
            return Intent(context, OverviewDetailActivity::class.java)
                    .putExtra(DATE, date)
                    .putExtra(CATEGORY, categoryId)
                    .putExtra(EXPANSE, expanse)
                    .putExtra(LABEL, label)
                    .putExtra(IS_YEARLY, isYearly)
        }

        private fun createViewModel(application: Application, intent: Intent): OverviewDetailViewModel {
            // Fails at once if the activity is started without any extras at all.
            val extras = intent.extras ?: throw IllegalStateException("Extras must be provided!")

            val time = extras.getSerializable(DATE) as DateTime
            // getInt and getBoolean fall back to 0 and false for missing keys, so a partly filled
            // intent yields defaults instead of an error.
            val categoryId = extras.getInt(CATEGORY)
            val label = extras.getString(LABEL)
            val isYearly = extras.getBoolean(IS_YEARLY)
            val expanse = extras.getBoolean(EXPANSE)

            return OverviewDetailViewModel(application, time, categoryId, label, isYearly, expanse)
        }

        /**
         * Removes from the highest index down so the remaining indexes stay valid; with two
         * decorations, index 1 and then index 0 are removed.
         */
        fun RecyclerView.clearDecoration() {
            if (itemDecorationCount > 0) {
                for (i in itemDecorationCount - 1 downTo 0) {
                    removeItemDecorationAt(i)
                }
            }
        }
    }

    lateinit var binding: OwerviewDetailActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.owerview_detail_activity)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val adapter = OverviewDetailAdapter(this)
        binding.transactionRecycler.adapter = adapter

        val model = createViewModel(application, intent)
        binding.viewModel = model

        // Loading starts the progress animation, while Error shows the error with a click listener
        // that retries model.load().
        model.event.observe(this, Observer {
            when (it) {
                is OverviewDetailViewModel.Event.Loading -> binding.progress.progressiveStart()
                is OverviewDetailViewModel.Event.Error -> handleRequestError(it.exception, View.OnClickListener { model.load() })
            }
        })

        model.transactions.observe(this, Observer {
            binding.progress.progressiveStop()

            val items = model.transactions.value
            if (items != null) {

                binding.transactionRecycler.apply {
                    // A new header decoration is built for every list, so the previous one must be
                    // dropped first or reloads would stack headers.
                    clearDecoration()

                    // For an empty list no header decoration is added, and the adapter is still
                    // updated so old rows are removed.
                    if (items.isNotEmpty()) {
                        // A local, not a property: createHeader runs in the superclass constructor.
                        val format = SimpleDateFormat("d\nEEE", Locale.getDefault())
                        addItemDecoration(object : TimeHeaderDecoration(this@OverviewDetailActivity, items.map { it.date }) {

                            private val transitions = items

                            override fun createHeader(date: DateTime): StaticLayout {

                                //create main string
                                val string = SpannableStringBuilder(format.format(date.toDate()).toUpperCase())

                                //set smaller font size for last 3 symbols
                                val smallFont = minorTextSize
                                // The pattern gives the day number, a newline and the weekday
                                // abbreviation; for "5\nMON" the last three characters, "MON", get
                                // the minor size and the day number keeps the default size.
                                string.setSpan(AbsoluteSizeSpan(smallFont, true), string.length - 3, string.length,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                                // Only a header for today's date uses todayPaint; every other day
                                // uses paint.
                                val textPaint = if (!DateUtils.isToday(date)) this.paint else this.todayPaint
                                return StaticLayout(string, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false)
                            }


                        })
                    }

                    adapter.update(items)

                }
            }

        })
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any return from the operation screen reloads the data, whatever the resultCode is.
        if (requestCode == REQUEST_CODE)
            binding.viewModel?.load()

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onEventClicked(transaction: Transaction) {
        startActivityForResult(OperationActivity.getLaunchIntent(this, transaction), REQUEST_CODE)
    }

    override fun afterErrorHandled() {
        super.afterErrorHandled()
        // Stopping the progress bar is posted to the view's message queue instead of being run
        // directly.
        binding.progress.post { binding.progress.progressiveStop() }
    }
}
