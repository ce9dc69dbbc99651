/*
 * Drives the jobs service end to end. Each test pushes JobCloudEvent requests into the in-memory
 * request channel. A local HTTP server counts each callback in POSTS and answers 500 on /fail and
 * 200 elsewhere. The in-memory sink collects the JSON status events. All tests share one
 * application, one server and one sink, so each test uses its own job id to keep its counts and
 * statuses apart.
 */
package org.kie.kogito.jobs.service.stream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetSocketAddress;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import javax.enterprise.inject.Any;

import org.eclipse.microprofile.reactive.messaging.Message;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.kie.kogito.jobs.api.event.JobCloudEvent;
import org.kie.kogito.jobs.service.messaging.ReactiveMessagingEventConsumer;

import com.sun.net.httpserver.HttpServer;

import io.quarkus.arc.Arc;
import io.quarkus.runner.TestApplication;
import io.smallrye.reactive.messaging.providers.connectors.InMemoryConnector;
import io.smallrye.reactive.messaging.providers.connectors.InMemorySink;
import io.smallrye.reactive.messaging.providers.connectors.InMemorySource;
import io.vertx.core.json.JsonObject;

/**
 * Job requests sent on the in-memory source, callbacks answered by a local HTTP server, status events read on the
 * in-memory sink.
 */
class JobStreamsTest {

    /**
     * Counts callback requests by the raw request body text. The tests look it up by job id, and
     * an absent key means the job was never called back.
     */
    static final Map<String, AtomicInteger> POSTS = new ConcurrentHashMap<>();
    static HttpServer callbacks;
    static InMemorySource<Object> requests;
    static InMemorySink<String> statusEvents;

    @BeforeAll
    static void start() throws Exception {
        TestApplication.start();
        // Port 0 lets the system pick a free port, and callback() reads that port back to build
        // URLs.
        callbacks = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        callbacks.createContext("/", exchange -> {
            POSTS.computeIfAbsent(new String(exchange.getRequestBody().readAllBytes()), id -> new AtomicInteger()).incrementAndGet();
            // A length of -1 sends the status with an empty body.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/fail") ? 500 : 200, -1);
            exchange.close();
        });
        callbacks.start();
        // Selecting with @Any finds the connector bean whatever qualifiers it carries.
        InMemoryConnector connector = Arc.container().select(InMemoryConnector.class, Any.Literal.INSTANCE).get();
        requests = connector.source(ReactiveMessagingEventConsumer.REQUEST_EVENTS_CHANNEL);
        statusEvents = connector.sink(KafkaJobStreams.PUBLISH_EVENTS_CHANNEL);
    }

    static String callback(String path) {
        return "http://localhost:" + callbacks.getAddress().getPort() + path;
    }

    static JobCloudEvent create(String jobId, ZonedDateTime expirationTime, String callbackPath) {
        return new JobCloudEvent(JobCloudEvent.CREATE_JOB_REQUEST, jobId, expirationTime, callback(callbackPath), 0, 0);
    }

    /**
     * Parses every received payload as JSON and keeps the status values whose id matches, in
     * arrival order.
     */
    static List<String> statuses(String jobId) {
        return statusEvents.received().stream().map(event -> new JsonObject(event.getPayload()))
                .filter(event -> jobId.equals(event.getString("id"))).map(event -> event.getString("status"))
                .collect(Collectors.toList());
    }

    /**
     * Polls up to 100 times at 100 ms, about 10 seconds, while fewer statuses than expected have
     * arrived. The comparison is exact, so an extra or reordered status also fails.
     */
    static void awaitStatuses(String jobId, String... expected) throws InterruptedException {
        for (int i = 0; i < 100 && statuses(jobId).size() < expected.length; i++) {
            Thread.sleep(100);
        }
        assertEquals(List.of(expected), statuses(jobId));
    }

    @Test
    void jobIsCalledBackOnceWhenDueAndExecuted() throws Exception {
        requests.send(create("due", ZonedDateTime.now().plusSeconds(2), "/ok"));
        awaitStatuses("due", "SCHEDULED");
        // The job is due 2 seconds after sending, so once SCHEDULED is seen no callback should
        // have arrived yet.
        assertNull(POSTS.get("due"));
        awaitStatuses("due", "SCHEDULED", "EXECUTED");
        assertEquals(1, POSTS.get("due").get());
    }

