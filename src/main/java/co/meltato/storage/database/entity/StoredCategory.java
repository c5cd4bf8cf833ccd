/*
 * Holds a Category together with a team id, under the table name "synced_categories". It is built
 * by passing an existing Category to the superclass or from raw column values.
 */
package co.meltato.storage.database.entity;

import co.meltato.model.category.Category;

public class StoredCategory extends Category {

    public static final String TABLE = "synced_categories";

    public final int teamId;


    public StoredCategory(Category category, int teamId) {
        super(category);
        this.teamId = teamId;
    }

    public StoredCategory(int id, String name, int type, int emoji, boolean isIncome, boolean isDefault, boolean isHidden, int teamId) {
        super(id, name, type, emoji, isIncome, isDefault, isHidden);
        this.teamId = teamId;
    }
}
