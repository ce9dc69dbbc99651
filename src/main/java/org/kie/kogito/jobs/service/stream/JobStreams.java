/*
 * Passes each internal event on unchanged from the channel it is sent to, to the matching events
 * channel. Status changes and successes are marked with @Broadcast, so each of their events
 * reaches every subscriber of the events channel. Errors go from job-error to job-error-events
 * through a method with no @Broadcast annotation.
 */
package org.kie.kogito.jobs.service.stream;

import javax.enterprise.context.ApplicationScoped;

import org.eclipse.microprofile.reactive.messaging.Incoming;
import org.eclipse.microprofile.reactive.messaging.Outgoing;
import org.kie.kogito.jobs.service.model.JobExecutionResponse;
import org.kie.kogito.jobs.service.model.job.JobDetails;

import io.smallrye.reactive.messaging.annotations.Broadcast;

/**
 * The service's internal streams: what is sent on the emitters job-status-change, job-success and job-error is
 * broadcast to the channels that the scheduler and the publishers listen to.
 */
@ApplicationScoped
public class JobStreams {

    public static final String JOB_STATUS_CHANGE = "job-status-change";
    public static final String JOB_SUCCESS = "job-success";
    public static final String JOB_ERROR = "job-error";
    public static final String JOB_STATUS_CHANGE_EVENTS = "job-status-change-events";
    public static final String JOB_SUCCESS_EVENTS = "job-success-events";
    public static final String JOB_ERROR_EVENTS = "job-error-events";

    /**
     * Identity method: the only purpose is the channel wiring, so changing the returned object
     * changes what every listener on job-status-change-events sees.
     */
    @Incoming(JOB_STATUS_CHANGE)
    @Outgoing(JOB_STATUS_CHANGE_EVENTS)
    @Broadcast
    public JobDetails jobStatusChangeBroadcast(JobDetails job) {
        return job;
    }

    @Incoming(JOB_SUCCESS)
    @Outgoing(JOB_SUCCESS_EVENTS)
    @Broadcast
    public JobExecutionResponse jobSuccessBroadcast(JobExecutionResponse response) {
        return response;
    }

    /**
     * Returns the response as it came, so listeners on job-error-events get the same job id and
     * message that was sent on job-error.
     */
    @Incoming(JOB_ERROR)
    @Outgoing(JOB_ERROR_EVENTS)
    public JobExecutionResponse jobErrorBroadcast(JobExecutionResponse response) {
        return response;
    }
}
