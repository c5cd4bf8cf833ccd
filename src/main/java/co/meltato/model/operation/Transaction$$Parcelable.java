/*
 * Wraps a Transaction for Android parcels in the same key-then-fields pattern as the category
 * wrapper. Its category, repeat info and owner are written inline through their own wrappers'
 * static write and read, sharing one IdentityCollection, so an object referenced twice in one
 * parcel is stored once and restored as one instance. The date goes through Java serialization.
 * Fields are read in exactly the order they are written and then passed to the fifteen-argument
 * constructor, so adding a field means changing write, read and that constructor together.
 */
package co.meltato.model.operation;

import android.os.Parcel;
import android.os.Parcelable;

import co.meltato.model.category.Category;
import co.meltato.model.category.Category$$Parcelable;
import co.meltato.model.repeat.RepeatInfo;
import co.meltato.model.repeat.RepeatInfo$$Parcelable;
import co.meltato.model.user.User;
import co.meltato.model.user.User$$Parcelable;

import org.joda.time.DateTime;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Transaction$$Parcelable implements Parcelable, ParcelWrapper<Transaction> {

    private Transaction transaction$$0;

    public Transaction$$Parcelable(Transaction transaction$$2) {
        transaction$$0 = transaction$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(transaction$$0, parcel$$2, flags, new IdentityCollection());
    }

// CHECKSTYLE:OFF
    public static void write(Transaction transaction$$1, Parcel parcel$$1, int flags$$1, IdentityCollection identityMap$$1) {
        // -1 means the transaction is new to this collection; otherwise only its existing key is
        // written as a back-reference.
        int identity$$0 = identityMap$$1.getKey(transaction$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // The key from put comes first so read can tell a fresh object from a back-reference;
            // confirmed goes as 1 or 0 because read treats only 1 as true.
            parcel$$1.writeInt(identityMap$$1.put(transaction$$1));
            parcel$$1.writeInt(transaction$$1.id);
            parcel$$1.writeInt(transaction$$1.templateId);
            parcel$$1.writeString(transaction$$1.type);
            parcel$$1.writeDouble(transaction$$1.value);
            parcel$$1.writeString(transaction$$1.note);
            parcel$$1.writeInt(transaction$$1.confirmed ? 1 : 0);
            parcel$$1.writeInt(transaction$$1.calendarId);
            // The date is written as a Serializable object and read back with a cast to DateTime.
            parcel$$1.writeSerializable(transaction$$1.date);
            // Passing the same collection lets a category, repeat or owner already written
            // elsewhere in this parcel shrink to its key.
            Category$$Parcelable.write(transaction$$1.category, parcel$$1, flags$$1, identityMap$$1);
            RepeatInfo$$Parcelable.write(transaction$$1.repeat, parcel$$1, flags$$1, identityMap$$1);
            parcel$$1.writeString(transaction$$1.details);
            User$$Parcelable.write(transaction$$1.owner, parcel$$1, flags$$1, identityMap$$1);
            parcel$$1.writeInt(transaction$$1.sourceCalendarId);
            parcel$$1.writeInt(transaction$$1.destinationCalendarId);
            parcel$$1.writeString(transaction$$1.receiptUrl);
        }
    }
// CHECKSTYLE:ON

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Transaction getParcel() {
        return transaction$$0;
    }

    public static final Parcelable.Creator<Transaction$$Parcelable> CREATOR = new Parcelable.Creator<Transaction$$Parcelable>() {

        @Override
        public Transaction$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new Transaction$$Parcelable(read(parcel$$4, new IdentityCollection()));
        }

        @Override
        public Transaction$$Parcelable[] newArray(int size) {
            return new Transaction$$Parcelable[size];
        }
    };

// CHECKSTYLE:OFF
    public static Transaction read(Parcel parcel$$3, IdentityCollection identityMap$$0) {
        // Each entry opens with a key; a key already in the map means this transaction was read
        // earlier and that same instance is returned.
        int identity$$1 = parcel$$3.readInt();
        if (identityMap$$0.containsKey(identity$$1)) {
            // A reserved key belongs to an object still being built, which cannot exist yet
            // because the constructor needs every field, so reading stops with an exception.
            if (identityMap$$0.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Transaction) identityMap$$0.get(identity$$1);
        }

        // Reserving the slot before the nested reads below marks this transaction as under
        // construction, so a nested object pointing back to it hits the exception above.
        int id1$$0 = identityMap$$0.reserve();
        int id$$0 = parcel$$3.readInt();
        int templateId$$0 = parcel$$3.readInt();
        String type$$0 = parcel$$3.readString();
        double value$$0 = parcel$$3.readDouble();
        String note$$0 = parcel$$3.readString();
        boolean confirmed$$0 = parcel$$3.readInt() == 1;
        int calendarId$$0 = parcel$$3.readInt();
        DateTime date$$0 = (DateTime) parcel$$3.readSerializable();
        Category category$$0 = Category$$Parcelable.read(parcel$$3, identityMap$$0);
        RepeatInfo repeat$$0 = RepeatInfo$$Parcelable.read(parcel$$3, identityMap$$0);
        String details$$0 = parcel$$3.readString();
        User owner$$0 = User$$Parcelable.read(parcel$$3, identityMap$$0);
        int sourceCalendarId$$0 = parcel$$3.readInt();
        int destinationCalendarId$$0 = parcel$$3.readInt();
        String receiptUrl$$0 = parcel$$3.readString();
        // Arguments follow the parcel order; keeping them aligned with write matters, because a
        // swapped int pair such as the two calendar ids would be read without error but land in
        // the wrong fields.
        Transaction transaction$$0 = new Transaction(id$$0, templateId$$0, type$$0, value$$0, note$$0, confirmed$$0, calendarId$$0, date$$0, category$$0, repeat$$0, details$$0, owner$$0, sourceCalendarId$$0, destinationCalendarId$$0, receiptUrl$$0);
        // The transaction is stored under both the reserved key and the parcel key, so later
        // back-references find this instance.
        identityMap$$0.put(id1$$0, transaction$$0);
        identityMap$$0.put(identity$$1, transaction$$0);
        return transaction$$0;
    }
// CHECKSTYLE:ON
}
