// Stands in for Firebase JobDispatcher's Job and Job.Builder (not served): what a scheduled job is.
package com.firebase.jobdispatcher;

public final class Job implements JobParameters {

    final GooglePlayDriver driver;
    private final String tag;
    final Class<? extends JobService> service;
    /** The constraints, OR-ed together. */
    final int constraints;
    final boolean recurring;
    final RetryStrategy retryStrategy;
    final JobTrigger trigger;
    final boolean replaceCurrent;

    private Job(Builder builder) {
        driver = builder.driver;
        tag = builder.tag;
        service = builder.service;
        constraints = builder.constraints;
        recurring = builder.recurring;
        retryStrategy = builder.retryStrategy;
        trigger = builder.trigger;
        replaceCurrent = builder.replaceCurrent;
    }

    @Override
    public String getTag() {
        return tag;
    }

    public static final class Builder {

        private final GooglePlayDriver driver;
        private String tag;
        private Class<? extends JobService> service;
        private int constraints;
        private boolean recurring;
        /**
         * The retry strategy and trigger stay null until they are set. The library's builder
         * instead starts with an immediate trigger and the default exponential retry strategy.
         */
        private RetryStrategy retryStrategy;
        private JobTrigger trigger;
        private boolean replaceCurrent;

        Builder(GooglePlayDriver driver) {
            this.driver = driver;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setService(Class<? extends JobService> service) {
            this.service = service;
            return this;
        }

        /** Jobs live in this process here, so no job outlasts a reboot whatever its lifetime. */
        public Builder setLifetime(int lifetime) {
            return this;
        }

        public Builder setConstraints(int... constraints) {
            this.constraints = 0;
            for (int constraint : constraints) {
                this.constraints |= constraint;
            }
            return this;
        }

        public Builder setRecurring(boolean recurring) {
            this.recurring = recurring;
            return this;
        }

        public Builder setRetryStrategy(RetryStrategy retryStrategy) {
            this.retryStrategy = retryStrategy;
            return this;
        }

        public Builder setTrigger(JobTrigger trigger) {
            this.trigger = trigger;
            return this;
        }

        public Builder setReplaceCurrent(boolean replaceCurrent) {
            this.replaceCurrent = replaceCurrent;
            return this;
        }

        /**
         * Builds without checking anything. The library's build validates the job first and throws
         * when the tag or the service is missing.
         */
        public Job build() {
            return new Job(this);
        }
    }
}
