/*
 * Runs delayed tasks on a shared six-thread scheduler, with all delays in seconds. Besides
 * one-shot tasks, it keeps one cancelable task and a per-order counter that limits how many times
 * an order task is rescheduled.
 */
package com.plugin.sdk.utils;

import com.plugin.sdk.callback.MethodPasserCallback;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 定时轮询工具类
 */
public class ThreadPoolUtil {
    private static final ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(6);
    private static HashMap<String, Integer> orderLoopMap = new HashMap<>();

    private static ScheduledFuture scheduledFuture;

    /**
     * 设置定时任务
     */
    public static void schedule(Runnable command, long time) {
        scheduledExecutorService.schedule(command, time, TimeUnit.SECONDS);
    }

    /**
     * 定时任务可以随时关闭
     */
    public static void cancelableSchedule(Runnable command, long initialDelay) {
        // Only the latest future is kept, so earlier tasks from this method can no longer be
        // cancelled here.
        scheduledFuture = scheduledExecutorService.schedule(command, initialDelay, TimeUnit.SECONDS);
    }

    public static void cancelable() {
        // cancel(true) also interrupts the task if it is already running.
        if (scheduledFuture != null) scheduledFuture.cancel(true);
    }

    /**
     * 设置订单轮询
     */
    public static void loopOrderSchedule(String orderId, Runnable runnable, MethodPasserCallback methodPasserCallBack) {
        // For each order, the first five calls lower the count from 5 to 0 and schedule the
        // runnable five seconds later. The sixth call finds 0, removes the entry and calls onFail.
        if (!orderLoopMap.containsKey(orderId)) orderLoopMap.put(orderId, 5);//最多轮询5次
        if (orderLoopMap.get(orderId) > 0) {//判断是否还有剩余次数,有则开启定时任务
            orderLoopMap.put(orderId, orderLoopMap.get(orderId) - 1);
            scheduledExecutorService.schedule(runnable, 5, TimeUnit.SECONDS);
        } else {
            orderLoopMap.remove(orderId);
            methodPasserCallBack.onFail();
        }
    }

    /**
     * 设置循环停止
     */
    public static void cancelableLoopOrderSchedule(String order) {
        // Removing the entry resets the count, so a later loopOrderSchedule call for this order
        // starts again at five.
        orderLoopMap.remove(order);
    }
}
