package com.ixraro.common.redis;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.springframework.stereotype.Service;

/**
 * redis操作Service
 */
@Service
public interface RedisService {
    /**
     * 存储redis key,value
     * @param key
     * @param value
     */
    void set(String key, String value);
    /**
     * 获取redis 指定key的值
     * @param key
     * @return
     */
    String get(String key);

    /**
     * Overload of get whose result is Object, so callers cast to the class they pass.
     */
    Object get(String key, Class clazz);

    /**
     * @param seconds the expire time in seconds
     * @return <code>true</code> if the timeout was set and <code>false</code> if not
     */
    boolean expire(String key, long seconds);

    /**
     * 删除一个key
     * @param key
     */
    void remove(String key);
    /**
     * Bulk removal; unlike the single-key remove, it returns a long.
     */
    long remove(Collection keys);

    /**
     * redis自增
     * @param key
     * @param delta
     * @return
     */
    Long increment(String key, long delta);

    /**
     * 查询所有对应的keys
     * @param pattern
     * @return
     */
    Set<String> getKeys(String pattern);

    /**
     * Takes the value and its time-to-live together; seconds, as in expire.
     */
    void setAndExpire(String key,String value,long seconds);

    /**
     * 执行lua脚本
     *
     * @param script
     * @param resultType
     * @param keys
     * @param args
     * @param <T>
     * @return
     */
    <T> T runLua(String script, Class<T> resultType, List<String> keys, Object... args);
}
