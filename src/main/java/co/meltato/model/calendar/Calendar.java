/*
 * Represents one calendar with its name, balance, permissions and daily transaction limit. Gson
 * reads it from JSON and Parceler passes it between components. Every field except name carries
 * @ExcludeFromSerialization. equals and hashCode depend on id alone.
 */
package co.meltato.model.calendar;

import co.meltato.networking.serialize.ExcludeFromSerialization;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class Calendar {

    @SerializedName("name")
    public String name;

    @ExcludeFromSerialization
    @SerializedName("id")
    public int id;

    @ExcludeFromSerialization
    @SerializedName("balance")
    public double balance;

    @ExcludeFromSerialization
    @SerializedName("permissions")
    public int permissions;

    @ExcludeFromSerialization
    @SerializedName("default")
    public boolean isDefault;

    @ExcludeFromSerialization
    @SerializedName("maxTransactionsPerDay")
    public int maxTransactionsPerDay;

    /**
     * Leaves every other field at its default, so id is 0, and any two calendars made this way are
     * equal under equals.
     */
    public Calendar(final String name) {
        this.name = name;
    }

    /**
     * Copies every field of c into a separate object that equals c because the ids match.
     */
    public Calendar(final Calendar c) {
        this(c.id, c.name, c.balance, c.permissions, c.isDefault, c.maxTransactionsPerDay);
    }

    @SuppressWarnings("WeakerAccess")
    @ParcelConstructor
    public Calendar(final int id,
                    final String name,
                    final double balance,
                    final int permissions,
                    final boolean isDefault,
                    final int maxTransactionsPerDay) {
        this.id = id;
        this.name = name;
        this.balance = balance;
        this.permissions = permissions;
        this.isDefault = isDefault;
        this.maxTransactionsPerDay = maxTransactionsPerDay;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final Calendar calendar = (Calendar) o;
        // Only id is compared, so a renamed copy with the same id still counts as equal; hashCode
        // also uses only id to stay consistent.
        return id == calendar.id;
    }

    @Override
    public int hashCode() {
        return Integer.valueOf(id)
                .hashCode();
    }

    /**
     * Each constant is a single bit, so they combine: a permissions value of 3 holds both EDIT and
     * DELETE, and masking with one constant tests for that permission.
     */
    public @interface Permission {
        int EDIT = 0b0001;
        int DELETE = 0b0010;
    }
}
