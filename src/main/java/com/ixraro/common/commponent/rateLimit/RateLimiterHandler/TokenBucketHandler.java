/*
 * Token-bucket limiter bean, created only when property ratelimit.type is tokenbucket, that
 * decides whether callers may proceed. init copies the bucket settings from RateLimiterProperties
 * and starts the bucket half full. Each acquire first credits tokens for the time since the last
 * refill, then tries to take the requested count atomically. If too few tokens remain, the calling
 * thread spins until its wait deadline and retries once. Token count and refill time are
 * AtomicLongs updated by compare-and-set loops, so concurrent callers share one bucket without
 * locks.
 */
package com.ixraro.common.commponent.rateLimit.RateLimiterHandler;

import cn.hutool.core.date.DateUtil;

import com.ixraro.common.commponent.rateLimit.RateLimiterHandler.Interface.RateLimiterHandler;
import com.ixraro.common.commponent.rateLimit.RateLimiterProperties;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import javax.annotation.PostConstruct;

import lombok.Data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Configuration;

/**
 * 令牌桶算法
 */
@Data
@Configuration
@EnableConfigurationProperties(value = RateLimiterProperties.class)
@ConditionalOnProperty(prefix = "ratelimit", name = "type", havingValue = "tokenbucket")
public class TokenBucketHandler implements RateLimiterHandler {

    private static final Logger log = LoggerFactory.getLogger(TokenBucketHandler.class);

    private int bucketSize;//桶大小
    private AtomicLong storedPermits = new AtomicLong(0); // 当前数量
    private AtomicLong lastRefillTime = new AtomicLong(0); // 最后填充时间
    /**
     * Milliseconds per token: refill divides elapsed milliseconds by this value.
     */
    private long rate; // 速率
    /**
     * Configured in seconds and converted to milliseconds in init, e.g. 2 becomes 2000.
     */
    private long millsWait; // 超时时间

    @Autowired
    RateLimiterProperties tokenBucketProperties;


    @PostConstruct
    public void init() {
        this.bucketSize = tokenBucketProperties.getBucketSize();
        this.rate = tokenBucketProperties.getRate();
        this.millsWait = TimeUnit.SECONDS.toMillis(tokenBucketProperties.getWaitTime());
        // Integer division, so a bucket of 10 starts with 5 tokens and a bucket of 1 starts empty.
        storedPermits.set(bucketSize / 2);
        // Baseline for the first refill, so time before startup earns no tokens.
        lastRefillTime.set(System.currentTimeMillis());

        log.info("\u4ee4\u724c\u6876\u53c2\u6570\u8bbe\u7f6e\u6210\u529f\uff0c\u6876\u5927\u5c0f\u4e3a--{}\uff0c\u901f\u7387--{}ms/\u4e2a,\u6700\u5927\u7b49\u5f85\u65f6\u95f4--{}ms,\u5f53\u524d\u6876\u4e2d\u5b58\u50a8\u4ee4\u724c\u6570\u91cf--{}",
                this.bucketSize, this.rate, this.millsWait, storedPermits.get());

    }

    @Override
    public boolean acquire() {
        return tryAcquire(1, this.millsWait, System.currentTimeMillis());
    }

    public boolean acquire(long needPermits) {
        return tryAcquire(needPermits, this.millsWait, System.currentTimeMillis());
    }

    public boolean acquire(long timeout, TimeUnit unit) {
        return tryAcquire(1, unit.toMillis(timeout), System.currentTimeMillis());
    }

    /**
     * now only sets the wait deadline; refill always reads the current clock.
     */
    boolean tryAcquire(long needPermits, long millsToWait, long now) {
        // 首先检查参数
        if (!checkPermits(needPermits)){
            return false;
        }
        // 那么首先就是进行填充令牌了
        refillPermits(bucketSize, this.rate, System.currentTimeMillis());
        if (consumerToken((int) needPermits)) {
            return true;
        }else {
            return waitToGetPermits(needPermits,now,millsToWait);
        }
    }


    /**
     * 校验参数
     */
    boolean checkPermits(long needPermits) {

        // Requests larger than the bucket could never be filled, so they fail at once instead of
        // waiting.
        if (this.bucketSize <= 0 || this.rate <= 0 || needPermits > this.bucketSize) {
            return false;
        }
        if (storedPermits.get() == -1L){
            storedPermits.set(bucketSize / 2);
        }
        return true;
    }


    /**
     * 重新填充令牌桶
     */
    private void refillPermits(int bucketSize, long rate, long nowMills) {

        // 1 获取最后一次填充令牌时间
        long lastTime = lastRefillTime.get();

        long interval = nowMills - lastTime;

        // Whole tokens only, e.g. rate 100 and interval 350 give 3 tokens.
        long newTokens = interval / rate;

        if (newTokens > 0L) {

            // Advancing by newTokens * rate rather than to now keeps the remainder, e.g. 50 of the
            // 350 ms, for the next refill.
            long newFillTime = lastTime == 0L ? nowMills : lastTime + newTokens * rate;
            // Only the thread that wins this swap credits the interval; others skip, so tokens are
            // not added twice.
            if (lastRefillTime.compareAndSet(lastTime, newFillTime)) {
                long current, adjust;
                // Retries until the capped sum is stored, so a refill never pushes the count above
                // bucketSize.
                do {
                    current = storedPermits.get();
                    // 设置增加和最大量之间最小的一个是数量值
                    adjust = Math.min(current + newTokens, bucketSize);
                } while (!storedPermits.compareAndSet(current, adjust));
            }
        }
    }

    /**
     * 进行消费令牌
     *
     * @param consumerTokens 消费令牌数量
     */
    private boolean consumerToken(int consumerTokens) {

        long storePermits;
        // Checks and subtracts in one compare-and-set loop, so two threads cannot both spend the
        // last token.
        do {
            storePermits = storedPermits.get();
            // Fails without taking any tokens when too few remain, leaving them for other callers.
            if (storePermits < consumerTokens) {
                return false;
            }
        } while (!storedPermits.compareAndSet(storePermits, Math.max(0, storePermits - consumerTokens)));
        log.info("\u5f53\u524d\u65f6\u95f4---{}\uff0c\u6d88\u8d39\u4ee4\u724c\u6570\u91cf--{}\uff0c\u5269\u4f59\u4ee4\u724c\u6570\u91cf--{}", DateUtil.now(), consumerTokens,storedPermits.get());
        return true;
    }


    /**
     * 等待获取令牌（忙等待到超时时间后再尝试一次）
     */
    private boolean waitToGetPermits(long needPermits, long now, long waitMillsTime) {
        // A wait of zero ends the retry chain, since the retry below passes zero.
        if (waitMillsTime <= 0) {
            return false;
        }
        // Deadline counts from the original call time, e.g. now 1000 and wait 2000 give 3000.
        long targetTime = now + waitMillsTime;
        long timeMillis;
        // Spins on the clock instead of sleeping, so the thread stays busy until the deadline.
        do {
            timeMillis = System.currentTimeMillis();
        } while (timeMillis < targetTime);
        // One final attempt with no further waiting: it returns false if tokens are still short.
        return tryAcquire(needPermits,0,timeMillis);
    }



}
