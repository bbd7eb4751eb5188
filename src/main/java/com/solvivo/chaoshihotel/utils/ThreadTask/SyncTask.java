/*
 * Single-method callback interface: implementers put their work in doTask.
 */
package com.solvivo.chaoshihotel.utils.ThreadTask;

public interface SyncTask {

    void doTask();
}
