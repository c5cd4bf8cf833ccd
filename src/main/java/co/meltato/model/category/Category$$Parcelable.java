/*
 * Wraps a Category so Android can pass it through a Parcel by writing and reading its fields in
 * one fixed order. writeToParcel and CREATOR each start a fresh IdentityCollection and pass it to
 * the static write and read. Other wrappers, such as the transaction one, call write and read
 * directly with their own shared collection, so a category reached twice is stored once and comes
 * back as a single instance. The read order must match the write order field for field, or every
 * later value is misread.
 */
package co.meltato.model.category;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Category$$Parcelable implements Parcelable, ParcelWrapper<Category> {

    /**
     * getParcel hands back this same reference, and writeToParcel writes it.
     */
    private Category category$$0;

    public Category$$Parcelable(Category category$$2) {
        category$$0 = category$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(category$$0, parcel$$2, flags, new IdentityCollection());
    }

// CHECKSTYLE:OFF
    public static void write(Category category$$1, Parcel parcel$$1, int flags$$1, IdentityCollection identityMap$$1) {
        // A result of -1 means this collection has not seen the category yet; any other result
        // means it was already written, so only its key goes out, and a category shared by many
        // objects costs one int after its first write.
        int identity$$0 = identityMap$$1.getKey(category$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // put returns the new key, which is written ahead of the fields so read can tell a
            // fresh object from a back-reference; the booleans go as 1 or 0 because read treats
            // only 1 as true.
            parcel$$1.writeInt(identityMap$$1.put(category$$1));
            parcel$$1.writeInt(category$$1.id);
            parcel$$1.writeString(category$$1.name);
            parcel$$1.writeInt(category$$1.color);
            parcel$$1.writeInt(category$$1.icon);
            parcel$$1.writeInt(category$$1.isOther ? 1 : 0);
            parcel$$1.writeInt(category$$1.balanceUpdate ? 1 : 0);
            parcel$$1.writeInt(category$$1.transfer ? 1 : 0);
        }
    }
// CHECKSTYLE:ON

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Category getParcel() {
        return category$$0;
    }

    public static final Parcelable.Creator<Category$$Parcelable> CREATOR = new Parcelable.Creator<Category$$Parcelable>() {

        @Override
        public Category$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new Category$$Parcelable(read(parcel$$4, new IdentityCollection()));
        }

        @Override
        public Category$$Parcelable[] newArray(int size) {
            return new Category$$Parcelable[size];
        }
    };

// CHECKSTYLE:OFF
    public static Category read(Parcel parcel$$3, IdentityCollection identityMap$$0) {
        // Every entry starts with a key, so a key already in the map means the category was read
        // earlier in this parcel and that instance is returned rather than a new copy.
        int identity$$1 = parcel$$3.readInt();
        if (identityMap$$0.containsKey(identity$$1)) {
            // A reserved key has no built object yet; a reference back to it cannot be met,
            // because the constructor needs every field first, so reading stops with an exception.
            if (identityMap$$0.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Category) identityMap$$0.get(identity$$1);
        }

        // The slot is reserved before the fields are read, so any nested read that points back
        // here finds it marked as under construction.
        int id1$$0 = identityMap$$0.reserve();
        int id$$0 = parcel$$3.readInt();
        String name$$0 = parcel$$3.readString();
        int color$$0 = parcel$$3.readInt();
        int icon$$0 = parcel$$3.readInt();
        boolean isOther$$0 = parcel$$3.readInt() == 1;
        boolean balanceUpdate$$0 = parcel$$3.readInt() == 1;
        boolean transfer$$0 = parcel$$3.readInt() == 1;
        Category category$$0 = new Category(id$$0, name$$0, color$$0, icon$$0, isOther$$0, balanceUpdate$$0, transfer$$0);
        // The new category is stored under both the reserved key and the key read from the parcel,
        // so later back-references resolve to this very instance.
        identityMap$$0.put(id1$$0, category$$0);
        identityMap$$0.put(identity$$1, category$$0);
        return category$$0;
    }
// CHECKSTYLE:ON
}
