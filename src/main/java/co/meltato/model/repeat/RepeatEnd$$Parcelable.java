/*
 * Writes a RepeatEnd into an Android Parcel and rebuilds it from one. A Parceler
 * IdentityCollection makes an instance met twice in one parcel be written once and read back as
 * the same object. The layout is an identity int, a presence marker for occurrence, the occurrence
 * when present, then the date as a Serializable, and read must follow write's order exactly.
 * RepeatInfo$$Parcelable calls the static write and read with its own shared identity map.
 */
package co.meltato.model.repeat;

import android.os.Parcel;
import android.os.Parcelable;

public class RepeatEnd$$Parcelable implements android.os.Parcelable, org.parceler.ParcelWrapper<co.meltato.model.repeat.RepeatEnd> {

    private co.meltato.model.repeat.RepeatEnd repeatEnd$$0;


    /**
     * Android looks up this static CREATOR to rebuild the wrapper, and each top-level read starts
     * with an empty identity map.
     */
    public static final Parcelable.Creator<RepeatEnd$$Parcelable> CREATOR = new Parcelable.Creator<RepeatEnd$$Parcelable>() {
        @Override
        public co.meltato.model.repeat.RepeatEnd$$Parcelable createFromParcel(Parcel parcel) {
            return new RepeatEnd$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public co.meltato.model.repeat.RepeatEnd$$Parcelable[] newArray(int size) {
            return new RepeatEnd$$Parcelable[size];
        }
    };

    public RepeatEnd$$Parcelable(co.meltato.model.repeat.RepeatEnd repeatEnd) {
        this.repeatEnd$$0 = repeatEnd;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(repeatEnd$$0, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(co.meltato.model.repeat.RepeatEnd repeatEnd, Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        // An instance already in the map is written only as its key, and the reader resolves that
        // key from its own map without reading any fields.
        int identity = identityMap.getKey(repeatEnd);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // A new instance gets a key and then its fields. A marker of -1 stands for a null
            // occurrence and 1 for a present one, so null and zero stay distinct.
            parcel.writeInt(identityMap.put(repeatEnd));
            if (repeatEnd.occurrence == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(repeatEnd.occurrence.intValue());
            }
            parcel.writeSerializable(repeatEnd.date);
        }
    }

    @Override
    public co.meltato.model.repeat.RepeatEnd getParcel() {
        return repeatEnd$$0;
    }

    public static co.meltato.model.repeat.RepeatEnd read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (co.meltato.model.repeat.RepeatEnd) identityMap.get(identity);
        }
        // The key is reserved before the fields are read, so a nested reference back to this
        // unfinished instance trips the isReserved check above.
        int key = identityMap.reserve();
        java.lang.Integer occurrenceValue;
        java.lang.Integer occurrence;
        // A negative marker means the occurrence was written as null
        if (parcel.readInt() < 0) {
            occurrenceValue = null;
        } else {
            occurrenceValue = parcel.readInt();
        }
        occurrence = occurrenceValue;
        org.joda.time.DateTime date = (org.joda.time.DateTime) parcel.readSerializable();
        co.meltato.model.repeat.RepeatEnd repeatEnd = new co.meltato.model.repeat.RepeatEnd(occurrence, date);
        // Storing the instance under both the reserved key and the written identity lets later
        // references in the same parcel resolve to it.
        identityMap.put(key, repeatEnd);
        identityMap.put(identity, repeatEnd);
        return repeatEnd;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
