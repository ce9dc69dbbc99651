/*
 * Checks the shutdown order: the graceful-shutdown readiness check reports UP while the program
 * runs and DOWN once Application.stop returns, and the HTTP port then refuses connections.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.net.ConnectException;

import org.eclipse.microprofile.health.HealthCheckResponse;
import org.eclipse.microprofile.health.Readiness;
import org.junit.jupiter.api.Test;

import io.quarkus.arc.Arc;
import io.quarkus.runtime.Application;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessCheck;

class ShutdownTest {

    @Test
    void stopTurnsReadinessDownThenClosesTheServer() throws Exception {
        Application application = TestApplication.start();
        ShutdownReadinessCheck check = Arc.container().instance(ShutdownReadinessCheck.class, Readiness.Literal.INSTANCE).get();
        assertEquals(HealthCheckResponse.Status.UP, check.call().getStatus());
        // what the program's shutdown hook does on SIGTERM
        application.stop();
        assertEquals(HealthCheckResponse.Status.DOWN, check.call().getStatus());
        // Any HTTP answer, even an error status, fails this; only a refused connection passes.
        assertThrows(ConnectException.class, () -> TestApplication.get("/q/health/ready"));
    }
}
