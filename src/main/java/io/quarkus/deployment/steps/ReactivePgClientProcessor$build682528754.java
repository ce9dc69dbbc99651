/*
 * Startup task that configures a PostgreSQL reactive pool through PgPoolRecorder and publishes it,
 * along with a Mutiny pool built from it, in the shared StartupContext. deploy records the step
 * name and hands a five-slot scratch array to deploy_0. deploy_0 reads its inputs from the context
 * under fixed keys and writes its two results back under other keys, so any task that reads those
 * keys has to run after this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.reactive.datasource.runtime.DataSourcesReactiveRuntimeConfig;
import io.quarkus.reactive.pg.client.runtime.DataSourcesReactivePostgreSQLConfig;
import io.quarkus.reactive.pg.client.runtime.PgPoolRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class ReactivePgClientProcessor$build682528754 implements StartupTask {
    @Override
    public void deploy(final StartupContext startupContext) {
        // Sets the step name on the context before any work, so the name is already in place while
        // deploy_0 runs.
        startupContext.setCurrentBuildStepName("ReactivePgClientProcessor.build");
        deploy_0(startupContext, new Object[5]);
    }

    public void deploy_0(StartupContext startupContext, Object[] __stack_variables) {
        __stack_variables[0] = new PgPoolRecorder();
        __stack_variables[2] = Config.DataSourcesRuntimeConfig;
        __stack_variables[3] = Config.DataSourcesReactiveRuntimeConfig;
        __stack_variables[4] = Config.DataSourcesReactivePostgreSQLConfig;
        // An earlier task must have stored this value, because it is cast to RuntimeValue when the
        // pool is configured.
        Object vertxValue = startupContext.getValue("proxykey100");
        DataSourcesRuntimeConfig dataSourcesRuntimeConfig = (DataSourcesRuntimeConfig) __stack_variables[2];
        DataSourcesReactiveRuntimeConfig dataSourcesReactiveRuntimeConfig = (DataSourcesReactiveRuntimeConfig) __stack_variables[3];
        DataSourcesReactivePostgreSQLConfig dataSourcesReactivePostgreSQLConfig = (DataSourcesReactivePostgreSQLConfig) __stack_variables[4];
        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        PgPoolRecorder recorder = (PgPoolRecorder) __stack_variables[0];
        // Builds the pool for the datasource named "<default>" from the three config objects and
        // the shutdown context taken from the startup context.
        RuntimeValue pgPool = recorder.configurePgPool((RuntimeValue) vertxValue, "<default>", dataSourcesRuntimeConfig, dataSourcesReactiveRuntimeConfig, dataSourcesReactivePostgreSQLConfig, (ShutdownContext) shutdownContext);
        startupContext.putValue("proxykey104", pgPool);
        // Reads the pool back from the key written just above, so this line depends on that put.
        startupContext.putValue("proxykey105", recorder.mutinyPgPool((RuntimeValue) startupContext.getValue("proxykey104")));
    }
}
