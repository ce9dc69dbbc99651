/*
 * Runs at startup to gather the fixed set of static resource paths served over HTTP and pass them
 * to StaticResourcesRecorder.start. The result is stored in the startup context under a string
 * key. deploy records the step name and then calls deploy_0 with a fresh four-slot array for
 * intermediate values. In that array, slot 0 holds the recorder, and slots 2 and 3 refer to the
 * same path set.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.StaticResourcesRecorder;

import java.util.HashSet;

public class StaticResourcesProcessor$runtimeInit1493424519 implements StartupTask {
  @Override
  public  void deploy(StartupContext startupContext) {
    // The step name is set before deploy_0 runs, so it applies to the work that follows.
    startupContext.setCurrentBuildStepName("StaticResourcesProcessor.runtimeInit");
    // Four slots are needed because deploy_0 writes to indexes up to 3.
    deploy_0(startupContext, new Object[4]);
  }
  public  void deploy_0(StartupContext startupContext, Object[] results) {
      results[0] = new StaticResourcesRecorder();
      // Directory entries ending in "/" sit beside file paths. HashSet keeps no order and would
      // drop a duplicate path.
      results[2] = new HashSet();
      ((HashSet)results[2]).add("/openapi-ui/swagger-ui-bundle.js");
      ((HashSet)results[2]).add("/openapi-ui/theme-monokai.css");
      ((HashSet)results[2]).add("/openapi-ui/swagger-ui-bundle.js.map");
      ((HashSet)results[2]).add("/openapi-ui/logo.png");
      ((HashSet)results[2]).add("/openapi-ui/style.css");
      ((HashSet)results[2]).add("/openapi-ui/theme-muted.css");
      ((HashSet)results[2]).add("/openapi-ui/theme-material.css");
      ((HashSet)results[2]).add("/openapi-ui/swagger-ui-standalone-preset.js");
      ((HashSet)results[2]).add("/template/index.html");
      ((HashSet)results[2]).add("/health-ui/favicon.ico");
      ((HashSet)results[2]).add("/openapi-ui/swagger-ui.css");
      ((HashSet)results[2]).add("/openapi-ui/index.html");
      ((HashSet)results[2]).add("/health-ui/");
      ((HashSet)results[2]).add("/health-ui/index.html");
      ((HashSet)results[2]).add("/health-ui/settings.png");
      ((HashSet)results[2]).add("/health-ui/logo.png");
      ((HashSet)results[2]).add("/openapi-ui/theme-feeling-blue.css");
      ((HashSet)results[2]).add("/openapi-ui/swagger-ui.css.map");
      ((HashSet)results[2]).add("/health-ui/healthui.js");
      ((HashSet)results[2]).add("/health-ui/bootstrap.min.css");
      ((HashSet)results[2]).add("/openapi-ui/");
      ((HashSet)results[2]).add("/openapi-ui/theme-newspaper.css");
      ((HashSet)results[2]).add("/health-ui/jquery.min.js");
      ((HashSet)results[2]).add("/openapi-ui/theme-outline.css");
      ((HashSet)results[2]).add("/openapi-ui/oauth2-redirect.html");
      ((HashSet)results[2]).add("/openapi-ui/favicon.ico");
      ((HashSet)results[2]).add("/health-ui/style.css");
      ((HashSet)results[2]).add("/openapi-ui/swagger-ui-standalone-preset.js.map");
      ((HashSet)results[2]).add("/health-ui/refresh.png");
      ((HashSet)results[2]).add("/health-ui/bootstrap.min.js");
      ((HashSet)results[2]).add("/template/");
      ((HashSet)results[2]).add("/openapi-ui/theme-flattop.css");
      // Slot 3 is the same HashSet object as slot 2, not a copy.
      results[3] = ((HashSet)results[2]);
      // Later code must read the value returned by start back from the context using this exact
      // key.
      startupContext.putValue("proxykey161", ((StaticResourcesRecorder)results[0]).start(((HashSet)results[3])));
  }
}
