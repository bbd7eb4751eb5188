package com.solvivo.chaoshihotel.utils.ThreadTask;

/**
 * A Runnable with a priority (NORMAL unless given).
 */
public abstract class SimpleTask implements Runnable {

    private final Priority priority;

    public SimpleTask() {
        this(Priority.NORMAL);
    }

    public SimpleTask(Priority priority) {
        this.priority = priority;
    }
}
