/*
 * First step of password recovery. The user enters an account and the presenter checks it. On
 * success the presenter calls successForgetBefore with a phone number and user name, and that
 * method opens LoginPwdAct with both values as intent extras. The activity also joins the shared
 * Constant.activitys list, which LoginPwdAct joins as well.
 */
package com.solvivo.chaoshihotel.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseActivity;
import com.solvivo.chaoshihotel.base.TitleToolbar;
import com.solvivo.chaoshihotel.comm.Constant;
import com.solvivo.chaoshihotel.ui.activity.login.contract.ForgetBeforeContract;
import com.solvivo.chaoshihotel.ui.activity.login.presenter.ForgetBeforePresenter;
import com.solvivo.chaoshihotel.widget.CleanEditText;
import com.solvivo.chaoshihotel.widget.dialog.MProgressDialog;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * 忘记密码前账户验证
 */
public class ForgetBeforeAct extends BaseActivity<ForgetBeforePresenter> implements ForgetBeforeContract.View {

    @BindView(R.id.toolbar)
    TitleToolbar toolbar;
    @BindView(R.id.forget_before_account)
    CleanEditText account;
    @BindView(R.id.forget_before_next)
    TextView next;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pwd_forget_before;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initToolBar(toolbar, "");

        // Adds this screen to the static Constant.activitys list, the same list LoginPwdAct joins.
        // This class only adds to the list and never removes from it.
        Constant.activitys.add(this);

        // Only the first tap per second reaches the presenter. The account text is trimmed, so "
        // abc " is checked as "abc".
        RxView.clicks(next).throttleFirst(1, TimeUnit.SECONDS)
                .as(this.bindAutoDispose())
                .subscribe(o -> mPresenter.toCheckAccount(account.getText().toString().trim()));
    }

    @Override
    protected ForgetBeforePresenter createPresenter() {
        return new ForgetBeforePresenter(this);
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
    public void successForgetBefore(String mobile, String userName) {

        // The extra keys "ForgetPhone" and "ForgetUserName" must match the keys LoginPwdAct reads.
        // If a key differs there, that screen falls back to an empty string. This activity is not
        // finished here, so pressing back returns to it.
        Intent intent = new Intent(ForgetBeforeAct.this, LoginPwdAct.class);
        intent.putExtra("ForgetPhone", mobile);
        intent.putExtra("ForgetUserName", userName);
        startActivity(intent);
    }
}
