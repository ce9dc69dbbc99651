/*
 * Creates the execution context handler and publishes it under proxykey22. ThreadPoolSetup
 * createExecutor reads it there as a ContextHandler when setting up the executor, so this task
 * must run before that one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$createVertxContextHandlers784870001 implements io.quarkus.runtime.StartupTask
{
  @Override
  public void deploy(io.quarkus.runtime.StartupContext startupContext)
  {
    // Step: VertxCoreProcessor#createVertxContextHandlers
    startupContext.setCurrentBuildStepName("VertxCoreProcessor.createVertxContextHandlers");
    deploy_0(startupContext, new Object[2]);
  }
  
  public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] slots)
  {
    slots[0] = new VertxCoreRecorder();
    startupContext.putValue("proxykey22", ((VertxCoreRecorder) slots[0]).executionContextHandler());
  }
}
