package com.normevik.modulebase.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared thread pools.
 */
public class ThreadPoolHelper {

    private static ExecutorService ioInstance;

    /**
     * The pool for file and network work off the main thread.
     */
    public static synchronized ExecutorService getIOInstance() {
        if (ioInstance == null) {
            ioInstance = Executors.newCachedThreadPool();
        }
        return ioInstance;
    }
}
