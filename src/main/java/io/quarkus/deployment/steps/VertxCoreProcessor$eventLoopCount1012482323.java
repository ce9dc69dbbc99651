/*
 * Computes the number of event loop threads from the VertxConfiguration held in Config and
 * publishes the result in the StartupContext under proxykey47.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

public class VertxCoreProcessor$eventLoopCount1012482323 implements io.quarkus.runtime.StartupTask
{
  @Override
  public void deploy(io.quarkus.runtime.StartupContext startupContext)
  {
    // Step: VertxCoreProcessor#eventLoopCount
    startupContext.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
    deploy_0(startupContext, new Object[3]);
  }
  
  public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] slots)
  {
    slots[0] = new VertxCoreRecorder();
    slots[2] = Config.VertxConfiguration;
    // The key is a plain string, so any task reading proxykey47 must use exactly this spelling.
    startupContext.putValue("proxykey47", ((VertxCoreRecorder) slots[0]).calculateEventLoopThreads(((VertxConfiguration) slots[2])));
  }
}
