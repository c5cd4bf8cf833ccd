/*
 * Holds the team fields shared with Team: id, name, a permission bit mask and a member limit.
 * Equality and hashing depend only on id, so two teams with the same id are equal whatever their
 * name or permissions.
 */
package co.meltato.model.base;

import androidx.annotation.IntDef;

import co.meltato.networking.serialize.ExcludeFromSerialization;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class BaseTeam {
    /**
     * Each permission is a distinct bit, so a mask combines them with OR. For example, ADD_MEMBER
     * | DELETE is 8 + 2 = 10, and (permissions & ADD_CALENDAR) != 0 tests a single right.
     */
    @IntDef(value = {Permission.ADD_MEMBER, Permission.ADD_CALENDAR, Permission.DELETE}, flag = true)
    public @interface Permission {
        int ADD_MEMBER = 1 << 3;
        int ADD_CALENDAR = 1 << 2;
        int DELETE = 1 << 1;
    }

    public static final int INVALID_ID = -1;

    @SerializedName("id")
    @ExcludeFromSerialization
    public int id;

    @SerializedName("name")
    public String name;

    @SerializedName("permissions")
    @ExcludeFromSerialization
    public int permissions;

    @SerializedName("maxNumberOfMembers")
    @ExcludeFromSerialization
    public int maxMemberCount;

    protected BaseTeam() {}

    /**
     * Copies all four fields; a null argument throws NullPointerException.
     */
    public BaseTeam(BaseTeam baseTeam) {
        this.id = baseTeam.id;
        this.name = baseTeam.name;
        this.permissions = baseTeam.permissions;
        this.maxMemberCount = baseTeam.maxMemberCount;
    }

    @ParcelConstructor
    public BaseTeam(int id, String name, int permissions, int maxMemberCount) {
        this.id = id;
        this.name = name;
        this.permissions = permissions;
        this.maxMemberCount = maxMemberCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because the classes are compared with getClass, a Team never equals a plain BaseTeam
        // with the same id.
        if (o == null || getClass() != o.getClass()) return false;

        BaseTeam baseTeam = (BaseTeam) o;

        return id == baseTeam.id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
