/*
 * Writes a RepeatInfo into an Android Parcel and rebuilds it, using one IdentityCollection for the
 * whole object graph so shared instances are written once. After the identity int come id,
 * frequency, unit, the nested RepeatEnd block and index, and read must take them in that same
 * order. A change to one method needs the same change in the other.
 */
package co.meltato.model.repeat;

import android.os.Parcel;
import android.os.Parcelable;

public class RepeatInfo$$Parcelable implements android.os.Parcelable, org.parceler.ParcelWrapper<co.meltato.model.repeat.RepeatInfo> {

    private co.meltato.model.repeat.RepeatInfo repeatInfo$$0;


    /**
     * Each top-level unparcel starts with an empty identity map.
     */
    public static final Parcelable.Creator<RepeatInfo$$Parcelable> CREATOR = new Parcelable.Creator<RepeatInfo$$Parcelable>() {
        @Override
        public co.meltato.model.repeat.RepeatInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new RepeatInfo$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public co.meltato.model.repeat.RepeatInfo$$Parcelable[] newArray(int size) {
            return new RepeatInfo$$Parcelable[size];
        }
    };

    public RepeatInfo$$Parcelable(co.meltato.model.repeat.RepeatInfo repeatInfo) {
        this.repeatInfo$$0 = repeatInfo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(repeatInfo$$0, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(co.meltato.model.repeat.RepeatInfo repeatInfo, Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        int identity = identityMap.getKey(repeatInfo);
        // An instance already in the map is written as its key alone and read back as the same
        // object.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(repeatInfo));
            parcel.writeInt(repeatInfo.id);
            parcel.writeInt(repeatInfo.frequency);
            parcel.writeString(repeatInfo.unit);
            // The same identity map is passed down, so a RepeatEnd already written in this parcel
            // is stored only as its key.
            co.meltato.model.repeat.RepeatEnd$$Parcelable.write(repeatInfo.end, parcel, flags, identityMap);
            parcel.writeInt(repeatInfo.index);
        }
    }

    @Override
    public co.meltato.model.repeat.RepeatInfo getParcel() {
        return repeatInfo$$0;
    }

    public static co.meltato.model.repeat.RepeatInfo read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key means that instance is still being built, so a reference to it cannot
            // be met and reading stops.
            if (identityMap.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (co.meltato.model.repeat.RepeatInfo) identityMap.get(identity);
        }
        // The key is reserved before the nested RepeatEnd is read, which lets the loop check above
        // catch a reference back to this instance.
        int key = identityMap.reserve();
        int id = parcel.readInt();
        int frequency = parcel.readInt();
        java.lang.String unit = parcel.readString();
        co.meltato.model.repeat.RepeatEnd end = RepeatEnd$$Parcelable.read(parcel, identityMap);
        int index = parcel.readInt();
        co.meltato.model.repeat.RepeatInfo repeatInfo = new co.meltato.model.repeat.RepeatInfo(id, frequency, unit, end, index);
        identityMap.put(key, repeatInfo);
        identityMap.put(identity, repeatInfo);
        return repeatInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
