/*
 * Binds ratelimit settings: enable flag, limiter type, bucket size, rate and wait time in seconds,
 * with these defaults used when a property is absent.
 */
package com.ixraro.common.commponent.rateLimit;

import com.ixraro.common.commponent.rateLimit.Interface.RateLimiter;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;

@Data
@ConfigurationProperties(prefix = "ratelimit")
public class RateLimiterProperties {
    private boolean enable = true;
    private RateLimiter.Type type = RateLimiter.Type.TokenBucket;
    private int bucketSize = 100;
    private int rate = 10;
    private long waitTime = 0;
}
