/*
 * Reads and writes the account in local storage. The user id is kept in cache preferences, and the
 * user and plan rows are kept in the database through their DAOs.
 */
package co.meltato.storage.repository.account;

import co.meltato.model.Account;
import co.meltato.storage.database.Database;
import co.meltato.storage.database.dao.PlanDao;
import co.meltato.storage.database.dao.UserDao;
import co.meltato.storage.preference.CachePreferences;

import io.reactivex.Observable;

import javax.inject.Inject;

public class LocalAccountSource {

  private final UserDao userDao;
  private final PlanDao planDao;
  private final CachePreferences preferences;

  @Inject public LocalAccountSource(Database database, CachePreferences preferences) {
    this.userDao = database.userDao();
    this.planDao = database.planDao();
    this.preferences = preferences;
  }

  public Observable<Account> get() {
    // fromCallable defers both queries until subscription. The user is looked up by the id that
    // set saved in preferences.
    return Observable.fromCallable(() -> new Account(userDao.getUser(preferences.getUser()),
      planDao.getPlan()));
  }

  public void set(Account account) {
    // The id is saved before the rows so that a later get looks up this user.
    preferences.setUser(account.user.id);
    userDao.insert(account.user);
    planDao.insert(account.plan);
  }

}
