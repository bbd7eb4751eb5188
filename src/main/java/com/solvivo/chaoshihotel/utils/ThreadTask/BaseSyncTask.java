package com.solvivo.chaoshihotel.utils.ThreadTask;

/**
 * A task for TinySyncExecutor. doTask must end by calling TinySyncExecutor.getInstance().finish(),
 * now or later, or the queue stops.
 */
public abstract class BaseSyncTask implements SyncTask {

    @Override
    public abstract void doTask();
}
