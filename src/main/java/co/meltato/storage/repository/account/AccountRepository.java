/*
 * Coordinates the signed-in account across three sources: a cached local copy, the remote account
 * endpoint and an in-memory holder that exposes a stream. load emits the local copy and then the
 * remote one, and every emitted account lands in memory. Only the remote account is written back
 * locally, reported to analytics and used to refresh teams. Other reads go to the memory source,
 * so they return null until load has emitted.
 */
package co.meltato.storage.repository.account;

import co.meltato.component.analytics.AnalyticsManager;
import co.meltato.model.Account;
import co.meltato.model.billing.Plan;
import co.meltato.model.billing.UserPlan;
import co.meltato.model.user.Member;
import co.meltato.model.user.User;
import co.meltato.networking.model.EditProfileRequestData;
import co.meltato.networking.model.RemoteUserSource;
import co.meltato.storage.preference.GeneralPreferences;
import co.meltato.storage.repository.plan.PlanRepository;
import co.meltato.storage.repository.shared.Repository;
import co.meltato.storage.repository.team.TeamRepository;

import com.android.installreferrer.api.ReferrerDetails;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class AccountRepository extends Repository {
  /**
   * Install referrer details kept only in memory for other code to read and set.
   */
  private ReferrerDetails referrerDetails;

  private final TeamRepository teamRepo;
  private final PlanRepository planRepo;
  private final RemoteAccountSource remoteSource;
  private final LocalAccountSource localSource;
  private final MemoryAccountSource memorySource;
  private final RemoteUserSource remoteUserSource;
  private final AnalyticsManager analytics;
  private final GeneralPreferences generalPreferences;

  @Inject public AccountRepository(RemoteAccountSource remoteSource, LocalAccountSource localSource,
      MemoryAccountSource memorySource, RemoteUserSource remoteUserSource, TeamRepository teamRepo,
      PlanRepository planRepo, AnalyticsManager analytics, GeneralPreferences generalPreferences) {
    this.remoteSource = remoteSource;
    this.localSource = localSource;
    this.memorySource = memorySource;
    this.teamRepo = teamRepo;
    this.planRepo = planRepo;
    this.remoteUserSource = remoteUserSource;
    this.analytics = analytics;
    this.generalPreferences = generalPreferences;
  }

  @Override
  public void clear() {
    // Clears the in-memory account and the team and plan repositories. The locally stored account
    // and the referrer details are left as they are.
    memorySource.clear();
    teamRepo.clear();
    planRepo.clear();
  }

  public Flowable<Account> getStream() {
    return memorySource.getStream();
  }

  public Observable<Account> load() {
    // concatArray subscribes to the remote call only after the local read completes, so a cached
    // account shows first. If the local read errors, the remote call is not made.
    return Observable.concatArray(localSource.get(), remoteSource.getAccount().doOnNext(account -> {
      // Runs before the local save, so it sees the new id before setUser stores it in preferences.
      generalPreferences.checkForUserChange(account.user.id);
      localSource.set(account);
      analytics.setUserProperties(account);
      teamRepo.setTeams(account.teams);
    })).doOnNext(memorySource::set);
  }

  public ReferrerDetails getReferrerDetails() {
    return referrerDetails;
  }

  public void setReferrerDetails(ReferrerDetails referrerDetails) {
    this.referrerDetails = referrerDetails;
  }

  public User getOwner() {
    return memorySource.getOwner();
  }

  public Completable updateOwnerName(String newOwnerName, String newOwnerEmail) {
    // Optimistic update: the old name and email are captured, the new ones are pushed into memory
    // at once, and the old ones are restored if the remote call fails. This needs a loaded
    // account, because getOwner is dereferenced directly.
    String oldOwnerName = memorySource.getOwner().name;
    String oldOwnerEmail = memorySource.getOwner().email;
    memorySource.setOwnerNameAndEmail(newOwnerName, newOwnerEmail);
    return remoteUserSource.updateProfile(new EditProfileRequestData(newOwnerName, newOwnerEmail))
        .doOnError(e -> memorySource.setOwnerNameAndEmail(oldOwnerName, oldOwnerEmail));
  }

  public Plan getPlan() {
    return memorySource.getPlan();
  }

  public UserPlan getActivePlan() {
    return memorySource.getActivePlan();
  }

  public boolean isAccountFree() {
    return memorySource.isAccountFree();
  }

  public Observable<List<Member>> loadCollaborators() {
    return remoteUserSource.getCollaborators();
  }

  public Completable updateCollaborators(List<Member> collaborators) {
    return remoteUserSource.updateCollaborators(collaborators);
  }
}
