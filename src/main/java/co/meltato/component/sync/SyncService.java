/*
 * Uploads unsynchronized local transactions one at a time as a recurring, network-constrained job.
 * Each run rebuilds a Transaction from its stored row, category and owner, and posts it to the
 * endpoint that matches its category. On success, the local row is swapped for the server's copy.
 * A broadcast then reports the run and carries an error message when any upload failed; that
 * failure also asks the dispatcher to reschedule.
 */
package co.meltato.component.sync;

import android.content.Intent;

import co.meltato.MeltatoApplication;
import co.meltato.R;
import co.meltato.model.operation.BalanceUpdate;
import co.meltato.model.operation.Transaction;
import co.meltato.model.operation.Transfer;
import co.meltato.model.repeat.RepeatInfo;
import co.meltato.networking.model.TransactionPostBody;
import co.meltato.storage.database.Database;
import co.meltato.storage.database.dao.CategoryDao;
import co.meltato.storage.database.dao.TransactionDao;
import co.meltato.storage.database.dao.UserDao;
import co.meltato.storage.database.entity.StoredCategory;
import co.meltato.storage.database.entity.transaction.StoredTransaction;
import co.meltato.util.model.CategoryHelper;

import com.firebase.jobdispatcher.Constraint;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.firebase.jobdispatcher.Lifetime;
import com.firebase.jobdispatcher.RetryStrategy;
import com.firebase.jobdispatcher.Trigger;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

public class SyncService extends JobService {

    private static final String TAG = "sync_service";

    @Inject
    Database database;
    @Inject
    SerialRemoteCalendarSource remoteSource;
    @Inject
    CategoryHelper categoryHelper;

    private TransactionDao transactionDao;
    private CategoryDao categoryDao;
    private UserDao userDao;

    public static final String MESSAGE = "sync_result";
    public static final String ACTION_SYNC_PERFORMED = "sync_performed";

    public static void launch(FirebaseJobDispatcher jobDispatcher) {
        // Cancelling first, together with setReplaceCurrent, makes a new launch replace an earlier
        // schedule rather than add to it.
        jobDispatcher.cancel(TAG);
        jobDispatcher.mustSchedule(
                jobDispatcher.newJobBuilder()
                        .setTag(TAG)
                        .setService(SyncService.class)
                        .setLifetime(Lifetime.UNTIL_NEXT_BOOT)
                        .setConstraints(Constraint.ON_ANY_NETWORK)
                        .setRecurring(true)
                        .setRetryStrategy(RetryStrategy.DEFAULT_EXPONENTIAL)
                        .setTrigger(Trigger.executionWindow(0, 30))
                        .setReplaceCurrent(true)
                        .build()
        );
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The DAOs below come from the injected database, so injection has to happen before them.
        MeltatoApplication.getComponent().inject(this);

        transactionDao = database.transactionDao();
        categoryDao = database.categoryDao();
        userDao = database.userDao();
    }

    @Override
    public boolean onStartJob(final JobParameters job) {
        // The work runs on its own thread because database and synchronous network calls would
        // block the thread onStartJob is called on. Returning true marks the job as still running
        // until jobFinished is called.
        new Thread(() -> {
            List<StoredTransaction> transactions = transactionDao.getUnsynchronized();
            boolean syncError = false;
            for (StoredTransaction transactionEntity : transactions) {
                // With no stored category for the ID, the uncategorized category is used; a repeat
                // frequency of 0 means no repeat info.
                List<StoredCategory> storedCategoryList = categoryDao.get(transactionEntity.categoryId);

                Transaction transaction = new Transaction(transactionEntity,
                        (storedCategoryList.isEmpty() ? categoryHelper.getUncategorized() : storedCategoryList.get(0)),
                        transactionEntity.repeatFrequency == 0 ? null : new RepeatInfo(transactionEntity),
                        userDao.getUser(transactionEntity.ownerId));
                try {
                    Response<Transaction> response;
                    // Transfer is checked before balance update, so a category with both flags is
                    // posted as a transfer.
                    if (transaction.category.transfer) {
                        response = remoteSource.addTransfer(transactionEntity.calendarId, new Transfer(transaction)).execute();
                    } else if (transaction.category.balanceUpdate) {
                        response = remoteSource.addBalanceUpdate(transactionEntity.calendarId, new BalanceUpdate(transaction)).execute();
                    } else {
                        response = remoteSource.addTransactionSerially(transactionEntity.calendarId, new TransactionPostBody(transaction, transactionEntity.autocategorized)).execute();
                    }

                    // A failed response leaves the local row in place for the next run. A success
                    // with an empty body also leaves it, without flagging an error.
                    if (!response.isSuccessful()) {
                        syncError = true;
                    } else {
                        transaction = response.body();
                        if (transaction != null) {
                            // The calendar ID comes from the local row; then the old row is
                            // replaced by one built from the server's copy.
                            transaction.calendarId = transactionEntity.calendarId;
                            transactionDao.delete(transactionEntity.storedId);
                            transactionDao.insert(new StoredTransaction(transaction));
                        }
                    }
                } catch (IOException e) {
                    // A network failure only flags the error, and the loop goes on with the next
                    // transaction.
                    e.printStackTrace();
                    syncError = true;
                }
            }
            // No broadcast is sent when there was nothing to upload.
            if (transactions.size() != 0) {
                Intent intent = new Intent();
                intent.setAction(ACTION_SYNC_PERFORMED);
                if (syncError)
                    intent.putExtra(MESSAGE, R.string.sync_error);
                sendBroadcast(intent);
            }
            // Passing syncError as needsReschedule makes the dispatcher retry with the exponential
            // backoff set in launch.
            jobFinished(job, syncError);
        }).start();

        return true;
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        // Returning false tells the dispatcher not to reschedule when it stops the job early; the
        // worker thread is not interrupted here.
        return false;
    }
}
