/*
 * Parcels a BaseTeam on its own. It writes an identity key, then id, name, permissions and
 * maxMemberCount, and read rebuilds the object through the four-argument constructor in that same
 * order. The IdentityCollection lets a repeated instance be written once and afterwards only as
 * its key, which read turns back into the same object.
 */
package co.meltato.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings({"unchecked", "deprecation"})
public class BaseTeam$$Parcelable
    implements Parcelable, ParcelWrapper<BaseTeam>
{

    private BaseTeam baseTeam$$0;

    public static final Parcelable.Creator<BaseTeam$$Parcelable> CREATOR = new Parcelable.Creator<BaseTeam$$Parcelable>() {


        @Override
        public BaseTeam$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read gets a new identity map, so keys from another parcel never
            // clash.
            return new BaseTeam$$Parcelable(BaseTeam$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public BaseTeam$$Parcelable[] newArray(int size) {
            return new BaseTeam$$Parcelable[size] ;
        }

    }
    ;

    public BaseTeam$$Parcelable(BaseTeam baseTeam$$2) {
        baseTeam$$0 = baseTeam$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(baseTeam$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(BaseTeam baseTeam$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(baseTeam$$1);
        // A key other than -1 means this instance is already in the parcel, so nothing but the key
        // is written.
        if (identity$$0!= -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {

            identity$$0 = identityMap$$0 .put(baseTeam$$1);
            parcel$$1 .writeInt(identity$$0);
            parcel$$1 .writeInt(baseTeam$$1.id);
            parcel$$1 .writeString(baseTeam$$1.name);
            parcel$$1 .writeInt(baseTeam$$1.permissions);
            // Read expects exactly these four values after the key, in this order.
            parcel$$1 .writeInt(baseTeam$$1.maxMemberCount);
        }
    }

    @Override
    public BaseTeam getParcel() {
        return baseTeam$$0;
    }

    public static BaseTeam read(Parcel parcel$$4, IdentityCollection identityMap$$3) {
        int identity$$3 = parcel$$4 .readInt();
        if (identityMap$$3 .containsKey(identity$$3)) {
            // A reserved but unfilled key indicates a reference loop, which constructor-based
            // building cannot satisfy.
            if (identityMap$$3 .isReserved(identity$$3)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((BaseTeam) identityMap$$3 .get(identity$$3));
            }
        } else {
            // The slot is reserved before the fields are read so a self-reference is detected
            // instead of looping.
            int reservation$$3 = identityMap$$3 .reserve();
            int id = parcel$$4 .readInt();
            String name = parcel$$4 .readString();
            int permissions = parcel$$4.readInt();
            int maxMemberCount = parcel$$4.readInt();
            BaseTeam baseTeam$$4;
            baseTeam$$4 = new BaseTeam(id, name, permissions, maxMemberCount);
            // Registering under both keys replaces the reservation, so later references to this
            // key return this object.
            identityMap$$3 .put(reservation$$3, baseTeam$$4);
            identityMap$$3 .put(identity$$3, baseTeam$$4);
            return baseTeam$$4;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
