package co.meltato.feature.home.calendar.callbacks;

import androidx.annotation.NonNull;

import co.meltato.feature.home.calendar.CalendarDay;

/**
 * DateSelectionListener is notified when a day is selected.
 */
public interface DateSelectionListener {
	/**
	 * Called with the day the user picked; the day is annotated non-null.
	 */
	void onDateSelected(@NonNull CalendarDay date);
}
