/*
 * Registers the Swagger UI static handler at startup. It builds one web root configuration
 * pointing at the bundled UI resources and wraps it in a one-element list. It passes that list to
 * SwaggerUiRecorder.handler, along with the same resource path, the /swagger-ui route, the
 * SwaggerUiRuntimeConfig from Config and the shared ShutdownContext. The resulting handler is
 * published in the StartupContext under proxykey78.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.generated.Config;
import io.quarkus.swaggerui.runtime.SwaggerUiRecorder;
import io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig;
import io.quarkus.vertx.http.runtime.devmode.FileSystemStaticHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SwaggerUiProcessor$registerSwaggerUiHandler1166208104 implements io.quarkus.runtime.StartupTask
{
  @Override
  public void deploy(io.quarkus.runtime.StartupContext startupContext)
  {
    // Step: SwaggerUiProcessor#registerSwaggerUiHandler
    startupContext.setCurrentBuildStepName("SwaggerUiProcessor.registerSwaggerUiHandler");
    // Seven slots are enough because deploy_0 writes indexes up to 6.
    deploy_0(startupContext, new Object[7]);
  }
  
  public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] slots)
  {
    slots[0] = new io.quarkus.swaggerui.runtime.SwaggerUiRecorder();
    // Capacity 1 fits the single configuration added below.
    slots[4] = new ArrayList(1);
    slots[2] = new FileSystemStaticHandler.StaticWebRootConfiguration();
    ((FileSystemStaticHandler.StaticWebRootConfiguration) slots[2]).setFileSystem("META-INF/io.smallrye_smallrye-open-api-ui__jar/META-INF/resources/openapi-ui");
    ((FileSystemStaticHandler.StaticWebRootConfiguration) slots[2]).setWebRoot("");
    slots[3] = ((FileSystemStaticHandler.StaticWebRootConfiguration) slots[2]);
    ((Collection) slots[4]).add(((FileSystemStaticHandler.StaticWebRootConfiguration) slots[3]));
    slots[5] = ((List) slots[4]);
    slots[6] = Config.SwaggerUiRuntimeConfig_2;
    // The ShutdownContext is read from the shared context under its class name, the same key the
    // other tasks here use.
    startupContext.putValue("proxykey78", ((SwaggerUiRecorder) slots[0]).handler("META-INF/io.smallrye_smallrye-open-api-ui__jar/META-INF/resources/openapi-ui", "/swagger-ui", ((List) slots[5]), ((SwaggerUiRuntimeConfig) slots[6]), ((ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext"))));
  }
}
