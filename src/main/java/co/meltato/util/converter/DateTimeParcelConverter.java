/*
 * Lets Parceler write a Joda DateTime as its epoch milliseconds and read it back; the rebuilt
 * value uses the default time zone, so the original zone is not kept.
 */
package co.meltato.util.converter;

import android.os.Parcel;

import org.joda.time.DateTime;
import org.parceler.ParcelConverter;

@SuppressWarnings("unused")
public class DateTimeParcelConverter implements ParcelConverter<DateTime> {
    @Override
    public void toParcel(DateTime date, Parcel dest) {
        dest.writeLong(date.getMillis());
    }

    @Override
    public DateTime fromParcel(Parcel source) {
        return new DateTime(source.readLong());
    }
}
