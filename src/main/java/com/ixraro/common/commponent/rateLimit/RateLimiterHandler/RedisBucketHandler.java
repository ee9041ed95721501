/*
 * Redis-backed token bucket, active when ratelimit.type is redis: init copies size, rate and wait
 * from the properties, then each acquire runs a Lua script on a fixed key and, if that does not
 * return 1, may busy-wait the wait time and try once more.
 */
package com.ixraro.common.commponent.rateLimit.RateLimiterHandler;

import com.ixraro.common.commponent.rateLimit.RateLimiterHandler.Interface.RateLimiterHandler;
import com.ixraro.common.commponent.rateLimit.RateLimiterProperties;
import com.ixraro.common.redis.RedisService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.annotation.PostConstruct;

import lombok.Data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Configuration;

@Data
@Configuration
@EnableConfigurationProperties(RateLimiterProperties.class)
@ConditionalOnProperty(prefix = "ratelimit", name = "type", havingValue = "redis")
public class RedisBucketHandler implements RateLimiterHandler {

    private static final Logger log = LoggerFactory.getLogger(RedisBucketHandler.class);
    private int bucketSize;
    private long rate;
    private long millsWait;
    @Autowired
    private RedisService redisService;
    @Autowired
    RateLimiterProperties properties;

    @PostConstruct
    public void init() {
        bucketSize = properties.getBucketSize();
        rate = properties.getRate();
        // waitTime is in seconds, so 2 becomes 2000 ms; the default 0 means a refused permit is
        // never retried.
        millsWait = TimeUnit.SECONDS.toMillis(properties.getWaitTime());
        log.info("redis令牌桶参数设置成功，桶大小为--{}，速率--{}ms/个,最大等待时间--{}ms", bucketSize, rate, millsWait);
    }

    @Override
    public boolean acquire() {
        // Requests a single permit with the configured wait, starting from the current time.
        return acquire(1L, millsWait, System.currentTimeMillis());
    }

    private boolean acquire(long needPermits, long millsToWait, long now) {
        // Refuses without calling Redis when bucket size or rate is not positive or more permits
        // are asked for than the bucket holds.
        if (!checkPermits(needPermits)) {
            return false;
        }
        long consumer = consumer(needPermits, now);
        // Only the script result 1 counts as a permit taken; any other value is treated as
        // refused.
        if (consumer == 1) {
            return true;
        }
        else if (millsToWait <= 0) {
            return false;
        }
        else {
            return waitToGetPermits(needPermits, millsToWait, now);
        }
    }

    private boolean checkPermits(long needPermits) {
        if (bucketSize <= 0 || rate <= 0 || needPermits > bucketSize) {
            return false;
        }
        return true;
    }

    private long consumer(long needPermits, long now) {
        // The script gets the key list plus the rate and a fresh timestamp as string arguments.
        return redisService.runLua("/lua/redisBucket.lua", Long.class, getKeys(), String.valueOf(rate), String.valueOf(System.currentTimeMillis()));
    }

    private boolean waitToGetPermits(long needPermits, long now, long waitMillsTime) {
        if (waitMillsTime <= 0) {
            return false;
        }
        // Deadline is the start time plus the wait, e.g. 1000 + 2000 gives 3000.
        long targetTime = now + waitMillsTime;
        long timeMillis;
        // 忙等直到目标时间后再尝试一次
        do {
            timeMillis = System.currentTimeMillis();
        } while (timeMillis < targetTime);
        // Retries with zero wait, so at most one extra attempt is made.
        return acquire(needPermits, 0, timeMillis);
    }

    private List<String> getKeys() {
        ArrayList<String> keys = new ArrayList<>();
        // Fixed key name shared by every caller, so all intercepted methods draw from the same
        // bucket.
        keys.add("redisBucket");
        // Bucket size travels in the keys list, so the script receives it as its second key.
        keys.add(String.valueOf(bucketSize));
        return keys;
    }
}
