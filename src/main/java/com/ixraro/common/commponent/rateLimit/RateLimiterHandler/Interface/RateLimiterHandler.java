/*
 * Contract for rate limiters: acquire reports whether a request may pass.
 */
package com.ixraro.common.commponent.rateLimit.RateLimiterHandler.Interface;

public interface RateLimiterHandler {

    boolean acquire();
}
