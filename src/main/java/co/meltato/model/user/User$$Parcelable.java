package co.meltato.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class User$$Parcelable implements Parcelable, ParcelWrapper<User> {

	private User user;

	public User$$Parcelable(User user) {
		this.user = user;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		write(user, out, flags, new IdentityCollection());
	}

	/**
	 * Each instance is written in full once per IdentityCollection; a repeat writes only its
	 * index. A null user is key 0 of the collection, so it comes back as null.
	 */
	public static void write(User user, Parcel out, int flags, IdentityCollection identity) {
		int index = identity.getKey(user);
		if (index != -1) {
		    out.writeInt(index);
		} else {
			index = identity.put(user);
			out.writeInt(index);

			// Field order must match the reads in read(): id, name, email, image.
			out.writeInt(user.id);
			out.writeString(user.name);
			out.writeString(user.email);
			out.writeString(user.image);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public User getParcel() {
		return user;
	}

	public static final Parcelable.Creator<User$$Parcelable> CREATOR
			= new Parcelable.Creator<User$$Parcelable>() {
		public User$$Parcelable createFromParcel(Parcel in) {
			return new User$$Parcelable(read(in, new IdentityCollection()));
		}

		public User$$Parcelable[] newArray(int size) {
			return new User$$Parcelable[size];
		}
	};

	public static User read(Parcel in, IdentityCollection identity) {
		int key = in.readInt();
		if (identity.containsKey(key)) {
            if (identity.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
		    }
		    return (User) identity.get(key);
		}

		// The key is reserved before construction, like the other generated readers.
		int parcelledKey = identity.reserve();

		User user = new User(
                    in.readInt(), 
                    in.readString(), 
                    in.readString(), 
                    in.readString());
		identity.put(parcelledKey, user);

		identity.put(key, user);
		return user;
	}

}
