/*
 * Stand-in for the not-served update library UpdatePlugin (org.lzh.framework.updatepluginlib):
 * only the members this app calls.
 */
package org.lzh.framework.updatepluginlib.util;

import android.app.Activity;
import android.app.Dialog;

public final class SafeDialogHandle {

    private SafeDialogHandle() {
    }

    /**
     * Dismisses the dialog if it is showing and its owner activity (when known) is not finishing.
     */
    public static void safeDismissDialog(Dialog dialog) {
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        Activity owner = dialog.getOwnerActivity();
        if (owner == null || !owner.isFinishing()) {
            dialog.dismiss();
        }
    }
}
