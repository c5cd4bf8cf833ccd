/*
 * Shows a screen for creating or editing a category, with a name field, a colour grid and an icon
 * grid. It builds a CategoryViewModel from the intent extras and registers itself as the model's
 * listener. The model then pushes back colours, icons, load errors and the finished category.
 * Activity lifecycle start and stop are forwarded to the model. The screen ends by returning the
 * saved or deleted category as a RESULT_OK extra under CATEGORY.
 */
package co.meltato.feature.category.add

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import co.meltato.R
import co.meltato.component.analytics.Analytics
import co.meltato.databinding.CategoryActivityBinding
import co.meltato.feature.billing.plans.GridSpacingItemDecoration
import co.meltato.feature.category.add.icon.IconAdapter
import co.meltato.feature.category.add.icon.IconUiModel
import co.meltato.feature.common.error.ErrorHandlerActivity
import co.meltato.model.category.Category
import co.meltato.model.category.CategoryColor
import co.meltato.util.KeyboardHelper
import co.meltato.util.ViewUtils
import org.parceler.Parcels

class CategoryActivity : ErrorHandlerActivity(), CategoryViewModel.CategoryDetailListener {

    private lateinit var binding: CategoryActivityBinding
    private lateinit var viewModel: CategoryViewModel

    /**
     * Colour currently painted on the app bar. Each colour pick animates from this value, so it
     * must be updated only after the animation has started.
     */
    private var currentColor: Int = 0

    private val iconsAdapter = IconAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.category_activity)
        binding.lifecycleOwner = this
        // Null when the intent carries no CATEGORY extra, as getLaunchIntent produces for a null
        // category. This null case is the create mode.
        val category = Parcels.unwrap<Category>(intent.getParcelableExtra(CATEGORY))
        viewModel = CategoryViewModel(
                category,
                snackbarHelper,
                this,
                intent.getStringExtra(FROM)!!
        )
        binding.viewModel = viewModel

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(
            VectorDrawableCompat.create(resources, R.drawable.ic_close_white_24, theme)
        )

        // Falls back to charcoal grey when the model has no colour yet, which is the usual case
        // for a new category.
        currentColor = viewModel.color?.color
                ?: ContextCompat.getColor(this, R.color.charcoal_grey)
        binding.appbar.setBackgroundColor(currentColor)

        binding.fab.setOnClickListener {
            KeyboardHelper.hide(this)
            viewModel.save()
        }

        // Fit as many colour cells as the screen width allows and spread the leftover space
        val point = Point()
        windowManager.defaultDisplay.getSize(point)
        // Width left inside the content padding on both sides. For example, a screen 1080 px wide
        // with 24 px padding leaves 1032 px.
        val padding = point.x - resources.getDimensionPixelSize(R.dimen.content_padding) * 2
        val itemSize = resources.getDimensionPixelSize(R.dimen.add_category_item_size)
        // Integer division drops the remainder. With 1032 px and 120 px cells this gives 8
        // columns, and ColorItemDecorator receives the leftover 1032 − 960 = 72 px. A cell wider
        // than the available space gives 0 columns, which GridLayoutManager rejects.
        val columnCount = padding / itemSize
        binding.colorList.layoutManager = GridLayoutManager(this, columnCount)
        binding.colorList.addItemDecoration(ColorItemDecorator(padding - columnCount * itemSize, columnCount))

        binding.iconList.layoutManager = GridLayoutManager(this, 5)
        binding.iconList.adapter = iconsAdapter
        binding.iconList.setHasFixedSize(true)
        binding.iconList.addItemDecoration(
            GridSpacingItemDecoration(5, resources.getDimensionPixelSize(R.dimen.content_padding), false)
        )
        (binding.iconList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        iconsAdapter.setOnIconClickListener { model ->
            viewModel.onIconClicked(model)
        }

        // Hides the keyboard on every emission, whether the value is true or false.
        viewModel.isChangingColor.observe(this, Observer<Boolean> {
            KeyboardHelper.hide(this)
        })

        // Only in create mode, focuses the name field with the keyboard after a 500 ms delay.
        if (category == null) {
            KeyboardHelper.delayShow(binding.name, 500)
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The remove action is offered only for an existing category.
        return if (viewModel.isEditing()) {
            menuInflater.inflate(R.menu.remove, menu)
            true
        } else {
            super.onCreateOptionsMenu(menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.action_remove -> {
            val builder = AlertDialog.Builder(ContextThemeWrapper(this, R.style.Dialog))
                    .setTitle(R.string.category_delete_title)
                    .setMessage(R.string.category_delete_message)
                    .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setPositiveButton(android.R.string.ok) { dialog, _ ->
                        dialog.dismiss()
                        // Deletion runs only after the user confirms in the dialog.
                        viewModel.delete()
                    }
            builder.show()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onColorsAvailable(colors: List<CategoryColor>) {
        binding.colorList.adapter = ColorAdapter(
                colors,
                if (viewModel.color == null) 0 else currentColor,
                object : ColorSelectionListener {
                    override fun onColorSelected(color: CategoryColor) {
                        // Animates from the old colour before currentColor is overwritten, since
                        // the animation needs both ends.
                        ViewUtils.animateBetweenColors(binding.reveal, binding.revealBackground, currentColor, color.color)
                        viewModel.changeColor(color)
                        currentColor = color.color
                    }
                }
        )
    }

    override fun onIconsAvailable(icons: List<IconUiModel>) {
        iconsAdapter.submitList(icons)
    }

    override fun onColorUnavailable(t: Throwable) {
        // The retry action reloads the colours through the model.
        handleRequestError(t, View.OnClickListener { viewModel.loadColors() })
    }

    override fun close(category: Category?) {
        // The category is wrapped even when null, so the caller reads the result with
        // Parcels.unwrap.
        setResult(Activity.RESULT_OK, Intent().putExtra(CATEGORY, Parcels.wrap(category)))
        KeyboardHelper.hide(this)
        supportFinishAfterTransition()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Finishes without calling setResult, so the caller receives the default cancelled result.
        finish()
        return true
    }

    companion object {
        private const val FROM = "from"
        const val CATEGORY = "category"

        @JvmStatic
        fun getLaunchIntent(context: Context?, category: Category?, @Analytics.From from: String?) = Intent(context, CategoryActivity::class.java)
                .apply {
                    if (category != null) {
                        putExtra(CATEGORY, Parcels.wrap(category))
                    }
                    putExtra(FROM, from)
                }
    }
}
