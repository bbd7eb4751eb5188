/*
 * Shows one order's details and offers actions to confirm check-in, check out, open room
 * authorization and cancel. initViews reads the order number from the "dataString" extra, wires
 * the button clicks and asks the presenter for details. upDateDetails receives the loaded bean,
 * caches it in detailsBean and picks which buttons show from its status. The two dialogs need that
 * cached bean, so they do nothing until the first load arrives. When a result comes back,
 * upDateSure updates the card and toolbar in place and posts an event on the default EventBus. Any
 * ExternalOrderCancelEvent triggers a fresh load.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseActivity;
import com.solvivo.chaoshihotel.bean.ExternalOrderDetailsBean;
import com.solvivo.chaoshihotel.event.CheckOutEvent;
import com.solvivo.chaoshihotel.event.ExternalOrderCancelEvent;
import com.solvivo.chaoshihotel.event.SureOrderEvent;
import com.solvivo.chaoshihotel.ui.activity.hotel.order.contract.ExternalOrderDetailsContract;
import com.solvivo.chaoshihotel.ui.activity.hotel.order.presenter.ExternalOrderDetailsPresenter;
import com.solvivo.chaoshihotel.ui.activity.hotel.order.widget.ExternalOrderDetailsCardView;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.RoomAuthorizeAct;
import com.solvivo.chaoshihotel.utils.StringUtils;
import com.solvivo.chaoshihotel.widget.dialog.CheckInDialog;
import com.solvivo.chaoshihotel.widget.dialog.CheckOutDialog;
import com.solvivo.chaoshihotel.widget.dialog.MProgressDialog;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.ScrollViewFinal;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class ExternalOrderDetailsAct extends BaseActivity<ExternalOrderDetailsPresenter> implements ExternalOrderDetailsContract.View {
    @BindView(R.id.order_details_cv)
    ExternalOrderDetailsCardView detailCardView;
   @BindView(R.id.order_details_sv)
    ScrollViewFinal sv;

    @BindView(R.id.order_details_menu)
    TextView detailsMenu;
    @BindView(R.id.order_details_sure)
    TextView detailsSure;
    @BindView(R.id.order_details_check)
    TextView detailsCheck;
    @BindView(R.id.item_home_order_cancel)
    TextView detailCancel;

    @BindView(R.id.order_details_operation_layout)
    RelativeLayout operationLayout;

    /**
     * Order number from the launching intent. It is used for loading, room authorization,
     * cancelling and as the id in posted events.
     */
    private String orderNo;
    /**
     * Last bean passed to upDateDetails. It is null until the first load, and both dialog methods
     * return early while it is null.
     */
    private ExternalOrderDetailsBean detailsBean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_external_order_details;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("", R.color.white);
        orderNo = getIntent().getStringExtra("dataString");
        // With no order number there is nothing to load, so the activity is asked to finish.
        if (StringUtils.isEmptyOrNull(orderNo)){
            finish();
        }
        // throttleFirst passes the first tap and drops any further taps for one second, so a
        // double tap opens one dialog or screen. The subscription is disposed through the base
        // class's AutoDispose binding.
        RxView.clicks(detailsSure).throttleFirst(1,TimeUnit.SECONDS).as(bindAutoDispose()).subscribe(o -> {
            showSureDialog();
        });
        RxView.clicks(detailsCheck).throttleFirst(1,TimeUnit.SECONDS).as(bindAutoDispose()).subscribe(o -> {
            showCheckDialog();
        });
        RxView.clicks(detailsMenu).throttleFirst(1,TimeUnit.SECONDS).as(bindAutoDispose()).subscribe(o -> {
            startActString(RoomAuthorizeAct.class,orderNo);
        });
        RxView.clicks(detailCancel).throttleFirst(1,TimeUnit.SECONDS).as(bindAutoDispose()).subscribe(o -> {
            startActString(CancelOrderAct.class, orderNo);
        });
        // Starts the first load. The operation buttons keep their layout defaults until
        // upDateDetails runs.
        mPresenter.getDetails(orderNo);

    }

    /**
     * Opens the check-in dialog seeded with the order's check-in time. Only onSubmitConfirm calls
     * the presenter, passing the chosen time string; onConfirm just closes the dialog.
     */
    private void showSureDialog() {
        // Returns before details arrive, or when the bean's order number is "/", so the presenter
        // is never called without a usable order number.
        if (detailsBean == null || detailsBean.getOrderNo().equals("/")){
            return;
        }
        CheckInDialog dialog = new CheckInDialog(this,getSupportFragmentManager());
        dialog.setDialog(new CheckInDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(Integer type) {
                dialog.dismiss();
            }

            @Override
            public void onSubmitConfirm(String timeInfo) {
                mPresenter.setSureOrder(detailsBean.getOrderNo(),timeInfo);
                dialog.dismiss();
            }
        },detailsBean.getCheckInTime());
        dialog.show();
    }
    /**
     * Same flow as showSureDialog but for checkout. The dialog is also seeded with the check-in
     * time, and a submit sends the chosen time to setCheckOutOrder.
     */
    private void showCheckDialog() {
        if (detailsBean == null || detailsBean.getOrderNo().equals("/")){
            return;
        }
        CheckOutDialog dialog = new CheckOutDialog(this,getSupportFragmentManager());
        dialog.setDialog(new CheckOutDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(Integer type) {
                dialog.dismiss();
            }

            @Override
            public void onSubmitConfirm(String timeInfo) {
                mPresenter.setCheckOutOrder(detailsBean.getOrderNo(),timeInfo);
                dialog.dismiss();
            }
        },detailsBean.getCheckInTime());
        dialog.show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void showLoading(int type) {
        MProgressDialog.showProgress(this);
    }

    @Override
    public void dismissLoading(int type) {
        MProgressDialog.dismissProgress();
    }

    /**
     * Returning true opts this screen into the base class's EventBus registration, which
     * onCancelOrderEvent depends on.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected ExternalOrderDetailsPresenter createPresenter() {
        return new ExternalOrderDetailsPresenter(this);
    }

    /**
     * Caches the bean for the dialogs, fills the card, titles the toolbar with the status
     * description and then sets up the operation bar by status.
     */
    @Override
    public void upDateDetails(ExternalOrderDetailsBean orderDetailsBean) {
        detailsBean = orderDetailsBean;
        detailCardView.setData(orderDetailsBean);
        setToolBar(orderDetailsBean.getStatusDesc(), R.color.white);
        // Status "3": the bar and the confirm button show and checkout is hidden. The authorize
        // button shows only when getCanSmartCheckIn is "0".
        if (orderDetailsBean.getStatus().equals("3")){
            operationLayout.setVisibility(View.VISIBLE);
            detailsSure.setVisibility(View.VISIBLE);
            if (orderDetailsBean.getCanSmartCheckIn().equals("0")){
                detailsMenu.setVisibility(View.VISIBLE);
            }else {
                detailsMenu.setVisibility(View.GONE);
            }
            // Only when getIsToDayOrder is "1" are confirm and authorize styled active and
            // enabled. Otherwise both are greyed and disabled, and a disabled view delivers no
            // clicks to the handlers set in initViews.
            if (orderDetailsBean.getIsToDayOrder().equals("1")){
                detailsSure.setTextColor(Color.parseColor("#0188fe"));
                detailsSure.setBackgroundResource(R.drawable.shape_0188fe_line);
                detailsSure.setEnabled(true);
                detailsMenu.setTextColor(Color.parseColor("#222222"));
                detailsMenu.setBackgroundResource(R.drawable.shape_999999_line);
                detailsMenu.setEnabled(true);
            }else {
                detailsSure.setEnabled(false);
               detailsSure.setTextColor(Color.parseColor("#CCCCCC"));
                detailsSure.setBackgroundResource(R.drawable.shape_cccccc_4dp_line);
               detailsMenu.setTextColor(Color.parseColor("#CCCCCC"));
                detailsMenu.setBackgroundResource(R.drawable.shape_cccccc_4dp_line);
                detailsMenu.setEnabled(false);
            }
            detailsCheck.setVisibility(View.GONE);
        }else if (orderDetailsBean.getStatus().equals("5")){
            operationLayout.setVisibility(View.VISIBLE);
            detailsMenu.setVisibility(View.GONE);
            detailsSure.setVisibility(View.INVISIBLE);
            detailsCheck.setVisibility(View.VISIBLE);
        }else {
            operationLayout.setVisibility(View.GONE);
        }
        // The content is revealed only after data has been bound, so the card is never shown
        // empty.
        sv.setVisibility(View.VISIBLE);
    }

    /**
     * Type 0 takes the check-in branch: checked-in title, checkout shown and confirm hidden. Any
     * other value is treated as checkout and hides the whole bar. Neither branch reloads details;
     * only the local views and detailsBean-independent state change.
     */
    @Override
    public void upDateSure(int type) {
        if (type == 0) {
            setToolBar("已入住", R.color.white);
            detailCardView.setOrderStatus("已入住");
            detailsCheck.setVisibility(View.VISIBLE);
            detailsSure.setVisibility(View.GONE);
            // Tells bus subscribers about the confirmed order, using this screen's order number.
            EventBus.getDefault().post(new SureOrderEvent(orderNo, -2, "", 3));
        } else {
            setToolBar("待评价", R.color.white);
            detailCardView.setOrderStatus("待评价");
            operationLayout.setVisibility(View.GONE);
            detailsCheck.setVisibility(View.GONE);
            detailsSure.setVisibility(View.GONE);
            EventBus.getDefault().post(new CheckOutEvent(orderNo, -2, "", 3));
        }
    }
    /**
     * Delivered on the main thread. The event's contents are ignored, so any cancel event reloads
     * this screen's order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelOrderEvent(ExternalOrderCancelEvent event) {
        mPresenter.getDetails(orderNo);
    }


}
