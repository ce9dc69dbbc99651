package io.quarkus.runner;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import io.quarkus.runtime.Application;
import io.quarkus.runtime.ApplicationLifecycleManager;

/**
 * Starts the program once in this JVM, through its own main, on a port of its own.
 */
public final class TestApplication {

    public static final int PORT = 8391;

    private TestApplication() {
    }

    public static synchronized Application start() throws InterruptedException {
        if (Application.currentApplication() == null) {
            System.setProperty("quarkus.http.port", String.valueOf(PORT));
            ApplicationLifecycleManager.setDefaultExitCodeHandler(code -> {
            });
            Thread main = new Thread(() -> GeneratedMain.main(new String[0]), "main-under-test");
            main.setDaemon(true);
            main.start();
        }
        for (int i = 0; i < 300 && (Application.currentApplication() == null || !Application.currentApplication().isStarted()); i++) {
            Thread.sleep(100);
        }
        if (Application.currentApplication() == null || !Application.currentApplication().isStarted()) {
            throw new IllegalStateException("the program did not start");
        }
        return Application.currentApplication();
    }

    public static HttpResponse<String> get(String path) throws Exception {
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://localhost:" + PORT + path)).build(),
                HttpResponse.BodyHandlers.ofString());
    }
}
