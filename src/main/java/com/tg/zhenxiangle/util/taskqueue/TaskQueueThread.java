/*
 * One worker thread, created with the instance and started in getInstance, takes tasks off an
 * unbounded queue in submission order. stop ends it and forgets the instance, so the next
 * getInstance starts a fresh queue and thread.
 */
package com.tg.zhenxiangle.util.taskqueue;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * 任务队列线程：put 的任务在一个后台线程里依次执行
 */
public class TaskQueueThread implements Runnable {
    private static TaskQueueThread instance;
    private final LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
    private final Thread thread = new Thread(this, "TaskQueueThread");
    /**
     * volatile so the worker sees the write made by stop.
     */
    private volatile boolean running = true;

    public static synchronized TaskQueueThread getInstance() {
        if (instance == null) {
            instance = new TaskQueueThread();
            instance.thread.start();
        }
        return instance;
    }

    public void put(Runnable task) {
        queue.offer(task);
    }

    /**
     * 结束队列，未执行的任务丢弃
     */
    public static synchronized void stop() {
        if (instance != null) {
            instance.running = false;
            // The interrupt wakes a worker blocked in take, which then returns.
            instance.thread.interrupt();
            instance = null;
        }
    }

    @Override
    public void run() {
        while (running) {
            try {
                queue.take().run();
            } catch (InterruptedException e) {
                return;
            } catch (Exception e) {
                // Other exceptions from a task are printed and the loop continues, so one failing
                // task does not stop later ones.
                e.printStackTrace();
            }
        }
    }
}
