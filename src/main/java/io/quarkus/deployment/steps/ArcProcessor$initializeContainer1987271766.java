/*
 * Starts the ArC container during static init. ArcRecorder.getContainer builds it, with the
 * shutdown context that an earlier step placed in the StartupContext. initBeanContainer then wraps
 * it with an empty list, and the result is stored under "proxykey156" for later tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.ShutdownContext;

import java.util.ArrayList;
import java.util.List;

public class ArcProcessor$initializeContainer1987271766 implements io.quarkus.runtime.StartupTask
{
  @Override
  public void deploy(io.quarkus.runtime.StartupContext startupContext)
  {
    // Step: ArcProcessor#initializeContainer
    startupContext.setCurrentBuildStepName("ArcProcessor.initializeContainer");
    deploy_0(startupContext, new Object[4]);
  }
  
  public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] slots)
  {
    try {
      slots[0] = new ArcRecorder();
      slots[2] = ((ArcRecorder) slots[0]).getContainer(((ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext")));
      slots[3] = new ArrayList();
      // The empty list passes no extra arguments to initBeanContainer.
      startupContext.putValue("proxykey156", ((ArcRecorder) slots[0]).initBeanContainer(((ArcContainer) slots[2]), ((List) slots[3])));
    } catch (Exception e) {
      // Checked failures become unchecked, so deploy needs no throws clause and the caller's loop
      // stops.
      throw new RuntimeException(e);
    }
  }
}
