/*
 * Stand-in for the not-served update library UpdatePlugin (org.lzh.framework.updatepluginlib):
 * only the members this app calls.
 */
package org.lzh.framework.updatepluginlib.base;

import android.app.Activity;

import org.lzh.framework.updatepluginlib.model.Update;

/**
 * Makes the callback that reports one download. Called on the main thread when the download is
 * requested; activity is the one that resumed last, or null when none is showing.
 */
public interface DownloadNotifier {

    DownloadCallback create(Update update, Activity activity);
}
