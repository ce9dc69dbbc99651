/*
 * Starts the HTTP server during startup. It builds a VertxHttpRecorder from the build-time and
 * runtime HTTP config, then calls startServer. The call passes values read from the startup
 * context under "proxykey51", "proxykey47" and the ShutdownContext key, the NORMAL launch mode and
 * an empty list. The steps that store those keys must therefore run before this task.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class VertxHttpProcessor$openSocket1866188241 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        // Six slots are made, and indexes 0 and 2 to 5 are used.
        deploy_0(startupContext, new Object[6]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] __trackers) {
        // Every Throwable from config lookup, recorder construction or startServer is caught here
        // and passed to sneakyThrow.
        try {
            __trackers[4] = Config.HttpBuildTimeConfig;
            __trackers[5] = Config.HttpConfiguration_2;
            HttpBuildTimeConfig http = (io.quarkus.vertx.http.runtime.HttpBuildTimeConfig) __trackers[4];
            HttpConfiguration httpConfiguration = (io.quarkus.vertx.http.runtime.HttpConfiguration) __trackers[5];
            RuntimeValue<HttpConfiguration> runtimeValue = new RuntimeValue<>(httpConfiguration);
            __trackers[0] = new VertxHttpRecorder(http, runtimeValue);
            __trackers[2] = new ArrayList();
            // Slots 2 and 3 hold the same new, empty list, and that list is the argument given to
            // startServer.
            __trackers[3] = (java.util.List) __trackers[2];
            ((VertxHttpRecorder) __trackers[0]).startServer((Supplier) context.getValue("proxykey51"), (io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), io.quarkus.runtime.LaunchMode.valueOf("NORMAL"), false, true, (Supplier) context.getValue("proxykey47"), (List) __trackers[3], false);
        } catch (java.lang.Throwable t) {
            // sneakyThrow never returns, so this throw is never reached. It only lets the method
            // end in a throw statement.
            throw sneakyThrow(t);
        }
    }

    /**
     * Rethrows t unchanged and unwrapped. The unchecked cast to T lets a checked exception leave
     * deploy_0 without a throws clause.
     */
    private static <T extends java.lang.Throwable> java.lang.RuntimeException sneakyThrow(java.lang.Throwable t) throws T {
        throw (T) t;
    }

}
