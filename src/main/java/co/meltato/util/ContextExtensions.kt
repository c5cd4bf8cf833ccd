/*
 * Resolves a theme attribute and returns its resolved data as a color int.
 */
@file:JvmName("ContextExtensions")

package co.meltato.util

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

@ColorInt
fun Context.getThemeColor(@AttrRes resId: Int): Int {
    val value = TypedValue()
    // Passing true follows references, so data holds the final value.
    theme.resolveAttribute(resId, value, true)
    return value.data
}
