/*
 * Runs TimerTask work on one lazily created scheduled thread pool through a process-wide
 * singleton. Callers get the instance with getAsyncManager and then submit a task to run now or
 * after a delay.
 */
package com.ixraro.common.utils;

import java.util.TimerTask;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AsyncManager {
    private ScheduledThreadPoolExecutor scheduledThreadPoolExecutor;
    private AsyncManager() {

    }
    /**
     * Holder class: the JVM creates the instance the first time getAsyncManager touches this
     * class, with no explicit locking.
     */
    private static class AsyncManagerFactory{
        static AsyncManager asyncManager = new AsyncManager();
        static AsyncManager getAsyncManager(){
            return asyncManager;
        }
    }

    /**
     * 获取线程池
     */
    private synchronized ScheduledThreadPoolExecutor getExecutor() {
        // One pool, sized to the processor count, is shared by all calling threads.
        if (scheduledThreadPoolExecutor == null) {
            // A rejected task runs on the submitting thread unless the pool has been shut down, in
            // which case it is dropped.
            scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(
                    Runtime.getRuntime().availableProcessors(),
                    new ThreadPoolExecutor.CallerRunsPolicy());
        }
        return scheduledThreadPoolExecutor;
    }

    public static AsyncManager getAsyncManager() {
        return AsyncManagerFactory.getAsyncManager();
    }

    /**
     * 执行任务
     */
    public void execute(TimerTask task) {
        getExecutor().execute(task);
    }

    /**
     * 执行任务
     */
    public void execute(TimerTask task, long delayTime) {
        // This form reads delayTime as milliseconds, so a value of 1500 runs the task about 1.5
        // seconds later.
        getExecutor().schedule(task, delayTime, TimeUnit.MILLISECONDS);
    }

    /**
     * 执行任务
     */
    public void execute(TimerTask task, long delayTime, TimeUnit timeUnit) {
        getExecutor().schedule(task, delayTime, timeUnit);
    }

}
