/*
 * Checks the web resources of the running program: the OpenAPI document as JSON and YAML, the
 * Swagger UI redirect and page, and a static handler that serves only its listed UI files.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import io.vertx.core.json.JsonObject;

class WebResourcesTest {

    /**
     * Runs once for the class; start returns without relaunching when the program is already up.
     */
    @BeforeAll
    static void start() throws Exception {
        TestApplication.start();
    }

    @Test
    void openApiDocumentIsServedAsJsonAndYaml() throws Exception {
        HttpResponse<String> json = TestApplication.get("/swagger.json");
        assertEquals(200, json.statusCode());
        assertEquals("Kogito Jobs Service", new JsonObject(json.body()).getJsonObject("info").getString("title"));
        // YAML is checked only for the title line, under each of the three paths.
        for (String path : List.of("/swagger.yaml", "/swagger.yml", "/swagger")) {
            HttpResponse<String> yaml = TestApplication.get(path);
            assertEquals(200, yaml.statusCode(), path);
            assertTrue(yaml.body().contains("title: Kogito Jobs Service"), path);
        }
    }

    @Test
    void swaggerUiRedirectsToItsPageOnTheDocument() throws Exception {
        HttpResponse<String> redirect = TestApplication.get("/swagger-ui");
        assertEquals(302, redirect.statusCode());
        // The scheme and host are cut off, so a relative and an absolute location both compare as
        // /swagger-ui/; a missing header throws.
        assertEquals("/swagger-ui/", redirect.headers().firstValue("location").orElseThrow().replaceFirst("^http://[^/]*", ""));
        HttpResponse<String> page = TestApplication.get("/swagger-ui/");
        assertEquals(200, page.statusCode());
        // The page must name both the UI script bundle and /swagger as its document URL.
        assertTrue(page.body().contains("/openapi-ui/swagger-ui-bundle.js") && page.body().contains("url: \"/swagger\""));
    }

    @Test
    void staticHandlerServesOnlyTheListedUiFiles() throws Exception {
        for (String path : List.of("/health-ui/index.html", "/openapi-ui/swagger-ui-bundle.js", "/template/index.html")) {
            HttpResponse<String> file = TestApplication.get(path);
            assertEquals(200, file.statusCode(), path);
            // Over 1000 characters rules out an empty or stub body sent with 200.
            assertTrue(file.body().length() > 1000, path);
        }
        // src/test/resources puts it under META-INF/resources, but the build's list of files does not have it
        HttpResponse<String> unlisted = TestApplication.get("/openapi-ui/unlisted.html");
        assertEquals(404, unlisted.statusCode());
    }
}
