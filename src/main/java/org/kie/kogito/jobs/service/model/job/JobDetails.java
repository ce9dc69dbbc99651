package org.kie.kogito.jobs.service.model.job;

import java.time.ZonedDateTime;

/**
 * A job as the service holds it: when it fires next, where it calls back, how it repeats and its status. Each change
 * makes a new JobDetails, so that a status event keeps the state it was sent with.
 */
public class JobDetails {

    public enum Status {
        SCHEDULED,
        EXECUTED,
        ERROR,
        CANCELED
    }

    private final String id;
    private final ZonedDateTime trigger;
    private final String callbackEndpoint;
    private final long repeatInterval;
    private final int repeatLimit;
    private final int executionCounter;
    private final Status status;

    public JobDetails(String id, ZonedDateTime trigger, String callbackEndpoint, long repeatInterval, int repeatLimit, int executionCounter, Status status) {
        this.id = id;
        this.trigger = trigger;
        this.callbackEndpoint = callbackEndpoint;
        this.repeatInterval = repeatInterval;
        this.repeatLimit = repeatLimit;
        this.executionCounter = executionCounter;
        this.status = status;
    }

    public JobDetails with(ZonedDateTime trigger, int executionCounter, Status status) {
        return new JobDetails(id, trigger, callbackEndpoint, repeatInterval, repeatLimit, executionCounter, status);
    }

    public String getId() {
        return id;
    }

    public ZonedDateTime getTrigger() {
        return trigger;
    }

    public String getCallbackEndpoint() {
        return callbackEndpoint;
    }

    public long getRepeatInterval() {
        return repeatInterval;
    }

    public int getRepeatLimit() {
        return repeatLimit;
    }

    public int getExecutionCounter() {
        return executionCounter;
    }

    public Status getStatus() {
        return status;
    }
}
