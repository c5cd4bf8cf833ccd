/*
 * A weekday header label showing the short, uppercased day name of the given date, right aligned,
 * with padding taken from calendar dimensions. Saturday and Sunday get the weekend text color, and
 * every other day gets the weekday color.
 */
package co.meltato.feature.home.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import co.meltato.R;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;

@SuppressLint("ViewConstructor")
public class WeekDayView extends AppCompatTextView {

    public WeekDayView(final Context context, DateTime date) {
        super(context);
        setGravity(Gravity.END | Gravity.RIGHT);
        int top = getResources().getDimensionPixelSize(R.dimen.calendar_day_name_top_padding);
        int bottom = getResources().getDimensionPixelSize(R.dimen.calendar_day_name_bottom_padding);
        int end = getResources().getDimensionPixelSize(R.dimen.calendar_tile_padding);
        // Start padding is zero, while the end padding reuses the tile padding dimension.
        int start = 0;
        setPadding(start, top, end, bottom);
        setTextAlignment(TEXT_ALIGNMENT_GRAVITY);
        // The style-only setTextAppearance exists from API 23; older versions need the overload
        // that takes a context.
        if (Build.VERSION.SDK_INT >= 23) {
            setTextAppearance(R.style.TextAppearance_MaterialCalendarWidget_WeekDay);
        } else {
            setTextAppearance(context, R.style.TextAppearance_MaterialCalendarWidget_WeekDay);
        }

        // getAsShortText uses the default locale, so the name follows the device language.
        String dayName = date.dayOfWeek().getAsShortText();
        setText(dayName);
        setAllCaps(true);

        // Set weekend color
        int textColor;
        int dayInWeek = date.getDayOfWeek();
        boolean isWeekEnd = dayInWeek == DateTimeConstants.SATURDAY || dayInWeek == DateTimeConstants.SUNDAY;
        if (isWeekEnd) {
            textColor = R.color.calendar_weekend_text;
        } else {
            textColor = R.color.calendar_week_day_text;
        }
        setTextColor(ContextCompat.getColor(context, textColor));
    }
}
