/*
 * Parcels a BaseTransaction. After an identity key it writes twelve fields in a fixed order, and
 * read rebuilds the object from them through the twelve-argument constructor. The shared
 * IdentityCollection writes a repeated instance as just its key, and read returns that same
 * object. A fresh map per top-level read or write keeps keys scoped to one parcel.
 */
package co.meltato.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.DateTime;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings({"unchecked", "deprecation"})
public class BaseTransaction$$Parcelable
    implements Parcelable, ParcelWrapper<BaseTransaction>
{

    private BaseTransaction baseTransaction$$0;

    public static final Parcelable.Creator<BaseTransaction$$Parcelable> CREATOR = new Parcelable.Creator<BaseTransaction$$Parcelable>() {


        @Override
        public BaseTransaction$$Parcelable createFromParcel(Parcel parcel) {
            return new BaseTransaction$$Parcelable(BaseTransaction$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public BaseTransaction$$Parcelable[] newArray(int size) {
            return new BaseTransaction$$Parcelable[size] ;
        }

    }
    ;

    public BaseTransaction$$Parcelable(BaseTransaction baseTransaction$$2) {
        baseTransaction$$0 = baseTransaction$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(baseTransaction$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(BaseTransaction baseTransaction$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(baseTransaction$$1);
        // A known key means this transaction was already written, so only the key goes out.
        if (identity$$0!= -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {

            identity$$0 = identityMap$$0 .put(baseTransaction$$1);
            parcel$$1 .writeInt(identity$$0);
            parcel$$1 .writeInt(baseTransaction$$1.id);
            parcel$$1.writeInt(baseTransaction$$1.templateId);
            parcel$$1.writeString(baseTransaction$$1.type);
            parcel$$1.writeDouble(baseTransaction$$1.value);
            parcel$$1.writeString(baseTransaction$$1.note);
            // A Parcel has no plain boolean write here, so confirmed is encoded as 1 or 0.
            parcel$$1.writeInt((baseTransaction$$1.confirmed ? 1 : 0));
            parcel$$1.writeInt(baseTransaction$$1.calendarId);
            // The DateTime goes through Java serialization, and read casts the result back to
            // DateTime.
            parcel$$1.writeSerializable(baseTransaction$$1.date);
            parcel$$1.writeString(baseTransaction$$1.details);
            parcel$$1.writeInt(baseTransaction$$1.sourceCalendarId);
            parcel$$1.writeInt(baseTransaction$$1.destinationCalendarId);
            // This is the twelfth field, and read must stop after reading the same count in the
            // same order.
            parcel$$1.writeString(baseTransaction$$1.receiptUrl);
        }
    }

    @Override
    public BaseTransaction getParcel() {
        return baseTransaction$$0;
    }

    public static BaseTransaction read(Parcel parcel$$2, IdentityCollection identityMap$$2) {
        int identity$$2 = parcel$$2 .readInt();
        if (identityMap$$2 .containsKey(identity$$2)) {
            // A reserved key means the transaction refers back to itself before it is built, which
            // cannot be resolved.
            if (identityMap$$2 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((BaseTransaction) identityMap$$2 .get(identity$$2));
            }
        } else {
            // Reserving first lets the check above detect a nested reference to this object.
            int reservation$$2 = identityMap$$2 .reserve();
            int id = parcel$$2 .readInt();
            int templateId = parcel$$2.readInt();
            String type = parcel$$2.readString();
            double value = parcel$$2.readDouble();
            String note = parcel$$2.readString();
            // Only exactly 1 reads back as true, matching the 1 or 0 written by write.
            boolean confirmed = parcel$$2.readInt() == 1;
            int calendarId = parcel$$2.readInt();
            DateTime date = (DateTime) parcel$$2.readSerializable();
            String details = parcel$$2.readString();
            int sourceCalendarId = parcel$$2.readInt();
            int destinationCalendarId = parcel$$2.readInt();
            String receiptUrl = parcel$$2.readString();
            BaseTransaction baseTransaction$$4;
            // The argument order matches the constructor's parameter list, which lists confirmed
            // before calendarId.
            baseTransaction$$4 = new BaseTransaction(id, templateId, type, value, note, confirmed, calendarId, date, details, sourceCalendarId, destinationCalendarId, receiptUrl);
            identityMap$$2 .put(reservation$$2, baseTransaction$$4);
            // Storing under both keys replaces the reservation with the built object, so later
            // references return it.
            identityMap$$2 .put(identity$$2, baseTransaction$$4);
            return baseTransaction$$4;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
