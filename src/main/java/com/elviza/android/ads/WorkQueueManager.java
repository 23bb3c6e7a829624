/*
 * Runs submitted tasks on one shared background thread, one at a time in the order execute is
 * called; a slow task delays every task queued after it.
 */
package com.elviza.android.ads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background worker that runs the queued tasks in order.
 */
public class WorkQueueManager {

  /**
   * Built when the class loads, so getInstance needs no locking.
   */
  private static final WorkQueueManager INSTANCE = new WorkQueueManager();

  private final ExecutorService executor = Executors.newSingleThreadExecutor();

  private WorkQueueManager() {

  }

  public static WorkQueueManager getInstance() {
    return INSTANCE;
  }

  public void execute(Runnable task) {
    executor.execute(task);
  }
}
