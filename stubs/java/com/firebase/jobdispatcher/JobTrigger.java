// Stands in for Firebase JobDispatcher's JobTrigger (not served): when a job may run.
package com.firebase.jobdispatcher;

public final class JobTrigger {

    /** Seconds from scheduling to the first run. */
    final int windowStart;
    /** Seconds from scheduling at the latest; also from each run of a recurring job to its next. */
    final int windowEnd;

    JobTrigger(int windowStart, int windowEnd) {
        this.windowStart = windowStart;
        this.windowEnd = windowEnd;
    }
}
