/*
 * Builds the RESTEasy request handler for Vert.x and starts the RESTEasy recorder. It reads
 * Config.HttpConfiguration_2, wraps it in a RuntimeValue for ResteasyStandaloneRecorder, and fills
 * a ResteasyVertxConfig. It then takes a Supplier and an Executor from the StartupContext and
 * stores the resulting handler back under proxykey166 for later tasks. The StartupContext is the
 * shared state here, so both keys it reads must already hold values when deploy runs.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.runtime.ResteasyVertxConfig;
import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

public class ResteasyStandaloneBuildStep$boot1866225954 implements StartupTask {
    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ResteasyStandaloneBuildStep.boot");
        // Only slots 0, 2 and 4 of this five-slot array are used; they hold the recorder, the
        // ResteasyVertxConfig and the HTTP configuration.
        deploy_0(startupContext, new Object[5]);
    }

    public void deploy_0(StartupContext startupContext, Object[] __stack_variables) {
        __stack_variables[4] = Config.HttpConfiguration_2;
        HttpConfiguration httpConfiguration = (HttpConfiguration) __stack_variables[4];
        RuntimeValue httpConfigurationValue = new RuntimeValue<>(httpConfiguration);
        __stack_variables[0] = new ResteasyStandaloneRecorder(httpConfigurationValue);
        __stack_variables[2] = new ResteasyVertxConfig();
        ResteasyVertxConfig resteasyVertxConfig = (ResteasyVertxConfig) __stack_variables[2];
        resteasyVertxConfig.responseBufferSize = 8191;
        Object vertxSupplier = startupContext.getValue("proxykey51");
        Object executor = startupContext.getValue("proxykey39");
        ResteasyStandaloneRecorder recorder = (ResteasyStandaloneRecorder) __stack_variables[0];
        // These casts are unchecked, so a value of another type under proxykey51 or proxykey39
        // throws ClassCastException here and deploy fails.
        Object requestHandler = recorder.vertxRequestHandler((Supplier) vertxSupplier, (Executor) executor, resteasyVertxConfig);
        startupContext.putValue("proxykey166", requestHandler);
        // start runs only after the handler has been stored, with false as its second argument,
        // using the ShutdownContext kept under its class name.
        recorder.start((ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext"), false);
    }
}
