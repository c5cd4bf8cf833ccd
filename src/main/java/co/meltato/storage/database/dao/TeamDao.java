/*
 * Storage operations for teams: single or bulk insert, a reactive read filtered by access group,
 * and deletion by id.
 */
package co.meltato.storage.database.dao;

import co.meltato.storage.database.entity.StoredTeam;

import io.reactivex.Single;

import java.util.List;

public interface TeamDao  {

    void insert(StoredTeam team);

    void insert(List<StoredTeam> teams);

    Single<List<StoredTeam>> getAll(int accessGroup);

    void delete(int id);
}
