/*
 * Loads the collaborator list once on construction, wraps it in a CollaboratorsAdapter and passes
 * it to the screen through onAdapterReady. Between onStart and onStop it listens to the account
 * stream and redraws the adapter on every emission, so the trailing row reflects the current plan.
 * Adds and removals are each sent as a one-member update tagged "create" or "delete". Loads and
 * the stream live in a container that onStop clears, while updates go to a separate container that
 * onStop leaves alone.
 */
package co.meltato.feature.settings.collaborators;

import co.meltato.MeltatoApplication;
import co.meltato.feature.billing.plans.PlanHelper;
import co.meltato.feature.common.error.RequestErrorListener;
import co.meltato.model.user.Member;
import co.meltato.storage.repository.account.AccountRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CollaboratorsViewModel {

  @Inject
  AccountRepository accountRepository;
  @Inject
  PlanHelper planHelper;

  private final CompositeDisposable disposable = new CompositeDisposable();
  private final CompositeDisposable updateDisposable = new CompositeDisposable();

  private final Callback callback;
  private final CollaboratorsAdapter.Callback adapterCallback;
  private CollaboratorsAdapter adapter;
  private List<Member> originalCollaborators;

  CollaboratorsViewModel(Callback callback, CollaboratorsAdapter.Callback adapterCallback) {
    // Injection must happen before loadCollaborators, which uses accountRepository.
    MeltatoApplication.getComponent().inject(this);
    this.callback = callback;
    this.adapterCallback = adapterCallback;
    loadCollaborators();
  }

  void onStart() {
    disposable.add(accountRepository.getStream().subscribe(v -> {
      if (adapter != null) {
        adapter.refresh();
      }
    }));
  }

  void onStop() {
    // clear() disposes pending loads but keeps the container usable for the next onStart. Updates
    // are held apart so they still reach the server.
    disposable.clear();
  }

  void addCollaborator(Member member) {
    updateCollaborators(member, "create");
  }

  void removeCollaborator(Member member) {
    // The row is removed locally before the server call. Additions skip this step because the
    // adapter has already appended the member.
    adapter.remove(member);
    updateCollaborators(member, "delete");
  }

  private void updateCollaborators(Member member, String updateOperation) {
    // The operation tag is stored on the member itself, and a retry resends that same member with
    // the same tag.
    member.operation = updateOperation;

    List<Member> members = new ArrayList<>();
    members.add(member);

    updateDisposable.add(accountRepository.updateCollaborators(members)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(() -> { }, error -> callback.handleRequestError(error,
        view -> updateCollaborators(member, updateOperation))));
  }

  private void loadCollaborators() {
    disposable.add(accountRepository.loadCollaborators()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(collaborators -> {
        // Only the first successful load is kept here. A later load after a retry does not
        // overwrite it.
        if (originalCollaborators == null) {
          originalCollaborators = collaborators;
        }

        initializeAdapter(collaborators);
      }, error -> callback.handleRequestError(error, view -> loadCollaborators())));
  }

  private void initializeAdapter(List<Member> collaborators) {
    // Each successful load builds a fresh adapter and hands it to the screen, replacing any
    // previous one.
    adapter = new CollaboratorsAdapter(planHelper, collaborators);
    adapter.setCallback(adapterCallback);
    callback.onAdapterReady(adapter);
  }

  interface Callback extends RequestErrorListener {
    void onAdapterReady(CollaboratorsAdapter adapter);
  }
}
