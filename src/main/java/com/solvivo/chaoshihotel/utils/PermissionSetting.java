/*
 * Converts raw permission strings into readable names with the permission library's
 * Permission.transformText. It then joins them one per line into the
 * message_permission_always_failed string resource.
 */
package com.solvivo.chaoshihotel.utils;

import android.content.Context;
import android.text.TextUtils;

import com.solvivo.chaoshihotel.R;
import com.yanzhenjie.permission.Permission;

import java.util.List;

public class PermissionSetting {
    /**
     * The same Context is used both for the name lookup and for resolving the string resource.
     */
    private final Context mContext;

    public PermissionSetting(Context context) {
        mContext = context;
    }

    public void showSetting(List<String> permissions) {
        List<String> permissionNames = Permission.transformText(mContext, permissions);
        String message = mContext.getString(R.string.message_permission_always_failed,
            TextUtils.join("\n", permissionNames));

    }
}
