/*
 * Keeps the team list and the selected team in memory and saves the selected team id in
 * preferences. After each change except clear, it pushes the list to stream subscribers.
 */
package co.meltato.storage.repository.team;

import co.meltato.model.Team;
import co.meltato.storage.preference.CachePreferences;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MemoryTeamSource {
	private final List<Team> teams = new ArrayList<>();
	/**
	 * A PublishSubject replays nothing, so subscribers only see lists pushed after they subscribe.
	 */
	private final Subject<List<Team>> stream = PublishSubject.create();
	private final CachePreferences preferences;
	private Team selected;

	@Inject
	public MemoryTeamSource(CachePreferences preferences) {
		this.preferences = preferences;
	}

	public Subject<List<Team>> getStream() {
		return stream;
	}

	public List<Team> get() {
		return teams;
	}

	public void set(List<Team> teams) {
		this.teams.clear();
		this.teams.addAll(teams);

		int team = preferences.getSelectedTeam();
		Team selectedTeam = null;
		// There is no break, so if several teams share the id, the last match wins.
		for (Team t : this.teams) {
			if (team == t.id) {
				selectedTeam = t;
			}
		}
		if (selectedTeam == null && !this.teams.isEmpty()) {
			//default to first
			selectedTeam = this.teams.get(0);
		}
		if (selectedTeam != null) {
			setSelected(selectedTeam);
		}
		// Emits the argument list, not the internal copy.
		stream.onNext(teams);
	}

	public Team getSelected() {
		return selected;
	}

	public void setSelected(Team team) {
		selected = team;
		preferences.setSelectedTeam(team.id);
	}

	public void add(Team team) {
		// A new team starts with an empty calendar list and becomes the selection.
		team.calendars = new ArrayList<>();
		teams.add(team);
		setSelected(team);
		stream.onNext(teams);
	}

	public void update(Team team) {
		// Matching uses Team.equals. The replacement inherits the stored calendars and becomes
		// selected without writing preferences.
		int index = teams.indexOf(team);
		if (index != -1) {
			team.calendars = teams.get(index).calendars;
			teams.set(index, team);
			selected = team;
			stream.onNext(teams);
		}
	}

	public void delete() {
		teams.remove(selected);
		preferences.removeSelectedCalendarForTeam(selected.id);
		if (!teams.isEmpty()) {
			setSelected(teams.get(0));
		} else {
			selected = null;
		}
		stream.onNext(teams);
	}

	public void clear() {
		teams.clear();
		selected = null;
	}
}
