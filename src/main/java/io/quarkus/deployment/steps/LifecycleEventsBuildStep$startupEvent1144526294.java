/*
 * Runs the startup-event step: deploy records the step name, then deploy_0 puts an ArcRecorder in
 * slot 0 and calls handleLifecycleEvents with three arguments: the ShutdownContext the startup
 * context holds under that class's name, launch mode NORMAL and false.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;

public class LifecycleEventsBuildStep$startupEvent1144526294 implements io.quarkus.runtime.StartupTask
{
  @Override
  public void deploy(io.quarkus.runtime.StartupContext startupContext)
  {
    // Step: LifecycleEventsBuildStep#startupEvent
    startupContext.setCurrentBuildStepName("LifecycleEventsBuildStep.startupEvent");
    deploy_0(startupContext, new Object[2]);
  }
  
  public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] slots)
  {
    slots[0] = new ArcRecorder();
    ((ArcRecorder) slots[0]).handleLifecycleEvents(((ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext")), LaunchMode.valueOf("NORMAL"), false);
  }
}
