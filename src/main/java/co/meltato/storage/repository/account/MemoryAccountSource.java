/*
 * Holds the current account in memory and republishes it on a BehaviorProcessor, so new
 * subscribers get the latest account at once. The getters return null until set has received an
 * account.
 */
package co.meltato.storage.repository.account;

import co.meltato.model.Account;
import co.meltato.model.billing.Plan;
import co.meltato.model.billing.UserPlan;
import co.meltato.model.user.User;

import io.reactivex.Flowable;
import io.reactivex.processors.BehaviorProcessor;

import javax.inject.Inject;

public class MemoryAccountSource {
  private Account account;
  /**
   * Stays false until an account with both a plan and a user arrives. Otherwise it keeps its last
   * value, including after clear.
   */
  private boolean isAccountFree;
  private final BehaviorProcessor<Account> stream = BehaviorProcessor.create();

  @Inject public MemoryAccountSource() { }

  void setOwnerNameAndEmail(String ownerName, String ownerEmail) {
    // Edits the held Account object in place and re-emits it. This requires set to have stored an
    // account first.
    account.user.name = ownerName;
    account.user.email = ownerEmail;
    stream.onNext(account);
  }

  public Flowable<Account> getStream() {
    return stream;
  }

  public User getOwner() {
    return account == null ? null : account.user;
  }

  public Plan getPlan() {
    return account == null ? null : account.plan;
  }

  public UserPlan getActivePlan(){
    return account == null ? null : account.activePlan;
  }

  public boolean isAccountFree() {
    return isAccountFree;
  }

  public void set(Account account) {
    if (account != null) {
      this.account = account;
      // A null account is ignored entirely. An account missing its plan or user is still stored
      // and emitted, but leaves the free flag unchanged.
      if (account.plan!=null && account.user!=null){
        this.isAccountFree = account.plan.free;
      }
      stream.onNext(account);
    }
  }

  public void clear() {
    // Only drops the reference: nothing is emitted, so stream subscribers keep the last account.
    account = null;
  }
}
