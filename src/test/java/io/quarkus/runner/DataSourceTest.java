/*
 * Checks that the injected reactive PostgreSQL pools reach the configured database: the Vert.x
 * PgPool must report database and user jobs, and the Mutiny PgPool must answer SELECT 42 with 42.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.Duration;

import org.junit.jupiter.api.Test;

import io.quarkus.arc.Arc;
import io.vertx.pgclient.PgPool;
import io.vertx.sqlclient.Row;

class DataSourceTest {

    @Test
    void poolsQueryTheConfiguredDatabase() throws Exception {
        TestApplication.start();
        PgPool pool = Arc.container().instance(PgPool.class).get();
        // Waits on get() with no time limit and reads only the first row.
        Row row = pool.query("SELECT current_database(), current_user").execute().toCompletionStage().toCompletableFuture().get().iterator().next();
        assertEquals("jobs", row.getString(0));
        assertEquals("jobs", row.getString(1));
        io.vertx.mutiny.pgclient.PgPool mutinyPool = Arc.container().instance(io.vertx.mutiny.pgclient.PgPool.class).get();
        assertEquals(42, mutinyPool.query("SELECT 42").execute().await().atMost(Duration.ofSeconds(10)).iterator().next().getInteger(0));
    }
}
