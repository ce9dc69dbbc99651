/*
 * Sets up logging at run time: deploy records the step name, then deploy_0 wraps the console
 * runtime config in a RuntimeValue for a new LoggingSetupRecorder and calls initializeLogging with
 * the log configs, a null, one empty list and an empty Optional.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class LoggingResourceProcessor$setupLoggingRuntimeInit1012463011 implements io.quarkus.runtime.StartupTask
{
  @Override
  public void deploy(io.quarkus.runtime.StartupContext startupContext)
  {
    // Step: LoggingResourceProcessor#setupLoggingRuntimeInit
    startupContext.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
    deploy_0(startupContext, new Object[3]);
  }
  
  public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] slots)
  {
    slots[0] = new LoggingSetupRecorder(new RuntimeValue<>(Config.ConsoleRuntimeConfig));
    // One list instance fills all three list parameters, so anything added through one is seen
    // through the others.
    slots[2] = new ArrayList();
    ((LoggingSetupRecorder) slots[0]).initializeLogging(Config.LogConfig, Config.LogBuildTimeConfig, false, null, ((List) slots[2]), ((List) slots[2]), ((List) slots[2]), new RuntimeValue<>(Optional.empty()), LaunchMode.valueOf("NORMAL"));
  }
}
