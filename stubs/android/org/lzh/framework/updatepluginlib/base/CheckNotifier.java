/*
 * Stand-in for the not-served update library UpdatePlugin (org.lzh.framework.updatepluginlib):
 * only the members this app calls.
 */
package org.lzh.framework.updatepluginlib.base;

import android.app.Activity;
import android.app.Dialog;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.model.Update;

/**
 * The "new version" dialog. The library binds it to the run, calls create on the main thread
 * with the activity that resumed last and shows the dialog; the dialog answers with
 * sendDownloadRequest or sendUserCancel.
 */
public abstract class CheckNotifier {

    protected Update update;
    private UpdateBuilder builder;

    /**
     * Library side: ties this notifier to a run and its update.
     */
    public final void bind(UpdateBuilder builder, Update update) {
        this.builder = builder;
        this.update = update;
    }

    public abstract Dialog create(Activity activity);

    /**
     * The user accepted: the run goes on to the download.
     */
    public final void sendDownloadRequest() {
        if (builder != null) {
            builder.download(update);
        }
    }

    /**
     * The user declined: the run ends here, and a later sendDownloadRequest does nothing.
     */
    public final void sendUserCancel() {
        builder = null;
    }
}
