/*
 * Pairs the given executor with its own TaskLock, which is created fresh for each wrapper.
 */
package com;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ExecutorWrapper {
  public final Executor executor;

  public final TaskLock lock = new TaskLock();

  public ExecutorWrapper(ExecutorService executor) {
    this.executor = executor;
  }
}
