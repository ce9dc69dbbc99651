/*
 * Configures Vert.x through VertxRecorder at startup. configureVertx receives the supplier under
 * proxykey51, two new empty maps, launch mode NORMAL and the ShutdownContext stored under its
 * class name. forceStart is then called with the same supplier, and its result is stored under
 * proxykey100 for later tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.vertx.runtime.VertxRecorder;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class VertxProcessor$build609260703 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0(startupContext, new Object[6]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] __trackers) {
        __trackers[0] = new VertxRecorder();
        // Two distinct empty HashMap instances are created, one for each Map argument of
        // configureVertx.
        __trackers[2] = new HashMap();
        __trackers[3] = (java.util.HashMap) __trackers[2];
        __trackers[4] = new HashMap();
        __trackers[5] = (java.util.HashMap) __trackers[4];
        ((VertxRecorder) __trackers[0]).configureVertx((Supplier) context.getValue("proxykey51"), (Map) __trackers[3], io.quarkus.runtime.LaunchMode.valueOf("NORMAL"), (io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), (Map) __trackers[5]);
        context.putValue("proxykey100", ((VertxRecorder) __trackers[0]).forceStart((Supplier) context.getValue("proxykey51")));
    }

}
