// Stands in for Firebase JobDispatcher (com.firebase:firebase-jobdispatcher, not served): the dispatcher the app schedules its jobs with.
package com.firebase.jobdispatcher;

public final class FirebaseJobDispatcher {

    private final GooglePlayDriver driver;

    public FirebaseJobDispatcher(GooglePlayDriver driver) {
        this.driver = driver;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder(driver);
    }

    /** Scheduling can't fail here, so nothing is thrown. */
    public void mustSchedule(Job job) {
        driver.schedule(job);
    }

    /** A job of that tag that is already running goes on; it is just not run again. */
    public void cancel(String tag) {
        driver.cancel(tag);
    }
}
