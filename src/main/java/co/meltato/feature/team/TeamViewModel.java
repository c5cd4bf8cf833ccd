package co.meltato.feature.team;

import android.text.Editable;
import android.text.TextUtils;

import co.meltato.MeltatoApplication;
import co.meltato.R;
import co.meltato.component.analytics.AnalyticsManager;
import co.meltato.feature.common.error.ErrorHandlerViewModel;
import co.meltato.feature.common.error.RequestErrorListener;
import co.meltato.model.Team;
import co.meltato.model.user.Member;
import co.meltato.networking.NetworkStatusMonitor;
import co.meltato.storage.repository.account.AccountRepository;
import co.meltato.storage.repository.team.TeamRepository;
import co.meltato.util.StringUtils;
import co.meltato.util.model.PermissionManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Behind the team screen: creates a team, or renames, deletes or leaves the selected one, and
 * invites or removes its members by e-mail. Member changes are kept until save, then sent with the
 * name, each member carrying its operation.
 */
public class TeamViewModel extends ErrorHandlerViewModel {

    @Inject AccountRepository accountRepository;
    @Inject TeamRepository teamRepository;
    @Inject AnalyticsManager analytics;
    @Inject NetworkStatusMonitor networkStatusMonitor;

    private final Callback callback;
    private final CompositeDisposable disposable = new CompositeDisposable();

    /**
     * The selected team, or null while a new team is being created.
     */
    private final Team team;

    /**
     * The members as shown, owner included, and the invites and removals not sent yet.
     */
    private final List<Member> members = new ArrayList<>();
    private final List<Member> changes = new ArrayList<>();

    private String name;

    public TeamViewModel(Callback callback, boolean newTeam) {
        super(callback);
        MeltatoApplication.getComponent().inject(this);
        this.callback = callback;
        this.team = newTeam ? null : teamRepository.getSelectedTeam();
        this.name = team == null ? null : team.name;
    }

    public boolean isNew() {
        return team == null;
    }

    public String getName() {
        return name;
    }

    public void afterNameChanged(Editable editable) {
        name = editable.toString();
    }

    public List<Member> getMembers() {
        return members;
    }

    /**
     * Only the owner may delete; the team flags that with the delete permission.
     */
    public boolean canDelete() {
        return team != null && PermissionManager.canDelete(team);
    }

    /**
     * Every member but the owner can leave.
     */
    public boolean canLeave() {
        return team != null && !team.owner.equals(accountRepository.getOwner());
    }

    /**
     * Whether members may be invited or removed at all: a new team, or the add-member permission.
     * canAddMember also applies the member limit.
     */
    public boolean canManageMembers() {
        return team == null || PermissionManager.canAddMember(team);
    }

    /**
     * A new team takes the limit of the creator's plan, an existing one its own. -1 means
     * unlimited; the owner does not count.
     */
    public boolean canAddMember() {
        if (team != null && !PermissionManager.canAddMember(team)) {
            return false;
        }

        int limit = team == null ? accountRepository.getPlan().maxMemberCount : team.maxMemberCount;
        int count = 0;
        for (Member member : members) {
            if (!member.owner) count++;
        }
        return limit == -1 || count < limit;
    }

    public void onStart() {
        if (team != null && members.isEmpty()) {
            loadMembers();
        }
    }

    public void onStop() {
        disposable.clear();
    }

    private void loadMembers() {
        disposable.add(teamRepository.getMembers()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loaded -> {
                    members.clear();
                    members.addAll(loaded);
                    callback.onMembersChanged();
                }, e -> getErrorListener().handleRequestError(e, view -> loadMembers())));
    }

    /**
     * The address must be valid, new to the team and within the member limit.
     */
    public void invite(String email) {
        if (!StringUtils.isValidEmail(email)) {
            callback.onShowError(R.string.error_invalid_email);
            return;
        }
        for (Member member : members) {
            if (email.equalsIgnoreCase(member.email)) {
                callback.onShowError(R.string.error_allready_a_member);
                return;
            }
        }
        if (!canAddMember()) {
            callback.onMemberLimitReached();
            return;
        }

        Member member = new Member(email);
        member.operation = Member.Operation.SHARE;
        members.add(member);
        changes.add(member);
        callback.onMembersChanged();
    }

    /**
     * An invite not sent yet is just dropped; anyone else is sent as a removal on save.
     */
    public void remove(Member member) {
        members.remove(member);
        if (!changes.remove(member)) {
            member.operation = Member.Operation.REMOVE;
            changes.add(member);
        }
        callback.onMembersChanged();
    }

    /**
     * A blank name is refused. A new team is created with its invites; an existing one is renamed
     * and gets the member changes.
     */
    public void save() {
        if (TextUtils.isEmpty(name) || name.trim().isEmpty()) {
            callback.onShowError(R.string.error_invalid_name);
            return;
        }
        if (!isOnline()) return;

        Team changed = team == null ? new Team(accountRepository.getOwner()) : new Team(team, team.owner);
        changed.name = name.trim();
        changed.members = new ArrayList<>(changes);

        Observable<Team> request = team == null ? teamRepository.add(changed) : teamRepository.edit(changed);
        disposable.add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> {
                    if (team == null) analytics.log("team_create");
                    callback.close();
                }, e -> getErrorListener().handleRequestError(e, view -> save())));
    }

    /**
     * Deletes the selected team with its calendars and transactions.
     */
    public void delete() {
        if (!isOnline()) return;

        disposable.add(teamRepository.delete()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    analytics.log("team_delete");
                    callback.close();
                }, e -> getErrorListener().handleRequestError(e, view -> delete())));
    }

    public void leave() {
        if (!isOnline()) return;

        disposable.add(teamRepository.leave()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    analytics.log("team_leave");
                    callback.close();
                }, e -> getErrorListener().handleRequestError(e, view -> leave())));
    }

    /**
     * Teams change on the server only, so nothing is tried offline.
     */
    private boolean isOnline() {
        if (!networkStatusMonitor.isConnectionAvailable()) {
            getErrorListener().handleRequestError(R.string.error_cannot_perform_offline);
            return false;
        }
        return true;
    }

    /**
     * Implemented by the team screen.
     */
    public interface Callback extends RequestErrorListener {
        void onMembersChanged();

        void onShowError(int stringRes);

        /**
         * The plan allows no more members; the screen may offer an upgrade.
         */
        void onMemberLimitReached();

        /**
         * The team was saved, deleted or left.
         */
        void close();
    }
}
