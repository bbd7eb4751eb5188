/*
 * Lets a user set a password for the first time. It binds a current-password field and two
 * new-password fields, and when the submit button is tapped it passes all three strings to
 * FirstPwdPresenter. The presenter calls back through the contract view to show and hide the
 * progress dialog around its work.
 */
package com.solvivo.chaoshihotel.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseActivity;
import com.solvivo.chaoshihotel.base.TitleToolbar;
import com.solvivo.chaoshihotel.ui.activity.login.contract.FirstPwdContract;
import com.solvivo.chaoshihotel.ui.activity.login.presenter.FirstPwdPresenter;
import com.solvivo.chaoshihotel.widget.CleanEditText;
import com.solvivo.chaoshihotel.widget.dialog.MProgressDialog;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

public class FirstPwdAct extends BaseActivity<FirstPwdPresenter> implements FirstPwdContract.View {

    /**
     * These fields are filled by FirstPwdAct_ViewBinding from the annotated layout ids, and they
     * are null again after unbind.
     */
    @BindView(R.id.toolbar)
    TitleToolbar toolbar;
    @BindView(R.id.first_pwd)
    CleanEditText firstPwd;
    @BindView(R.id.first_new_pwd)
    CleanEditText newPwd;
    @BindView(R.id.first_new_pwd_again)
    CleanEditText newPwdAgain;
    @BindView(R.id.first_pwd_submit)
    TextView submit;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_first_pwd;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // After the toolbar is set up, submit taps go through throttleFirst, so only the first tap
        // in any one-second window reaches the presenter. The current password is passed exactly
        // as typed, while both new-password entries are trimmed of surrounding whitespace.
        initToolBar(toolbar, "");

        //提交
        RxView.clicks(submit).throttleFirst(1, TimeUnit.SECONDS)
                .as(this.bindAutoDispose())
                .subscribe(o -> mPresenter.toSetPwd(firstPwd.getText().toString(), newPwd.getText().toString().trim(), newPwdAgain.getText().toString().trim()));
    }

    @Override
    protected FirstPwdPresenter createPresenter() {
        return new FirstPwdPresenter(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLoading(int requestCode) {
        // The request code is ignored, so every loading request shows the same shared progress
        // dialog, and dismissLoading closes it whatever dialogType it gets.
        MProgressDialog.showProgress(this);
    }

    @Override
    public void dismissLoading(int dialogType) {
        MProgressDialog.dismissProgress();
    }
}
