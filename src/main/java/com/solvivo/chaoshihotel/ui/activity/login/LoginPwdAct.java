/*
 * Second step of password recovery. It reads the phone number and user name that ForgetBeforeAct
 * put in the intent, shows the phone in a prompt, and lets the user request a verification code,
 * enter the code and a new password, and submit. LoginPwdPresenter does the work and calls back
 * through upDateCode to start the timer, upDatePwdType to switch password visibility, and
 * successPwd to show a dialog that leads to finishAllAct. The code is requested with the phone
 * number, while the reset is submitted with the user name.
 */
package com.solvivo.chaoshihotel.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseActivity;
import com.solvivo.chaoshihotel.base.TitleToolbar;
import com.solvivo.chaoshihotel.comm.Constant;
import com.solvivo.chaoshihotel.ui.activity.login.contract.LoginPwdContract;
import com.solvivo.chaoshihotel.ui.activity.login.presenter.LoginPwdPresenter;
import com.solvivo.chaoshihotel.utils.AppUtils;
import com.solvivo.chaoshihotel.utils.StringUtils;
import com.solvivo.chaoshihotel.utils.TimerUtil;
import com.solvivo.chaoshihotel.widget.CleanEditText;
import com.solvivo.chaoshihotel.widget.dialog.CommonDialog;
import com.solvivo.chaoshihotel.widget.dialog.MProgressDialog;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * 获取验证码并重置
 */
public class LoginPwdAct extends BaseActivity<LoginPwdPresenter> implements LoginPwdContract.View {

    @BindView(R.id.toolbar)
    TitleToolbar toolbar;
    @BindView(R.id.login_pwd_account)
    TextView account;
    @BindView(R.id.login_pwd_code)
    CleanEditText code;
    @BindView(R.id.login_pwd_get_code)
    TextView getCode;
    @BindView(R.id.login_pwd_input)
    CleanEditText pwdInput;
    @BindView(R.id.login_pwd_submit)
    TextView submit;
    @BindView(R.id.login_pwd_type)
    ImageView pwdType;

    /**
     * Created in initViews and used by upDateCode and onDestroy, so both of those rely on
     * initViews having run.
     */
    private TimerUtil timerUtil;
    private boolean isShowPwd = false;

    /**
     * After initViews, both of these hold "" rather than null when the matching extra is missing
     * or empty.
     */
    private String phone;
    private String userName;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login_pwd;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initToolBar(toolbar, "");

        Constant.activitys.add(this);

        // A missing or empty extra becomes "". With no "ForgetPhone" extra, for example, phone is
        // "" and the code request is sent with an empty number.
        phone = StringUtils.isEmptyOrNull(getIntent().getStringExtra("ForgetPhone")) ? "" : getIntent().getStringExtra("ForgetPhone");
        userName = StringUtils.isEmptyOrNull(getIntent().getStringExtra("ForgetUserName")) ? "" : getIntent().getStringExtra("ForgetUserName");

        // The timer is tied to the get-code button and built with 59000 and 1000. It starts only
        // in upDateCode.
        timerUtil = new TimerUtil(59000, 1000, getCode);

        account.setText("需要先验证您的手机号+86 " + AppUtils.settingphone(phone));

        //获取验证码
        RxView.clicks(getCode).throttleFirst(1, TimeUnit.SECONDS)
                .as(this.bindAutoDispose())
                .subscribe(o -> mPresenter.toGetCode(phone));

        //提交
        RxView.clicks(submit).throttleFirst(1, TimeUnit.SECONDS)
                .as(this.bindAutoDispose())
                .subscribe(o -> mPresenter.toSetPwd(userName, code.getText().toString().trim(), pwdInput.getText().toString().trim()));

        //密码明文or密文
        RxView.clicks(pwdType).throttleFirst(1, TimeUnit.SECONDS)
                .as(this.bindAutoDispose())
                .subscribe(o -> mPresenter.toPwdType(isShowPwd));
    }

    @Override
    protected LoginPwdPresenter createPresenter() {
        return new LoginPwdPresenter(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls the timer's onFinish directly after the base teardown. timerUtil is set here only
        // because initViews created it.
        timerUtil.onFinish();
    }

    @Override
    public void showLoading(int requestCode) {
        MProgressDialog.showProgress(this);
    }

    @Override
    public void dismissLoading(int dialogType) {
        MProgressDialog.dismissProgress();
    }

    @Override
    public void upDateCode() {
        // The timer starts only when the presenter invokes this callback, not when the get-code
        // button is tapped.
        timerUtil.start();
    }

    @Override
    public void upDatePwdType(boolean isShowPwd) {
        if (isShowPwd) {
            pwdType.setImageDrawable(getResources().getDrawable(R.mipmap.ic_eye_open));
            pwdInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            pwdInput.setSelection(pwdInput.getText().toString().length());
        } else {
            pwdType.setImageDrawable(getResources().getDrawable(R.mipmap.ic_eye_close));
            pwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            pwdInput.setSelection(pwdInput.getText().toString().length());
        }
        // Stored after the UI changes so that the next visibility tap sends this value to the
        // presenter.
        this.isShowPwd = isShowPwd;
    }

    @Override
    public void successPwd() {
        CommonDialog commonDialog = new CommonDialog(this);
        // On confirm, the dialog is dismissed first and then finishAllAct from the base class is
        // called.
        commonDialog.LoginPwd("提示", "返回登录界面登录 ", () -> {
            commonDialog.dismiss();
            finishAllAct();
        });
        commonDialog.show();
    }
}
