/*
 * Bindable header model for the drawer. Its team name and balance depend on whether the drawer
 * lists calendars or teams, and they read the selected team from the repository on every binding.
 * Callers push mode, account, team and balance changes in, and each of these setters notifies only
 * the bound properties it affects.
 */
package co.meltato.feature.home.drawer;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import co.meltato.BR;
import co.meltato.MeltatoApplication;
import co.meltato.R;
import co.meltato.model.Account;
import co.meltato.model.billing.Plan;
import co.meltato.model.user.User;
import co.meltato.storage.preference.GeneralPreferences;
import co.meltato.storage.repository.team.TeamRepository;
import co.meltato.util.NumberFormatUtil;
import co.meltato.util.model.TeamHelper;

import javax.inject.Inject;

public class DrawerHeaderViewModel extends BaseObservable {

    @Inject
    TeamRepository teamRepository;
    @Inject
    TeamHelper teamHelper;
    @Inject
    GeneralPreferences generalPreferences;

    @Bindable
    public User user;
    @Bindable
    public Plan plan;

    private final Context context;
    private boolean isDrawerShowingCalendars;

    public DrawerHeaderViewModel(Context context, boolean isDrawerShowingCalendars) {
        // Fields are injected first, since every team getter and the dark-mode getter read them.
        MeltatoApplication.getComponent().inject(this);

        this.context = context;
        this.isDrawerShowingCalendars = isDrawerShowingCalendars;
    }

    @Bindable
    public Boolean getDarkMode() {
        return generalPreferences.getDarkMode();
    }

    /**
     * Team mode always shows the change-team label. Calendar mode shows the selected team's name,
     * or that label when no team is selected.
     */
    @Bindable
    public String getTeamName() {
        if (!isDrawerShowingCalendars) {
            return context.getString(R.string.change_team);
        }

        return teamRepository.getSelectedTeam() == null ? context.getString(R.string.change_team) : teamRepository.getSelectedTeam().name;
    }

    @Bindable
    public String getTeamBalance() {
        // Calendar mode shows the selected team's balance, or an empty string without a team; team
        // mode shows the sum over all teams.
        if (isDrawerShowingCalendars) {
            if (teamRepository.getSelectedTeam() == null) return "";
            return NumberFormatUtil.getBalanceForDrawer(teamHelper.getBalance(teamRepository.getSelectedTeam()));
        } else {
            return NumberFormatUtil.getBalanceForDrawer(teamHelper.getTeamBalanceSum());
        }
    }

    public void setDrawerShowingCalendars(boolean drawerShowingCalendars) {
        isDrawerShowingCalendars = drawerShowingCalendars;
        notifyTeamProperties();
    }

    public void setAccount(Account account) {
        user = account.user;
        plan = account.plan;
        // User and plan are plain fields rather than notifying setters, so every binding is
        // refreshed.
        notifyChange();
    }

    public void onTeamsUpdated() {
        notifyTeamProperties();
    }

    public void onBalancesUpdated() {
        notifyPropertyChanged(BR.teamBalance);
    }

    private void notifyTeamProperties() {
        notifyPropertyChanged(BR.teamName);
        notifyPropertyChanged(BR.teamBalance);
    }

}
