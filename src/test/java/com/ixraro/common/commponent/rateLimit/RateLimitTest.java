/*
 * Runs one scenario against both limiter types by putting the test in an abstract base and
 * subclassing it in two nested Spring Boot tests, each with its own properties and so its own
 * application context. The in-memory token bucket and the Redis bucket must both let two calls
 * through and refuse the third with 4002.
 */
package com.ixraro.common.commponent.rateLimit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.ixraro.common.redis.RedisService;
import com.ixraro.web.layer.controller.TestController;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * A bucket of 4 with one token a minute: two calls pass, the third gets BUSY without reaching the
 * controller.
 */
class RateLimitTest {

    abstract static class HalfBucket {
        @Autowired
        MockMvc mockMvc;
        @Autowired
        RedisService redisService;

        @Test
        void callAfterHalfBucketIsBusy() throws Exception {
            // The Redis bucket outlives a run, so it starts anew here.
            redisService.remove("redisBucket");
            // The Authorization value rate becomes a session key here, so the login check admits
            // these calls and only the limiter can refuse them.
            redisService.setAndExpire("shiro:session:rate", "session", 60);
            int reached = TestController.REACHED.get();
            for (int i = 0; i < 2; i++) {
                mockMvc.perform(get("/hello").header("Authorization", "rate")).andExpect(jsonPath("$.code").value(200));
            }
            mockMvc.perform(get("/hello").header("Authorization", "rate")).andExpect(jsonPath("$.code").value(4002));
            assertEquals(reached + 2, TestController.REACHED.get());
        }
    }

    @Nested
    @SpringBootTest(properties = {"ratelimit.bucket-size=4", "ratelimit.rate=60000"})
    @AutoConfigureMockMvc
    class TokenBucket extends HalfBucket {
    }

    @Nested
    @SpringBootTest(properties = {"ratelimit.type=redis", "ratelimit.bucket-size=4", "ratelimit.rate=60000"})
    @AutoConfigureMockMvc
    class Redis extends HalfBucket {
    }
}
