/*
 * Builds the map of static-init synthetic beans and passes it to
 * ArcRecorder.initStaticSupplierBeans. One RuntimeValue from proxykey29 is wrapped into a supplier
 * under proxykey130. Three entries, keyed by type name plus hex suffix, are then read from the
 * StartupContext.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initStatic1190120725 implements io.quarkus.runtime.StartupTask
{
  @Override
  public void deploy(io.quarkus.runtime.StartupContext startupContext)
  {
    // Step: SyntheticBeansProcessor#initStatic
    startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
    deploy_0(startupContext, new Object[4]);
  }
  
  public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] slots)
  {
    slots[0] = new ArcRecorder();
    slots[2] = new HashMap();
    // This must precede the DataSourcesHealthSupport entry, which reads proxykey130 back.
    startupContext.putValue("proxykey130", ((ArcRecorder) slots[0]).createSupplier(((RuntimeValue) startupContext.getValue("proxykey29"))));
    ((Map) slots[2]).put("io_quarkus_smallrye_reactivemessaging_runtime_SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext_97d170e1550eee4afc0af065b78cda302a97674c", startupContext.getValue("proxykey128"));
    ((Map) slots[2]).put("io_quarkus_agroal_runtime_DataSourceSupport_97d170e1550eee4afc0af065b78cda302a97674c", startupContext.getValue("proxykey62"));
    ((Map) slots[2]).put("io_quarkus_datasource_runtime_DataSourcesHealthSupport_97d170e1550eee4afc0af065b78cda302a97674c", startupContext.getValue("proxykey130"));
    // Same object as slots[2], so the three entries above reach the recorder.
    slots[3] = ((HashMap) slots[2]);
    ((ArcRecorder) slots[0]).initStaticSupplierBeans(((Map) slots[3]));
  }
}
