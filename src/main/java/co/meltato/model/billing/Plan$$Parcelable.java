/*
 * Wraps a Plan so it can travel in an Android Parcel, flattening it field by field together with
 * its Subscription list and rebuilding it through the Plan constructor. write and read share an
 * IdentityCollection that maps each instance to an integer key. An object met twice is written
 * once in full and afterwards only as its key, and read hands back the same instance for that key.
 * read must take values in exactly the order write puts them: key, id, name, color, features,
 * list, frequency, three flags, image and member count.
 */
package co.meltato.model.billing;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Plan$$Parcelable implements Parcelable, ParcelWrapper<Plan> {

    /**
     * The platform uses this to rebuild the wrapper. Each top-level read starts with a fresh
     * IdentityCollection, so keys never carry over between parcels.
     */
    public static final Parcelable.Creator<Plan$$Parcelable> CREATOR
            = new Parcelable.Creator<Plan$$Parcelable>() {
        @Override
        public Plan$$Parcelable createFromParcel(final Parcel parcel) {
            return new Plan$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Plan$$Parcelable[] newArray(final int size) {
            return new Plan$$Parcelable[size];
        }
    };

    private Plan plan;

    public Plan$$Parcelable(final Plan plan) {
        this.plan = plan;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        write(plan, parcel, flags, new IdentityCollection());
    }

    public static void write(final Plan plan,
                             final Parcel parcel,
                             final int flags,
                             final IdentityCollection identityCollection) {
        // -1 means the plan has not been written yet in this pass. Any other value means an
        // earlier write already put its fields in the parcel, so only the key goes in, which keeps
        // shared instances shared after reading.
        final int identity = identityCollection.getKey(plan);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        final int key = identityCollection.put(plan);
        parcel.writeInt(key);
        parcel.writeInt(plan.id);
        parcel.writeString(plan.name);
        parcel.writeInt(plan.color);
        parcel.writeString(plan.features);
        // A null list is written as count -1 and an empty one as 0, so read can tell them apart
        // and give back null or an empty list. Each element goes through
        // Subscription$$Parcelable.write with the same collection, so a subscription listed twice
        // is written once in full and once as a key.
        if (plan.subscriptions == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(plan.subscriptions.size());
            for (final Subscription subscription : plan.subscriptions) {
                Subscription$$Parcelable.write(subscription, parcel, flags, identityCollection);
            }
        }
        parcel.writeInt(plan.ownedSubscriptionFrequency);
        // Booleans travel as ints, 1 for true and 0 for false; read treats only 1 as true.
        parcel.writeInt(plan.collaborative ? 1 : 0);
        parcel.writeInt(plan.free ? 1 : 0);
        parcel.writeString(plan.image);
        parcel.writeInt(plan.expired ? 1 : 0);
        parcel.writeInt(plan.maxMemberCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Plan getParcel() {
        return plan;
    }

    public static Plan read(final Parcel parcel,
                            final IdentityCollection identityCollection) {
        final int identity = parcel.readInt();
        // A known key returns the instance already built. If the key is still only reserved, the
        // plan is being referenced while its own constructor arguments are being read. One
        // constructor call cannot satisfy that, so reading stops with an exception.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Plan) identityCollection.get(identity);
        }
        // The slot is reserved before any field is read, and after construction the plan is stored
        // under both the reservation and the key from the parcel. For example, if both list
        // entries were the same subscription, written first in full and then as its key alone, the
        // second entry returns the object built for the first.
        final int reservation = identityCollection.reserve();
        final Plan plan;
        final int id = parcel.readInt();
        final String name = parcel.readString();
        final int color = parcel.readInt();
        final String features = parcel.readString();
        ArrayList<Subscription> subscriptions;
        {
            final int count = parcel.readInt();
            if (count < 0) {
                subscriptions = null;
            } else {
                subscriptions = new ArrayList<Subscription>(count);
                for (int i = 0; i < count; ++i) {
                    subscriptions.add(Subscription$$Parcelable.read(parcel, identityCollection));
                }
            }
        }
        final int ownedSubscriptionFrequency = parcel.readInt();
        final boolean collaborative = parcel.readInt() == 1;
        final boolean free = parcel.readInt() == 1;
        final String image = parcel.readString();
        final boolean expired = parcel.readInt() == 1;
        final int maxMemberCount = parcel.readInt();
        plan = new Plan(id, name, color, features, subscriptions, ownedSubscriptionFrequency, collaborative, free, image, expired, maxMemberCount)
        ;
        identityCollection.put(reservation, plan);
        identityCollection.put(identity, plan);
        return plan;
    }
}
