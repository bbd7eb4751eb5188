/*
 * Plugs a bare screen into the BaseActivity template. It supplies a new ModelPresenter bound to
 * itself, the layout and the toolbar title, opts out of EventBus, and routes the view's loading
 * callbacks to MProgressDialog.
 */
package com.solvivo.chaoshihotel;

import android.content.Intent;
import android.os.Bundle;

import com.solvivo.chaoshihotel.base.BaseActivity;
import com.solvivo.chaoshihotel.widget.dialog.MProgressDialog;

import java.util.List;

public class ModelAct extends BaseActivity<ModelPresenter> implements ModelContract.View{


    /**
     * 是否注册事件分发
     *
     * @return true绑定EventBus事件分发, false不绑定
     */
    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * 设置 Presenter
     */
    @Override
    protected ModelPresenter createPresenter() {
        return new ModelPresenter(this);
    }
    /**
     * 获得主布局 layout
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    /**
     * 初始化Views
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("店铺信息", R.color.white);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    public void setLoadDataResult(List result, int what) {
        switch (what) {

            default:
                break;
        }
    }

    @Override
    public void showLoading(int what) {
        // The request code is not used, so every what value opens the same progress dialog, and
        // dismissLoading below closes it whichever request finished.
        MProgressDialog.showProgress(this);
    }

    @Override
    public void dismissLoading(int what) {
        MProgressDialog.dismissProgress();
    }
}
