/*
 * Extends the base transaction record with a category, repeat info and owner. It can be built
 * fresh as an expense, from a base transaction alone, from a base transaction plus related
 * objects, or from every field at once, the last being the path the parcel wrapper uses. copy
 * makes an independent duplicate, and equals adds a repeat-index check on top of the base
 * comparison.
 */
package co.meltato.model.operation;

import co.meltato.model.base.BaseTransaction;
import co.meltato.model.category.Category;
import co.meltato.model.repeat.RepeatInfo;
import co.meltato.model.user.User;
import co.meltato.networking.serialize.ExcludeFromSerialization;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;
import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class Transaction extends BaseTransaction {

    /**
     * The type is fixed to expense; the value, note, category and all other fields keep their
     * defaults.
     */
    public Transaction(int id, DateTime date, int calendarId) {
        this.id = id;
        this.type = "expense";
        this.calendarId = calendarId;
        this.date = date;
    }

    /**
     * Only base fields are taken; category, repeat and owner stay null, which is why subclasses
     * copy some of them again.
     */
    public Transaction(BaseTransaction copy) {
        super(copy);
    }

    public Transaction(BaseTransaction copy, Category category, RepeatInfo repeat, User user) {
        super(copy);
        this.category = category;
        this.repeat = repeat;
        this.owner = user;
    }

    @ParcelConstructor
    public Transaction(int id, int templateId, String type, double value, String note,
                       boolean confirmed, int calendarId, DateTime date, Category category,
                       RepeatInfo repeat, String details, User owner, int sourceCalendarId,
                       int destinationCalendarId, String receiptUrl) {
        super(id, templateId, type, value, note, confirmed, calendarId, date, details, sourceCalendarId,
                destinationCalendarId, receiptUrl);
        this.category = category;
        this.repeat = repeat;
        this.owner = owner;
    }

    @SerializedName("category") public Category category;
    @SerializedName("repeat") public RepeatInfo repeat;
    /**
     * Owner is left out of serialization but still travels in parcels.
     */
    @ExcludeFromSerialization @SerializedName("owner") public User owner;

    /**
     * Category, date, repeat and owner are rebuilt through their own copy constructors, so
     * changing them on the copy leaves this transaction untouched, and the date is cut to whole
     * seconds: 10:15:30.750 becomes 10:15:30.000.
     */
    public Transaction copy() {
        Transaction transaction = new Transaction();
        transaction.id = id;
        transaction.templateId = templateId;
        transaction.type = type;
        transaction.value = value;
        transaction.note = note;
        transaction.confirmed = confirmed;
        transaction.calendarId = calendarId;
        transaction.category = category == null ? null : new Category(category);
        transaction.date = date == null ? null : new DateTime(date).withMillisOfSecond(0);
        transaction.repeat = repeat == null ? null : new RepeatInfo(repeat);
        transaction.details = details;
        transaction.owner = owner == null ? null : new User(owner);
        transaction.sourceCalendarId = sourceCalendarId;
        transaction.destinationCalendarId = destinationCalendarId;
        transaction.receiptUrl = receiptUrl;
        return transaction;
    }

    /**
     * Gives copy an empty transaction to fill field by field.
     */
    private Transaction() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Transaction that = (Transaction) o;

        // A repeat index mismatch decides only when both sides have repeat info; for example,
        // indexes 2 and 3 give false at once, while a null repeat on either side leaves the result
        // to the base comparison.
        return !(repeat != null && that.repeat != null && repeat.index != that.repeat.index)
                && super.equals(o);
    }

}
