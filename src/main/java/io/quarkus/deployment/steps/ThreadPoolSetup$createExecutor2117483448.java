/*
 * Creates the runtime executor from the ThreadPoolConfig and publishes it under proxykey39, where
 * VertxCoreProcessor build reads it as an ExecutorService.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;

import java.util.concurrent.ThreadFactory;

import org.jboss.threads.ContextHandler;

public class ThreadPoolSetup$createExecutor2117483448 implements io.quarkus.runtime.StartupTask
{
  @Override
  public void deploy(io.quarkus.runtime.StartupContext startupContext)
  {
    // Step: ThreadPoolSetup#createExecutor
    startupContext.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
    deploy_0(startupContext, new Object[3]);
  }
  
  public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] slots)
  {
    slots[2] = Config.ThreadPoolConfig;
    slots[0] = new ExecutorRecorder(((ThreadPoolConfig) slots[2]));
    // setupRunTime takes the ShutdownContext, the NORMAL launch mode, a ThreadFactory from
    // proxykey19 and the ContextHandler stored under proxykey22. createVertxContextHandlers stores
    // that handler, so that task has to run first.
    startupContext.putValue("proxykey39", ((ExecutorRecorder) slots[0]).setupRunTime(((ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext")), LaunchMode.valueOf("NORMAL"), ((ThreadFactory) startupContext.getValue("proxykey19")), ((ContextHandler) startupContext.getValue("proxykey22"))));
  }
}
