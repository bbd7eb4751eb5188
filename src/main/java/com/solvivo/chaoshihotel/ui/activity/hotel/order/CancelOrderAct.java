/*
 * Lets the user cancel one order: the order number arrives as the "dataString" intent extra, and
 * the presenter loads cancel reasons into upDateList. Tapping the title opens a picker that
 * changes the chosen reason, and tapping submit sends the order number with the chosen reason id.
 * cancelReason is shared by the load callback, the picker and the submit click, so the id sent is
 * whichever of them set it last.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseActivity;
import com.solvivo.chaoshihotel.bean.CancelReasonBean;
import com.solvivo.chaoshihotel.ui.activity.hotel.order.contract.CancelOrderContract;
import com.solvivo.chaoshihotel.ui.activity.hotel.order.presenter.CancelOrderPresenter;
import com.solvivo.chaoshihotel.utils.StringUtils;
import com.solvivo.chaoshihotel.widget.dialog.CancelExternalOrderDialog;
import com.solvivo.chaoshihotel.widget.dialog.MProgressDialog;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@SuppressLint("NonConstantResourceId")
public class CancelOrderAct extends BaseActivity<CancelOrderPresenter> implements CancelOrderContract.View {
    @BindView(R.id.cancel_external_order_title)
    TextView title;

    @BindView(R.id.cancel_external_order_submit)
    TextView submit;

    /**
     * Reason id sent on submit; it keeps this default only if no reason list arrives and the
     * picker is never used.
     */
    private String cancelReason="1";

    private String orderNumber="";

    List<CancelReasonBean> cancelReasonBeanList=new ArrayList<>();

    CancelExternalOrderDialog dialog;

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_cancel_external_order;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("取消订单", R.color.white);
        orderNumber = getIntent().getStringExtra("dataString");
        // Without an order number there is nothing to cancel, so the screen closes before the
        // presenter call or the click handlers are set up.
        if (StringUtils.isEmptyOrNull(orderNumber)) {
            finish();
            return;
        }

        if (dialog == null) {
            dialog = new CancelExternalOrderDialog(this);
        }

        mPresenter.getCancelInfo();

        // throttleFirst lets only the first tap in each one-second window through, so a quick
        // double tap submits once.
        RxView.clicks(submit).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose())
                .subscribe(o -> {
                    mPresenter.toSubmitInfo(orderNumber,cancelReason);
                });

        RxView.clicks(title).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose())
                .subscribe(o -> {
                    showSelectDialog();
                });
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
    public void dismissLoading(int requestCode) {
        MProgressDialog.dismissProgress();
    }

    @Override
    protected CancelOrderPresenter createPresenter() {
        return new CancelOrderPresenter(this);
    }

    @Override
    public void upDateList(List<CancelReasonBean> cancelReasonBeans) {
        // The first reason becomes the default selection. An empty list leaves the title and the
        // default id untouched, and each call appends, so a second call would list every reason
        // twice.
        if(cancelReasonBeans.size()>0){
            title.setText(cancelReasonBeans.get(0).getName());
            cancelReason=cancelReasonBeans.get(0).getId();
            cancelReasonBeanList.addAll(cancelReasonBeans);
        }

    }

    /**
     * 弹出条件选择框
     */
    private void showSelectDialog(){
        if (dialog == null) {
            dialog = new CancelExternalOrderDialog(this);
        }

        // The listener is set again on every open, and a pick updates both the shown name and the
        // id that submit will send.
        dialog.setDialog((bean)->{
            title.setText(bean.getName());
            cancelReason=bean.getId();
        },cancelReasonBeanList);
        dialog.show();
    }
}
