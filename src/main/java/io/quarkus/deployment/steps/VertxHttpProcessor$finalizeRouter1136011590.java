/*
 * Finishes HTTP router setup at startup. A recorder is built from the HTTP build-time and runtime
 * configuration, creates a graceful-shutdown handler and publishes it, then mounts the framework
 * router onto the main router. It then hands three prioritized filters and several shared context
 * values to the recorder's finalizeRouter call. It must run after the steps that put proxykey73,
 * proxykey75 and proxykey168 into the startup context, because it reads them back here.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter1136011590 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        // Fifteen slots suffice because the highest index deploy_0 writes is 14; any higher index
        // would throw ArrayIndexOutOfBoundsException.
        deploy_0(startupContext, new Object[15]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] __trackers) {
        __trackers[13] = Config.HttpBuildTimeConfig;
        __trackers[14] = Config.HttpConfiguration_2;
        HttpBuildTimeConfig http = (io.quarkus.vertx.http.runtime.HttpBuildTimeConfig) __trackers[13];
        HttpConfiguration httpConfiguration = (io.quarkus.vertx.http.runtime.HttpConfiguration) __trackers[14];
        // The runtime configuration is wrapped in a RuntimeValue because the recorder constructor
        // takes it in that form.
        RuntimeValue<HttpConfiguration> runtimeValue = new RuntimeValue<>(httpConfiguration);
        __trackers[0] = new VertxHttpRecorder(http, runtimeValue);
        // The handler is stored under proxykey170 first because the final finalizeRouter call
        // reads that key back as its GracefulShutdownFilter argument, so this put has to come
        // earlier.
        context.putValue("proxykey170", ((VertxHttpRecorder) __trackers[0]).createGracefulShutdownHandler());
        ((VertxHttpRecorder) __trackers[0]).mountFrameworkRouter((RuntimeValue) context.getValue("proxykey73"), (RuntimeValue) context.getValue("proxykey168"), "/q/");
        // Capacity 3 matches the three filters added below; the list keeps insertion order, so it
        // holds priorities 200, 100 and 300 in that sequence.
        __trackers[8] = new ArrayList(3);
        // Each filter pairs a handler taken from the context with a priority; this one uses
        // proxykey27 at priority 200.
        __trackers[2] = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) __trackers[2]).setHandler((io.vertx.core.Handler) context.getValue("proxykey27"));
        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) __trackers[2]).setPriority(200);
        __trackers[3] = (io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) __trackers[2];
        __trackers[4] = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) __trackers[4]).setHandler((io.vertx.core.Handler) context.getValue("proxykey31"));
        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) __trackers[4]).setPriority(100);
        __trackers[5] = (io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) __trackers[4];
        __trackers[6] = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) __trackers[6]).setHandler((io.vertx.core.Handler) context.getValue("proxykey43"));
        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) __trackers[6]).setPriority(300);
        __trackers[7] = (io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) __trackers[6];
        ((List) __trackers[8]).add(__trackers[3]);
        ((List) __trackers[8]).add(__trackers[5]);
        ((List) __trackers[8]).add(__trackers[7]);
        __trackers[9] = (java.util.List) __trackers[8];
        __trackers[10] = Config.LiveReloadConfig_2;
        __trackers[11] = java.util.Optional.empty();
        // Besides these tracked values, finalizeRouter also receives the main router (proxykey73),
        // the Mutiny router (proxykey75), root path "/", launch mode NORMAL and the executor under
        // proxykey39.
        __trackers[12] = Config.ShutdownConfig;
        ((VertxHttpRecorder) __trackers[0]).finalizeRouter((io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey156"), (Consumer) context.getValue("proxykey161"), (List) __trackers[9], (Supplier) context.getValue("proxykey51"), (io.quarkus.runtime.LiveReloadConfig) __trackers[10], (Optional) __trackers[11], (RuntimeValue) context.getValue("proxykey73"), (RuntimeValue) context.getValue("proxykey75"), "/", io.quarkus.runtime.LaunchMode.valueOf("NORMAL"), false, null, (GracefulShutdownFilter) context.getValue("proxykey170"), (ShutdownConfig) __trackers[12], (Executor) context.getValue("proxykey39"));
    }

}
