package org.kie.kogito.jobs.api.event;

import java.time.ZonedDateTime;

/**
 * A request to the jobs service, as it comes on the channel kogito-job-service-job-request-events: create a job (its
 * id, expiration time, callback endpoint and, for a repeating job, the interval between executions and how many there
 * are at most) or cancel one (its id).
 */
public class JobCloudEvent {

    public static final String CREATE_JOB_REQUEST = "CreateJobRequest";
    public static final String CANCEL_JOB_REQUEST = "CancelJobRequest";

    private final String type;
    private final String jobId;
    private final ZonedDateTime expirationTime;
    private final String callbackEndpoint;
    private final long repeatInterval;
    private final int repeatLimit;

    public JobCloudEvent(String type, String jobId, ZonedDateTime expirationTime, String callbackEndpoint, long repeatInterval, int repeatLimit) {
        this.type = type;
        this.jobId = jobId;
        this.expirationTime = expirationTime;
        this.callbackEndpoint = callbackEndpoint;
        this.repeatInterval = repeatInterval;
        this.repeatLimit = repeatLimit;
    }

    public String getType() {
        return type;
    }

    public String getJobId() {
        return jobId;
    }

    public ZonedDateTime getExpirationTime() {
        return expirationTime;
    }

    public String getCallbackEndpoint() {
        return callbackEndpoint;
    }

    /** Milliseconds between two executions of a repeating job. */
    public long getRepeatInterval() {
        return repeatInterval;
    }

    /** How many times a repeating job runs at most. */
    public int getRepeatLimit() {
        return repeatLimit;
    }

    @Override
    public String toString() {
        return type + "[jobId=" + jobId + ", expirationTime=" + expirationTime + "]";
    }
}
