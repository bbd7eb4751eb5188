/*
 * Supplies a Rationale for the permission library's requests; showRationale receives the context,
 * data and the RequestExecutor of the pending request.
 */
package com.solvivo.chaoshihotel.utils;

import android.content.Context;

import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

public class DefaultRationale implements Rationale {


    @Override
    public void showRationale(final Context context, Object data, final RequestExecutor executor) {
    }
}
