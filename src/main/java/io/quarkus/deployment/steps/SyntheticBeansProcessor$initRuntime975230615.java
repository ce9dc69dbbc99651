/*
 * Builds the map of runtime synthetic beans and hands it to ArcRecorder.initRuntimeSupplierBeans.
 * It first wraps four RuntimeValues stored by earlier tasks into suppliers under proxykey132 to
 * proxykey135. It then fills a HashMap whose keys are a type name plus a hex suffix and whose
 * values are read back from the StartupContext. Entries from proxykey51, proxykey55 and proxykey56
 * are produced by VertxCoreProcessor build, so that task has to run before this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initRuntime975230615 implements io.quarkus.runtime.StartupTask
{
  @Override
  public void deploy(io.quarkus.runtime.StartupContext startupContext)
  {
    // Step: SyntheticBeansProcessor#initRuntime
    startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
    // Four slots: the recorder at 0 and the map at 2 and 3.
    deploy_0(startupContext, new Object[4]);
  }
  
  public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] slots)
  {
    slots[0] = new ArcRecorder();
    slots[2] = new HashMap();
    // Each createSupplier call takes a stored RuntimeValue and publishes a supplier under a new
    // key. The map entries below read proxykey132 to proxykey135 back, so these four lines must
    // run before them.
    startupContext.putValue("proxykey132", ((ArcRecorder) slots[0]).createSupplier(((RuntimeValue) startupContext.getValue("proxykey73"))));
    startupContext.putValue("proxykey133", ((ArcRecorder) slots[0]).createSupplier(((RuntimeValue) startupContext.getValue("proxykey75"))));
    startupContext.putValue("proxykey134", ((ArcRecorder) slots[0]).createSupplier(((RuntimeValue) startupContext.getValue("proxykey104"))));
    startupContext.putValue("proxykey135", ((ArcRecorder) slots[0]).createSupplier(((RuntimeValue) startupContext.getValue("proxykey105"))));
    ((Map) slots[2]).put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", startupContext.getValue("proxykey51"));
    ((Map) slots[2]).put("io_vertx_pgclient_PgPool_aee89c01c07eb96690b216ec925fce9e6b29f8e2", startupContext.getValue("proxykey134"));
    ((Map) slots[2]).put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c", startupContext.getValue("proxykey60"));
    ((Map) slots[2]).put("io_vertx_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", startupContext.getValue("proxykey132"));
    ((Map) slots[2]).put("org_flywaydb_core_Flyway_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", startupContext.getValue("proxykey81"));
    ((Map) slots[2]).put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", startupContext.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args"));
    ((Map) slots[2]).put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", startupContext.getValue("proxykey55"));
    ((Map) slots[2]).put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", startupContext.getValue("proxykey56"));
    ((Map) slots[2]).put("io_vertx_mutiny_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", startupContext.getValue("proxykey133"));
    ((Map) slots[2]).put("org_eclipse_microprofile_openapi_OASFilter_97d170e1550eee4afc0af065b78cda302a97674c", startupContext.getValue("proxykey83"));
    ((Map) slots[2]).put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c", startupContext.getValue("proxykey35"));
    ((Map) slots[2]).put("io_vertx_mutiny_pgclient_PgPool_aee89c01c07eb96690b216ec925fce9e6b29f8e2", startupContext.getValue("proxykey135"));
    ((Map) slots[2]).put("io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c", startupContext.getValue("proxykey70"));
    ((Map) slots[2]).put("io_agroal_api_AgroalDataSource_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", startupContext.getValue("proxykey64"));
    ((Map) slots[2]).put("io_quarkus_oidc_runtime_DefaultTokenIntrospectionUserInfoCache_97d170e1550eee4afc0af065b78cda302a97674c", startupContext.getValue("proxykey68"));
    // slots[3] is the same map object as slots[2], so every entry put above is what
    // initRuntimeSupplierBeans receives.
    slots[3] = ((HashMap) slots[2]);
    ((ArcRecorder) slots[0]).initRuntimeSupplierBeans(((Map) slots[3]));
  }
}
