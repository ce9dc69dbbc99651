/*
 * Configures the Vert.x instance and publishes it, together with two event loop suppliers, for the
 * synthetic bean map built in SyntheticBeansProcessor initRuntime.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class VertxCoreProcessor$build1776260624 implements io.quarkus.runtime.StartupTask
{
  @Override
  public void deploy(io.quarkus.runtime.StartupContext startupContext)
  {
    // Step: VertxCoreProcessor#build
    startupContext.setCurrentBuildStepName("VertxCoreProcessor.build");
    deploy_0(startupContext, new Object[5]);
  }
  
  public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] slots)
  {
    slots[0] = new VertxCoreRecorder();
    slots[2] = Config.VertxConfiguration;
    slots[3] = new ArrayList();
    slots[4] = ((List) slots[3]);
    // configureVertx receives an empty list and the executor stored under proxykey39 by
    // ThreadPoolSetup, which must have run first. The result goes under proxykey51, which backs
    // the Vertx bean entry.
    startupContext.putValue("proxykey51", ((VertxCoreRecorder) slots[0]).configureVertx(((VertxConfiguration) slots[2]), LaunchMode.valueOf("NORMAL"), ((ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext")), ((List) slots[4]), ((ExecutorService) startupContext.getValue("proxykey39"))));
    // proxykey55 and proxykey56 become the two EventLoopGroup entries of the runtime bean map.
    startupContext.putValue("proxykey55", ((VertxCoreRecorder) slots[0]).mainSupplier());
    startupContext.putValue("proxykey56", ((VertxCoreRecorder) slots[0]).bossSupplier());
  }
}
