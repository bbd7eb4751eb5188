/*
 * Stand-in for the not-served update library UpdatePlugin (org.lzh.framework.updatepluginlib):
 * only the members this app calls.
 */
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

import java.io.File;

/**
 * Checks the apk file around the download. Both hooks run on the download thread and see the
 * current update and file in the fields.
 */
public abstract class FileChecker {

    protected Update update;
    protected File file;

    /**
     * Called by the library before downloading: true skips the download and uses the file as it is.
     */
    public final boolean checkBeforeDownload(Update update, File file) throws Exception {
        this.update = update;
        this.file = file;
        return onCheckBeforeDownload();
    }

    /**
     * Called by the library before offering the file for install: an exception reports a download
     * error instead.
     */
    public final void checkBeforeInstall(Update update, File file) throws Exception {
        this.update = update;
        this.file = file;
        onCheckBeforeInstall();
    }

    /**
     * @return true when {@link #file} already holds this update.
     */
    protected abstract boolean onCheckBeforeDownload() throws Exception;

    /**
     * Throws when {@link #file} must not be installed.
     */
    protected abstract void onCheckBeforeInstall() throws Exception;
}
