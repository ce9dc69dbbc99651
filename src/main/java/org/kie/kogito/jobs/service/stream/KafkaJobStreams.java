/*
 * Turns each JobDetails arriving on job-status-change-events into a JSON text with its id, status
 * name, trigger and execution counter, and sends that on the outside channel through an emitter
 * looked up in the channel registry.
 */
package org.kie.kogito.jobs.service.stream;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.eclipse.microprofile.reactive.messaging.Emitter;
import org.eclipse.microprofile.reactive.messaging.Incoming;
import org.kie.kogito.jobs.service.model.job.JobDetails;

import io.smallrye.reactive.messaging.ChannelRegistry;
import io.vertx.core.json.JsonObject;

/**
 * Publishes every status change of a job, as JSON, on the outside channel kogito-job-service-job-status-events.
 */
@ApplicationScoped
public class KafkaJobStreams {

    public static final String PUBLISH_EVENTS_CHANNEL = "kogito-job-service-job-status-events";

    @Inject
    ChannelRegistry channels;

    @Incoming(JobStreams.JOB_STATUS_CHANGE_EVENTS)
    public void jobStatusChangeKafkaPublisher(JobDetails job) {
        // The job's status and trigger must both be set, since name() and toString() are called on
        // them; the trigger is written in ZonedDateTime's ISO text form.
        JsonObject event = new JsonObject()
                .put("id", job.getId())
                .put("status", job.getStatus().name())
                .put("trigger", job.getTrigger().toString())
                .put("executionCounter", job.getExecutionCounter());
        ((Emitter<String>) channels.getEmitter(PUBLISH_EVENTS_CHANNEL)).send(event.encode());
    }
}
