/*
 * Unit-tests small helpers without Spring: time comparisons, epoch conversion, device detection
 * from the user-agent header, a shared async executor and login session ids.
 */
package com.ixraro.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixraro.common.shiro.ShiroSessionIdGenerator;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Set;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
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
        // A time two minutes back passes pushTimeDiff with 5 and one ten minutes back does not.
        assertTrue(utils.pushTimeDiff(now.minusMinutes(2), 5));
        assertFalse(utils.pushTimeDiff(now.minusMinutes(10), 5));
    }

    @Test
    void longToLocalTime() {
        LocalDateTime expected = LocalDateTime.of(2021, 3, 4, 5, 6, 7);
        long seconds = expected.atZone(ZoneId.systemDefault()).toEpochSecond();
        // Milliseconds and seconds since the epoch convert to the same time, so the helper tells
        // them apart by size; 12345 fits neither and gives null.
        assertEquals(expected, LocalDateTimeUtil.longToLocalTime(seconds * 1000));
        assertEquals(expected, LocalDateTimeUtil.longToLocalTime(seconds));
        assertNull(LocalDateTimeUtil.longToLocalTime(12345L));
    }

    @Test
    void userAgent() {
        // Each case pairs a user-agent header with the expected result; the last sends no header
        // at all.
        String[][] cases = {{"Mozilla IxraRoPhone", "Phone"}, {"Mozilla IxraRoPad", "Pad"}, {"Mozilla", null}, {null, null}};
        for (String[] c : cases) {
            MockHttpServletRequest request = new MockHttpServletRequest();
            if (c[0] != null) {
                request.addHeader("user-agent", c[0]);
            }
            // WebUtils reads the request bound here, so each case binds its own, and the holder is
            // reset afterwards so no later test sees it.
            RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
            assertEquals(c[1], WebUtils.getUserAgent());
        }
        RequestContextHolder.resetRequestAttributes();
    }

    @Test
    void asyncManagerRunsTasksOnOnePool() throws InterruptedException {
        Set<String> pools = ConcurrentHashMap.newKeySet();
        CountDownLatch ran = new CountDownLatch(2);
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Cutting everything from -thread- leaves the pool part of the thread name, so a
                // single entry proves both runs landed on one pool.
                pools.add(Thread.currentThread().getName().replaceAll("-thread-.*", ""));
                ran.countDown();
            }
        };
        // The same task is submitted twice, once with a delay of 50 and once from another thread.
        AsyncManager.getAsyncManager().execute(task, 50);
        Thread other = new Thread(() -> AsyncManager.getAsyncManager().execute(task));
        other.start();
        other.join();
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        assertEquals(1, pools.size());
    }

    @Test
    void sessionIds() {
        ShiroSessionIdGenerator generator = new ShiroSessionIdGenerator();
        String first = (String) generator.generateId(null);
        // Ids carry the login_token_ prefix the login tests also use, and two calls give different
        // ids.
        assertTrue(first.startsWith("login_token_"));
        assertNotEquals(first, generator.generateId(null));
    }
}
