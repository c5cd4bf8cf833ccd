/*
 * Receives the drawer's navigation requests: create or select calendars and teams, and close the
 * drawer; as a PlanNavigator it also serves plan navigation.
 */
package co.meltato.feature.home.drawer;

import co.meltato.feature.billing.plans.PlanNavigator;
import co.meltato.model.Team;
import co.meltato.model.calendar.Calendar;

public interface DrawerNavigationListener extends PlanNavigator {

    void onCreateCalendar();

    void onCalendarSelected(Calendar calendar);

    void onCreateTeam();

    void onTeamSelected(Team team, boolean isSameTeamAsCurrentlySelected);

    void onCloseDrawer();
}
