/*
 * Gives a ShutdownRecorder, built from Config.ShutdownConfig, its list of shutdown listeners. The
 * list holds a new ShutdownReadinessListener first and then the object stored in the
 * StartupContext under proxykey170. List order follows the order of the add calls.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessListener;

import java.util.ArrayList;
import java.util.List;

public class ShutdownListenerBuildStep$setupShutdown1209845420 implements StartupTask {
    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        deploy_0(startupContext, new Object[7]);
    }

    public void deploy_0(StartupContext startupContext, Object[] __stack_variables) {
        __stack_variables[6] = Config.ShutdownConfig;
        ShutdownConfig shutdownConfig = (ShutdownConfig) __stack_variables[6];
        __stack_variables[0] = new ShutdownRecorder(shutdownConfig);
        // The capacity of 2 matches the two listeners added below; the list can still grow past
        // it.
        __stack_variables[4] = new ArrayList(2);
        __stack_variables[2] = new ShutdownReadinessListener();
        ShutdownReadinessListener readinessListener = (ShutdownReadinessListener) __stack_variables[2];
        List listeners = (List) __stack_variables[4];
        listeners.add(readinessListener);
        // Whatever getValue returns for this key goes into the list unchanged, with no cast or
        // check.
        Object gracefulShutdownFilter = startupContext.getValue("proxykey170");
        listeners.add(gracefulShutdownFilter);
        ShutdownRecorder recorder = (ShutdownRecorder) __stack_variables[0];
        // setListeners is called only after both entries have been added.
        recorder.setListeners(listeners);
    }
}
