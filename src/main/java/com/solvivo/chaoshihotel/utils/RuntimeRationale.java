/*
 * Shows a dialog naming the permissions still needed and lets the user resume or cancel the
 * pending permission request.
 */
package com.solvivo.chaoshihotel.utils;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

/**
 * Explains a runtime permission request after an earlier refusal: 继续 asks again, 取消 gives up
 * (the request then reports denied).
 */
public class RuntimeRationale implements Rationale<List<String>> {

    @Override
    public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
        // Turns permission strings into readable names with the library's own texts, listed one
        // per line in the message.
        List<String> names = Permission.transformText(context, permissions);
        String message = "需要以下权限才能继续：\n" + TextUtils.join("\n", names);
        // Not cancelable, so back or an outside tap cannot close the dialog and leave the request
        // neither resumed nor cancelled.
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("继续", (dialog, which) -> executor.execute())
                .setNegativeButton("取消", (dialog, which) -> executor.cancel())
                .show();
    }
}
