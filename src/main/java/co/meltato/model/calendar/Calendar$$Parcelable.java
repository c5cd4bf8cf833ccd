/*
 * Carries a Calendar in an Android Parcel by writing an identity key and six fields, then
 * rebuilding it through the Calendar constructor. write and read share an IdentityCollection. The
 * first time an instance is met, its key and fields are written; after that only the key is
 * written, and read returns the instance already built for a known key. The field order in write
 * and read must match exactly.
 */
package co.meltato.model.calendar;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Calendar$$Parcelable implements Parcelable, ParcelWrapper<Calendar> {

    public static final Parcelable.Creator<Calendar$$Parcelable> CREATOR
            = new Parcelable.Creator<Calendar$$Parcelable>() {
        @Override
        public Calendar$$Parcelable createFromParcel(final Parcel parcel) {
            // Each top-level read starts a fresh IdentityCollection, so keys apply only inside one
            // parcel.
            return new Calendar$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Calendar$$Parcelable[] newArray(final int size) {
            return new Calendar$$Parcelable[size];
        }
    };

    private Calendar calendar;

    public Calendar$$Parcelable(final Calendar calendar) {
        this.calendar = calendar;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        write(calendar, parcel, flags, new IdentityCollection());
    }

    public static void write(final Calendar calendar,
                             final Parcel parcel,
                             final int flags,
                             final IdentityCollection identityCollection) {
        // -1 means this calendar is not yet in the parcel, so its fields follow. Any other key
        // means only a back-reference is written.
        final int identity = identityCollection.getKey(calendar);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        final int key = identityCollection.put(calendar);
        parcel.writeInt(key);
        parcel.writeInt(calendar.id);
        parcel.writeString(calendar.name);
        // balance goes in as a double and isDefault as 1 or 0; read treats only 1 as true.
        parcel.writeDouble(calendar.balance);
        parcel.writeInt(calendar.permissions);
        parcel.writeInt(calendar.isDefault ? 1 : 0);
        parcel.writeInt(calendar.maxTransactionsPerDay);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Calendar getParcel() {
        return calendar;
    }

    public static Calendar read(final Parcel parcel,
                                final IdentityCollection identityCollection) {
        final int identity = parcel.readInt();
        // A reserved key means the calendar is being referenced while its own constructor
        // arguments are still being read. One constructor call cannot satisfy that, so reading
        // stops with an exception.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Calendar) identityCollection.get(identity);
        }
        // The slot is reserved before fields are read. After construction the calendar is stored
        // under both the reservation and the key from the parcel, so later back-references resolve
        // to this same object.
        final int reservation = identityCollection.reserve();
        final Calendar calendar;
        final int id = parcel.readInt();
        final String name = parcel.readString();
        final double balance = parcel.readDouble();
        final int permissions = parcel.readInt();
        final boolean isDefault = parcel.readInt() == 1;
        final int maxTransactionsPerDay = parcel.readInt();
        calendar = new Calendar(id, name, balance, permissions, isDefault, maxTransactionsPerDay)
        ;
        identityCollection.put(reservation, calendar);
        identityCollection.put(identity, calendar);
        return calendar;
    }
}
