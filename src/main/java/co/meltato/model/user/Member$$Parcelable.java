/*
 * Lets Android pass a Member through a Parcel by writing and reading its fields in one fixed
 * order. write and read each share one IdentityCollection for a whole top-level call. Because of
 * that, a Member already handled is written as just its index and read back as the same instance.
 * read must take values in exactly the order write put them: index, id, name, email, image, owner,
 * shared, operation.
 */
package co.meltato.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Member$$Parcelable implements Parcelable, ParcelWrapper<Member> {

	private Member member;

	public Member$$Parcelable(Member member) {
		this.member = member;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		write(member, out, flags, new IdentityCollection());
	}

	public static void write(Member member, Parcel out, int flags, IdentityCollection identity) {
		// getKey returns -1 when this instance has not been written yet in this pass; otherwise
		// only its earlier index is written and the fields are skipped.
		int index = identity.getKey(member);
		if (index != -1) {
		    out.writeInt(index);
		} else {
			index = identity.put(member);
			out.writeInt(index);

			out.writeInt(member.id);
			out.writeString(member.name);
			out.writeString(member.email);
			out.writeString(member.image);
			// Booleans travel as ints, 1 for true and 0 for false, and read treats only 1 as true.
			out.writeInt(member.owner ? 1 : 0);
			out.writeInt(member.shared ? 1 : 0);
			out.writeString(member.operation);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public Member getParcel() {
		return member;
	}

	public static final Parcelable.Creator<Member$$Parcelable> CREATOR
			= new Parcelable.Creator<Member$$Parcelable>() {
		public Member$$Parcelable createFromParcel(Parcel in) {
			return new Member$$Parcelable(read(in, new IdentityCollection()));
		}

		public Member$$Parcelable[] newArray(int size) {
			return new Member$$Parcelable[size];
		}
	};

	public static Member read(Parcel in, IdentityCollection identity) {
		int key = in.readInt();
		// A known key means this Member was already read in the same pass, so the stored instance
		// is returned without reading any fields.
		if (identity.containsKey(key)) {
            if (identity.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
		    }
		    return (Member) identity.get(key);
		}

		// The slot is reserved before construction so that a reference back to this key during
		// construction hits the isReserved check instead of recursing.
		int parcelledKey = identity.reserve();

		Member member = new Member(
                    in.readInt(), 
                    in.readString(), 
                    in.readString(), 
                    in.readString(), 
                    in.readInt() == 1, 
                    in.readInt() == 1);
		identity.put(parcelledKey, member);

        // operation is not a constructor argument, so it is set after construction, matching its
        // last place in write.
        member.operation = in.readString();
        
		identity.put(key, member);
		return member;
	}

}
