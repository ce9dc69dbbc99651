package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.http.HttpResponse;
import java.util.List;

import org.junit.jupiter.api.Test;

import io.vertx.core.json.JsonObject;

class HealthTest {

    @Test
    void healthEndpointsAnswerUpAndReadinessListsGracefulShutdown() throws Exception {
        TestApplication.start();
        for (String path : List.of("/q/health", "/q/health/live", "/q/health/ready", "/q/health/started", "/q/health/well", "/q/health/group")) {
            HttpResponse<String> response = TestApplication.get(path);
            assertEquals(200, response.statusCode(), path);
            assertEquals("UP", new JsonObject(response.body()).getString("status"), path);
        }
        for (String path : List.of("/q/health", "/q/health/ready")) {
            JsonObject check = new JsonObject(TestApplication.get(path).body()).getJsonArray("checks").getJsonObject(0);
            assertEquals("Graceful Shutdown", check.getString("name"), path);
            assertEquals("UP", check.getString("status"), path);
        }
    }
}
