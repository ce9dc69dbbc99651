/*
 * Sets up context propagation with the executor stored in the StartupContext under proxykey39.
 * configureRuntime first receives the executor and the ShutdownContext. Then
 * initializeManagedExecutor wraps the same executor, and its result is stored under proxykey60.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

public class SmallRyeContextPropagationProcessor$build1300494616 implements StartupTask {
    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(startupContext, new Object[2]);
    }

    public void deploy_0(StartupContext startupContext, Object[] __stack_variables) {
        __stack_variables[0] = new SmallRyeContextPropagationRecorder();
        // The RESTEasy boot step reads this same key as an Executor, but here it is cast to
        // ExecutorService, so the stored object must implement that interface.
        Object executor = startupContext.getValue("proxykey39");
        SmallRyeContextPropagationRecorder recorder = (SmallRyeContextPropagationRecorder) __stack_variables[0];
        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        recorder.configureRuntime((ExecutorService) executor, (ShutdownContext) shutdownContext);
        Object managedExecutor = recorder.initializeManagedExecutor((ExecutorService) executor);
        startupContext.putValue("proxykey60", managedExecutor);
    }
}
