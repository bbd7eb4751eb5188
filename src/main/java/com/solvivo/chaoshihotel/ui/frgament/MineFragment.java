/*
 * Runs the account tab: account details from the presenter, a version row that can start an app
 * update, a voice on/off toggle kept in preferences, links to the about, agreement and privacy
 * pages, phone and password changes, and logout with a confirmation. initView reads the stored
 * flags, sets the icons and version text, wires throttled click handlers, and requests shop info.
 * The presenter replies through upDateShopInfo and refreshComplete. The update path runs from the
 * version row to isUpDate, then an optional non-wifi confirmation, then the storage permission,
 * and ends by starting DownloadService with the stored URL.
 */
package com.solvivo.chaoshihotel.ui.frgament;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseDialogFragment;
import com.solvivo.chaoshihotel.base.BaseFragment;
import com.solvivo.chaoshihotel.bean.LoginBean;
import com.solvivo.chaoshihotel.event.ChangePhoneEvent;
import com.solvivo.chaoshihotel.ui.frgament.contract.MineContract;
import com.solvivo.chaoshihotel.ui.frgament.presenter.MinePresenter;
import com.solvivo.chaoshihotel.update.DownloadService;
import com.solvivo.chaoshihotel.utils.AppUtils;
import com.solvivo.chaoshihotel.utils.NetworkUtils;
import com.solvivo.chaoshihotel.utils.RuntimeRationale;
import com.solvivo.chaoshihotel.utils.SPUtils;
import com.solvivo.chaoshihotel.utils.ToastUtils;
import com.solvivo.chaoshihotel.utils.Util;
import com.solvivo.chaoshihotel.widget.dialog.CommonDialog;
import com.solvivo.chaoshihotel.widget.dialog.MessageDialogFragment;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.ScrollViewFinal;
import com.jakewharton.rxbinding2.view.RxView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.View{

    @BindView(R.id.pull_refresh_ptr)
    PtrClassicFrameLayout ptr;
    @BindView(R.id.scroll_view_final)
    ScrollViewFinal sv;
    @BindView(R.id.mine_account)
    TextView account;
    @BindView(R.id.mine_account_type)
    TextView accountType;
    @BindView(R.id.mine_company_name)
    TextView companyName;
    @BindView(R.id.mine_about)
    LinearLayout about;
    @BindView(R.id.mine_agreement)
    LinearLayout agreement;
    @BindView(R.id.mine_privacy)
    LinearLayout privacy;
    @BindView(R.id.mine_login_out)
    TextView loginOut;
    @BindView(R.id.mine_phone)
    TextView phone;
    @BindView(R.id.mine_change_phone)
    LinearLayout changePhone;
    @BindView(R.id.mine_change_pwd)
    LinearLayout changePwd;
    @BindView(R.id.mine_version_name)
    TextView versionName;
    @BindView(R.id.mine_version_layout)
    LinearLayout versionLayout;
    @BindView(R.id.mine_voice_image)
    ImageView voiceImage;

    /**
     * Stays null until the first upDateShopInfo. The change-phone and change-password handlers
     * ignore taps until then.
     */
    LoginBean shopDetailsBean;

    /**
     * Stored as the string "0" or "1" under sp_voice_speak in the "_preferences_init" store, with
     * "0" as the default when the key is missing. "0" shows the open icon, and any other value
     * shows the closed one.
     */
    private String mVoiceSpeak="0";
    /**
     * Read only once in initView, so a change to sp_needs_update made later is not seen until the
     * view is built again.
     */
    private String mNeedsUpdate = "0";

    public MineFragment() {
    }

    public static MineFragment getInstance() {
        return new MineFragment();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        ptr.setLastUpdateTimeRelateObject(this);
        // Keeps a horizontal swipe inside the scroll view from starting a pull-to-refresh.
        ptr.disableWhenHorizontalMove(true);
        mNeedsUpdate = SPUtils.getInstance("_preferences_init").getString("sp_needs_update","0");
        mVoiceSpeak = SPUtils.getInstance("_preferences_init").getString("sp_voice_speak","0");
        String updateVersion = SPUtils.getInstance("_preferences_init").getString("sp_needs_version");
        // With "0" the row shows the installed version and is disabled. Otherwise it is enabled
        // and shows a prompt followed by the stored new version.
        if ("0".equals(mNeedsUpdate)){
            versionName.setText("V"+ Util.getVersionName());
            versionLayout.setEnabled(false);
        }else {
            versionLayout.setEnabled(true);
            versionName.setText("升级到新版本V"+ updateVersion);
        }
        if ("0".equals(mVoiceSpeak)){
            voiceImage.setImageResource(R.mipmap.ic_voice_open);
        }else {
            voiceImage.setImageResource(R.mipmap.ic_voice_close);
        }
        // Each handler passes only the first tap in a one-second window, and the subscriptions are
        // disposed through bindAutoDispose.
        RxView.clicks(voiceImage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(aVoid -> {
                    setVoiceSpeak();
                });
        RxView.clicks(about)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(aVoid -> {
                    mPresenter.toAbout();
                });
        RxView.clicks(agreement)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(aVoid -> {
                    mPresenter.toAgreement();
                });
        RxView.clicks(loginOut)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(aVoid -> {
                    loginOutDialog();
                });
        RxView.clicks(versionLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(aVoid -> {
                    isUpDate();
                });
        RxView.clicks(privacy)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(aVoid -> {
                    mPresenter.toPrivacy();
                });
        RxView.clicks(changePhone)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(aVoid -> {
                    // Both handlers need the phone number from the loaded account, so a tap before
                    // the first successful load does nothing.
                    if (shopDetailsBean==null){
                        return;
                    }
                    mPresenter.toChangePhone(shopDetailsBean.getPhone());
                });
        RxView.clicks(changePwd)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(aVoid -> {
                    if (shopDetailsBean==null){
                        return;
                    }
                    mPresenter.toChangePwd(shopDetailsBean.getPhone());
                });
        // First load. The pull-to-refresh listener below repeats the request, and the presenter
        // ends it through refreshComplete.
        mPresenter.getShopInfo();
        ptr.setOnRefreshListener(new OnDefaultRefreshListener(){
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.getShopInfo();
            }
        });
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }



    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void upDateShopInfo(LoginBean bean) {
        // The bean is kept so the change-phone and change-password taps can pass its phone number
        // on later.
        shopDetailsBean = bean;
        account.setText(shopDetailsBean.getRealName());
        companyName.setText(shopDetailsBean.getUserName());
        accountType.setText(shopDetailsBean.getRoleName());
        phone.setText(AppUtils.settingphone(shopDetailsBean.getPhone()));
    }

    @Override
    public void refreshComplete() {
        ptr.onRefreshComplete();
    }

    /**
     * Refetches shop info so the new phone number appears.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangePhoneEvent(ChangePhoneEvent event) {
        mPresenter.getShopInfo();
    }

    /**
     * Flips between the two states and saves the new value at once, so the stored flag always
     * matches the icon. Example: "0" becomes "1" with the closed icon. "1", or any other value,
     * becomes "0" with the open icon.
     */
    private void setVoiceSpeak() {
        if ("0".equals(mVoiceSpeak)){
            voiceImage.setImageResource(R.mipmap.ic_voice_close);
            mVoiceSpeak = "1";
        }else {
            voiceImage.setImageResource(R.mipmap.ic_voice_open);
            mVoiceSpeak = "0";
        }
        SPUtils.getInstance("_preferences_init").put("sp_voice_speak",mVoiceSpeak);
    }

    private void loginOutDialog() {
        CommonDialog dialog = new CommonDialog(getActivity());
        // The dialog is dismissed before logout starts. The logout button itself is passed to
        // toLoginOut.
        dialog.setSureOrder("提示","退出登录?", () -> {
            dialog.dismiss();
            mPresenter.toLoginOut(loginOut);
        });
        dialog.show();
    }

    /**
     * A "0" flag only shows a toast. Otherwise, when isWifiConnected reports false, a cancelable
     * confirmation must be accepted before the permission request. On wifi the request starts
     * directly.
     */
    private void isUpDate() {
        if ("0".equals(mNeedsUpdate)){
            ToastUtils.showShort("暂无版本更新");
        }else {
            if (!NetworkUtils.isWifiConnected()) {
                new MessageDialogFragment()
                        .setCancelableDailog(true)
                        .setMessage("当前非wifi环境，是否升级？")
                        .setPositiveListener(new MessageDialogFragment.PositiveListener() {
                            @Override
                            public void onClick(BaseDialogFragment dialog) {
                                requestPermission(Permission.Group.STORAGE);
                            }
                        })
                        .show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
            } else {
                requestPermission(Permission.Group.STORAGE);
            }
        }
    }

    /**
     * Asks for the given runtime permissions, with RuntimeRationale handling the rationale step.
     * When they are granted, the downloading toast shows first, and then nothing more happens if
     * DownloadService.isDownload is already set, so repeated taps do not start a second download.
     * When they are denied, a failure toast shows, and if AndPermission reports a permission as
     * always denied, showPermissionDialog is called.
     */
    private void requestPermission(String... permissions) {
        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .rationale(new RuntimeRationale())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        ToastUtils.showShort("正在下载中...");
                        if (DownloadService.isDownload) {
                            return;
                        }
                        // The download URL comes from sp_update_url in the same preferences store
                        // that holds the update flags.
                        String update_url = SPUtils.getInstance("_preferences_init").getString("sp_update_url");
                        DownloadService.startService(getActivity(), update_url);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        ToastUtils.showShort(getString(R.string.failure));
                        if (AndPermission.hasAlwaysDeniedPermission(getActivity(), permissions)) {
                            showPermissionDialog(getActivity(), permissions);
                        }
                    }
                })
                .start();
    }

}
