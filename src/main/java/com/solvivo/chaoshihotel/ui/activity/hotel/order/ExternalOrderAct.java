/*
 * Shows a paged, pull-to-refresh list of external channel orders and keeps it in step with order
 * changes made elsewhere. Six filter fields (search text, status, platform, check-in range and
 * product type) are sent together on every list request. Pull-to-refresh, text edits and the
 * filter dialog ask for the first page, and scrolling to the end asks for the next one. The
 * presenter answers through update, refreshComplete, loadMoreComplete, hasLoadMore, upDateError
 * and upDateSure, while EventBus events patch single rows in place or open check-in and check-out
 * time dialogs.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseActivity;
import com.solvivo.chaoshihotel.bean.ExternalOrderBean;
import com.solvivo.chaoshihotel.comm.Constant;
import com.solvivo.chaoshihotel.event.CheckOutEvent;
import com.solvivo.chaoshihotel.event.ExternalOrderCancelEvent;
import com.solvivo.chaoshihotel.event.ExternalOrderEvent;
import com.solvivo.chaoshihotel.event.SureOrderEvent;
import com.solvivo.chaoshihotel.ui.activity.hotel.order.contract.ExternalOrderContract;
import com.solvivo.chaoshihotel.ui.activity.hotel.order.presenter.ExternalOrderPresenter;
import com.solvivo.chaoshihotel.ui.adapter.ExternalOrderAdapter;
import com.solvivo.chaoshihotel.widget.CleanEditText;
import com.solvivo.chaoshihotel.widget.dialog.CheckInDialog;
import com.solvivo.chaoshihotel.widget.dialog.CheckOutDialog;
import com.solvivo.chaoshihotel.widget.dialog.ExternalOrderSearchDialog;
import com.solvivo.chaoshihotel.widget.dialog.MProgressDialog;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.HeaderAndFooterRecyclerViewAdapter;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.OnLoadMoreListener;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.RecyclerViewFinal;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class ExternalOrderAct extends BaseActivity<ExternalOrderPresenter> implements ExternalOrderContract.View {

    @BindView(R.id.pull_refresh_rv)
    RecyclerViewFinal rv;

    @BindView(R.id.pull_refresh_ptr)
    PtrClassicFrameLayout ptr;

    @BindView(R.id.no_data_image)
    ImageView noDataImage;

    @BindView(R.id.no_data_text)
    TextView noDataText;

    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;

    @BindView(R.id.home_all_order_search)
    CleanEditText search;

    @BindView(R.id.home_all_order_search_filter)
    ImageView SearchFilter;

    /**
     * Filter dialog, created once and reused; its listener is bound again each time it opens.
     */
    ExternalOrderSearchDialog dialog;

    /**
     * Current filters, where empty means not set. Every getOrderList call in this class passes all
     * six, so each page request uses the filters in force at that moment.
     */
    String orderNoOrName="";

    String status="";

    String orderPlatform="";

    String checkInTimeStart="";

    String checkInTimeEnd="";

    String productTypeId="";

    /**
     * Created on the first update and then kept; rows are read from and patched in the list it
     * holds.
     */
    ExternalOrderAdapter adp;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_message;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("外部渠道订单", R.color.white);

        if (dialog == null) {
            dialog = new ExternalOrderSearchDialog(this, getSupportFragmentManager());
        }

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setItemAnimator(new DefaultItemAnimator());
        ptr.setLastUpdateTimeRelateObject(this);
        // Keeps horizontal swipes from starting a pull-to-refresh.
        ptr.disableWhenHorizontalMove(true);
        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // false asks for the next page with the current filters.
                mPresenter.getOrderList(false,orderNoOrName,productTypeId,status,checkInTimeStart,checkInTimeEnd,orderPlatform);
            }
        });


        ptr.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // true asks for the first page again with the current filters.
                mPresenter.getOrderList(true,orderNoOrName,productTypeId,status,checkInTimeStart,checkInTimeEnd,orderPlatform);
            }
        });

        rv.setOnItemClickListener(new HeaderAndFooterRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                // position indexes the adapter's data directly, and that row's order number is
                // passed on to the details screen.
                startActString(ExternalOrderDetailsAct.class,adp.getData().get(position).getOrderNo());
            }
        });

        // Filter icon taps are throttled to one per second, so a quick double tap opens the dialog
        // once.
        RxView.clicks(SearchFilter).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose())
                .subscribe(o -> {
                    showDialog();
                });

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the box, reloads the first page with the new
                // text, with no delay between keystrokes.
                orderNoOrName=search.getText().toString();
                mPresenter.getOrderList(true,orderNoOrName,productTypeId,status,checkInTimeStart,checkInTimeEnd,orderPlatform);
            }
        });

        // Starts the refresh, so the first page is loaded through the refresh listener set above.
        ptr.autoRefresh(true);

        // The product and platform lists are requested once here, separately from the order list.
        mPresenter.getRoomProductList();
        mPresenter.queryExternalPlatformList();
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
    protected ExternalOrderPresenter createPresenter() {
        return new ExternalOrderPresenter(this);
    }

    @Override
    public void update(List<ExternalOrderBean> externalOrderBeanList) {
        // Only the first list is handed to the adapter. Later calls ignore their argument and just
        // redraw, so new rows appear only if they were put into the list the adapter already
        // holds.
        if(adp==null){
            adp=new ExternalOrderAdapter(this,externalOrderBeanList);
            rv.setAdapter(adp);
        }else {
            adp.notifyDataSetChanged();
        }

        // An empty result hides the list and shows the no-order placeholder instead.
        if(adp.getData().size()==0){
            ptr.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            noDataImage.setImageResource(R.mipmap.ic_no_order);
            noDataText.setText("暂无订单");
        }else {
            noDataLayout.setVisibility(View.GONE);
            ptr.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshComplete() {
        ptr.onRefreshComplete();
    }

    @Override
    public void loadMoreComplete() {
        rv.onLoadMoreComplete();
    }

    @Override
    public void hasLoadMore(boolean hasMore) {
        // Tells the list whether another page exists, which decides whether reaching the end calls
        // loadMore again.
        rv.setHasLoadMore(hasMore);
    }

    @Override
    public void upDateError(boolean isRefresh) {
        // Only the failed request's own indicator is stopped: true ends the pull-to-refresh, and
        // false ends load-more.
        if (isRefresh) {
            ptr.onRefreshComplete();
        } else {
            rv.onLoadMoreComplete();
        }

        // The placeholder shows only when nothing has loaded yet; if rows are already shown, a
        // failure leaves them visible.
        if(adp==null || adp.getData().size()==0){
            noDataLayout.setVisibility(View.VISIBLE);
            noDataImage.setVisibility(View.VISIBLE);
            noDataImage.setImageResource(R.mipmap.ic_no_order);
            noDataText.setText("暂无订单");
            ptr.setVisibility(View.GONE);
        }else {
            ptr.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void upDateSure(int position,int status) {
        // 0:在离 1:离店
        if(status==0){
            adp.getData().get(position).setOrderStatus("5");
            adp.getData().get(position).setOrderStatusName("已入住");
        }else {
            // Any status other than 0 lands here, not only 1; the status code and its display name
            // are always set as a pair.
            adp.getData().get(position).setOrderStatus("11");
            adp.getData().get(position).setOrderStatusName("待评价");
        }

        // Other listeners learn of the change through ExternalOrderEvent. The row itself was
        // changed in place, so a redraw is enough to show it.
        EventBus.getDefault().post(new ExternalOrderEvent());
        adp.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelOrderEvent(ExternalOrderCancelEvent event){
        if(event==null){
            return;
        }
        // Rows are matched by order number and only the first match is changed. Nothing happens if
        // the adapter does not exist yet or no loaded row matches.
        if(adp!=null){
            for (int i=0;i<adp.getData().size();i++){
                if(adp.getData().get(i).getOrderNo().equals(event.getOrderNo())){
                    adp.getData().get(i).setOrderStatus("13");
                    adp.getData().get(i).setOrderStatusName("已取消");
                    adp.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSureOrderEvent(SureOrderEvent event){
        if(event==null){
            return;
        }
        // Index 3 sets the matching row to "5" directly. Index 2 first asks for a check-in time
        // and sends it through setSureOrder. Other indexes do nothing.
        if(event.getIndex()==3){
            if(adp!=null){
                for (int i=0;i<adp.getData().size();i++){
                    if(adp.getData().get(i).getOrderNo().equals(event.getOrderNumber())){
                        adp.getData().get(i).setOrderStatus("5");
                        adp.getData().get(i).setOrderStatusName("已入住");
                        adp.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }

        if(event.getIndex()==2){
            // This local dialog hides the search-dialog field of the same name, so dismiss inside
            // the listener closes the check-in dialog; a new one is built for every event.
            final CheckInDialog dialog=new CheckInDialog(this,getSupportFragmentManager());
            dialog.setDialog(new CheckInDialog.OnConfirmClickListener() {
                @Override
                public void onConfirm(Integer timePosition) {
                    dialog.dismiss();
                }

                @Override
                public void onSubmitConfirm(String checkInTime) {
                    mPresenter.setSureOrder(event.getOrderNumber(),event.getPosition(),checkInTime);
                    dialog.dismiss();
                }
            },event.getCheckInTime());
            dialog.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckOutEvent(CheckOutEvent event){
        if(event==null){
            return;
        }
        // Index 3 sets the matching row to "11". Index 2 asks for a time and submits it through
        // setCheckOutOrder. Other indexes are ignored.
        if(event.getIndex()==3){
            if(adp!=null){
                for (int i=0;i<adp.getData().size();i++){
                    if(adp.getData().get(i).getOrderNo().equals(event.getOrderNumber())){
                        adp.getData().get(i).setOrderStatus("11");
                        adp.getData().get(i).setOrderStatusName("待评价");
                        adp.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }

        if(event.getIndex()==2){
            // As in onSureOrderEvent, the local dialog hides the field and is built anew for each
            // event; its starting time comes from the event's check-in time.
            final CheckOutDialog dialog=new CheckOutDialog(this,getSupportFragmentManager());
            dialog.setDialog(new CheckOutDialog.OnConfirmClickListener() {
                @Override
                public void onConfirm(Integer timePosition) {
                    dialog.dismiss();
                }

                @Override
                public void onSubmitConfirm(String checkOutTime) {
                    mPresenter.setCheckOutOrder(event.getOrderNumber(),event.getPosition(),checkOutTime);
                    dialog.dismiss();
                }
            },event.getCheckInTime());
            dialog.show();
        }
    }

    /**
     * Reuses the search dialog but binds a new listener and passes the product list from
     * Constant.roomProductBeanList on every open.
     */
    private void showDialog(){
        if (dialog == null) {
            dialog = new ExternalOrderSearchDialog(this, getSupportFragmentManager());
        }

        dialog.setDialog(new ExternalOrderSearchDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(Integer timePosition) {
                // Reset clears all six filters, search text included, then loads the first page
                // with no filters.
                orderNoOrName="";
                status="";
                checkInTimeStart="";
                checkInTimeEnd="";
                productTypeId="";
                orderPlatform="";
                mPresenter.getOrderList(true,orderNoOrName,productTypeId,status,checkInTimeStart,checkInTimeEnd,orderPlatform);
                dialog.dismiss();
            }

            @Override
            public void onSubmitConfirm(String mCheckInTimeStart, String mCheckInTimeEnd, String mStatus, String mProductTypeId, String mOrderPlatform) {
                // Apply replaces the five dialog filters but keeps the current search text.
                status=mStatus;
                checkInTimeStart=mCheckInTimeStart;
                checkInTimeEnd=mCheckInTimeEnd;
                productTypeId=mProductTypeId;
                orderPlatform=mOrderPlatform;
                mPresenter.getOrderList(true,orderNoOrName,productTypeId,status,checkInTimeStart,checkInTimeEnd,orderPlatform);
                dialog.dismiss();
            }
        }, Constant.roomProductBeanList);
        dialog.show();
    }
}
