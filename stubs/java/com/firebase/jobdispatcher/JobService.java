// Stands in for Firebase JobDispatcher's JobService (not served): the service a job runs in, bound with ACTION_EXECUTE.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public abstract class JobService extends Service {

    public static final String ACTION_EXECUTE = "com.firebase.jobdispatcher.ACTION_EXECUTE";

    /**
     * Called on the main thread. Returns true if the work goes on elsewhere until jobFinished is
     * called, false if the job is done.
     */
    public abstract boolean onStartJob(JobParameters job);

    /** Not called by this stand-in: a running job is never stopped. */
    public abstract boolean onStopJob(JobParameters job);

    /** May be called from any thread; needsReschedule runs the job again under its retry strategy. */
    public final void jobFinished(JobParameters job, boolean needsReschedule) {
        ((Job) job).driver.onJobFinished((Job) job, needsReschedule);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    /** The driver binds in this process and starts jobs through this. */
    final class LocalBinder extends Binder {

        void start(Job job) {
            if (!onStartJob(job)) {
                jobFinished(job, false);
            }
        }
    }
}
