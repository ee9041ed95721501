/*
 * Holds only the Type enum naming the selectable rate-limiting strategies.
 */
package com.ixraro.common.commponent.rateLimit.Interface;

public interface RateLimiter {
  enum Type {
    TokenBucket,
    LeakyBucket,
    Redis
  }
}
