package com.ixraro.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixraro.common.shiro.ShiroSessionIdGenerator;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

class HelpersTest {

    @Test
    void diffTimeUtils() {
        DiffTimeUtils utils = new DiffTimeUtils();
        LocalDateTime now = LocalDateTime.now().withNano(0);
        assertTrue(utils.pumpTimeDiff(now.minusSeconds(1), now));
        assertFalse(utils.pumpTimeDiff(now, now.minusSeconds(1)));
        assertTrue(utils.pushTimeDiff(now.minusMinutes(2), 5));
        assertFalse(utils.pushTimeDiff(now.minusMinutes(10), 5));
    }

    @Test
    void longToLocalTime() {
        LocalDateTime expected = LocalDateTime.of(2021, 3, 4, 5, 6, 7);
        long seconds = expected.atZone(ZoneId.systemDefault()).toEpochSecond();
        assertEquals(expected, LocalDateTimeUtil.longToLocalTime(seconds * 1000));
        assertEquals(expected, LocalDateTimeUtil.longToLocalTime(seconds));
        assertNull(LocalDateTimeUtil.longToLocalTime(12345L));
    }

    @Test
    void userAgent() {
        String[][] cases = {{"Mozilla IxraRoPhone", "Phone"}, {"Mozilla IxraRoPad", "Pad"}, {"Mozilla", null}, {null, null}};
        for (String[] c : cases) {
            MockHttpServletRequest request = new MockHttpServletRequest();
            if (c[0] != null) {
                request.addHeader("user-agent", c[0]);
            }
            RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
            assertEquals(c[1], WebUtils.getUserAgent());
        }
        RequestContextHolder.resetRequestAttributes();
    }

    @Test
    void asyncManagerRunsDelayedTask() throws InterruptedException {
        CountDownLatch ran = new CountDownLatch(1);
        AsyncManager.getAsyncManager().execute(new TimerTask() {
            @Override
            public void run() {
                ran.countDown();
            }
        }, 50);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }

    @Test
    void sessionIds() {
        ShiroSessionIdGenerator generator = new ShiroSessionIdGenerator();
        String first = (String) generator.generateId(null);
        assertTrue(first.startsWith("login_token_"));
        assertNotEquals(first, generator.generateId(null));
    }
}
