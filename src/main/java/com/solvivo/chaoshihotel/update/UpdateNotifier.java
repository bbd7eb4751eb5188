/*
 * Builds the update prompt shown by the update plugin, filling a custom layout with the pending
 * update's HTML release notes. A forced update hides the cancel button and the dialog cannot be
 * dismissed by back or outside taps, so confirming is the only way out. Confirming reports a
 * download request and cancelling reports a user cancel to the plugin, each before dismissing the
 * dialog.
 */
package com.solvivo.chaoshihotel.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solvivo.chaoshihotel.R;

import org.lzh.framework.updatepluginlib.base.CheckNotifier;
import org.lzh.framework.updatepluginlib.util.SafeDialogHandle;

public class UpdateNotifier extends CheckNotifier {

    @Override
    public Dialog create(Activity activity) {
        String content = "版本号: " + update.getVersionName() + "\n\n\n" + update.getUpdateContent();
        View view = LayoutInflater.from(activity).inflate(R.layout.fragment_update_app, null);
        TextView mTextUpdateInfo = view.findViewById(R.id.tv_update_info);
        final TextView tvCancel = view.findViewById(R.id.tv_cancel);
        final TextView tvOk = view.findViewById(R.id.tv_ok);
        mTextUpdateInfo.setText(Html.fromHtml(update.getUpdateContent()));
        AlertDialog.Builder builder = new AlertDialog.Builder(activity,R.style.dialog_style);
        builder.setView(view);

        // The cancel button is shown only for optional updates.
        if (!update.isForced()) {
            tvCancel.setVisibility(View.VISIBLE);
        } else {
            tvCancel.setVisibility(View.GONE);
        }
        // Not cancelable, so the two buttons are the only way to close it and the plugin always
        // gets a download or cancel signal.
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendDownloadRequest();

                SafeDialogHandle.safeDismissDialog(dialog);

            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendUserCancel();

                SafeDialogHandle.safeDismissDialog(dialog);
            }
        });
        return dialog;
    }
}
