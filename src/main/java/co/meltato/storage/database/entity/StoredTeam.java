/*
 * Holds a team together with its owner's id, under the table name "synced_teams". Building it from
 * a Team needs a non-null owner, because only owner.id is kept.
 */
package co.meltato.storage.database.entity;

import co.meltato.model.Team;
import co.meltato.model.base.BaseTeam;

public class StoredTeam extends BaseTeam {

    public static final String TABLE = "synced_teams";

    public final int ownerId;

    public StoredTeam(Team team) {
        super(team);
        this.ownerId = team.owner.id;
    }

    public StoredTeam(int id, String name, int ownerId, int permissions, int maxMemberCount) {
        super(id, name, permissions, maxMemberCount);
        this.ownerId = ownerId;
    }
}
