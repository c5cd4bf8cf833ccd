/*
 * Drives a drawer list that shows either the selected team's calendars or all teams, switched by a
 * mode flag that decides item count, layout and binding. Each mode has an add row, represented by
 * a null calendar or a null team, whose click leads to creation or to the plans screen. The
 * adapter holds the selected team and calendar itself, moves the row highlight directly on clicks
 * without a rebind, and reports each choice to the navigation listener. Callers push new data
 * through update, while balance changes and deletions are applied in place with targeted
 * notifications.
 */
package co.meltato.feature.home.drawer;

import android.content.Context;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import co.meltato.BR;
import co.meltato.R;
import co.meltato.component.analytics.AnalyticsManager;
import co.meltato.feature.billing.plans.PlanHelper;
import co.meltato.feature.common.recycler.BaseDataBoundAdapter;
import co.meltato.feature.common.recycler.DataBoundViewHolder;
import co.meltato.model.Team;
import co.meltato.model.calendar.Calendar;
import co.meltato.util.NumberFormatUtil;
import co.meltato.util.model.CalendarHelper;
import co.meltato.util.model.PermissionManager;
import co.meltato.util.model.TeamHelper;

import java.util.ArrayList;
import java.util.List;

public class DrawerAdapter extends BaseDataBoundAdapter {

    private final DrawerNavigationListener navigationListener;
    private final PlanHelper planHelper;
    private final TeamHelper teamHelper;
    private final CalendarHelper calendarHelper;
    private final List<Team> teams;
    /**
     * Row view last bound or clicked as selected, so a click can move the highlight without a
     * rebind.
     */
    private View previouslySelectedView;
    private boolean isShowingCalendars;

    private Team selectedTeam;
    private Calendar selectedCalendar;
    private AnalyticsManager analyticsManager;

    public DrawerAdapter(PlanHelper planHelper, TeamHelper teamHelper, CalendarHelper calendarHelper,
                         List<Team> teams, Team selectedTeam, Calendar selectedCalendar,
                         DrawerNavigationListener navigationListener, AnalyticsManager analyticsManager) {
        this.planHelper = planHelper;
        this.teamHelper = teamHelper;
        this.calendarHelper = calendarHelper;
        this.teams = new ArrayList<>();
        // Computed from the argument before setData, so the drawer opens on calendars when any
        // team exists and on the team list otherwise.
        isShowingCalendars = !teams.isEmpty();

        setData(teams, selectedTeam, selectedCalendar);

        this.navigationListener = navigationListener;
        this.analyticsManager = analyticsManager;
    }

    /**
     * Copies the teams and appends a null entry, which binds as the add-team row. When no calendar
     * is given, the selected team's first calendar becomes selected; a team with no calendars
     * leaves the selection null.
     */
    private void setData(List<Team> teams, Team selectedTeam, Calendar selectedCalendar) {
        this.teams.clear();
        this.teams.addAll(teams);
        this.teams.add(null);

        this.selectedTeam = selectedTeam;
        this.selectedCalendar = selectedCalendar;

        if (selectedCalendar == null && selectedTeam != null
            && !selectedTeam.calendars.isEmpty()) {
            this.selectedCalendar = this.selectedTeam.calendars.get(0);
        }
    }

    public boolean hasNoTeamSelected() {
        return selectedTeam == null;
    }

    /**
     * Replaces the mode, the teams and the selection, then rebinds every row because the count and
     * the layouts may change.
     */
    public void update(List<Team> teams, Team selectedTeam, Calendar selectedCalendar, boolean isShowingCalendars) {
        this.isShowingCalendars = isShowingCalendars;

        setData(teams, selectedTeam, selectedCalendar);

        notifyDataSetChanged();
    }

    /**
     * Opens the calendar list of a newly created team with no calendar selected; unlike setData,
     * no default is picked. The listener is told it is a different team.
     */
    public void selectNewlyAddedTeam(Team newTeam) {
        isShowingCalendars = true;

        selectedTeam = newTeam;
        selectedCalendar = null;

        notifyDataSetChanged();
        navigationListener.onTeamSelected(newTeam, false);
    }

