/*
 * Records the data-source health-check settings during static init and stores the recorder's
 * result under "proxykey29" for later tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.datasource.runtime.DataSourcesHealthSupportRecorder;
import io.quarkus.runtime.generated.Config;

public class DataSourcesExcludedFromHealthChecksProcessor$produceBean674002890 implements io.quarkus.runtime.StartupTask
{
  @Override
  public void deploy(io.quarkus.runtime.StartupContext startupContext)
  {
    // Step: DataSourcesExcludedFromHealthChecksProcessor#produceBean
    startupContext.setCurrentBuildStepName("DataSourcesExcludedFromHealthChecksProcessor.produceBean");
    deploy_0(startupContext, new Object[1]);
  }
  
  public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] slots)
  {
    slots[0] = new DataSourcesHealthSupportRecorder();
    // Reading Config.DataSourcesBuildTimeConfig loads Config, whose static initializer builds the
    // configuration, if no earlier task has done so.
    startupContext.putValue("proxykey29", ((DataSourcesHealthSupportRecorder) slots[0]).configureDataSourcesHealthSupport(Config.DataSourcesBuildTimeConfig));
  }
}
