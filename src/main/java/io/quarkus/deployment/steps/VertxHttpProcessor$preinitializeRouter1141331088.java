/*
 * Creates the main HTTP router and its Mutiny counterpart early in startup. A recorder built from
 * the HTTP configuration calls initializeRouter and stores the result under proxykey73. It then
 * wraps that same router with createMutinyRouter and stores the result under proxykey75. Later
 * route and finalize steps read both keys, so this task has to run before them.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.function.Supplier;

public class VertxHttpProcessor$preinitializeRouter1141331088 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
        deploy_0(startupContext, new Object[4]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] __trackers) {
        __trackers[2] = Config.HttpBuildTimeConfig;
        __trackers[3] = Config.HttpConfiguration_2;
        HttpBuildTimeConfig http = (io.quarkus.vertx.http.runtime.HttpBuildTimeConfig) __trackers[2];
        HttpConfiguration httpConfiguration = (io.quarkus.vertx.http.runtime.HttpConfiguration) __trackers[3];
        RuntimeValue<HttpConfiguration> runtimeValue = new RuntimeValue<>(httpConfiguration);
        __trackers[0] = new VertxHttpRecorder(http, runtimeValue);
        context.putValue("proxykey73", ((VertxHttpRecorder) __trackers[0]).initializeRouter((Supplier) context.getValue("proxykey51")));
        // createMutinyRouter reads proxykey73 back from the context, so the put on the previous
        // line must come first.
        context.putValue("proxykey75", ((VertxHttpRecorder) __trackers[0]).createMutinyRouter((RuntimeValue) context.getValue("proxykey73")));
    }

}
