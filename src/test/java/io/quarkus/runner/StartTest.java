package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void unknownPathIsAnsweredNotFoundByResteasy() throws Exception {
        TestApplication.start();
        // A path that no resource matches must still reach RESTEasy, which answers 404.
        HttpResponse<String> response = TestApplication.get("/no-such-path");
        assertEquals(404, response.statusCode());
        // the Vert.x router's own 404 has an HTML body; RESTEasy's has none
        assertEquals("", response.body());
    }
}
