/*
 * Storage operations for categories: single or bulk insert, deletion by id or of everything, and
 * reads by team or by id.
 */
package co.meltato.storage.database.dao;

import co.meltato.storage.database.entity.StoredCategory;

import java.util.List;

public interface CategoryDao {
    void insert(StoredCategory category);

    void insert(List<StoredCategory> category);

    void delete(int id);

    void deleteAll();

    List<StoredCategory> getAll(int teamId);

    List<StoredCategory> get(int id);

}
