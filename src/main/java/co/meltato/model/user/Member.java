/*
 * Extends User with owner and shared flags and a pending operation string. Both flags carry
 * ExcludeFromSerialization. @Parcel and @ParcelConstructor tie the class to its parcel wrapper,
 * whose read calls the six-argument constructor.
 */
package co.meltato.model.user;

import co.meltato.networking.serialize.ExcludeFromSerialization;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class Member extends User {

    @ExcludeFromSerialization
    @SerializedName("owner")
    public boolean owner;

    @ExcludeFromSerialization
    @SerializedName("shared")
    public boolean shared;

    @Operation
    public String operation;

    /**
     * A member made from a name alone starts as shared, and owner stays false.
     */
    public Member(String name) {
        super(name);
        this.shared = true;
    }

    /**
     * Copies the user's id, name, email and image; owner and shared keep their default of false.
     */
    public Member(User user) {
        super(user.id, user.name, user.email, user.image);
    }

    @ParcelConstructor
    public Member(int id, String name, String email, String image, boolean owner, boolean shared) {
        super(id, name, email, image);
        this.owner = owner;
        this.shared = shared;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        Member member = (Member) o;

        // On top of the parent's equality, emails must match ignoring case; owner, shared and
        // operation are not compared.
        return email.equalsIgnoreCase(member.email);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Operation {
        String REMOVE = "delete";
        String SHARE = "create";
    }
}
