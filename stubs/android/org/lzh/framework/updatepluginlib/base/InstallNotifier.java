/*
 * Stand-in for the not-served update library UpdatePlugin (org.lzh.framework.updatepluginlib):
 * only the members this app calls.
 */
package org.lzh.framework.updatepluginlib.base;

import android.app.Activity;
import android.app.Dialog;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.model.Update;

import java.io.File;

/**
 * The "ready to install" dialog, used when the strategy does not install automatically. The
 * library binds it to the run, calls create on the main thread with the activity that resumed last
 * and shows the dialog; sendToInstall starts the system installer.
 */
public abstract class InstallNotifier {

    protected Update update;
    private UpdateBuilder builder;
    private File file;

    /**
     * Library side: ties this notifier to a run, its update and the downloaded file.
     */
    public final void bind(UpdateBuilder builder, Update update, File file) {
        this.builder = builder;
        this.update = update;
        this.file = file;
    }

    public abstract Dialog create(Activity activity);

    public final void sendToInstall() {
        builder.install(file);
    }
}
