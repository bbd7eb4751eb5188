/*
 * Builds the install prompt the update library shows once its download ends. The library calls
 * create, and the 安装 button hands control back to the library through sendToInstall.
 */
package com.solvivo.chaoshihotel.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.solvivo.chaoshihotel.R;

/**
 * "Download finished" dialog: 安装 opens the system installer. A forced update has no 取消 and
 * cannot be dismissed otherwise.
 */
public class InstallNotifier extends org.lzh.framework.updatepluginlib.base.InstallNotifier {

    @Override
    public Dialog create(Activity activity) {
        // setCancelable(false) blocks the back key and outside taps, so only the buttons close the
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.dialog_style)
                .setTitle("下载完成")
                .setMessage("新版本已下载完成，是否立即安装？")
                .setCancelable(false)
                .setPositiveButton("安装", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendToInstall();
                    }
                });
        if (!update.isForced()) {
            // A null listener still dismisses the dialog, without installing.
            builder.setNegativeButton("取消", null);
        }
        return builder.create();
    }
}
