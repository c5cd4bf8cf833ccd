/*
 * Lets a Subscription cross component boundaries in a Parcel by writing its id, title, sku and
 * frequency and reading them back into the Subscription constructor. A shared IdentityCollection
 * gives each written instance an integer key. A repeat of the same instance is written as the key
 * alone and read back as the same object, which keeps shared entries in a Plan's list shared.
 * skuDetails is not written, so a subscription read back has it null.
 */
package co.meltato.model.billing;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Subscription$$Parcelable implements Parcelable, ParcelWrapper<Subscription> {

    public static final Parcelable.Creator<Subscription$$Parcelable> CREATOR
            = new Parcelable.Creator<Subscription$$Parcelable>() {
        @Override
        public Subscription$$Parcelable createFromParcel(final Parcel parcel) {
            // A fresh IdentityCollection per top-level read means keys apply only within one
            // parcel.
            return new Subscription$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Subscription$$Parcelable[] newArray(final int size) {
            return new Subscription$$Parcelable[size];
        }
    };

    private Subscription subscription;

    public Subscription$$Parcelable(final Subscription subscription) {
        this.subscription = subscription;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        write(subscription, parcel, flags, new IdentityCollection());
    }

    public static void write(final Subscription subscription,
                             final Parcel parcel,
                             final int flags,
                             final IdentityCollection identityCollection) {
        // -1 from getKey means this instance has not been seen yet. Anything else means its fields
        // are already in the parcel, so only the key follows.
        final int identity = identityCollection.getKey(subscription);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        final int key = identityCollection.put(subscription);
        // The key goes first so read can look it up before deciding whether fields follow. The
        // four fields after it must stay in the order read takes them.
        parcel.writeInt(key);
        parcel.writeInt(subscription.id);
        parcel.writeString(subscription.title);
        parcel.writeString(subscription.sku);
        parcel.writeInt(subscription.frequency);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Subscription getParcel() {
        return subscription;
    }

    public static Subscription read(final Parcel parcel,
                                    final IdentityCollection identityCollection) {
        final int identity = parcel.readInt();
        // A reserved key means this subscription is being referenced while its own constructor
        // arguments are still being read. That cannot be resolved, so reading stops with an
        // exception.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Subscription) identityCollection.get(identity);
        }
        // Reserving before reading fields and then storing the finished object under both the
        // reservation and the parcel key lets later back-references find this same instance.
        final int reservation = identityCollection.reserve();
        final Subscription subscription;
        final int id = parcel.readInt();
        final String title = parcel.readString();
        final String sku = parcel.readString();
        final int frequency = parcel.readInt();
        subscription = new Subscription(id, title, sku, frequency)
        ;
        identityCollection.put(reservation, subscription);
        identityCollection.put(identity, subscription);
        return subscription;
    }
}
