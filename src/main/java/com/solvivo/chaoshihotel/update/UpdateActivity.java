/*
 * Shows a dialog-sized screen describing a new app version and lets the user update now or leave.
 * What leaving does depends on the version's needsUpdate value. When it is "1", the close controls
 * are shown and leaving just finishes this screen. Otherwise they are hidden, and the back key
 * exits the whole app through ActivityStack. Tapping update asks for confirmation off Wi-Fi, then
 * requests storage permission, and once it is granted hands the download URL to DownloadService.
 */
package com.solvivo.chaoshihotel.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseDemoActivity;
import com.solvivo.chaoshihotel.base.BaseDialogFragment;
import com.solvivo.chaoshihotel.base.BasePresenter;
import com.solvivo.chaoshihotel.bean.Version;
import com.solvivo.chaoshihotel.comm.Constant;
import com.solvivo.chaoshihotel.utils.ActivityStack;
import com.solvivo.chaoshihotel.utils.NetworkUtils;
import com.solvivo.chaoshihotel.utils.RuntimeRationale;
import com.solvivo.chaoshihotel.utils.ToastUtils;
import com.solvivo.chaoshihotel.widget.dialog.MessageDialogFragment;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;
import java.util.List;

/**
 * Update prompt screen; it relies on the Version passed in by show and uses no presenter.
 */
public class UpdateActivity extends BaseDemoActivity {
    private Version mVersion;


    @BindView(R.id.tv_update_info)
    TextView mTextUpdateInfo;

    @BindView(R.id.btn_close)
    ImageButton btnClose;

    @BindView(R.id.btn_not_show)
    Button btnNotShow;


    /**
     * Entry point: packs the Version as the "version" extra that initViews reads back, and starts
     * this screen for a result with request code 1.
     */
    public static void show(Activity activity, Version version) {
        Intent intent = new Intent(activity, UpdateActivity.class);
        intent.putExtra("version", version);
        activity.startActivityForResult(intent,1);
    }

    @Override
    protected boolean isregisterEventBus() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_update;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Sizes the window to its content so the screen looks like a dialog rather than filling
        // the display.
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Precondition: the intent must carry a Version under "version", as show does; every later
        // branch reads mVersion.
        mVersion = (Version)getIntent().getSerializableExtra("version");
        // The message is parsed as HTML, so markup in it is rendered as formatting rather than
        // shown as text.
        mTextUpdateInfo.setText(Html.fromHtml(mVersion.getMessage()));
        // Only "1" shows the close and don't-show buttons; any other value, including null, hides
        // them.
        if ("1".equals(mVersion.getNeedsUpdate())){
            btnClose.setVisibility(View.VISIBLE);
            btnNotShow.setVisibility(View.VISIBLE);
        }else{
            btnClose.setVisibility(View.GONE);
            btnNotShow.setVisibility(View.GONE);
        }
    }

    @Override
    protected BasePresenter createPresenter() {

        return null;
    }

    @Override
    public void onBackPressed() {
        // Same rule as the close buttons: "1" just finishes this screen, anything else exits the
        // app.
        if ("1".equals(mVersion.getNeedsUpdate())){
            finish();
        }else{
            ActivityStack.getActivityManager().AppExit();
        }
    }

    @OnClick({R.id.btn_close,R.id.btn_not_show,R.id.btn_update})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.btn_close:
                if ("1".equals(mVersion.getNeedsUpdate())){
                    finish();
                }else{
                    ActivityStack.getActivityManager().AppExit();
                }
                break;
            case R.id.btn_update:
                // Off Wi-Fi, the permission request runs only if the user confirms in the dialog;
                // dismissing it leaves this screen open.
                if(!NetworkUtils.isWifiConnected()){
                    new MessageDialogFragment()
                            .setCancelableDailog(true)
                            .setMessage("当前非wifi环境，是否升级？")
                            .setPositiveListener(new MessageDialogFragment.PositiveListener() {
                                @Override
                                public void onClick(BaseDialogFragment dialog) {
                                    requestPermission(Permission.Group.STORAGE);
                                }
                            })
                            .show(getSupportFragmentManager(), MessageDialogFragment.class.getSimpleName());
                }else{
                    requestPermission(Permission.Group.STORAGE);
                }
                break;
            case R.id.btn_not_show:
                if ("1".equals(mVersion.getNeedsUpdate())){
                    finish();
                }else{
                    ActivityStack.getActivityManager().AppExit();
                }
                break;
        }
    }

    /**
     * Requests the given runtime permissions and starts the download only on grant; the screen
     * closes just after the service is started.
     */
    private void requestPermission(String... permissions){
        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .rationale(new RuntimeRationale())
                .onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        //请求权限成功 执行下载
                        DownloadService.startService(UpdateActivity.this,mVersion.getDownloadUrl());
                        finish();
                    }
                })
                .onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        // On denial a failure toast is always shown. The settings dialog follows
                        // only when the denial is permanent, since the system will no longer
                        // prompt.
                        ToastUtils.showShort(getString(R.string.failure));

                        if (AndPermission.hasAlwaysDeniedPermission(UpdateActivity.this, permissions)) {
                            //showDialog,用户去设置页面自己设置权限
                            showPermissionDialog(UpdateActivity.this,permissions);
                        }
                    }
                }).start();
    }

    //升级apk包
    private void installApk(){
        // Expects the downloaded package at the fixed name under the default save path; if it is
        // absent, nothing happens.
        File file = new File(Constant.DEFAULT_SAVE_FILE_PATH+"zjy.apk");
        if(!file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(getApplicationContext(), "com.solvivo.chaoshi.provider", file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType( Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intent);
    }
}
