/*
 * Unit-tests the in-memory token bucket without Spring: handler() builds one from properties and
 * calls init() by hand before any acquire. The cases pin down a half-full start, refusals, refill
 * by elapsed time and waiting with a timeout.
 */
package com.ixraro.common.commponent.rateLimit.RateLimiterHandler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixraro.common.commponent.rateLimit.RateLimiterProperties;

import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class TokenBucketHandlerTest {

    static TokenBucketHandler handler(int bucketSize, int rate) {
        RateLimiterProperties properties = new RateLimiterProperties();
        properties.setBucketSize(bucketSize);
        properties.setRate(rate);
        TokenBucketHandler handler = new TokenBucketHandler();
        handler.setTokenBucketProperties(properties);
        handler.init();
        return handler;
    }

    @Test
    void startsHalfFull() {
        // A bucket of 9 starts with 4 tokens, 9 / 2 rounded down, so the fifth acquire fails.
        TokenBucketHandler handler = handler(9, 60_000);
        for (int i = 0; i < 4; i++) {
            assertTrue(handler.acquire());
        }
        assertFalse(handler.acquire());
    }

    @Test
    void refusesMoreThanTheBucketOrBadSettings() {
        assertFalse(handler(4, 60_000).acquire(5));
        assertFalse(handler(0, 60_000).acquire());
        assertFalse(handler(4, 0).acquire());
    }

    @Test
    void refillsByElapsedTimeOverRate() {
        TokenBucketHandler handler = handler(10, 1000);
        // With the bucket emptied and the last refill 3500 ms ago at 1000 ms per token, 3 whole
        // tokens come back, exactly enough for acquire(3) and none left for the next call.
        handler.getStoredPermits().set(0);
        handler.getLastRefillTime().set(System.currentTimeMillis() - 3500);
        assertTrue(handler.acquire(3));
        assertFalse(handler.acquire());
    }

    @Test
    void waitsUpToTheTimeoutForAToken() {
        TokenBucketHandler handler = handler(2, 200);
        assertTrue(handler.acquire());
        assertTrue(handler.acquire(1, TimeUnit.SECONDS));
    }
}
