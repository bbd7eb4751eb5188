/*
 * Stand-in for the not-served update library UpdatePlugin (org.lzh.framework.updatepluginlib):
 * only the members this app calls.
 */
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

/**
 * How an update is offered.
 */
public interface UpdateStrategy {

    /**
     * true: show the CheckNotifier dialog first; false: download at once.
     */
    boolean isShowUpdateDialog(Update update);

    /**
     * Not read by this stand-in: it shows no download dialog of its own, and download progress
     * always goes to the DownloadNotifier's callback.
     */
    boolean isShowDownloadDialog();

    /**
     * true: start the installer as soon as the file is ready; false: show the InstallNotifier
     * dialog first.
     */
    boolean isAutoInstall();
}
