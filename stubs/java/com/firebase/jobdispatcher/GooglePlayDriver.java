// Stands in for Firebase JobDispatcher's GooglePlayDriver (not served): runs the jobs in this process instead of through Google Play services.
package com.firebase.jobdispatcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * A job becomes due at the start of its trigger window and runs as soon as its constraints hold
 * (a connected network for ON_ANY_NETWORK, checked again whenever a network comes up) and no job
 * of its tag is running. It runs in its JobService, bound with ACTION_EXECUTE as the library does.
 * A recurring job is due again the window's end after each run; a run that asks for a reschedule
 * is due again after the retry strategy's backoff. All state lives on the main thread.
 */
public final class GooglePlayDriver {

    private final Context context;
    private final ConnectivityManager connectivityManager;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** The scheduled job of each tag. */
    private final Map<String, Job> jobs = new HashMap<>();
    /** Jobs whose time has come, waiting for a network or for their tag's running job. */
    private final Set<Job> due = new LinkedHashSet<>();
    /** The binding that keeps the service of each running tag alive. */
    private final Map<String, ServiceConnection> running = new HashMap<>();
    /** Runs in a row that asked for a reschedule, per tag. */
    private final Map<String, Integer> failures = new HashMap<>();

    public GooglePlayDriver(Context context) {
        this.context = context.getApplicationContext();
        connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        connectivityManager.registerNetworkCallback(
                new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
                new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        handler.post(GooglePlayDriver.this::runDue);
                    }
                });
    }

    void schedule(Job job) {
        handler.post(() -> {
            Job current = jobs.get(job.getTag());
            if (current != null) {
                if (!job.replaceCurrent) {
                    return;
                }
                drop(current);
            }
            jobs.put(job.getTag(), job);
            failures.remove(job.getTag());
            runAfter(job, job.trigger.windowStart);
        });
    }

    void cancel(String tag) {
        handler.post(() -> {
            Job job = jobs.remove(tag);
            if (job != null) {
                drop(job);
            }
            failures.remove(tag);
        });
    }

    /** Called through JobService.jobFinished, from any thread. */
    void onJobFinished(Job job, boolean needsReschedule) {
        handler.post(() -> {
            String tag = job.getTag();
            context.unbindService(running.remove(tag));
            // A job cancelled or replaced while it ran is not run again.
            if (jobs.get(tag) == job) {
                if (needsReschedule) {
                    Integer failed = failures.get(tag);
                    failed = failed == null ? 1 : failed + 1;
                    failures.put(tag, failed);
                    runAfter(job, job.retryStrategy.backoffSeconds(failed));
                } else {
                    failures.remove(tag);
                    if (job.recurring) {
                        runAfter(job, job.trigger.windowEnd);
                    } else {
                        jobs.remove(tag);
                    }
                }
            }
            runDue();
        });
    }

    private void drop(Job job) {
        handler.removeCallbacksAndMessages(job);
        due.remove(job);
    }

    private void runAfter(Job job, long seconds) {
        handler.postAtTime(() -> {
            due.add(job);
            runDue();
        }, job, SystemClock.uptimeMillis() + seconds * 1000);
    }

    private void runDue() {
        for (Iterator<Job> it = due.iterator(); it.hasNext(); ) {
            Job job = it.next();
            if (!running.containsKey(job.getTag()) && constraintsHold(job)) {
                it.remove();
                start(job);
            }
        }
    }

    private boolean constraintsHold(Job job) {
        if ((job.constraints & Constraint.ON_ANY_NETWORK) == 0) {
            return true;
        }
        NetworkInfo network = connectivityManager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** The framework creates the service; once it is bound, the job starts in it. */
    private void start(Job job) {
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                ((JobService.LocalBinder) binder).start(job);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        running.put(job.getTag(), connection);
        Intent intent = new Intent(JobService.ACTION_EXECUTE).setClassName(context, job.service.getName());
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }
}