    @Test
    void repeatingJobIsCalledBackUpToItsLimit() throws Exception {
        // The job is due 100 ms after sending, with 300 and 2 as the last arguments. The test
        // expects two callbacks and SCHEDULED, SCHEDULED, EXECUTED.
        requests.send(new JobCloudEvent(JobCloudEvent.CREATE_JOB_REQUEST, "repeat", ZonedDateTime.now().plusNanos(100_000_000), callback("/ok"), 300, 2));
        awaitStatuses("repeat", "SCHEDULED", "SCHEDULED", "EXECUTED");
        assertEquals(2, POSTS.get("repeat").get());
    }

    @Test
    void redeliveredRequestStillRunsTheJobOnce() throws Exception {
        requests.send(create("redelivered", ZonedDateTime.now().plusSeconds(1), "/ok"));
        requests.send(create("redelivered", ZonedDateTime.now().plusSeconds(1), "/ok"));
        awaitStatuses("redelivered", "SCHEDULED", "SCHEDULED", "EXECUTED");
        // The extra wait gives a duplicate run time to call back before the count and statuses are
        // checked again.
        Thread.sleep(500);
        assertEquals(1, POSTS.get("redelivered").get());
        assertEquals(List.of("SCHEDULED", "SCHEDULED", "EXECUTED"), statuses("redelivered"));
    }

    @Test
    void jobWhoseCallbackFailsEndsInError() throws Exception {
        // An expiration of now makes the job due at once, and /fail answers 500, which should end
        // in ERROR after one call.
        requests.send(create("fails", ZonedDateTime.now(), "/fail"));
        awaitStatuses("fails", "SCHEDULED", "ERROR");
        assertEquals(1, POSTS.get("fails").get());
    }

    @Test
    void jobCancelledBeforeItIsDueIsNeverCalledBack() throws Exception {
        requests.send(create("cancelled", ZonedDateTime.now().plusSeconds(1), "/ok"));
        requests.send(new JobCloudEvent(JobCloudEvent.CANCEL_JOB_REQUEST, "cancelled", null, null, 0, 0));
        awaitStatuses("cancelled", "SCHEDULED", "CANCELED");
        // Waits past the 1 second expiration, so a callback that still fired would show up in
        // POSTS.
        Thread.sleep(1500);
        assertNull(POSTS.get("cancelled"));
        assertEquals(List.of("SCHEDULED", "CANCELED"), statuses("cancelled"));
    }

    @Test
    void refusedRequestIsNackedAndChangesNothing() throws Exception {
        // Three invalid requests: a null id, a null expiration and an unknown event type.
        for (JobCloudEvent refused : List.of(create(null, ZonedDateTime.now(), "/ok"),
                create("refused", null, "/ok"),
                new JobCloudEvent("DeleteEverything", "refused", ZonedDateTime.now(), callback("/ok"), 0, 0))) {
            CompletableFuture<Throwable> nack = new CompletableFuture<>();
            // Wraps the event with its own ack and nack handlers, so the nack error can be
            // captured and its type checked.
            requests.send(Message.of(refused, () -> CompletableFuture.completedFuture(null), error -> {
                nack.complete(error);
                return CompletableFuture.completedFuture(null);
            }));
            assertTrue(nack.get(5, TimeUnit.SECONDS) instanceof IllegalArgumentException);
        }
        // A valid job sent afterwards shows the consumer still processes requests after the
        // refusals.
        requests.send(create("after-refused", ZonedDateTime.now(), "/ok"));
        awaitStatuses("after-refused", "SCHEDULED", "EXECUTED");
        assertEquals(List.of(), statuses("refused"));
        // Covers the null-id request, which has no id to filter on with statuses().
        assertTrue(statusEvents.received().stream().noneMatch(event -> new JsonObject(event.getPayload()).getString("id") == null));
        assertNull(POSTS.get("refused"));
    }
}
