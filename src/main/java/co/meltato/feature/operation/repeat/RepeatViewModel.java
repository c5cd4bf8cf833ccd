/*
 * Exposes a RepeatInfo to data binding as unit, frequency, end type, occurrence count and end
 * date. It converts between the model's string unit and nullable RepeatEnd and the int constants
 * the form uses. Setters write straight into the shared repeat object that RepeatDetailActivity
 * returns on save. The end type is derived from repeat.end, and changing it notifies bound views
 * and asks the host, through Callback, to show the keyboard.
 */
package co.meltato.feature.operation.repeat;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import co.meltato.BR;
import co.meltato.model.repeat.RepeatEnd;
import co.meltato.model.repeat.RepeatInfo;

import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter;

import java.util.Calendar;

import org.joda.time.DateTime;

public class RepeatViewModel extends BaseObservable {

    private final Callback listener;
    private final DateTime initialDate;
    @Bindable
    public final RepeatInfo repeat;

    RepeatViewModel(RepeatInfo repeat, DateTime startDate, Callback listener) {
        this.repeat = repeat;
        this.listener = listener;
        // The default end date is the rule's own end date. When the rule has none, it is one month
        // after startDate, which must then be non-null.
        initialDate = new DateTime(repeat.end != null && repeat.end.date != null ? repeat.end.date : startDate.plusMonths(1));
    }

    @Bindable
    @FrequencyType
    public int getFrequencyType() {
        if (repeat.unit.equals("day")) {
            return FrequencyType.DAY;
        } else if (repeat.unit.equals("week")) {
            return FrequencyType.WEEK;
        } else if (repeat.unit.equals("month")) {
            return FrequencyType.MONTH;
        }
        // Any unit other than day, week or month, including an unexpected string, reads as YEAR.
        return FrequencyType.YEAR;
    }

    public void setFrequencyType(@FrequencyType int type) {
        switch (type) {
            case FrequencyType.DAY:
                repeat.unit = "day";
                break;
            case FrequencyType.WEEK:
                repeat.unit = "week";
                break;
            case FrequencyType.MONTH:
                repeat.unit = "month";
                break;
            case FrequencyType.YEAR:
                repeat.unit = "year";
                break;
        }
    }

    @Bindable
    public int getFrequency() {
        return repeat.frequency;
    }

    public void setFrequency(int frequency) {
        repeat.frequency = frequency;
    }

    @Bindable
    @Ending
    public int getEndType() {
        // The end type is derived from repeat.end: a null end gives NEVER, an end without a date
        // gives AFTER, and an end with a date gives ON.
        if (repeat.end == null) {
            return Ending.NEVER;
        } else if (repeat.end.date == null) {
            return Ending.AFTER;
        }
        return Ending.ON;
    }

    public void setEndType(@Ending int type) {
        switch (type) {
            case Ending.NEVER:
                repeat.end = null;
                break;
            case Ending.AFTER:
                // An existing positive count survives the switch, while a null, zero or negative
                // count becomes 1.
                repeat.end = new RepeatEnd(repeat.end == null || repeat.end.occurrence == null || repeat.end.occurrence <= 0 ? 1 : repeat.end.occurrence, null);
                // occurrence property id
                notifyPropertyChanged(BR.occurrence);
                listener.onRepeatAfterSelected();
                break;
            case Ending.ON:
                // Switching to ON restores the default end date chosen in the constructor.
                repeat.end = new RepeatEnd(null, new DateTime(initialDate));
                // date property id
                notifyPropertyChanged(BR.date);
                break;
        }
        // endType property id
        notifyPropertyChanged(BR.endType);
    }

    @Bindable
    public int getOccurrence() {
        return repeat.end != null && repeat.end.occurrence != null ? repeat.end.occurrence : 1;
    }

    public void setOccurrence(int occurrence) {
        // Needs repeat.end to be non-null; under NEVER there is nothing to write to.
        repeat.end.occurrence = occurrence;
    }

    @Bindable
    public String getDate() {
        if (repeat.end != null && repeat.end.date != null) {
            return repeat.end.date.toString("yyyy MMM dd");
        }
        return initialDate.toString("yyyy MMM dd");
    }

    public void onDatePressed() {
        // Needs an end date, so it belongs to the ON mode. Joda months run from 1 to 12 and the
        // picker's from 0, hence the minus one. The earliest selectable date is today.
        listener.onOpenRepeatEndDatePicker(new MonthAdapter.CalendarDay(Calendar.getInstance()), repeat.end.date.getYear(), repeat.end.date.getMonthOfYear() - 1, repeat.end.date.getDayOfMonth());
    }

    void resetEndDate(int year, int monthOfYear, int dayOfMonth) {
        // The reverse shift: picker month 0 becomes Joda month 1. The time is cut to the start of
        // the day.
        repeat.end = new RepeatEnd(null, new DateTime().withDate(year, monthOfYear + 1, dayOfMonth).withTimeAtStartOfDay());
        // date property id
        notifyPropertyChanged(BR.date);
    }

    public @interface FrequencyType {
        int DAY = 0;
        int WEEK = 1;
        int MONTH = 2;
        int YEAR = 3;
    }

    public @interface Ending {
        int NEVER = 0;
        int AFTER = 1;
        int ON = 2;
    }

    public interface Callback {
        void onOpenRepeatEndDatePicker(MonthAdapter.CalendarDay minDate, int startYear, int startMonthOfYear, int startDayOfMonth);

        void onRepeatAfterSelected();
    }

}
