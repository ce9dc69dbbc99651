/*
 * Checks that the SmallRye managed executor bean runs its tasks on threads whose names start with
 * executor-thread-: the task returns its own thread name, which is awaited for at most ten
 * seconds.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import io.quarkus.arc.Arc;
import io.smallrye.context.SmallRyeManagedExecutor;

class ManagedExecutorTest {

    @Test
    void managedExecutorRunsTasksOnTheServiceThreadPool() throws Exception {
        TestApplication.start();
        SmallRyeManagedExecutor executor = Arc.container().instance(SmallRyeManagedExecutor.class).get();
        String thread = executor.supplyAsync(() -> Thread.currentThread().getName()).get(10, TimeUnit.SECONDS);
        assertTrue(thread.startsWith("executor-thread-"), thread);
    }
}
