/*
 * Reads and writes teams through the database DAOs. Loading joins each stored team with its owner
 * and calendars, and saving splits teams into user, calendar and team rows. Deleting removes the
 * team, its calendars and their transactions.
 */
package co.meltato.storage.repository.team;

import co.meltato.model.Team;
import co.meltato.model.calendar.Calendar;
import co.meltato.storage.database.Database;
import co.meltato.storage.database.dao.CalendarDao;
import co.meltato.storage.database.dao.TeamDao;
import co.meltato.storage.database.dao.TransactionDao;
import co.meltato.storage.database.dao.UserDao;
import co.meltato.storage.database.entity.StoredCalendar;
import co.meltato.storage.database.entity.StoredTeam;
import co.meltato.storage.preference.CachePreferences;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class LocalTeamSource {
	private final TeamDao teamDao;
	private final UserDao userDao;
	private final CalendarDao calendarDao;
	private final TransactionDao transactionDao;
	private final CachePreferences preferenceCache;

	@Inject
	public LocalTeamSource(Database database, CachePreferences preferenceCache) {
		this.teamDao = database.teamDao();
		this.userDao = database.userDao();
		this.calendarDao = database.calendarDao();
		this.transactionDao = database.transactionDao();
		this.preferenceCache = preferenceCache;
	}

	public Observable<List<Team>> getAll() {
		// Teams are queried for the user kept in preferences. Each emitted list is rebuilt into
		// Team models, with the owner and calendars looked up synchronously for each team.
		return teamDao.getAll(preferenceCache.getUser()).toObservable().flatMap(list -> {
			List<Team> teams = new ArrayList<>(list.size());
			for (StoredTeam storedTeam : list) {
				Team team = new Team(storedTeam, userDao.getUser(storedTeam.ownerId));
				List<StoredCalendar> storedCalendars = calendarDao.getCalendars(team.id);
				// A null or empty calendar list leaves team.calendars as the Team constructor set
				// it.
				if (storedCalendars != null && !storedCalendars.isEmpty()) {
					for (StoredCalendar storedCalendar : storedCalendars) {
						team.calendars.add(new Calendar(storedCalendar));
					}
				}
				teams.add(team);
			}
			return Observable.just(teams);
		});
	}

	public void insert(List<Team> teams) {
		// Hash sets drop equal entries, so an owner shared by several teams is inserted once.
		Set<StoredTeam> storedTeams = new HashSet<>();
		Set<StoredCalendar> storedCalendars = new HashSet<>();
		Set users = new HashSet<>();
		for (Team team : teams) {
			storedTeams.add(new StoredTeam(team));
			for (Calendar calendar : team.calendars) {
				storedCalendars.add(new StoredCalendar(calendar, team.id));
			}
			users.add(team.owner);
		}
		// Owners and calendars are inserted before the team rows.
		userDao.insert(new ArrayList(users));
		calendarDao.insert(new ArrayList<>(storedCalendars));
		teamDao.insert(new ArrayList<>(storedTeams));
	}

	/**
	 * Writes only the team row, leaving the owner and calendars untouched.
	 */
	public void insert(Team team) {
		teamDao.insert(new StoredTeam(team));
	}

	public void delete(Team team) {
		teamDao.delete(team.id);
		calendarDao.deleteForTeam(team.id);
		// Transactions are removed using the calendars held on the passed team, not the stored
		// ones.
		for (Calendar calendar : team.calendars) {
			transactionDao.deleteForCalendar(calendar.id);
		}
	}
}
