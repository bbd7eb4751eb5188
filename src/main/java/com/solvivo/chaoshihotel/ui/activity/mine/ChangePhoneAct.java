/*
 * Screen for moving the account to a new phone number. Taps on the get-code, submit and eye
 * buttons go to the presenter. The presenter answers through upDateCode, upDatePwdType and
 * Success. The activity itself keeps only the resend countdown and the current show-password flag.
 */
package com.solvivo.chaoshihotel.ui.activity.mine;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseActivity;
import com.solvivo.chaoshihotel.comm.Constant;
import com.solvivo.chaoshihotel.event.ChangePhoneEvent;
import com.solvivo.chaoshihotel.ui.activity.mine.contract.ChangePhoneContract;
import com.solvivo.chaoshihotel.ui.activity.mine.presenter.ChangePhonePresenter;
import com.solvivo.chaoshihotel.utils.AccountHelper;
import com.solvivo.chaoshihotel.utils.AppUtils;
import com.solvivo.chaoshihotel.utils.TimerUtil;
import com.solvivo.chaoshihotel.widget.CleanEditText;
import com.solvivo.chaoshihotel.widget.dialog.MProgressDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.TimeUnit;

/**
 * Binds a new phone to the account: a code sent to the new phone and the login password confirm
 * it. The current phone comes as the string extra.
 */
public class ChangePhoneAct extends BaseActivity<ChangePhonePresenter> implements ChangePhoneContract.View {

    /**
     * These fields are set by ChangePhoneAct_ViewBinding from activity_change_phone and cleared by
     * its unbind.
     */
    @BindView(R.id.change_phone_old)
    TextView oldPhone;
    @BindView(R.id.change_phone_new)
    CleanEditText newPhone;
    @BindView(R.id.change_phone_code)
    CleanEditText code;
    @BindView(R.id.change_phone_get_code)
    TextView getCode;
    @BindView(R.id.change_phone_pwd)
    CleanEditText pwd;
    @BindView(R.id.change_phone_pwd_type)
    ImageView pwdType;
    @BindView(R.id.change_phone_submit)
    TextView submit;

    private TimerUtil timerUtil;
    /**
     * Mirrors what the presenter last passed to upDatePwdType; false means the password is masked.
     */
    private boolean isShowPwd = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_change_phone;
    }

    /**
     * Wires three click streams, each keeping only the first tap per second and disposed with the
     * activity. Get-code sends the trimmed new number, the user name and Constant.PhoneType[1].
     * Submit sends the trimmed number, code and password. The eye sends the current isShowPwd so
     * the presenter can flip it.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("修改手机号", R.color.white);
        // The current number comes from the KEYSTRING extra and is passed through
        // AppUtils.settingphone before display.
        oldPhone.setText("当前手机号 " + AppUtils.settingphone(getIntent().getStringExtra(Constant.KEYSTRING)));
        // A 59000 ms countdown in 1000 ms steps bound to the get-code button; upDateCode starts it
        // and onDestroy cancels it.
        timerUtil = new TimerUtil(59000, 1000, getCode);

        //获取验证码
        RxView.clicks(getCode).throttleFirst(1, TimeUnit.SECONDS)
                .as(this.bindAutoDispose())
                .subscribe(o -> mPresenter.toGetCode(newPhone.getText().toString().trim(),
                        AccountHelper.getUser().getUserName(), Constant.PhoneType[1], "", ""));

        //提交
        RxView.clicks(submit).throttleFirst(1, TimeUnit.SECONDS)
                .as(this.bindAutoDispose())
                .subscribe(o -> mPresenter.toUpdatePhone(newPhone.getText().toString().trim(),
                        code.getText().toString().trim(), pwd.getText().toString().trim()));

        //密码明文or密文
        RxView.clicks(pwdType).throttleFirst(1, TimeUnit.SECONDS)
                .as(this.bindAutoDispose())
                .subscribe(o -> mPresenter.toPwdType(isShowPwd));
    }

    @Override
    protected ChangePhonePresenter createPresenter() {
        return new ChangePhonePresenter(this);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps the countdown from ticking onto a destroyed screen.
        timerUtil.cancel();
    }

    @Override
    public void showLoading(int type) {
        MProgressDialog.showProgress(this);
    }

    @Override
    public void dismissLoading(int type) {
        MProgressDialog.dismissProgress();
    }

    @Override
    public void upDatePwdType(boolean isShowPwd) {
        pwdType.setImageResource(isShowPwd ? R.mipmap.ic_eye_open : R.mipmap.ic_eye_close);
        pwd.setTransformationMethod(isShowPwd ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Puts the cursor after the last character again once the masking changes.
        pwd.setSelection(pwd.getText().toString().length());
        this.isShowPwd = isShowPwd;
    }

    @Override
    public void upDateCode() {
        // Called by the presenter; starts the 59 s countdown on the get-code button.
        timerUtil.start();
    }

    /**
     * The Mine tab reloads the account on ChangePhoneEvent, so it shows the new phone.
     */
    @Override
    public void Success() {
        EventBus.getDefault().post(new ChangePhoneEvent());
        finish();
    }
}
