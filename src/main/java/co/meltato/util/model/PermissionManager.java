/*
 * Reads permission bit flags: each check masks one bit of a team's or calendar's permissions
 * field. A missing team or calendar denies every action except adding a calendar.
 */
package co.meltato.util.model;

import co.meltato.model.Team;
import co.meltato.model.calendar.Calendar;

public class PermissionManager {
    public static boolean canAddMember(Team team) {
        return team != null && (team.permissions & 8) == 8;
    }

    public static boolean canAddCalendar(Team team) {
        return team == null || (team.permissions & 4) == 4;
    }

    /**
     * Bit 2 means delete for both teams and calendars.
     */
    public static boolean canDelete(Team team) {
        return team != null && (team.permissions & 2) == 2;
    }

    public static boolean canEdit(Calendar calendar) {
        return calendar != null && (calendar.permissions & 1) == 1;
    }

    public static boolean canDelete(Calendar calendar) {
        return calendar != null && (calendar.permissions & 2) == 2;
    }
}
