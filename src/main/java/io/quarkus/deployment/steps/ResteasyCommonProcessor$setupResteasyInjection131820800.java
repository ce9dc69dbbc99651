/*
 * Startup task that gets an injector factory from ResteasyInjectorFactoryRecorder.setup and stores
 * it in the StartupContext under a fixed key for later tasks to read.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.common.runtime.ResteasyInjectorFactoryRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ResteasyCommonProcessor$setupResteasyInjection131820800 implements StartupTask {
    @Override
    public void deploy(final StartupContext startupContext) {
        // Labels the context with this step's name before deploy_0 does the work.
        startupContext.setCurrentBuildStepName("ResteasyCommonProcessor.setupResteasyInjection");
        deploy_0(startupContext, new Object[2]);
    }

    public void deploy_0(StartupContext startupContext, Object[] __stack_variables) {
        __stack_variables[0] = new ResteasyInjectorFactoryRecorder();
        ResteasyInjectorFactoryRecorder recorder = (ResteasyInjectorFactoryRecorder) __stack_variables[0];
        Object injectorFactory = recorder.setup();
        // Tasks that look up the factory by this key must run after this put.
        startupContext.putValue("proxykey163", injectorFactory);
    }
}