    /**
     * Writes the balance onto the selected calendar wherever it appears, found by equals: in the
     * selected team and in each listed team. Without a selected calendar nothing changes.
     */
    public void updateCalendarBalance(double balance) {
        if (selectedCalendar != null) {
            updateCalendarBalanceInList(balance, selectedTeam);

            for (Team team : teams) {
                updateCalendarBalanceInList(balance, team);
            }
        }
    }

    /**
     * Skips the null add-team entry. The refreshed row is the calendar's index within that team,
     * which is its position in calendar mode.
     */
    private void updateCalendarBalanceInList(double balance, Team team) {
        if (team == null) return;

        int index = team.calendars.indexOf(selectedCalendar);
        if (index != -1) {
            team.calendars.get(index).balance = balance;
            notifyItemChanged(index);
        }
    }

    public boolean isShowingCalendars() {
        return isShowingCalendars;
    }

    public void setShowingCalendars(boolean showingCalendars) {
        isShowingCalendars = showingCalendars;
        notifyDataSetChanged();
    }

    /**
     * Needs a selected team, because its calendar list is read before any null check. The removed
     * row is the calendar's index; afterwards the first remaining calendar becomes selected and
     * row 0 is refreshed to show it.
     */
    public void deleteSelectedCalendar() {
        int deletedCalendarIndex = selectedTeam.calendars.indexOf(selectedCalendar);

        if (deletedCalendarIndex != -1) {
            //the currently selected calendar is deleted. updating the local selectedCalendar and the list.
            selectedTeam.calendars.remove(deletedCalendarIndex);
            notifyItemRemoved(deletedCalendarIndex);

            //updating local field. if there's more calendars - the first in the list will be the selected calendar.
            if (selectedTeam == null || selectedTeam.calendars.isEmpty()) {
                selectedCalendar = null;
            } else {
                selectedCalendar = selectedTeam.calendars.get(0);
                notifyItemChanged(0);
            }
        }
    }

    /**
     * In calendar mode there is one row per calendar, plus an add row when the team may add
     * another calendar or a subscription can unlock more: 3 calendars with either condition give 4
     * rows. In team mode the count is the teams plus the null add-team entry. With no selected
     * team, calendar mode is empty and team mode shows a single row.
     */
    @Override
    public int getItemCount() {
        if (selectedTeam == null) {
            return isShowingCalendars ? 0 : 1;
        }
        if (isShowingCalendars) {
            boolean showAddItem = PermissionManager.canAddCalendar(selectedTeam) || planHelper.canSubscribeToAddMoreCalendars();
            return selectedTeam.calendars.size() + (showAddItem ? 1 : 0);
        }
        return teams.size();
    }

    @Override
    protected int getItemLayoutId(int position) {
        return isShowingCalendars ? R.layout.home_drawer_calendar_item : R.layout.home_drawer_team_item;
    }

    @Override
    protected void bindItem(DataBoundViewHolder holder, int position, List payloads) {
        boolean isSelected;
        if (isShowingCalendars) {
            Calendar calendar = null;
            // Positions past the calendar list, which is the add row, bind a null calendar.
            if (position < selectedTeam.calendars.size()) {
                calendar = selectedTeam.calendars.get(position);
            }

            isSelected = calendar != null && calendar.equals(selectedCalendar);

            // The subscribe hint shows when the team can't add a calendar but a premium upgrade is
            // available. Every row is locked while the current plan is expired.
            ItemViewModel model = new ItemViewModel(
                    !PermissionManager.canAddCalendar(selectedTeam) && planHelper.isGoingPremiumAvailable(),
                    calendar);
            model.setLocked(planHelper.isCurrentPlanExpired());
            holder.binding.setVariable(BR.item, model);
        } else {
            Team team = null;
            if (position < teams.size()) {
                team = teams.get(position);
            }

            isSelected = team != null && team.equals(selectedTeam);

            holder.binding.setVariable(BR.viewModel, new TeamItemViewModel(team, holder.binding.getRoot().getContext()));
        }

        holder.binding.setVariable(BR.callback, getCallback());

        if (isSelected) previouslySelectedView = holder.itemView;
        holder.itemView.setActivated(isSelected);
    }

