/*
 * Models an income or expense entry with a value, note, confirmation flag, calendar ids, timestamp
 * and receipt link. Gson maps the fields through @SerializedName, and Parceler builds the object
 * through the twelve-argument constructor. The copy constructor also cuts the date to whole
 * seconds. Equality follows either id or templateId depending on which are set, and TimeComparator
 * orders entries newest first.
 */
package co.meltato.model.base;

import androidx.annotation.StringDef;

import co.meltato.networking.serialize.ExcludeFromSerialization;
import co.meltato.util.converter.DateTimeParcelConverter;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Comparator;

import org.joda.time.DateTime;
import org.joda.time.DateTimeComparator;
import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.ParcelPropertyConverter;

@Parcel
public class BaseTransaction {
    /**
     * Source retention means only tooling checks type against these two strings; nothing stops
     * another value at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({Type.INCOME, Type.EXPENSE})
    public @interface Type {
        String INCOME = "income";
        String EXPENSE = "expense";
    }

    @SerializedName("id")
    public int id;

    @SerializedName("templateId")
    @ExcludeFromSerialization
    public int templateId;

    @SerializedName("type")
    public String type;

    @SerializedName("value")
    public double value;

    @SerializedName("note")
    public String note;

    @SerializedName("confirmed")
    public boolean confirmed;

    public int calendarId;

    @SerializedName("timestamp")
    @ParcelPropertyConverter(DateTimeParcelConverter.class)
    public DateTime date;

    @SerializedName("details")
    public String details;

    @SerializedName("fromCalendar")
    public int sourceCalendarId;

    @SerializedName("toCalendar")
    public int destinationCalendarId;

    @SerializedName("receiptUrl")
    public String receiptUrl;

    protected BaseTransaction() { }

    protected BaseTransaction(BaseTransaction transaction) {
        this.id = transaction.id;
        this.templateId = transaction.templateId;
        this.type = transaction.type;
        this.value = transaction.value;
        this.note = transaction.note;
        this.confirmed = transaction.confirmed;
        this.calendarId = transaction.calendarId;
        // The copy drops milliseconds, so 12:00:05.789 becomes 12:00:05.000. A null source date
        // makes Joda's DateTime(Object) use the current instant.
        this.date = new DateTime(transaction.date)
                .withMillisOfSecond(0);
        this.details = transaction.details;
        this.sourceCalendarId = transaction.sourceCalendarId;
        this.destinationCalendarId = transaction.destinationCalendarId;
        this.receiptUrl = transaction.receiptUrl;
    }

    @ParcelConstructor
    public BaseTransaction(int id, int templateId, String type, double value, String note, boolean confirmed, int calendarId,
                           DateTime date, String details, int sourceCalendarId, int destinationCalendarId, String receiptUrl) {
        this.id = id;
        this.templateId = templateId;
        this.type = type;
        this.value = value;
        this.note = note;
        this.calendarId = calendarId;
        this.confirmed = confirmed;
        this.date = date;
        this.details = details;
        this.sourceCalendarId = sourceCalendarId;
        this.destinationCalendarId = destinationCalendarId;
        this.receiptUrl = receiptUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BaseTransaction baseTransaction = (BaseTransaction) o;

        // When both ids are non-zero, the objects match only if both templateIds are 0 and the ids
        // are equal. When both ids are 0, the templateIds decide. A zero id never equals a
        // non-zero one. For example, id 5 with template 3 equals nothing but itself, while two
        // objects with id 0 and template 3 are equal.
        return id != 0 && baseTransaction.id != 0
                ? templateId == 0 && baseTransaction.templateId == 0 && id == baseTransaction.id
                : id == 0 && baseTransaction.id == 0 && templateId == baseTransaction.templateId;
    }

    /**
     * For id 0 the hash falls back to templateId, so id 0 with template 3 hashes to 3, and id 5
     * hashes to 5.
     */
    @Override
    public int hashCode() {
        // Uses only the fields that equals compares, so equal transactions share a hash.
        return id != 0 ? id : templateId;
    }

    /**
     * Orders transactions by date, with the latest first.
     */
    public static class TimeComparator implements Comparator<BaseTransaction> {

        @Override
        public int compare(BaseTransaction transaction, BaseTransaction t1) {
            // The arguments are swapped, so a later date sorts before an earlier one.
            // DateTimeComparator treats a null date as now.
            return DateTimeComparator.getInstance()
                    .compare(t1.date, transaction.date);
        }
    }
}
