package com.solvivo.chaoshihotel.utils.ThreadTask;

import java.util.LinkedList;

/**
 * Runs tasks one at a time, in order. A task starts (on the thread that enqueued it or called
 * finish) only after the previous one has called finish(), so asynchronous work such as a sound
 * can hold the queue until it completes.
 */
public final class TinySyncExecutor {

    private static final TinySyncExecutor INSTANCE = new TinySyncExecutor();

    private final LinkedList<BaseSyncTask> queue = new LinkedList<>();
    private BaseSyncTask current;

    private TinySyncExecutor() {
    }

    public static TinySyncExecutor getInstance() {
        return INSTANCE;
    }

    /**
     * Adds the task; it runs at once when nothing is running.
     */
    public void enqueue(BaseSyncTask task) {
        synchronized (this) {
            queue.add(task);
            if (current != null) {
                return;
            }
        }
        runNext();
    }

    /**
     * Marks the running task done and starts the next one, if any.
     */
    public void finish() {
        synchronized (this) {
            current = null;
        }
        runNext();
    }

    private void runNext() {
        BaseSyncTask next;
        synchronized (this) {
            if (current != null || queue.isEmpty()) {
                return;
            }
            next = queue.poll();
            current = next;
        }
        next.doTask();
    }
}
