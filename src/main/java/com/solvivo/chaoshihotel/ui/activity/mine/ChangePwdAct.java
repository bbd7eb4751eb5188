/*
 * Drives the password change. The account's phone is read once from the KEYSTRING extra. It is
 * both shown on screen and sent with the code request and the final submit, so the number cannot
 * be chosen here. Taps go to ForgetPwdPresenter, which calls back upDateCode to start the
 * countdown, upDatePwdType to switch masking, and Success to toast and close.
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
import com.solvivo.chaoshihotel.ui.activity.mine.contract.ForgetPwdContract;
import com.solvivo.chaoshihotel.ui.activity.mine.presenter.ForgetPwdPresenter;
import com.solvivo.chaoshihotel.utils.AccountHelper;
import com.solvivo.chaoshihotel.utils.AppUtils;
import com.solvivo.chaoshihotel.utils.TimerUtil;
import com.solvivo.chaoshihotel.widget.CleanEditText;
import com.solvivo.chaoshihotel.widget.dialog.MProgressDialog;

import java.util.concurrent.TimeUnit;

/**
 * Sets a new login password after a code sent to the account's phone, which comes as the string
 * extra.
 */
public class ChangePwdAct extends BaseActivity<ForgetPwdPresenter> implements ForgetPwdContract.View {

    /**
     * Bound by ChangePwdAct_ViewBinding from activity_change_pwd; null after its unbind.
     */
    @BindView(R.id.change_pwd_phone)
    TextView phoneText;
    @BindView(R.id.change_pwd_code)
    CleanEditText code;
    @BindView(R.id.change_pwd_get_code)
    TextView getCode;
    @BindView(R.id.change_pwd_input)
    CleanEditText pwdInput;
    @BindView(R.id.change_pwd_type)
    ImageView pwdType;
    @BindView(R.id.change_pwd_submit)
    TextView submit;

    private TimerUtil timerUtil;
    private boolean isShowPwd = false;
    /**
     * Set in initViews before any click can fire; used for display and for both requests.
     */
    private String phone;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_change_pwd;
    }

    /**
     * Each click stream keeps only the first tap per second and is disposed with the activity.
     * toGetCode gets the phone, an empty string, the user name and Constant.PhoneType[3]. toSetPwd
     * gets the phone with the trimmed code and password.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("修改密码", R.color.white);
        phone = getIntent().getStringExtra(Constant.KEYSTRING);
        phoneText.setText("验证码将发送至 " + AppUtils.settingphone(phone));
        // A 59000 ms countdown in 1000 ms steps on getCode; upDateCode starts it and onDestroy
        // cancels it.
        timerUtil = new TimerUtil(59000, 1000, getCode);

        //获取验证码
        RxView.clicks(getCode).throttleFirst(1, TimeUnit.SECONDS)
                .as(this.bindAutoDispose())
                .subscribe(o -> mPresenter.toGetCode(phone, "", AccountHelper.getUser().getUserName(), Constant.PhoneType[3], ""));

        //提交
        RxView.clicks(submit).throttleFirst(1, TimeUnit.SECONDS)
                .as(this.bindAutoDispose())
                .subscribe(o -> mPresenter.toSetPwd(phone, code.getText().toString().trim(), pwdInput.getText().toString().trim()));

        //密码明文or密文
        RxView.clicks(pwdType).throttleFirst(1, TimeUnit.SECONDS)
                .as(this.bindAutoDispose())
                .subscribe(o -> mPresenter.toPwdType(isShowPwd));
    }

    @Override
    protected ForgetPwdPresenter createPresenter() {
        return new ForgetPwdPresenter(this);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
        pwdInput.setTransformationMethod(isShowPwd ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Puts the cursor back at the end after the masking changes.
        pwdInput.setSelection(pwdInput.getText().toString().length());
        // Keeps the flag in step with what is shown, so the next eye tap sends the current state.
        this.isShowPwd = isShowPwd;
    }

    @Override
    public void upDateCode() {
        timerUtil.start();
    }

    @Override
    public void Success() {
        // Closes right after the toast; no event is posted to other screens.
        toast("修改成功");
        finish();
    }
}
