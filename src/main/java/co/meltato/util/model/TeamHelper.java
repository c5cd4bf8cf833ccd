/*
 * Adds up balances: a team's balance is the sum of its calendars' balances as given by
 * CalendarHelper, and the overall sum adds every team in the team repository.
 */
package co.meltato.util.model;

import co.meltato.model.Team;
import co.meltato.model.calendar.Calendar;
import co.meltato.storage.repository.team.TeamRepository;

import javax.inject.Inject;

public class TeamHelper {
    private final TeamRepository teamRepository;
    private final CalendarHelper calendarHelper;

    @Inject
    public TeamHelper(TeamRepository teamRepository, CalendarHelper calendarHelper) {
        this.teamRepository = teamRepository;
        this.calendarHelper = calendarHelper;
    }

    public double getBalance(Team team) {
        double teamBalance = 0d;
        // A null team, a missing calendar list or an empty one gives 0.
        if (team != null && team.calendars != null && !team.calendars.isEmpty()) {
            for (Calendar calendar : team.calendars) {
                // Going through CalendarHelper means the selected calendar counts with its saved
                // balance for now.
                teamBalance += calendarHelper.getBalance(calendar);
            }
        }

        return teamBalance;
    }

    public double getTeamBalanceSum() {
        double sum = 0d;
        for (Team team : teamRepository.getTeams()) {
            sum += getBalance(team);
        }

        return sum;
    }
}
