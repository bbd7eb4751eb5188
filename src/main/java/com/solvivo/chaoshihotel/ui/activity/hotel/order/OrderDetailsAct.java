/*
 * Shows one order's details, including a breakfast list, with actions to confirm check-in, check
 * out and open room authorization. initViews reads the order number, plus an optional message id
 * and position; when a message id is present it reports it to the presenter, and then it requests
 * details and wires the button clicks. upDateDetails caches the bean, fills the card and breakfast
 * list and chooses the visible buttons by status. The dialogs use that cached bean. upDateSure
 * updates the card and posts an event on the default EventBus. This screen does not register on
 * the bus itself.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseActivity;
import com.solvivo.chaoshihotel.bean.OrderDetailsBean;
import com.solvivo.chaoshihotel.event.CheckOutEvent;
import com.solvivo.chaoshihotel.event.SureOrderEvent;
import com.solvivo.chaoshihotel.ui.activity.hotel.order.contract.OrderDetailsContract;
import com.solvivo.chaoshihotel.ui.activity.hotel.order.presenter.OrderDetailsPresenter;
import com.solvivo.chaoshihotel.ui.activity.hotel.order.widget.OrderDetailsCardView;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.RoomAuthorizeAct;
import com.solvivo.chaoshihotel.ui.adapter.BreakFastAdapter;
import com.solvivo.chaoshihotel.utils.StringUtils;
import com.solvivo.chaoshihotel.widget.dialog.CheckInDialog;
import com.solvivo.chaoshihotel.widget.dialog.CheckOutDialog;
import com.solvivo.chaoshihotel.widget.dialog.MProgressDialog;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.RecyclerViewFinal;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.ScrollViewFinal;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailsAct extends BaseActivity<OrderDetailsPresenter> implements OrderDetailsContract.View {
    @BindView(R.id.order_details_cv)
    OrderDetailsCardView detailCardView;

    @BindView(R.id.order_details_rv)
    RecyclerViewFinal rv;
    @BindView(R.id.order_details_sv)
    ScrollViewFinal sv;

    @BindView(R.id.order_details_menu)
    TextView detailsMenu;
    @BindView(R.id.order_details_sure)
    TextView detailsSure;
    @BindView(R.id.order_details_check)
    TextView detailsCheck;

    @BindView(R.id.order_details_operation_layout)
    RelativeLayout operationLayout;

    private String orderNo;
    /**
     * Optional message id from the intent. It is sent to the presenter only when it is non-empty.
     */
    private String messageId;
    /**
     * List position sent to setMessageType together with messageId. It defaults to 0 when the
     * extra is absent.
     */
    private int position;
    private OrderDetailsBean detailsBean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The title stays fixed here; unlike upDateDetails in the external screen, no code below
        // changes it.
        setToolBar("订单详情", R.color.white);
        orderNo = getIntent().getStringExtra("dataString");
        messageId = getIntent().getStringExtra("messageId");
        position = getIntent().getIntExtra("position", 0);


        // With no order number there is nothing to load, so the activity is asked to finish.
        if (StringUtils.isEmptyOrNull(orderNo)) {
            finish();
        }
        // Reports the message id and its position to the presenter before the details request.
        if (!StringUtils.isEmptyOrNull(messageId)) {
            mPresenter.setMessageType(messageId, position);
        }
        mPresenter.getDetails(orderNo);
        rv.setLayoutManager(new LinearLayoutManager(this));

        rv.setItemAnimator(new DefaultItemAnimator());

        // throttleFirst passes the first tap and drops any further taps for one second, so a
        // double tap opens one dialog or screen.
        RxView.clicks(detailsSure).throttleFirst(1,TimeUnit.SECONDS).as(bindAutoDispose()).subscribe(o -> {
            showSureDialog();
        });
        RxView.clicks(detailsCheck).throttleFirst(1,TimeUnit.SECONDS).as(bindAutoDispose()).subscribe(o -> {
            showCheckDialog();
        });
        RxView.clicks(detailsMenu).throttleFirst(1,TimeUnit.SECONDS).as(bindAutoDispose()).subscribe(o -> {
            startActString(RoomAuthorizeAct.class,orderNo);
        });
    }

    /**
     * Opens the check-in dialog seeded with the check-in time. Only onSubmitConfirm calls the
     * presenter, with the chosen time string.
     */
    private void showSureDialog() {
        // Returns before details arrive, or when the order number is "/", so the presenter is
        // never called without a usable order number.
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
     * Checkout counterpart of showSureDialog. It is also seeded with the check-in time, and a
     * submit calls setCheckOutOrder.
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
     * Returning false keeps this screen off the bus. It only posts events in upDateSure.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected OrderDetailsPresenter createPresenter() {
        return new OrderDetailsPresenter(this);
    }

    @Override
    public void upDateDetails(OrderDetailsBean orderDetailsBean) {
        detailsBean = orderDetailsBean;
        detailCardView.setData(orderDetailsBean);
        // A non-empty breakfast list creates the adapter on the first load. Later loads only call
        // notifyDataSetChanged on the existing adapter. A null or empty list leaves the list view
        // as it was.
        if (orderDetailsBean.getBreakfastList() != null && orderDetailsBean.getBreakfastList().size() > 0) {
            if (adapter == null){
                adapter = new BreakFastAdapter(this, orderDetailsBean.getBreakfastList());
                rv.setAdapter(adapter);
            }else {
                adapter.notifyDataSetChanged();
            }
        }
        // Status "3": the bar and confirm show and checkout is hidden. The authorize button shows
        // only when getCanSmartCheckIn is "0".
        if (orderDetailsBean.getStatus().equals("3")){
            operationLayout.setVisibility(View.VISIBLE);
            detailsSure.setVisibility(View.VISIBLE);
            if (orderDetailsBean.getCanSmartCheckIn().equals("0")){
                detailsMenu.setVisibility(View.VISIBLE);
            }else {
                detailsMenu.setVisibility(View.GONE);
            }
            // When getIsToday is "1", confirm and authorize are enabled and styled active.
            // Otherwise both are greyed and disabled, so their click handlers receive nothing.
            if (orderDetailsBean.getIsToday().equals("1")){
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
            detailsSure.setVisibility(View.GONE);
            detailsCheck.setVisibility(View.VISIBLE);
        }else {
            operationLayout.setVisibility(View.GONE);
        }
        // The content is revealed only after data has been bound.
        sv.setVisibility(View.VISIBLE);
    }

    /**
     * Type 0 takes the check-in branch and posts SureOrderEvent. Any other value is treated as
     * checkout, hides the bar and posts CheckOutEvent. Only the card status text changes; the
     * toolbar title does not.
     */
    @Override
    public void upDateSure(int type) {
        if (type == 0) {
            detailCardView.setOrderStatus("已入住");
            detailsCheck.setVisibility(View.VISIBLE);
            detailsSure.setVisibility(View.GONE);
            EventBus.getDefault().post(new SureOrderEvent(orderNo, -1, "", -1));
        } else {
            detailCardView.setOrderStatus("待评价");
            operationLayout.setVisibility(View.GONE);
            detailsCheck.setVisibility(View.GONE);
            detailsSure.setVisibility(View.GONE);
            EventBus.getDefault().post(new CheckOutEvent(orderNo, -1, "", -1));
        }
    }


    /**
     * Breakfast list adapter. It stays null until a load brings a non-empty breakfast list.
     */
    BreakFastAdapter adapter;

}
