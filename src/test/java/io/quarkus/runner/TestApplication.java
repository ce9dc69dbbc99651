/*
 * Waits until the program reports started; get sends a GET to its port, and checks turns a health
 * response into pairs of check name and status.
 */
package io.quarkus.runner;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Map;
import java.util.stream.Collectors;

import io.quarkus.runtime.Application;
import io.quarkus.runtime.ApplicationLifecycleManager;
import io.vertx.core.json.JsonObject;

/**
 * Starts the program once in this JVM, through its own main, on a port of its own.
 */
public final class TestApplication {

    public static final int PORT = 8391;

    private TestApplication() {
    }

    public static synchronized Application start() throws InterruptedException {
        // Under synchronized, only the first caller launches the program; later callers go
        // straight to waiting.
        if (Application.currentApplication() == null) {
            System.setProperty("quarkus.http.port", String.valueOf(PORT));
            ApplicationLifecycleManager.setDefaultExitCodeHandler(code -> {
            });
            Thread main = new Thread(() -> GeneratedMain.main(new String[0]), "main-under-test");
            // As a daemon, the thread does not keep the JVM alive once the tests end.
            main.setDaemon(true);
            main.start();
        }
        // Polls every 100 ms up to 300 times, so a start slower than about 30 seconds fails.
        for (int i = 0; i < 300 && (Application.currentApplication() == null || !Application.currentApplication().isStarted()); i++) {
            Thread.sleep(100);
        }
        // Checked again because the loop also ends when its tries run out.
        if (Application.currentApplication() == null || !Application.currentApplication().isStarted()) {
            throw new IllegalStateException("the program did not start");
        }
        return Application.currentApplication();
    }

    public static HttpResponse<String> get(String path) throws Exception {
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://localhost:" + PORT + path)).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    /** The status of each check of a health response, by name. */
    public static Map<String, String> checks(String healthResponse) {
        // Collectors.toMap throws IllegalStateException if two checks share a name.
        return new JsonObject(healthResponse).getJsonArray("checks").stream().map(JsonObject.class::cast)
                .collect(Collectors.toMap(check -> check.getString("name"), check -> check.getString("status")));
    }
}
