/*
 * Pairs a color with a used flag; equality and hash use only the color, so a set keeps one entry
 * per color whatever its flag.
 */
package co.meltato.model.category;

public class CategoryColor {

    public final int color;
    public final boolean used;

    public CategoryColor(int color, boolean used) {
        this.color = color;
        this.used = used;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CategoryColor that = (CategoryColor) o;

        return color == that.color;
    }

    @Override
    public int hashCode() {
        return color;
    }

}
