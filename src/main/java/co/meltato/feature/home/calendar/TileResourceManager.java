/*
 * Supplies the text spans, theme colors and event icons that DayView applies to its tiles. The
 * four spans are created on first request from the context given at construction, then reused on
 * every later call to the same manager. Colors are read each time from the theme of the context
 * passed in, and icons are built anew on every call.
 */
package co.meltato.feature.home.calendar;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;

import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import co.meltato.R;
import co.meltato.util.ContextExtensions;
import co.meltato.util.spans.ColorStateSpan;

@SuppressWarnings("WeakerAccess")
public class TileResourceManager {
    /**
     * Used only to build the cached spans; the color and icon methods take their own context.
     */
    private final Context context;

    public TileResourceManager(Context context) {
        this.context = context;
    }

    private ColorStateSpan valueColorSpan;
    private ColorStateSpan outSideValueColorSpan;
    private StyleSpan boldSpan;
    private AbsoluteSizeSpan valueSizeSpan;

    ColorStateSpan getValueColorSpan() {
        if (valueColorSpan == null) {
            valueColorSpan = new ColorStateSpan(ContextCompat.getColorStateList(context, R.color.value_text));
        }
        return valueColorSpan;
    }

    ColorStateSpan getOutSideValueColorSpan() {
        if (outSideValueColorSpan == null) {
            outSideValueColorSpan = new ColorStateSpan(ContextCompat.getColorStateList(context, R.color.outside_value_text));
        }
        return outSideValueColorSpan;
    }

    /**
     * Not cached, so the value always comes from the theme of the context passed in on that call.
     */
    int getSelectionColor(Context context) {
        return ContextExtensions.getThemeColor(context, R.attr.colorAccent);
    }

    int getDateColor(Context context) {
        return ContextExtensions.getThemeColor(context, android.R.attr.textColorPrimary);
    }

    int getOutSideDateColor(Context context) {
        return ContextExtensions.getThemeColor(context, android.R.attr.textColorSecondary);
    }

    StyleSpan getBoldSpan() {
        if (boldSpan == null) {
            boldSpan = new StyleSpan(Typeface.BOLD);
        }
        return boldSpan;
    }

    AbsoluteSizeSpan getValueSizeSpan() {
        if (valueSizeSpan == null) {
            // Converts calendar_value_size to whole pixels; the false flag tells the span that the
            // size is in pixels, not dip.
            valueSizeSpan = new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.calendar_value_size), false);
        }
        return valueSizeSpan;
    }

    Drawable getUnsyncedIcon(Context context, int size) {
        // mutate gives this drawable its own state, so DayView's tint does not change other
        // drawables loaded from the same resource. setBounds makes it a size by size square at the
        // canvas origin, which DayView translates beforehand.
        Drawable icon = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_cloud_off_grey_24, null).mutate();
        icon.setBounds(0, 0, size, size);
        return icon;
    }

    Drawable getUnconfirmedIcon(Context context, int size) {
        Drawable icon = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_circle_grey_24, null).mutate();
        icon.setBounds(0, 0, size, size);
        return icon;
    }
}
