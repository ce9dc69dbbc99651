/*
 * Starts the application with a wrong datasource password. It then checks that a reactive
 * PostgreSQL query fails with the server's authentication error, and that readiness reports 503
 * with the reactive PostgreSQL check DOWN.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;
import java.util.concurrent.ExecutionException;

import org.junit.jupiter.api.Test;

import io.quarkus.arc.Arc;
import io.vertx.pgclient.PgException;
import io.vertx.pgclient.PgPool;

class WrongPasswordTest {

    @Test
    void queryFailsWithPostgresqlErrorAndReadinessIsDown() throws Exception {
        // The property is set before start, so the application is started with this wrong
        // password.
        System.setProperty("quarkus.datasource.password", "not-the-password");
        TestApplication.start();
        PgPool pool = Arc.container().instance(PgPool.class).get();
        // get() wraps the failure of the future in an ExecutionException, so the PostgreSQL error
        // is found as its cause.
        ExecutionException failure = assertThrows(ExecutionException.class,
                () -> pool.query("SELECT 1").execute().toCompletionStage().toCompletableFuture().get());
        assertTrue(failure.getCause() instanceof PgException, failure.getCause().toString());
        assertTrue(failure.getCause().getMessage().contains("password authentication failed"), failure.getCause().getMessage());
        HttpResponse<String> readiness = TestApplication.get("/q/health/ready");
        assertEquals(503, readiness.statusCode());
        assertEquals("DOWN", TestApplication.checks(readiness.body()).get("Reactive PostgreSQL connections health check"));
    }
}
