/*
 * Exercises RedisServiceImpl against a live Redis through the Spring context, using the raw
 * StringRedisTemplate to read TTLs the service doesn't expose. All keys share the test:redis:
 * prefix and are cleared first, so leftovers from an earlier run don't disturb the key set check.
 */
package com.ixraro.common.redis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixraro.common.entity.MvcEntity;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;

@SpringBootTest
@AutoConfigureMockMvc
class RedisServiceImplTest {
    @Autowired
    RedisService redisService;
    @Autowired
    StringRedisTemplate template;

    @Test
    void storesReadsExpiresAndRemoves() {
        redisService.remove(redisService.getKeys("test:redis:*"));
        redisService.set("test:redis:a", "1");
        assertEquals("1", redisService.get("test:redis:a"));
        // increment works on the stored string 1, giving 6.
        assertEquals(6L, redisService.increment("test:redis:a", 5));
        assertTrue(redisService.expire("test:redis:a", 100));
        // getExpire is positive only when a TTL is set; Redis reports -1 for a key without one.
        assertTrue(template.getExpire("test:redis:a") > 0);
        redisService.setAndExpire("test:redis:b", "2", 100);
        assertTrue(template.getExpire("test:redis:b") > 0);
        redisService.set("test:redis:json", "{\"methodName\":\"m\",\"url\":\"/u\"}");
        // Fields absent from the JSON stay null in the bean.
        MvcEntity entity = (MvcEntity) redisService.get("test:redis:json", MvcEntity.class);
        assertEquals("/u", entity.getUrl());
        assertEquals(new HashSet<>(Arrays.asList("test:redis:a", "test:redis:b", "test:redis:json")),
                redisService.getKeys("test:redis:*"));
        redisService.remove("test:redis:json");
        assertNull(redisService.get("test:redis:json"));
        // Only existing keys count, so the absent test:redis:none makes it 2, not 3.
        assertEquals(2, redisService.remove(Arrays.asList("test:redis:a", "test:redis:b", "test:redis:none")));
    }
}
