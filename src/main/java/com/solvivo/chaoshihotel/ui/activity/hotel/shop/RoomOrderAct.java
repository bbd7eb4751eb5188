/*
 * Shows a pull-to-refresh, paged list of orders for one guest room, and opens a detail screen for
 * a tapped order. Refresh, load-more and both filter-dialog actions call the presenter's getList
 * with the room id and the current filter fields; the boolean marks a first-page load (true) or
 * the next page (false). The contract callbacks update, hasLoadMore, loadMoreComplete,
 * refreshComplete and upDateError stop the spinners and switch between the list and an empty-state
 * layout. initViews must run first, since it sets the room id and every listener.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.solvivo.chaoshihotel.bean.RoomManageBean;
import com.solvivo.chaoshihotel.bean.RoomOrderBean;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract.RoomOrderContract;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.presenter.RoomOrderPresenter;
import com.solvivo.chaoshihotel.ui.adapter.RoomOrderAdapter;
import com.solvivo.chaoshihotel.utils.StringUtils;
import com.solvivo.chaoshihotel.utils.ToastUtils;
import com.solvivo.chaoshihotel.widget.dialog.MProgressDialog;
import com.solvivo.chaoshihotel.widget.dialog.RoomOrderDialog;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.HeaderAndFooterRecyclerViewAdapter;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.OnLoadMoreListener;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.RecyclerViewFinal;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class RoomOrderAct extends BaseActivity<RoomOrderPresenter> implements RoomOrderContract.View {

    @BindView(R.id.pull_refresh_rv)
    RecyclerViewFinal rv;
    @BindView(R.id.pull_refresh_ptr)
    PtrClassicFrameLayout ptr;
    @BindView(R.id.needsx)
    TextView needsx;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;
    RoomOrderAdapter adp;
    /**
     * These filter values go with every list request. They start null, become empty strings after
     * the dialog's reset, and hold the dialog's choices after a submit.
     */
    String timeStart,timeEnd,status;

    /**
     * This is the room received under the extra key data. Its id is copied to guestRoomId and
     * reused by every request.
     */
    RoomManageBean roomManageBean;
    String guestRoomId ;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_room_order;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        roomManageBean = (RoomManageBean) getIntent().getSerializableExtra("data");

        // No request can be built without a room id, so the screen shows an error toast and
        // closes. The return keeps the rest of setup from running on a finishing activity.
        if(roomManageBean==null|| StringUtils.isEmptyOrNull(roomManageBean.getGuestRoomId())){
            ToastUtils.showShort("数据错误，请刷新数据");
            finish();
            return;
        }


        guestRoomId=roomManageBean.getGuestRoomId();

        setToolBar(roomManageBean.getGuestRoomName()+"客房订单", R.color.white);


        Drawable drawable = getResources().getDrawable(R.mipmap.ic_search_filter);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set
        // from its minimum size before it is placed to the right of the filter label.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        needsx.setCompoundDrawables(null, null, drawable, null);


        roomOrderDialog = new RoomOrderDialog(this, getSupportFragmentManager());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setItemAnimator(new DefaultItemAnimator());
        ptr.setLastUpdateTimeRelateObject(this);
        ptr.disableWhenHorizontalMove(true);
        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // false asks for the next page, using the same room and filters as the rows
                // already shown.
                mPresenter.getList(false,guestRoomId,timeStart,timeEnd,status);

            }
        });


        ptr.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // true marks a first-page load, with whatever filters are current.
                mPresenter.getList(true,guestRoomId,timeStart,timeEnd,status);

            }
        });

        rv.setOnItemClickListener(new HeaderAndFooterRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position) {

                // position indexes the adapter's data list directly. The tapped order's number is
                // passed to startActString to open RoomOrderDetailsAct.
                startActString(RoomOrderDetailsAct.class,adp.getData().get(position).getOrderNo());

            }
        });


        // throttleFirst lets through only the first tap in each one-second window, so a fast
        // double tap opens the dialog once. The subscription is disposed through bindAutoDispose.
        RxView.clicks(needsx).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showDialog();
            }
        });


        // This starts the first load by triggering the refresh listener, so orders are requested
        // as soon as the screen opens.
        ptr.autoRefresh(true);
    }
    RoomOrderDialog roomOrderDialog;
    /**
     * One dialog is reused, but a fresh listener is set before each show. Reset clears all three
     * filters and reloads the first page, leaving the dialog open. Submit stores the chosen status
     * and creation-time range, reloads the first page and closes the dialog.
     */
    private void showDialog(){

        if (roomOrderDialog == null) {
            roomOrderDialog = new RoomOrderDialog(this, getSupportFragmentManager());
        }
        roomOrderDialog.setDialog(new RoomOrderDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm() {
                timeStart="";
                timeEnd="";status="";
                mPresenter.getList(true,guestRoomId,timeStart,timeEnd,status);
            }

            @Override
            public void onSubmitConfirm(String orderStatus, String createTimeStart, String createTimeEnd) {
                timeStart=createTimeStart;
                timeEnd=createTimeEnd;
                status=orderStatus;
                mPresenter.getList(true,guestRoomId,timeStart,timeEnd,status);
                roomOrderDialog.dismiss();
            }
        });
        roomOrderDialog.show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @Override
    public void showLoading(int type) {
        // type is ignored, and every request shows the same shared progress dialog.
        MProgressDialog.showProgress(this);
    }

    @Override
    public void dismissLoading(int type) {
        MProgressDialog.dismissProgress();
    }

    @Override
    protected RoomOrderPresenter createPresenter() {
        return new RoomOrderPresenter(this);
    }

    /**
     * The adapter is built from the first list passed in, and later calls only notify it, so they
     * depend on that same list having changed. An empty result hides the list and shows the
     * no-orders image and text.
     */
    @Override
    public void update(List<RoomOrderBean> list) {
        if (this.adp == null) {
            this.adp = new RoomOrderAdapter(this, list);
            this.rv.setAdapter(this.adp);
        } else {
            this.adp.notifyDataSetChanged();
        }
        if (this.adp.getData().size() == 0) {
            this.ptr.setVisibility(View.GONE);
            this.noDataLayout.setVisibility(View.VISIBLE);
            this.noDataImage.setImageResource(R.mipmap.ic_no_order);
            this.noDataText.setText("暂无订单");
        } else {
            this.noDataLayout.setVisibility(View.GONE);
            this.ptr.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshComplete() {
        ptr.onRefreshComplete();
    }

    /**
     * This ends whichever spinner the failed request started. It then shows the empty state only
     * if no rows are loaded yet; otherwise the earlier rows stay visible.
     */
    @Override
    public void upDateError(boolean isRefresh) {
        if(isRefresh){
            ptr.onRefreshComplete();
        }else {
            rv.onLoadMoreComplete();
        }
        if(adp==null||adp.getData().size()==0){
            noDataLayout.setVisibility(View.VISIBLE);
            ptr.setVisibility(View.GONE);
            noDataImage.setImageResource(R.mipmap.ic_no_order);
            noDataText.setText("暂无订单");
        }else {
            ptr.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void loadMoreComplete() {
        rv.onLoadMoreComplete();
    }

    @Override
    public void hasLoadMore(boolean b) {
        // This tells the list whether to offer another load-more, which decides if loadMore can
        // fire again.
        rv.setHasLoadMore(b);
    }
}
