/*
 * Checks the health endpoints: six paths under /q/health must answer 200 with status UP, and the
 * full and readiness responses must list exactly the graceful-shutdown and reactive PostgreSQL
 * checks, both UP.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.http.HttpResponse;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import io.vertx.core.json.JsonObject;

class HealthTest {

    @Test
    void healthEndpointsAnswerUpAndReadinessListsGracefulShutdownAndDatabase() throws Exception {
        TestApplication.start();
        for (String path : List.of("/q/health", "/q/health/live", "/q/health/ready", "/q/health/started", "/q/health/well", "/q/health/group")) {
            HttpResponse<String> response = TestApplication.get(path);
            assertEquals(200, response.statusCode(), path);
            assertEquals("UP", new JsonObject(response.body()).getString("status"), path);
        }
        for (String path : List.of("/q/health", "/q/health/ready")) {
            // Map equality is exact, so a third check, or either one reporting DOWN, fails this
            // comparison.
            assertEquals(Map.of("Graceful Shutdown", "UP", "Reactive PostgreSQL connections health check", "UP"),
                    TestApplication.checks(TestApplication.get(path).body()), path);
        }
    }
}
