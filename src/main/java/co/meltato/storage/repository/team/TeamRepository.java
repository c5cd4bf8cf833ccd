/*
 * Coordinates teams across the remote API, the database and memory, and keeps the calendar and
 * category repositories keyed to the selected team. Reads come from memory, and load fills memory
 * from the database. Add, edit, delete and leave call the server first, then update memory and the
 * database.
 */
package co.meltato.storage.repository.team;

import co.meltato.model.Team;
import co.meltato.model.user.Member;
import co.meltato.storage.repository.calendar.CalendarRepository;
import co.meltato.storage.repository.category.CategoryRepository;
import co.meltato.storage.repository.shared.Repository;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.Subject;

import java.util.List;

import javax.inject.Inject;

public class TeamRepository extends Repository {
	private final RemoteTeamSource remoteSource;
	private final LocalTeamSource localSource;
	private final MemoryTeamSource memorySource;
	private final CalendarRepository calendarRepository;
	private final CategoryRepository categoryRepository;

	@Inject
	public TeamRepository(RemoteTeamSource remoteSource,
	                      LocalTeamSource localSource,
	                      MemoryTeamSource memorySource,
	                      CalendarRepository calendarRepository,
	                      CategoryRepository categoryRepository) {
		this.remoteSource = remoteSource;
		this.localSource = localSource;
		this.memorySource = memorySource;
		this.calendarRepository = calendarRepository;
		this.categoryRepository = categoryRepository;
	}

	@Override
	public void clear() {
		// Clears memory and the dependent repositories; the database is left as is.
		memorySource.clear();
		calendarRepository.clear();
		categoryRepository.clear();
	}

	public Subject<List<Team>> getAll() {
		return memorySource.getStream();
	}

	public Observable<List<Team>> load() {
		return localSource.getAll()
				.doOnNext(teams -> {
					// An empty database result keeps whatever memory already holds.
					if (!teams.isEmpty()) {
						memorySource.set(teams);
					}
				})
				.flatMap(teams -> reloadLocalDependentRepos());
	}

	public List<Team> getTeams() {
		return memorySource.get();
	}

	public void setTeams(List<Team> teams) {
		// Memory is set first so the selection exists before the dependent repositories are
		// rekeyed, and the list is then saved locally.
		memorySource.set(teams);
		reloadRemoteDependentRepos();
		localSource.insert(teams);
	}

	// fast, local only
	public Team getSelectedTeam() {
		return memorySource.getSelected();
	}

	// reloads the dependent repositories from remote when the selection changes
	public void setSelectedTeam(Team team) {
		// Selecting the team that is already selected does nothing, so no remote reload runs.
		if (!team.equals(memorySource.getSelected())) {
			memorySource.setSelected(team);
			reloadRemoteDependentRepos();
		}
	}

	private Observable reloadLocalDependentRepos() {
		// Returns the merged emissions of both local reloads. With no selection, the stream
		// completes empty.
		Team team = memorySource.getSelected();
		if (team != null) {
			// Rekeying runs at subscription, before the reloads that read the new id.
			return Observable.fromCallable(() -> {
					categoryRepository.setIdentifier(team.id);
					calendarRepository.setIdentifier(team.id);
					return team;
			})
					.flatMap((t) -> Observable.merge(
							calendarRepository.setAndReloadFromLocal(t.calendars).subscribeOn(Schedulers.io()),
							categoryRepository.loadFromLocal().subscribeOn(Schedulers.io())
					));
		}
		return Observable.empty();
	}

	private void reloadRemoteDependentRepos() {
		Team team = memorySource.getSelected();
		if (team != null) {
			categoryRepository.setIdentifier(team.id);
			calendarRepository.setIdentifier(team.id);
			calendarRepository.setAndReloadFromRemote(team.calendars);
			// Category loading is fire-and-forget: errors are swallowed and this method returns at
			// once.
			categoryRepository.load()
					.subscribeOn(Schedulers.io())
					.subscribe(categories -> {}, throwable -> {});
		}
	}

	public Observable<Team> add(Team team) {
		return remoteSource.add(team)
				.doOnNext((createdTeam) -> {
					// The server's returned team, not the argument, is stored in memory and in the
					// database.
					memorySource.add(createdTeam);
					reloadRemoteDependentRepos();
					localSource.insert(createdTeam);
				});
	}

	public Observable<Team> edit(Team team) {
		return remoteSource.edit(team.id, team)
				.doOnNext((updatedTeam) -> {
					memorySource.update(updatedTeam);
					localSource.insert(updatedTeam);
				});
	}

	public Completable delete() {
		// The selection is read when delete is called, and local removal runs only after the
		// server call succeeds.
		return remoteSource.delete(memorySource.getSelected().id)
				.andThen(getDeleteConsumer());
	}

	public Completable leave() {
		return remoteSource.leave(memorySource.getSelected().id)
				.andThen(getDeleteConsumer());
	}

	private Completable getDeleteConsumer() {
		return Completable.fromAction(() -> {
			// Local rows are deleted first, because memorySource.delete changes the selection.
			localSource.delete(memorySource.getSelected());
			memorySource.delete();
		});
	}

	public Observable<List<Member>> getMembers() {
		// The selection is captured when getMembers is called, not when the stream is subscribed.
		return Observable.just(memorySource.getSelected())
				.flatMap(team -> remoteSource.getMembers(team.id));
	}
}
