/*
 * Registers HTTP routes at startup. Swagger UI routes and swagger document routes go on the main
 * router stored under proxykey73. Six health routes go on a second router that this step creates
 * with initializeRouter and publishes under proxykey168. Two catch-all routes with order 10001 are
 * added last to the main router. Each route is a BasicRoute given a path, and sometimes an order,
 * then handed to VertxHttpRecorder.addRoute with a handler and a HandlerType; the step needs
 * proxykey73 already in the context, and the finalize step later reads proxykey168.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.vertx.core.Handler;

import java.util.function.Function;
import java.util.function.Supplier;

public class VertxHttpProcessor$initializeRouter1092737031 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        // 44 slots: the highest index used is 43, and the two configuration objects sit in the
        // last two slots.
        deploy_0(startupContext, new Object[44]);
    }

    /**
     * Routes are registered in source order; the proxykey168 router must exist before the health
     * routes that target it, so the initializeRouter call cannot move below them.
     */
    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] __trackers) {
        __trackers[42] = Config.HttpBuildTimeConfig;
        __trackers[43] = Config.HttpConfiguration_2;
        HttpBuildTimeConfig http = (io.quarkus.vertx.http.runtime.HttpBuildTimeConfig) __trackers[42];
        HttpConfiguration httpConfiguration = (io.quarkus.vertx.http.runtime.HttpConfiguration) __trackers[43];
        RuntimeValue<HttpConfiguration> runtimeValue = new RuntimeValue<>(httpConfiguration);
        // This task constructs its own recorder from the same configuration objects instead of
        // reusing one; routers and handlers reach it only through context keys.
        __trackers[0] = new VertxHttpRecorder(http, runtimeValue);
        // Both swagger-ui routes use the handler from proxykey78 with HandlerType NORMAL: the
        // exact path here and the wildcard '/swagger-ui*' next, so the bare path and paths
        // starting with it are both covered.
        __trackers[2] = new BasicRoute();
        ((BasicRoute) __trackers[2]).setPath("/swagger-ui");
        __trackers[3] = (BasicRoute) __trackers[2];
        ((VertxHttpRecorder) __trackers[0]).addRoute((RuntimeValue) context.getValue("proxykey73"), (Function) __trackers[3], ((Handler) context.getValue("proxykey78")), io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL"));
        __trackers[4] = new BasicRoute();
        ((BasicRoute) __trackers[4]).setPath("/swagger-ui*");
        __trackers[5] = (BasicRoute) __trackers[4];
        ((VertxHttpRecorder) __trackers[0]).addRoute((RuntimeValue) context.getValue("proxykey73"), (Function) __trackers[5], ((Handler) context.getValue("proxykey78")), io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL"));
        // initializeRouter is called again here, after the call in the preinitialize step, to
        // create a separate router published under proxykey168. The health routes below register
        // on it, and the finalize step passes it to mountFrameworkRouter with the '/q/' prefix
        // argument.
        context.putValue("proxykey168", ((VertxHttpRecorder) __trackers[0]).initializeRouter((Supplier) context.getValue("proxykey51")));
        // The six health routes share one pattern: a new BasicRoute path, a freshly constructed
        // SmallRye handler, and HandlerType BLOCKING on the proxykey168 router. This one serves
        // '/health' with SmallRyeHealthHandler.
        __trackers[6] = new BasicRoute();
        ((BasicRoute) __trackers[6]).setPath("/health");
        __trackers[7] = (BasicRoute) __trackers[6];
        __trackers[8] = new SmallRyeHealthHandler();
        __trackers[9] = (io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler) __trackers[8];
        ((VertxHttpRecorder) __trackers[0]).addRoute((RuntimeValue) context.getValue("proxykey168"), (Function) __trackers[7], ((Handler) __trackers[9]), io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        // '/health/live' uses SmallRyeLivenessHandler; the ready, group, well and started routes
        // below follow the same shape, each with its own handler class.
        __trackers[10] = new BasicRoute();
        ((BasicRoute) __trackers[10]).setPath("/health/live");
        __trackers[11] = (BasicRoute) __trackers[10];
        __trackers[12] = new SmallRyeLivenessHandler();
        __trackers[13] = (io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler) __trackers[12];
        ((VertxHttpRecorder) __trackers[0]).addRoute((RuntimeValue) context.getValue("proxykey168"), (Function) __trackers[11], ((Handler) __trackers[13]), io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        __trackers[14] = new BasicRoute();
        ((BasicRoute) __trackers[14]).setPath("/health/ready");
        __trackers[15] = (BasicRoute) __trackers[14];
        __trackers[16] = new SmallRyeReadinessHandler();
        __trackers[17] = (io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler) __trackers[16];
        ((VertxHttpRecorder) __trackers[0]).addRoute((RuntimeValue) context.getValue("proxykey168"), (Function) __trackers[15], ((Handler) __trackers[17]), io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        __trackers[18] = new BasicRoute();
        ((BasicRoute) __trackers[18]).setPath("/health/group");
        __trackers[19] = (BasicRoute) __trackers[18];
        __trackers[20] = new SmallRyeHealthGroupHandler();
        __trackers[21] = (io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler) __trackers[20];
        ((VertxHttpRecorder) __trackers[0]).addRoute((RuntimeValue) context.getValue("proxykey168"), (Function) __trackers[19], ((Handler) __trackers[21]), io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        __trackers[22] = new BasicRoute();
        ((BasicRoute) __trackers[22]).setPath("/health/well");
        __trackers[23] = (BasicRoute) __trackers[22];
        __trackers[24] = new SmallRyeWellnessHandler();
        __trackers[25] = (io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler) __trackers[24];
        ((VertxHttpRecorder) __trackers[0]).addRoute((RuntimeValue) context.getValue("proxykey168"), (Function) __trackers[23], ((Handler) __trackers[25]), io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        __trackers[26] = new BasicRoute();
        ((BasicRoute) __trackers[26]).setPath("/health/started");
        __trackers[27] = (BasicRoute) __trackers[26];
        __trackers[28] = new SmallRyeStartupHandler();
        __trackers[29] = (io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler) __trackers[28];
        ((VertxHttpRecorder) __trackers[0]).addRoute((RuntimeValue) context.getValue("proxykey168"), (Function) __trackers[27], ((Handler) __trackers[29]), io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        // Back on the main router, the swagger document routes all use the handler from
        // proxykey85, but only '/swagger' is BLOCKING; the .json, .yaml and .yml routes are
        // NORMAL.
        __trackers[30] = new BasicRoute();
        ((BasicRoute) __trackers[30]).setPath("/swagger");
        __trackers[31] = (BasicRoute) __trackers[30];
        ((VertxHttpRecorder) __trackers[0]).addRoute((RuntimeValue) context.getValue("proxykey73"), (Function) __trackers[31], ((Handler) context.getValue("proxykey85")), io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        __trackers[32] = new BasicRoute();
        ((BasicRoute) __trackers[32]).setPath("/swagger.json");
        __trackers[33] = (BasicRoute) __trackers[32];
        ((VertxHttpRecorder) __trackers[0]).addRoute((RuntimeValue) context.getValue("proxykey73"), (Function) __trackers[33], ((Handler) context.getValue("proxykey85")), io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL"));
        __trackers[34] = new BasicRoute();
        ((BasicRoute) __trackers[34]).setPath("/swagger.yaml");
        __trackers[35] = (BasicRoute) __trackers[34];
        ((VertxHttpRecorder) __trackers[0]).addRoute((RuntimeValue) context.getValue("proxykey73"), (Function) __trackers[35], ((Handler) context.getValue("proxykey85")), io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL"));
        __trackers[36] = new BasicRoute();
        ((BasicRoute) __trackers[36]).setPath("/swagger.yml");
        __trackers[37] = (BasicRoute) __trackers[36];
        ((VertxHttpRecorder) __trackers[0]).addRoute((RuntimeValue) context.getValue("proxykey73"), (Function) __trackers[37], ((Handler) context.getValue("proxykey85")), io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL"));
        __trackers[38] = new BasicRoute();
        ((BasicRoute) __trackers[38]).setPath("/");
        ((BasicRoute) __trackers[38]).setOrder(10001);
        __trackers[39] = (BasicRoute) __trackers[38];
        ((VertxHttpRecorder) __trackers[0]).addRoute((RuntimeValue) context.getValue("proxykey73"), (Function) __trackers[39], ((Handler) context.getValue("proxykey166")), io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL"));
        __trackers[40] = new BasicRoute();
        ((BasicRoute) __trackers[40]).setPath("/*");
        ((BasicRoute) __trackers[40]).setOrder(10001);
        __trackers[41] = (BasicRoute) __trackers[40];
        ((VertxHttpRecorder) __trackers[0]).addRoute((RuntimeValue) context.getValue("proxykey73"), (Function) __trackers[41], ((Handler) context.getValue("proxykey166")), io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL"));
    }

}
