package org.kie.kogito.jobs.service.scheduler.impl;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.time.ZonedDateTime;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.ConcurrentHashMap;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.eclipse.microprofile.reactive.messaging.Emitter;
import org.eclipse.microprofile.reactive.messaging.Incoming;
import org.jboss.logging.Logger;
import org.kie.kogito.jobs.service.model.JobExecutionResponse;
import org.kie.kogito.jobs.service.model.job.JobDetails;
import org.kie.kogito.jobs.service.stream.JobStreams;

import io.smallrye.reactive.messaging.ChannelRegistry;
import io.vertx.core.Vertx;

/**
 * Schedules each job on a Vert.x timer. When it fires, the job's callback endpoint gets an HTTP POST; a 2xx answer goes
 * out on job-success, anything else on job-error, and every status change on job-status-change.
 */
@ApplicationScoped
public class TimerDelegateJobScheduler {

    private static final Logger LOGGER = Logger.getLogger(TimerDelegateJobScheduler.class);

    @Inject
    Vertx vertx;

    @Inject
    ChannelRegistry channels;

    private final HttpClient httpClient = HttpClient.newHttpClient();
    private final Map<String, JobDetails> jobs = new ConcurrentHashMap<>();
    private final Map<String, Long> timers = new ConcurrentHashMap<>();

    public synchronized void schedule(JobDetails job) {
        // The delay is at least 1 ms, because Vert.x refuses timer delays below 1. For example, a
        // trigger 500 ms in the past gives -500, which fires after 1 ms.
        long delay = Math.max(1, Duration.between(ZonedDateTime.now(), job.getTrigger()).toMillis());
        // A second schedule of the same id swaps in the new timer and cancels the old one, so only
        // one timer per id stays pending.
        Long replaced = timers.put(job.getId(), vertx.setTimer(delay, timer -> execute(job.getId())));
        if (replaced != null) {
            vertx.cancelTimer(replaced);
        }
        // Every schedule call emits one status event, even when it only replaces a timer.
        update(job);
    }

    /** Stops the timer of a job that is not due yet; any other job stays as it is. */
    public synchronized void cancel(String jobId) {
        Long timer = timers.remove(jobId);
        // cancelTimer answers false once the timer has fired, so a job already running or finished
        // is not marked CANCELED.
        if (timer != null && vertx.cancelTimer(timer)) {
            JobDetails job = jobs.get(jobId);
            update(job.with(job.getTrigger(), job.getExecutionCounter(), JobDetails.Status.CANCELED));
        }
    }

    void execute(String jobId) {
        JobDetails job;
        // The timer entry is removed under the lock, so a cancel arriving after this finds nothing
        // and leaves the job as it is.
        synchronized (this) {
            timers.remove(jobId);
            job = jobs.get(jobId);
        }
        // built inside the stage, so that an endpoint that is no URI ends on job-error like a failed call
        CompletableFuture.completedFuture(job.getCallbackEndpoint())
                .thenCompose(endpoint -> httpClient.sendAsync(HttpRequest.newBuilder(URI.create(endpoint))
                        .POST(HttpRequest.BodyPublishers.ofString(jobId)).build(), HttpResponse.BodyHandlers.discarding()))
                .whenComplete((response, error) -> {
                    String answer = error == null ? "HTTP " + response.statusCode() : error.toString();
                    // Only 2xx counts as success: 204 / 100 = 2, while 302 / 100 = 3.
                    boolean success = error == null && response.statusCode() / 100 == 2;
                    emitter(success ? JobStreams.JOB_SUCCESS : JobStreams.JOB_ERROR).send(new JobExecutionResponse(jobId, answer));
                });
    }

    /** A job that ran: scheduled again one interval later while its repeat limit allows, else executed. */
    @Incoming(JobStreams.JOB_SUCCESS_EVENTS)
    public synchronized CompletionStage<Void> jobSuccessProcessor(JobExecutionResponse response) {
        JobDetails job = jobs.get(response.getJobId());
        // This run is counted first. With repeat limit 2, the first run gives 1 < 2 and
        // reschedules, and the second gives 2 and ends EXECUTED. A limit of 0 or 1 runs once.
        int executions = job.getExecutionCounter() + 1;
        if (executions < job.getRepeatLimit()) {
            // The next trigger is the old trigger plus the interval, not now plus it. A result
            // already past fires after 1 ms.
            schedule(job.with(job.getTrigger().plus(Duration.ofMillis(job.getRepeatInterval())), executions, JobDetails.Status.SCHEDULED));
        } else {
            update(job.with(job.getTrigger(), executions, JobDetails.Status.EXECUTED));
        }
        return CompletableFuture.completedFuture(null);
    }

    @Incoming(JobStreams.JOB_ERROR_EVENTS)
    public synchronized CompletionStage<Void> jobErrorProcessor(JobExecutionResponse response) {
        LOGGER.warnf("Job %s failed: %s", response.getJobId(), response.getMessage());
        JobDetails job = jobs.get(response.getJobId());
        update(job.with(job.getTrigger(), job.getExecutionCounter() + 1, JobDetails.Status.ERROR));
        return CompletableFuture.completedFuture(null);
    }

    private void update(JobDetails job) {
        jobs.put(job.getId(), job);
        emitter(JobStreams.JOB_STATUS_CHANGE).send(job);
    }

    private <T> Emitter<T> emitter(String channel) {
        return (Emitter<T>) channels.getEmitter(channel);
    }
}
