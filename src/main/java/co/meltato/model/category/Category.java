/*
 * Holds a category's id, name, color, icon and three flags, and takes its identity from the id
 * alone. equals and hashCode compare only id, so two categories with the same id but different
 * names count as equal in sets and maps. The seven-argument constructor is the one the parcel
 * wrapper calls, and the copy constructor routes through it.
 */
package co.meltato.model.category;

import co.meltato.networking.serialize.ExcludeFromSerialization;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class Category {

    public int id;
    public String name;
    public int color;
    public int icon;

    /**
     * Left out of serialization by the annotation, yet still written and read by the parcel
     * wrapper.
     */
    @ExcludeFromSerialization public boolean isOther;
    public boolean balanceUpdate;
    public boolean transfer;

    /**
     * id stays 0 and all three flags stay false until set.
     */
    public Category(String name, int color, int icon) {
        this.name = name;
        this.color = color;
        this.icon = icon;
    }

    @ParcelConstructor
    public Category(int id, String name, int color, int icon, boolean isOther, boolean balanceUpdate, boolean transfer) {
        this(name, color, icon);
        this.id = id;
        this.isOther = isOther;
        this.balanceUpdate = balanceUpdate;
        this.transfer = transfer;
    }

    public Category(Category copy) {
        this(copy.id, copy.name, copy.color, copy.icon, copy.isOther, copy.balanceUpdate, copy.transfer);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Category category = (Category) o;

        return id == category.id;
    }

    @Override
    public int hashCode() {
        // Gives the same value as id itself, in line with equals using only id.
        return Integer.valueOf(id).hashCode();
    }
}
