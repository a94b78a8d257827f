package com;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared cached thread pool that creates threads on demand and reuses idle ones.
 */
public final class ExecutorHolder {
    public static final ExecutorService executor = Executors.newCachedThreadPool();
}
