/*
 * Runs one start-up step that gives the blocking-operation recorder its I/O-thread detectors:
 * deploy records the step name on the startup context, then deploy_0 keeps a
 * BlockingOperationRecorder, a VertxCoreRecorder and a list in an array of slots, and passes the
 * list to control.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.IOThreadDetector;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

import java.util.ArrayList;
import java.util.List;

public class BlockingOperationControlBuildStep$blockingOP558072755 implements io.quarkus.runtime.StartupTask
{
  @Override
  public void deploy(io.quarkus.runtime.StartupContext startupContext)
  {
    // Step: BlockingOperationControlBuildStep#blockingOP
    startupContext.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
    deploy_0(startupContext, new Object[4]);
  }
  
  public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] slots)
  {
    slots[0] = new BlockingOperationRecorder();
    slots[1] = new VertxCoreRecorder();
    // Holds exactly one detector, the one Vert.x supplies.
    slots[2] = new ArrayList(1);
    ((List) slots[2]).add(((VertxCoreRecorder) slots[1]).detector());
    ((BlockingOperationRecorder) slots[0]).control(((List<IOThreadDetector>) slots[2]));
  }
}
