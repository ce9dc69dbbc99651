package io.quarkus.runtime.generated;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.configuration.ConfigInstantiator;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.smallrye.config.SmallRyeConfig;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

/**
 * The config roots that the start-up tasks read. A Quarkus build generates this class; here it is written by hand.
 * Each root is filled from application.properties, system properties and the environment, with the defaults of
 * its own @ConfigItems.
 */
public class Config {

    public static io.quarkus.vertx.http.runtime.HttpConfiguration HttpConfiguration_2;
    public static io.quarkus.vertx.http.runtime.HttpBuildTimeConfig HttpBuildTimeConfig;
    public static io.quarkus.runtime.LiveReloadConfig LiveReloadConfig_2;
    public static io.quarkus.runtime.shutdown.ShutdownConfig ShutdownConfig;
    public static io.quarkus.runtime.ThreadPoolConfig ThreadPoolConfig;
    public static io.quarkus.vertx.core.runtime.config.VertxConfiguration VertxConfiguration;
    public static io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig DataSourcesBuildTimeConfig;
    public static io.quarkus.datasource.runtime.DataSourcesRuntimeConfig DataSourcesRuntimeConfig;
    public static io.quarkus.reactive.datasource.runtime.DataSourcesReactiveRuntimeConfig DataSourcesReactiveRuntimeConfig;
    public static io.quarkus.reactive.pg.client.runtime.DataSourcesReactivePostgreSQLConfig DataSourcesReactivePostgreSQLConfig;
    public static io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig OpenApiRuntimeConfig;
    public static io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig SwaggerUiRuntimeConfig_2;
    public static io.quarkus.runtime.logging.LogConfig LogConfig;
    public static io.quarkus.runtime.logging.LogBuildTimeConfig LogBuildTimeConfig;
    public static io.quarkus.runtime.console.ConsoleRuntimeConfig ConsoleRuntimeConfig;

    static {
        SmallRyeConfig config = ConfigUtils.configBuilder(true, LaunchMode.NORMAL).build();
        QuarkusConfigFactory.setConfig(config);
        HttpConfiguration_2 = ConfigInstantiator.handleObject(io.quarkus.vertx.http.runtime.HttpConfiguration::new);
        HttpBuildTimeConfig = ConfigInstantiator.handleObject(io.quarkus.vertx.http.runtime.HttpBuildTimeConfig::new);
        LiveReloadConfig_2 = ConfigInstantiator.handleObject(io.quarkus.runtime.LiveReloadConfig::new);
        ShutdownConfig = ConfigInstantiator.handleObject(io.quarkus.runtime.shutdown.ShutdownConfig::new);
        ThreadPoolConfig = ConfigInstantiator.handleObject(io.quarkus.runtime.ThreadPoolConfig::new);
        VertxConfiguration = ConfigInstantiator.handleObject(io.quarkus.vertx.core.runtime.config.VertxConfiguration::new);
        // ConfigInstantiator takes its deprecated url and driver fields, which are no config items, for groups
        DataSourcesBuildTimeConfig = new io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig();
        DataSourcesBuildTimeConfig.defaultDataSource = new io.quarkus.datasource.runtime.DataSourceBuildTimeConfig();
        DataSourcesBuildTimeConfig.namedDataSources = Map.of();
        DataSourcesRuntimeConfig = ConfigInstantiator.handleObject(io.quarkus.datasource.runtime.DataSourcesRuntimeConfig::new);
        DataSourcesReactiveRuntimeConfig = ConfigInstantiator.handleObject(io.quarkus.reactive.datasource.runtime.DataSourcesReactiveRuntimeConfig::new);
        DataSourcesReactivePostgreSQLConfig = ConfigInstantiator.handleObject(io.quarkus.reactive.pg.client.runtime.DataSourcesReactivePostgreSQLConfig::new);
        OpenApiRuntimeConfig = ConfigInstantiator.handleObject(io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig::new);
        SwaggerUiRuntimeConfig_2 = ConfigInstantiator.handleObject(io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig::new);
        LogConfig = ConfigInstantiator.handleObject(io.quarkus.runtime.logging.LogConfig::new);
        LogBuildTimeConfig = ConfigInstantiator.handleObject(io.quarkus.runtime.logging.LogBuildTimeConfig::new);
        ConsoleRuntimeConfig = ConfigInstantiator.handleObject(io.quarkus.runtime.console.ConsoleRuntimeConfig::new);
        // ConfigInstantiator names a config group after its field and not after its @ConfigItem name, and a root after
        // its whole class name, so the default data source's groups (named <<parent>>, reactive and
        // reactive.postgresql) and the Swagger UI root are read again under the names Quarkus gives them.
        try {
            Method group = ConfigInstantiator.class.getDeclaredMethod("handleObject", String.class, Object.class, SmallRyeConfig.class, List.class);
            group.setAccessible(true);
            group.invoke(null, "quarkus.datasource", DataSourcesBuildTimeConfig.defaultDataSource, config, List.of());
            group.invoke(null, "quarkus.datasource", DataSourcesRuntimeConfig.defaultDataSource, config, List.of());
            group.invoke(null, "quarkus.datasource.reactive", DataSourcesReactiveRuntimeConfig.defaultDataSource, config, List.of());
            group.invoke(null, "quarkus.datasource.reactive.postgresql", DataSourcesReactivePostgreSQLConfig.defaultDataSource, config, List.of());
            group.invoke(null, "quarkus.swagger-ui", SwaggerUiRuntimeConfig_2, config, List.of());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
