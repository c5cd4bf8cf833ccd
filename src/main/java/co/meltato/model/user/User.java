package co.meltato.model.user;

import co.meltato.util.StringUtils;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

/**
 * A user as the server sends it and as the users table stores it (columns id, name, email, image).
 */
@Parcel
public class User {

    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    @SerializedName("email")
    public String email;

    /** URL of the profile picture. */
    @SerializedName("image")
    public String image;

    /**
     * A user known only by email, such as a collaborator being invited.
     */
    public User(String email) {
        this.email = email;
    }

    /**
     * Copies field by field.
     */
    public User(User user) {
        this(user.id, user.name, user.email, user.image);
    }

    @ParcelConstructor
    public User(int id, String name, String email, String image) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.image = image;
    }

    /**
     * Compares every field, unlike equals, which looks at the id only.
     */
    public boolean isContentTheSame(User user) {
        if (user == null) return false;

        return this.id == user.id &&
                StringUtils.compare(this.name, user.name) &&
                StringUtils.compare(this.email, user.email) &&
                StringUtils.compare(this.image, user.image);
    }

    /**
     * Equality uses only id and the exact runtime class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        User user = (User) o;

        return id == user.id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