    private ActionCallback getCallback() {
        return new ActionCallback() {
            @Override
            public void onCalendarSelected(View view, Calendar calendar) {
                // For the add row, creation opens when it is permitted. Otherwise, if premium is
                // available, an analytics event is logged and the plans screen opens; if neither
                // holds, the click does nothing.
                if (calendar == null) {
                    if (PermissionManager.canAddCalendar(selectedTeam)) {
                        navigationListener.onCreateCalendar();
                    } else if (planHelper.isGoingPremiumAvailable()) {
                        analyticsManager.openPlans("add_calendar");
                        planHelper.navigate(navigationListener);
                    }
                } else if (!calendar.equals(selectedCalendar)) {
                    selectedCalendar = calendar;
                    if (previouslySelectedView != null) {
                        // Clears the remembered row, then the clicked row is activated, so
                        // exactly one row stays active.
                        previouslySelectedView.setActivated(false);
                    }
                    previouslySelectedView = view;
                    previouslySelectedView.setActivated(true);
                    navigationListener.onCalendarSelected(calendar);
                } else {
                    //The calendar clicked is the same as the currently selected.
                    navigationListener.onCloseDrawer();
                }
            }

            @Override
            public void onTeamSelected(View view, Team team) {
                if (team == null) {
                    navigationListener.onCreateTeam();
                } else {
                    // The listener hears about every real team click, with a flag saying whether
                    // that team was already selected. Only a change moves the highlight and resets
                    // the calendar to the team's first one, or to null for a team with no
                    // calendars.
                    boolean alreadySelected = team.equals(selectedTeam);
                    if (!alreadySelected) {
                        selectedTeam = team;
                        if (previouslySelectedView != null) {
                            previouslySelectedView.setActivated(false);
                        }
                        previouslySelectedView = view;
                        previouslySelectedView.setActivated(true);

                        //new team has been selected - update currently selected calendar
                        if (!selectedTeam.calendars.isEmpty()) {
                            selectedCalendar = selectedTeam.calendars.get(0);
                        } else {
                            selectedCalendar = null;
                        }
                    }

                    navigationListener.onTeamSelected(team, alreadySelected);
                }
            }
        };
    }

    /**
     * Binding model for one calendar row, where a null calendar stands for the add row. It is an
     * inner class so its balance can use the adapter's calendar helper.
     */
    public class ItemViewModel extends BaseObservable {

        @Bindable
        public final Calendar calendar;
        @Bindable
        public boolean locked;
        @Bindable
        public boolean showSubscribe;

        ItemViewModel(boolean showSubscribe, Calendar calendar) {
            this.showSubscribe = showSubscribe;
            this.calendar = calendar;
        }

        void setLocked(boolean locked) {
            this.locked = locked;
        }

        @Bindable
        public String getValue() {
            return calendar == null ? "" : NumberFormatUtil.getBalanceForDrawer(calendarHelper.getBalance(calendar));
        }
    }

    /**
     * Binding model for one team row. A null team is the add-team row: it takes its name from a
     * string resource and shows an empty balance.
     */
    public class TeamItemViewModel extends BaseObservable {
        @Bindable
        public final Team team;
        private final Context context;

        TeamItemViewModel(Team team, Context context) {
            this.team = team;
            this.context = context;
        }

        @Bindable
        public String getBalance() {
            return team == null ? "" : NumberFormatUtil.getBalanceForDrawer(teamHelper.getBalance(team));
        }

        public String getName() {
            return team == null ? context.getString(R.string.add_team) : team.name;
        }
    }

    /**
     * Click handler set on every row binding; the view is the clicked row, and a null model means
     * that row is the add row.
     */
    public interface ActionCallback {

        void onCalendarSelected(View view, Calendar calendar);

        void onTeamSelected(View view, Team team);
    }
}
