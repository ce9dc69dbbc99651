/*
 * Builds an OpenAPI recorder from Config.HttpConfiguration_2 and publishes two values in the
 * StartupContext. The supplier from autoSecurityFilterSupplier goes under proxykey83, and the
 * result of handler goes under proxykey85. Both come from one recorder instance, and
 * Config.OpenApiRuntimeConfig is read only for the second call.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.openapi.runtime.OpenApiRecorder;
import io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

public class SmallRyeOpenApiProcessor$handler839556836 implements StartupTask {
    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeOpenApiProcessor.handler");
        // Slots 0, 2 and 3 hold the recorder and the two configuration objects; slot 1 is never
        // written.
        deploy_0(startupContext, new Object[4]);
    }

    public void deploy_0(StartupContext startupContext, Object[] __stack_variables) {
        // This is the same Config.HttpConfiguration_2 source the RESTEasy boot step reads, wrapped
        // the same way in a RuntimeValue for the recorder.
        __stack_variables[3] = Config.HttpConfiguration_2;
        HttpConfiguration httpConfiguration = (HttpConfiguration) __stack_variables[3];
        RuntimeValue httpConfigurationValue = new RuntimeValue<>(httpConfiguration);
        __stack_variables[0] = new OpenApiRecorder(httpConfigurationValue);
        OpenApiRecorder recorder = (OpenApiRecorder) __stack_variables[0];
        // The argument is a literal null, and the returned supplier is stored as it is.
        Object securityFilterSupplier = recorder.autoSecurityFilterSupplier(null);
        startupContext.putValue("proxykey83", securityFilterSupplier);
        __stack_variables[2] = Config.OpenApiRuntimeConfig;
        OpenApiRuntimeConfig openApiRuntimeConfig = (OpenApiRuntimeConfig) __stack_variables[2];
        Object handler = recorder.handler(openApiRuntimeConfig);
        startupContext.putValue("proxykey85", handler);
    }
}
