/*
 * Runs the start-up tasks over one shared StartupContext, through which each task reads values
 * that earlier tasks stored under keys. The static-init tasks run from the class initializer, so a
 * failing task makes the class fail to load. doStart runs the runtime tasks in a fixed order,
 * ending with the startup event and the open socket. doStop closes the context.
 */
package io.quarkus.runner;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.*;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Runs the start-up tasks: the static-init ones once, when this class is loaded, then the runtime ones on start.
 * A Quarkus build generates this class; here it is written by hand, with the tasks in Quarkus's own order.
 */
public class ApplicationImpl extends Application {

    /**
     * Shared by every task and by doStop, which closes it.
     */
    static final StartupContext STARTUP_CONTEXT = new StartupContext();

    static {
        Timing.staticInitStarted(false);
        // beans of extensions this program does not have: no job asks for them, but the bean maps take no null
        for (String key : new String[] { "proxykey35", "proxykey62", "proxykey64", "proxykey68", "proxykey70", "proxykey81" }) {
            // Each key gets a supplier over an empty RuntimeValue, so these entries exist but
            // carry no value.
            STARTUP_CONTEXT.putValue(key, new ArcRecorder().createSupplier(new RuntimeValue<>()));
        }
        // Order matters, because tasks read what earlier ones stored. For example,
        // SyntheticBeansProcessor initStatic runs before the container starts, and RESTEasy's
        // static init comes after the task just ahead of it.
        run(new LoggingResourceProcessor$setupLoggingRuntimeInit1012463011(),
                new SmallRyeReactiveMessagingProcessor$build1403496486(),
                new DataSourcesExcludedFromHealthChecksProcessor$produceBean674002890(),
                new SyntheticBeansProcessor$initStatic1190120725(),
                new BlockingOperationControlBuildStep$blockingOP558072755(),
                new ArcProcessor$initializeContainer1987271766(),
                new ResteasyCommonProcessor$setupResteasyInjection131820800(),
                new ResteasyStandaloneBuildStep$staticInit2083578452(),
                new SecurityProcessor$gatherSecurityChecks364299317(),
                new SmallRyeContextPropagationProcessor$buildStatic1190120793());
    }

    public ApplicationImpl() {
        super(false);
    }

    /**
     * Runs tasks strictly in the given order. An exception from one stops the rest and propagates
     * to the caller.
     */
    private static void run(StartupTask... tasks) {
        for (StartupTask task : tasks) {
            task.deploy(STARTUP_CONTEXT);
        }
    }

    @Override
    protected void doStart(String[] args) {
        Timing.mainStarted();
        // Arguments are stored before any runtime task can read them.
        STARTUP_CONTEXT.setCommandLineArguments(args);
        // Synthetic beans are initialized before the startup event fires. That event also triggers
        // the @Initialized observers mapped to StartupEvent, and it fires before the HTTP socket
        // opens.
        run(new VertxCoreProcessor$createVertxThreadFactory1364518391(),
                new VertxCoreProcessor$createVertxContextHandlers784870001(),
                new ThreadPoolSetup$createExecutor2117483448(),
                new VertxCoreProcessor$eventLoopCount1012482323(),
                new VertxCoreProcessor$build1776260624(),
                new SmallRyeContextPropagationProcessor$build1300494616(),
                new VertxHttpProcessor$preinitializeRouter1141331088(),
                new VertxHttpProcessor$bodyHandler1176441513(),
                new SwaggerUiProcessor$registerSwaggerUiHandler1166208104(),
                new SmallRyeOpenApiProcessor$handler839556836(),
                new VertxProcessor$build609260703(),
                new ReactivePgClientProcessor$build682528754(),
                new StaticResourcesProcessor$runtimeInit1493424519(),
                new ResteasyStandaloneBuildStep$boot1866225954(),
                new VertxHttpProcessor$initializeRouter1092737031(),
                new VertxHttpProcessor$finalizeRouter1136011590(),
                new ShutdownListenerBuildStep$setupShutdown1209845420(),
                new SyntheticBeansProcessor$initRuntime975230615(),
                new LifecycleEventsBuildStep$startupEvent1144526294(),
                new VertxHttpProcessor$openSocket1866188241());
        // Uses getName and the fixed strings shown.
        Timing.printStartupTime(getName(), "1.0.0-SNAPSHOT", "2.8.3.Final",
                "cdi, reactive-pg-client, resteasy, security, smallrye-context-propagation, smallrye-health, smallrye-openapi, smallrye-reactive-messaging, swagger-ui, vertx",
                "prod", false, false);
    }

    /** Application.stop has run ShutdownRecorder.runShutdown() just before: this runs the shutdown tasks. */
    @Override
    protected void doStop() {
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        // Reported by printStartupTime at the end of doStart.
        return "jobs-service";
    }
}
