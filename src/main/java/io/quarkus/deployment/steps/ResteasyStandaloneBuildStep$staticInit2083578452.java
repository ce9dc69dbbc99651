/*
 * Prepares RESTEasy during static init. It builds a deployment, gives it the injector factory that
 * an earlier task stored under "proxykey163", and hands it to the recorder's staticInit with "/"
 * as the path. The recorder is built with the HTTP runtime configuration wrapped in a
 * RuntimeValue.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import org.jboss.resteasy.core.ResteasyDeploymentImpl;
import org.jboss.resteasy.spi.InjectorFactory;
import org.jboss.resteasy.spi.ResteasyDeployment;

public class ResteasyStandaloneBuildStep$staticInit2083578452 implements StartupTask {
    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ResteasyStandaloneBuildStep.staticInit");
        deploy_0(startupContext, new Object[3]);
    }

    public void deploy_0(StartupContext startupContext, Object[] __stack_variables) {
        __stack_variables[0] = new ResteasyStandaloneRecorder(new RuntimeValue<>(Config.HttpConfiguration_2));
        __stack_variables[2] = new ResteasyDeploymentImpl();
        ResteasyDeployment deployment = (ResteasyDeployment) __stack_variables[2];
        // The value must already be present and must hold an InjectorFactory, so this task has to
        // run after the one that stores it.
        RuntimeValue injectorFactory = (RuntimeValue) startupContext.getValue("proxykey163");
        deployment.setInjectorFactory((InjectorFactory) injectorFactory.getValue());
        ResteasyStandaloneRecorder recorder = (ResteasyStandaloneRecorder) __stack_variables[0];
        // The deployment must have its injector factory before staticInit sees it.
        recorder.staticInit(deployment, "/");
    }
}
