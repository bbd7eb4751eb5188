/*
 * Login screen that connects taps on the password-visibility icon, the agreement and privacy
 * links, the consent checkbox and its row, the login button and the forgot-password link to
 * LoginPresenter. Password visibility and consent are kept in two boolean fields, and only the
 * presenter callbacks upDatePwdType and upDateAgree change them. Each tap sends the current value
 * to the presenter, which decides the new state and calls back. A login request therefore carries
 * whatever consent state the last callback set.
 */
package com.solvivo.chaoshihotel.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseActivity;
import com.solvivo.chaoshihotel.ui.activity.login.contract.LoginContract;
import com.solvivo.chaoshihotel.ui.activity.login.presenter.LoginPresenter;
import com.solvivo.chaoshihotel.utils.StatusBarUtil;
import com.solvivo.chaoshihotel.widget.CleanEditText;
import com.solvivo.chaoshihotel.widget.dialog.MProgressDialog;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

public class LoginAct extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.login_account)
    CleanEditText account;
    @BindView(R.id.login_pwd)
    CleanEditText pwd;
    @BindView(R.id.login_pwd_type)
    ImageView pwdType;
    @BindView(R.id.login_check_agree)
    ImageView checkAgree;
    @BindView(R.id.login_agreement)
    TextView agreement;
    @BindView(R.id.login_privacy)
    TextView privacy;
    @BindView(R.id.login_check_layout)
    LinearLayout checkLayout;
    @BindView(R.id.login_button)
    TextView login;
    @BindView(R.id.login_forget_pwd)
    TextView forgetPwd;

    /**
     * Whether the password is currently shown; it starts hidden and only upDatePwdType changes it.
     */
    private boolean isShowPwd = false;
    /**
     * Whether the agreement is ticked. It starts false and only upDateAgree changes it, so a login
     * tap before any toggle sends false.
     */
    private boolean isAgreeInfo = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * Every clickable view goes through throttleFirst with a one-second window, so repeated taps
     * inside that second reach the presenter as a single event. The visibility and consent taps
     * send the old state, for example isShowPwd false on the first tap, and the field flips only
     * when the presenter calls back. The login tap trims the account but passes the password
     * untrimmed, along with an empty third argument.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {

        //密码明文or密文
        RxView.clicks(pwdType).throttleFirst(1, TimeUnit.SECONDS)
                .as(this.bindAutoDispose())
                .subscribe(o -> mPresenter.toPwdType(isShowPwd));

        //协议
        RxView.clicks(agreement).throttleFirst(1, TimeUnit.SECONDS)
                .as(this.bindAutoDispose())
                .subscribe(o -> mPresenter.toAgreement());

        //隐私
        RxView.clicks(privacy).throttleFirst(1, TimeUnit.SECONDS)
                .as(this.bindAutoDispose())
                .subscribe(o -> mPresenter.toPrivacy());

        //勾选协议
        RxView.clicks(checkLayout).throttleFirst(1, TimeUnit.SECONDS)
                .as(this.bindAutoDispose())
                .subscribe(o -> mPresenter.toAgree(isAgreeInfo));

        // The tick icon and its surrounding row both trigger the same consent toggle, so tapping
        // either one has the same effect.
        RxView.clicks(checkAgree).throttleFirst(1, TimeUnit.SECONDS)
                .as(this.bindAutoDispose())
                .subscribe(o -> mPresenter.toAgree(isAgreeInfo));

        //登录
        RxView.clicks(login).throttleFirst(1, TimeUnit.SECONDS)
                .as(this.bindAutoDispose())
                .subscribe(o -> mPresenter.toLogin(account.getText().toString().trim(), pwd.getText().toString(), "", isAgreeInfo));

        //忘记密码
        RxView.clicks(forgetPwd).throttleFirst(1, TimeUnit.SECONDS)
                .as(this.bindAutoDispose())
                .subscribe(o -> mPresenter.toForgetPwd());
    }

    @Override
    protected void setStatusBar() {
        // Sets the status bar to the blue color resource first, then applies light mode on top of
        // it.
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.blue));
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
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
    public void upDatePwdType(boolean isShowPwd) {
        // Swapping the transformation method changes how the text is drawn. The selection is then
        // set to the text length so the cursor ends up after the text; with 6 characters, for
        // example, it sits at index 6.
        if (isShowPwd) {
            pwdType.setImageDrawable(getResources().getDrawable(R.mipmap.ic_eye_open));
            pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            pwd.setSelection(pwd.getText().toString().length());
        } else {
            pwdType.setImageDrawable(getResources().getDrawable(R.mipmap.ic_eye_close));
            pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            pwd.setSelection(pwd.getText().toString().length());
        }
        // Stored after the UI changes so that the next tap sends this value to the presenter.
        this.isShowPwd = isShowPwd;
    }

    @Override
    public void upDateAgree(boolean isAgree) {

        if (isAgree) {
            checkAgree.setImageDrawable(getResources().getDrawable(R.mipmap.ic_blue_round_true));
        } else {
            checkAgree.setImageDrawable(getResources().getDrawable(R.mipmap.ic_select_round_false));
        }
        // Saved here so that the next consent tap and the login tap both carry the same state the
        // icon now shows.
        this.isAgreeInfo = isAgree;
    }
}
