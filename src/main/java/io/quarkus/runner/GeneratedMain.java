package io.quarkus.runner;

import io.quarkus.runtime.Quarkus;

/**
 * The program's main class: Quarkus runs io.quarkus.runner.ApplicationImpl.
 */
public class GeneratedMain {

    public static void main(String[] args) {
        Quarkus.run(args);
    }
}
