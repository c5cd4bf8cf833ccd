// Stands in for Firebase JobDispatcher's RetryStrategy (not served): how long a job that asks for a reschedule waits.
package com.firebase.jobdispatcher;

public final class RetryStrategy {

    /** 30 s, doubled after each further failed run, at most an hour. */
    public static final RetryStrategy DEFAULT_EXPONENTIAL = new RetryStrategy(30, 3600);

    private final int initialBackoff;
    private final int maximumBackoff;

    private RetryStrategy(int initialBackoff, int maximumBackoff) {
        this.initialBackoff = initialBackoff;
        this.maximumBackoff = maximumBackoff;
    }

    /** Seconds to wait after the given number of failed runs in a row (1 or more). */
    long backoffSeconds(int failures) {
        long backoff = initialBackoff;
        for (int i = 1; i < failures && backoff < maximumBackoff; i++) {
            backoff *= 2;
        }
        return Math.min(backoff, maximumBackoff);
    }
}
