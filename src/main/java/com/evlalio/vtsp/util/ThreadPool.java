/*
 * Holds one process-wide ExecutorService that init replaces; run hands tasks to it and silently
 * drops them until init has been called.
 */
package com.evlalio.vtsp.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPool {
    static ExecutorService threadPool;

    /**
     * 初始化线程池：max大于0时为固定大小（至少3个线程），否则为缓存型线程池
     */
    public static void init(int max) {
        if (max > 0) {
            // Example: max 1 or 2 gives three threads, max 8 gives eight, and max 0 or below gives
            // a cached pool.
            threadPool = Executors.newFixedThreadPool(max < 3 ? 3 : max);
        } else {
            threadPool = Executors.newCachedThreadPool();
        }
    }

    public static synchronized void run(Runnable runnable) {
        if (threadPool != null) {
            threadPool.execute(runnable);
        }
    }
}
