// Stands in for Firebase JobDispatcher's Constraint (not served): what must hold for a job to run.
package com.firebase.jobdispatcher;

public final class Constraint {

    /** A connected network of any kind. */
    public static final int ON_ANY_NETWORK = 1 << 1;

    private Constraint() {
    }
}
