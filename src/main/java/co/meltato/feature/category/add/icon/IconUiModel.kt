/*
 * Holds one icon row's state: index key, background colour, drawable and selection.
 */
package co.meltato.feature.category.add.icon

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

data class IconUiModel(
    val index: Int,
    @ColorInt val backgroundColor: Int,
    @DrawableRes val iconResource: Int,
    val isSelected: Boolean
)
