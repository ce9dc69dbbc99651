/*
 * Creates the Vert.x thread factory for the normal launch mode and stores it under "proxykey19",
 * where the later Vert.x build tasks look for it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$createVertxThreadFactory1364518391 implements io.quarkus.runtime.StartupTask
{
  @Override
  public void deploy(io.quarkus.runtime.StartupContext startupContext)
  {
    // Step: VertxCoreProcessor#createVertxThreadFactory
    startupContext.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
    deploy_0(startupContext, new Object[2]);
  }
  
  public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] slots)
  {
    slots[0] = new VertxCoreRecorder();
    // valueOf("NORMAL") gives LaunchMode.NORMAL; any other text would throw
    // IllegalArgumentException.
    startupContext.putValue("proxykey19", ((VertxCoreRecorder) slots[0]).createThreadFactory(LaunchMode.valueOf("NORMAL")));
  }
}
