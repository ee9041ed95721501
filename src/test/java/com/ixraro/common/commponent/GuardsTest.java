/*
 * Drives the guarded TestController through MockMvc with a live Redis, checking the login check,
 * idempotency and flow monitor together. Before each test login() stores a session for a fresh
 * random token, which the login check admits when it arrives as the Authorization header. Results
 * are read from the JSON code field and from TestController's REACHED counter, which shows whether
 * a call got past the guards.
 */
package com.ixraro.common.commponent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.ixraro.common.config.MvcConfig;
import com.ixraro.common.entity.MvcEntity;
import com.ixraro.common.redis.RedisService;
import com.ixraro.web.layer.controller.TestController;

import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The login check, idempotency and flow monitor in one host with all four guards on.
 */
@SpringBootTest
@AutoConfigureMockMvc
class GuardsTest {
    @Autowired
    MockMvc mockMvc;
    @Autowired
    RedisService redisService;

    String token = "login_token_" + UUID.randomUUID();

    @BeforeEach
    void login() {
        // Without this sixty-second session key the calls below carrying the token would be
        // answered 401.
        redisService.setAndExpire("shiro:session:" + token, "session", 60);
    }

    @Test
    void loginCheck() throws Exception {
        mockMvc.perform(get("/hello")).andExpect(jsonPath("$.code").value(401));
        mockMvc.perform(get("/hello").header("Authorization", token)).andExpect(jsonPath("$.code").value(200));

        // A token with a portal:user: key but no session is answered 4003 and its portal key is
        // deleted, so the next call with it gets plain 401.
        String occupied = "login_token_" + UUID.randomUUID();
        redisService.setAndExpire("portal:user:" + occupied, "user", 60);
        mockMvc.perform(get("/hello").header("Authorization", occupied)).andExpect(jsonPath("$.code").value(4003));
        assertNull(redisService.get("portal:user:" + occupied));
        mockMvc.perform(get("/hello").header("Authorization", occupied)).andExpect(jsonPath("$.code").value(401));

        // The test BusLoginController is left out of the login check, so it answers without any
        // header.
        mockMvc.perform(post("/login")).andExpect(jsonPath("$.data").value("login"));
    }

    @Test
    void idempotentTokenLetsOneCallThrough() throws Exception {
        String idempotentToken = UUID.randomUUID().toString();
        // The token must already sit in Redis; the first call uses it up, so a repeat or a call
        // without it gets 4001 and never reaches the controller.
        redisService.setAndExpire(idempotentToken, "1", 60);
        int reached = TestController.REACHED.get();
        mockMvc.perform(post("/submit").header("Authorization", token).header("IdempotentToken", idempotentToken))
                .andExpect(jsonPath("$.code").value(200));
        mockMvc.perform(post("/submit").header("Authorization", token).header("IdempotentToken", idempotentToken))
                .andExpect(jsonPath("$.code").value(4001));
        mockMvc.perform(post("/submit").header("Authorization", token)).andExpect(jsonPath("$.code").value(4001));
        assertEquals(reached + 1, TestController.REACHED.get());
        mockMvc.perform(post("/submitFree").header("Authorization", token)).andExpect(jsonPath("$.code").value(200));
    }

    @Test
    void flowMonitorCountsAdmittedCalls() throws Exception {
        MvcEntity key = new MvcEntity("hello", TestController.class.getName(), "GET", null);
        // Equality ignores url, so null is fine; the entry must already exist here or get() yields
        // null.
        int before = MvcConfig.URLMAP.get(key).get();
        mockMvc.perform(get("/hello").header("Authorization", token)).andExpect(jsonPath("$.code").value(200));
        assertEquals(before + 1, MvcConfig.URLMAP.get(key).get());
        // A call the login check refuses is not counted.
        mockMvc.perform(get("/hello")).andExpect(jsonPath("$.code").value(401));
        assertEquals(before + 1, MvcConfig.URLMAP.get(key).get());
    }
}
