/*
 * Implements RedisService over Spring's StringRedisTemplate, so keys and values travel as strings
 * and typed reads parse stored JSON with Hutool. Writes, reads, expiry, deletion, counters and key
 * lookup each map onto one template call, while runLua loads classpath Lua scripts once and keeps
 * them in a concurrent map shared by all callers.
 */
package com.ixraro.common.redis.impl;

import cn.hutool.json.JSONUtil;

import com.ixraro.common.redis.RedisService;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ClassPathResource;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.data.redis.core.script.RedisScript;
import org.springframework.stereotype.Service;

/**
 * redis操作Service的实现类
 */
@Service
public class RedisServiceImpl implements RedisService {
    @Autowired
    private StringRedisTemplate stringRedisTemplate;
    /**
     * Scripts loaded once, by path and result type.
     */
    private final Map<String, RedisScript<?>> scripts = new ConcurrentHashMap<>();

    @Override
    public void set(String key, String value) {
        stringRedisTemplate.opsForValue().set(key, value);
    }

    @Override
    public String get(String key) {
        return stringRedisTemplate.opsForValue().get(key);
    }

    @Override
    public Object get(String key, Class clazz) {
        String value = get(key);
        // 存储的是JSON，转成指定类型
        return value == null ? null : JSONUtil.toBean(value, clazz);
    }

    @Override
    public boolean expire(String key, long seconds) {
        // The template returns a Boolean that can be null, so the equals check turns null into
        // false instead of failing on unboxing.
        return Boolean.TRUE.equals(stringRedisTemplate.expire(key, seconds, TimeUnit.SECONDS));
    }

    @Override
    public void remove(String key) {
        stringRedisTemplate.delete(key);
    }

    @Override
    public long remove(Collection keys) {
        Long count = stringRedisTemplate.delete((Collection<String>) keys);
        // delete may return null; the result is the number of keys actually removed, so absent
        // keys don't count: three keys with one missing give 2.
        return count == null ? 0 : count;
    }

    @Override
    public Long increment(String key, long delta) {
        return stringRedisTemplate.opsForValue().increment(key, delta);
    }

    @Override
    public Set<String> getKeys(String pattern) {
        return stringRedisTemplate.keys(pattern);
    }

    @Override
    public void setAndExpire(String key, String value, long seconds) {
        stringRedisTemplate.opsForValue().set(key, value, seconds, TimeUnit.SECONDS);
    }

    /**
     * The script is a classpath resource; a leading slash is allowed.
     */
    @Override
    public <T> T runLua(String script, Class<T> resultType, List<String> keys, Object... args) {
        // The cache key joins path and result type, so one script run for two result types is
        // loaded twice; computeIfAbsent builds each RedisScript only on first use.
        RedisScript<T> redisScript = (RedisScript<T>) scripts.computeIfAbsent(script + ":" + resultType.getName(),
                k -> RedisScript.of(new ClassPathResource(script), resultType));
        return stringRedisTemplate.execute(redisScript, keys, args);
    }
}
