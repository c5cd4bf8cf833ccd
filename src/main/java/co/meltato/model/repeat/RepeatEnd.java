/*
 * Describes when a repetition ends, by an occurrence count, a date, or both, and can be bound to
 * views, read by Gson and passed through a Parcel. There are two kinds of sameness. equals
 * compares dates as instants, while isContentTheSame uses DateTime.equals, which also needs the
 * same chronology and time zone.
 */
package co.meltato.model.repeat;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import co.meltato.util.converter.DateTimeParcelConverter;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;
import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.ParcelPropertyConverter;

@Parcel
public class RepeatEnd extends BaseObservable {

    @Bindable
    @SerializedName("occurrence")
    public Integer occurrence;

    @SerializedName("date")
    @ParcelPropertyConverter(DateTimeParcelConverter.class)
    public DateTime date;

    public RepeatEnd(Integer occurrence) {
        this.occurrence = occurrence;
    }

    @ParcelConstructor
    public RepeatEnd(Integer occurrence, DateTime date) {
        this.occurrence = occurrence;
        this.date = date;
    }

    RepeatEnd(RepeatEnd repeatEnd) {
        // The date is rebuilt as a new DateTime rather than shared, and a null date stays null.
        this(repeatEnd.occurrence, repeatEnd.date == null ? null : new DateTime(repeatEnd.date));
    }

    boolean isContentTheSame(RepeatEnd repeatEnd) {
        if (repeatEnd == null) return false;

        // Occurrences match when both are null, or when both hold the same int value.
        boolean sameOccurrence = this.occurrence == null ? repeatEnd.occurrence == null : repeatEnd.occurrence != null && this.occurrence.intValue() == repeatEnd.occurrence.intValue();

        return sameOccurrence && (this.date == null ? repeatEnd.date == null : this.date.equals(repeatEnd.date));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RepeatEnd repeatEnd = (RepeatEnd) o;
        boolean sameDate = this.date == null ? repeatEnd.date == null : this.date.isEqual(repeatEnd.date);
        boolean sameOccurrence = this.occurrence == null ? repeatEnd.occurrence == null : repeatEnd.occurrence != null && this.occurrence.intValue() == repeatEnd.occurrence.intValue();
        return sameOccurrence && sameDate;
    }

    @Override
    public int hashCode() {
        // A null occurrence starts the hash at 1, and the date's millis fold their high and low 32
        // bits together by XOR. With occurrence 3 and no date the hash is 31 × 3 = 93.
        int result = occurrence == null ? 1 : occurrence;
        result = 31 * result + (date != null ? (int) (date.getMillis() ^ (date.getMillis() >>> 32)) : 0);
        return result;
    }
}
