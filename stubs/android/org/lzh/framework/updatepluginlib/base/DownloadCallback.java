/*
 * Stand-in for the not-served update library UpdatePlugin (org.lzh.framework.updatepluginlib):
 * only the members this app calls.
 */
package org.lzh.framework.updatepluginlib.base;

import java.io.File;

/**
 * Download events, all delivered on the main thread.
 */
public interface DownloadCallback {

    void onDownloadStart();

    void onDownloadComplete(File file);

    /**
     * total is -1 when the server sends no length. Sent when the whole percent changes (every
     * read when the length is unknown).
     */
    void onDownloadProgress(long current, long total);

    void onDownloadError(Throwable t);
}
