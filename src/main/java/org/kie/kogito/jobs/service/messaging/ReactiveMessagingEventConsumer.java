/*
 * Checks each job request and routes it: a create that carries an id and an expiration time
 * becomes a SCHEDULED JobDetails handed to the scheduler, a cancel passes only its id on, and
 * every other request is nacked. Acknowledgment is manual, so the returned Uni finishes only when
 * the ack or nack stage does.
 */
package org.kie.kogito.jobs.service.messaging;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.eclipse.microprofile.reactive.messaging.Acknowledgment;
import org.eclipse.microprofile.reactive.messaging.Incoming;
import org.eclipse.microprofile.reactive.messaging.Message;
import org.kie.kogito.jobs.api.event.JobCloudEvent;
import org.kie.kogito.jobs.service.model.job.JobDetails;
import org.kie.kogito.jobs.service.scheduler.impl.TimerDelegateJobScheduler;

import io.smallrye.mutiny.Uni;

/**
 * Takes the job requests of the channel kogito-job-service-job-request-events: a valid one is handed to the scheduler
 * and acked, any other is nacked and changes nothing.
 */
@ApplicationScoped
public class ReactiveMessagingEventConsumer {

    public static final String REQUEST_EVENTS_CHANNEL = "kogito-job-service-job-request-events";

    @Inject
    TimerDelegateJobScheduler scheduler;

    @Incoming(REQUEST_EVENTS_CHANNEL)
    @Acknowledgment(Acknowledgment.Strategy.MANUAL)
    public Uni<Void> onKogitoServiceRequest(Message<JobCloudEvent> message) {
        JobCloudEvent event = message.getPayload();
        // The id check runs before the type check, so a request with no id is refused whatever its
        // type, even an unknown one.
        if (event.getJobId() == null) {
            return refuse(message, "no job id");
        }
        if (JobCloudEvent.CREATE_JOB_REQUEST.equals(event.getType())) {
            // Only a create needs an expiration time; a cancel with none still goes through.
            if (event.getExpirationTime() == null) {
                return refuse(message, "no expiration time");
            }
            // A new job starts with an execution counter of 0; its callback endpoint, repeat
            // interval and repeat limit are copied without checks.
            scheduler.schedule(new JobDetails(event.getJobId(), event.getExpirationTime(), event.getCallbackEndpoint(),
                    event.getRepeatInterval(), event.getRepeatLimit(), 0, JobDetails.Status.SCHEDULED));
        } else if (JobCloudEvent.CANCEL_JOB_REQUEST.equals(event.getType())) {
            scheduler.cancel(event.getJobId());
        } else {
            return refuse(message, "unknown type");
        }
        // The ack is sent only after schedule or cancel returns; if either throws, the exception
        // leaves this method and neither ack nor nack is sent.
        return Uni.createFrom().completionStage(message.ack());
    }

    private static Uni<Void> refuse(Message<JobCloudEvent> message, String reason) {
        // The nack reason embeds the payload's toString, e.g. "Job request refused, no job id:
        // CreateJobRequest[jobId=null, expirationTime=...]".
        return Uni.createFrom().completionStage(message.nack(new IllegalArgumentException("Job request refused, " + reason + ": " + message.getPayload())));
    }
}
