/*
 * Subclasses fill in the four abstract hooks. The same isregisterEventBus answer is used to
 * register the screen in onCreate and to unregister it in onDestroy, so it must not change in
 * between. Unlike BaseActivity, it keeps no screen list and answers no BaseView calls, and
 * mPresenter has the raw BasePresenter type. showPermissionDialog is its one shared helper.
 */
package com.solvivo.chaoshihotel.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.comm.Constant;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Plain activity base (UpdateActivity): layout, ButterKnife, optional EventBus, no BaseView.
 * onCreate order: setContentView, ButterKnife.bind, createPresenter (may be null), EventBus
 * register when isregisterEventBus(), initViews. onDestroy undoes the binding and the registration.
 */
public abstract class BaseDemoActivity extends AppCompatActivity {

    protected BasePresenter mPresenter;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewLayoutID());
        unbinder = ButterKnife.bind(this);
        mPresenter = createPresenter();
        if (isregisterEventBus()) {
            EventBus.getDefault().register(this);
        }
        initViews(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Unregistering and unbinding come before super.onDestroy; unbinder is set here because
        // onCreate always binds.
        if (isregisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
        super.onDestroy();
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract BasePresenter createPresenter();

    protected abstract boolean isregisterEventBus();

    /**
     * Tells which permissions stay denied (message_permission_always_failed, one name per line);
     * 设置 opens the app's permission settings.
     */
    protected void showPermissionDialog(final Context context, List<String> permissions) {
        // transformText turns permission constants into readable names, and the names joined one
        // per line fill the message; for example, two denied permissions give two lines.
        List<String> names = Permission.transformText(context, permissions);
        String message = context.getString(R.string.message_permission_always_failed,
                TextUtils.join("\n", names));
        // The dialog is not cancelable, so only 设置 or 取消 closes it; 取消 has no listener and just
        // dismisses.
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Constant.REQ_CODE_SETTING tags the settings request so the caller can
                        // recognise the return from the settings page.
                        AndPermission.with(context).runtime().setting().start(Constant.REQ_CODE_SETTING);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
