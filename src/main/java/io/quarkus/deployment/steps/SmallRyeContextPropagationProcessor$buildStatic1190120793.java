/*
 * Configures context propagation during static init. It collects every ThreadContextProvider and
 * ContextManagerExtension through ServiceLoader and passes the two lists to the recorder's
 * configureStaticInit. The recorder keeps them for the runtime task that builds the thread
 * context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

import org.eclipse.microprofile.context.spi.ContextManagerExtension;
import org.eclipse.microprofile.context.spi.ThreadContextProvider;

public class SmallRyeContextPropagationProcessor$buildStatic1190120793 implements StartupTask {
    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");
        deploy_0(startupContext, new Object[4]);
    }

    public void deploy_0(StartupContext startupContext, Object[] __stack_variables) {
        __stack_variables[0] = new SmallRyeContextPropagationRecorder();
        __stack_variables[2] = new ArrayList();
        __stack_variables[3] = new ArrayList();
        // ServiceLoader.load(Class) uses the thread's context class loader, and forEach
        // instantiates each provider it finds. A broken provider entry throws
        // ServiceConfigurationError.
        ServiceLoader.load(ThreadContextProvider.class).forEach(((List) __stack_variables[2])::add);
        ServiceLoader.load(ContextManagerExtension.class).forEach(((List) __stack_variables[3])::add);
        SmallRyeContextPropagationRecorder recorder = (SmallRyeContextPropagationRecorder) __stack_variables[0];
        // The two lists must be complete here, because both loaders are drained before this call.
        recorder.configureStaticInit((List) __stack_variables[2], (List) __stack_variables[3]);
    }
}
