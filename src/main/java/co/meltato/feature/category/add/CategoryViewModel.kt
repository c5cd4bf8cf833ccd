/*
 * Backs a screen that adds a category when given null and edits the given category object in place
 * otherwise. The constructor injects dependencies, builds the icon list and pushes it to the
 * listener. onStart() loads colours from the repository, and onStop() clears that subscription.
 * Picking a colour or an icon rebuilds the icon list from copies and pushes it again. save() and
 * delete() write through the repository, log to analytics and end by calling close() on the
 * listener.
 */
package co.meltato.feature.category.add

import android.content.Context
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.meltato.BR
import co.meltato.MeltatoApplication
import co.meltato.R
import co.meltato.component.analytics.AnalyticsManager
import co.meltato.feature.category.CategoryIcons
import co.meltato.feature.category.add.icon.IconUiModel
import co.meltato.feature.common.ActivitySnackbarHelper
import co.meltato.model.category.Category
import co.meltato.model.category.CategoryColor
import co.meltato.storage.repository.category.CategoryRepository
import co.meltato.util.StringUtils
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class CategoryViewModel(
    category: Category?,
    private val snackbarHelper: ActivitySnackbarHelper, private val callback: CategoryDetailListener,
    private val openedFrom: String
) : BaseObservable() {

    interface CategoryDetailListener {
        fun onColorsAvailable(colors: List<CategoryColor>)

        fun onIconsAvailable(icons: List<IconUiModel>)

        fun close(category: Category?)
        fun onColorUnavailable(t: Throwable)
    }

    @Inject
    lateinit var analytics: AnalyticsManager

    @Inject
    lateinit var context: Context

    /**
     * Null when adding; isEditing() keys off this, and save() and delete() modify or remove this
     * same object.
     */
    val category: Category? = category
    @get:Bindable
    var name: String? = category?.name
    /**
     * Stays null when adding until changeColor() runs, and save() refuses to add without it.
     */
    var color: CategoryColor? = category?.let { CategoryColor(category.color, false) }
    @get:Bindable
    var categoryIcon: Int = category?.icon ?: R.drawable.ic_category_1

    private val disposable = CompositeDisposable()

    @Inject
    lateinit var categoryRepository: CategoryRepository

    private val _isChangingColor = MutableLiveData<Boolean>()
    val isChangingColor: LiveData<Boolean>
        get() = _isChangingColor

    /**
     * Replaced with a new list of copies on every change rather than mutated in place.
     */
    private var iconsList: List<IconUiModel>

    init {
        _isChangingColor.value = false
        // Injection must run before the icons are made and before onStart(), because the grey
        // below, loadColors() and save() use the injected fields.
        MeltatoApplication.getComponent().inject(this)

        iconsList = CategoryIcons.icons.map {
            // When adding, color is null, so every icon gets the charcoal grey background. Only
            // icons whose resource equals categoryIcon start selected.
            IconUiModel(it.key, color?.color ?: ContextCompat.getColor(context, R.color.charcoal_grey), it.value, categoryIcon == it.value)
        }

        callback.onIconsAvailable(iconsList)
    }

    fun isEditing(): Boolean {
        return category != null
    }

    fun onStart() {
        loadColors()
    }

    fun onStop() {
        disposable.clear()
    }

    fun loadColors() {
        disposable.add(
            categoryRepository.loadColors()
                .subscribe({ colors -> callback.onColorsAvailable(colors) },
                    { throwable -> callback.onColorUnavailable(throwable) })
        )
    }

    fun onTypeClicked() {
        // The !! relies on init having set the flag to false.
        _isChangingColor.value = !_isChangingColor.value!!
    }

    fun changeColor(color: CategoryColor) {
        this.color = color
        iconsList = iconsList.map {
            // Only the background changes; each item's selection is kept.
            it.copy(backgroundColor = color.color)
        }
        callback.onIconsAvailable(iconsList)
    }

    fun onIconClicked(icon: IconUiModel) {
        categoryIcon = icon.iconResource
        iconsList = iconsList.map {
            // Selection moves to items matching the clicked resource and is cleared on all others.
            it.copy(isSelected = icon.iconResource == it.iconResource)
        }
        callback.onIconsAvailable(iconsList)

        // Only categoryIcon is notified, because name is not touched here.
        notifyPropertyChanged(BR.categoryIcon)
    }

    fun save() {
        // Rejects names that are empty after trimming characters up to the space character, such
        // as "  ". A null name passes this check and is handled by the branches below.
        if (name != null && TextUtils.isEmpty(name!!.trim { it <= ' ' })) {
            snackbarHelper.showError(R.string.error_invalid_category_name)
            return
        }

        // The edit path needs no colour check, because color was built from the category when the
        // view model was created.
        if (isEditing()) {
            // Sends both old and new values, so it must run before the lines below overwrite the
            // category.
            analytics.editCategory(
                category!!.name, name,
                StringUtils.getHexColor(category!!.color), StringUtils.getHexColor(color!!.color),
                CategoryIcons.getPositionBasedOnIcon(category!!.icon), CategoryIcons.getPositionBasedOnIcon(categoryIcon)
            )
            category!!.name = name
            category!!.icon = categoryIcon
            category!!.color = color!!.color
            categoryRepository.update(category!!)
            callback.close(category)
        } else if (color == null) {
            snackbarHelper.showError(R.string.error_no_color_selected)
        } else if (name == null) {
            snackbarHelper.showError(R.string.error_invalid_category_name)
        } else {
            analytics.addCategory(
                name, StringUtils.getHexColor(color!!.color), CategoryIcons.getPositionBasedOnIcon(categoryIcon),
                openedFrom
            )
            categoryRepository.add(name, color!!.color, categoryIcon)
            // category is null on this path, so close() receives null.
            callback.close(category)
        }
    }

    fun delete() {
        // Reads the name and colour before the category is deleted.
        analytics.deleteCategory(category!!.name, StringUtils.getHexColor(category!!.color))
        categoryRepository.delete(category!!)
        callback.close(null)
    }
}
