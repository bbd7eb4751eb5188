/*
 * Lists the daily status of one guest room, passed in the "data" extra as a RoomManageBean. It
 * offers pull to refresh, paging and a date picker that loads the status for a chosen day. Every
 * request goes to the presenter with the room's id, and results come back through the
 * GuestRoomStatusContract.View callbacks. These fill the adapter or swap the list for an
 * empty-state layout. A GuestRoomEvent from the EventBus offers the one status the row can change
 * to, and the presenter's reply arrives in upDateStatus, which updates that row in place.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;

import com.bigkoo.alertview.AlertView;
import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseActivity;
import com.solvivo.chaoshihotel.bean.GuestRoomStatusBean;
import com.solvivo.chaoshihotel.bean.RoomManageBean;
import com.solvivo.chaoshihotel.event.GuestRoomEvent;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract.GuestRoomStatusContract;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.presenter.GuestRoomStatusPresenter;
import com.solvivo.chaoshihotel.ui.adapter.GuestRoomStatusAdapter;
import com.solvivo.chaoshihotel.utils.AlertUtils;
import com.solvivo.chaoshihotel.utils.StringUtils;
import com.solvivo.chaoshihotel.utils.ToastUtils;
import com.solvivo.chaoshihotel.widget.dialog.MProgressDialog;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.OnLoadMoreListener;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.RecyclerViewFinal;
import com.solvivo.chaoshihotel.widget.pickerview.TimePickerDialog;
import com.solvivo.chaoshihotel.widget.pickerview.listener.OnDateSetListener;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GuestRoomStatusAct extends BaseActivity<GuestRoomStatusPresenter> implements GuestRoomStatusContract.View {


    @BindView(R.id.needsx)
    TextView needsx;

    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;
    @BindView(R.id.pull_refresh_rv)
    RecyclerViewFinal rv;
    @BindView(R.id.pull_refresh_ptr)
    PtrClassicFrameLayout ptr;
    GuestRoomStatusAdapter adp;

    RoomManageBean roomManageBean;
    /**
     * Label and code arrays are used in pairs by index: the position picked from a label list
     * selects the status code at the same index in the matching code array.
     */
    String[] infoStr = new String[]{"可售"};
    String[] infoStr1 = new String[]{"可售", "关房"};
    String[] infoStr2 = new String[]{"关房"};
    String[] typeStr = new String[]{"0"};
    String[] typeStr1 = new String[]{"0", "2"};
    String[] typeStr2 = new String[]{"2"};

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_comment_manage;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Without a room id nothing here can load, so a missing bean or empty id shows a toast and
        // finishes before any listener is set or request made.
        roomManageBean = (RoomManageBean) getIntent().getSerializableExtra("data");
        if (roomManageBean == null || StringUtils.isEmptyOrNull(roomManageBean.getGuestRoomId())) {
            ToastUtils.showShort("数据错误，请刷新数据");
            finish();
            return;
        }
        setToolBar("客房房态", R.color.white);
        needsx.setText("指定日期");
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setItemAnimator(new DefaultItemAnimator());
        ptr.setLastUpdateTimeRelateObject(this);
        ptr.disableWhenHorizontalMove(true);

        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // false asks for the next page and true (below) for the first page, both for the
                // room id read from the intent.
                mPresenter.getList(false, roomManageBean.getGuestRoomId());
            }
        });
        ptr.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.getList(true, roomManageBean.getGuestRoomId());
            }
        });
        // Only the first tap in each second opens the date picker.
        RxView.clicks(needsx).throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(o -> ShowDialog());
        // Fires onRefreshBegin, which loads the first page.
        ptr.autoRefresh(true);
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

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected GuestRoomStatusPresenter createPresenter() {
        return new GuestRoomStatusPresenter(this);
    }


    @Override
    public void update(List<GuestRoomStatusBean> list) {
        if (adp == null) {
            adp = new GuestRoomStatusAdapter(this, list);
            rv.setAdapter(adp);
        } else {
            adp.notifyDataSetChanged();
        }
        if (adp.getData().size() == 0) {
            ptr.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            noDataImage.setImageResource(R.mipmap.ic_nore_comment);
            noDataText.setText("暂无数据");
        } else {
            noDataLayout.setVisibility(View.GONE);
            ptr.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshComplete() {
        ptr.onRefreshComplete();
    }

    @Override
    public void upDateError(boolean isRefresh) {
        if (isRefresh) {
            ptr.onRefreshComplete();
        } else {
            rv.onLoadMoreComplete();
        }
        if (adp == null || adp.getData().size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            noDataImage.setVisibility(View.VISIBLE);
            noDataImage.setImageResource(R.mipmap.ic_no_order);
            ptr.setVisibility(View.GONE);
            noDataText.setText("暂无数据");
        } else {
            ptr.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void upDateStatus(int position, String status) {
        if (adp == null) {
            return;
        }
        if (position >= adp.getData().size()) {
            return;
        }
        // Changing the row's bean in place and notifying redraws it without a new request.
        adp.getData().get(position).setStatus(status);
        adp.notifyDataSetChanged();
    }


    @Override
    public void loadMoreComplete() {
        rv.onLoadMoreComplete();
    }

    @Override
    public void hasLoadMore(boolean hasMore) {
        rv.setHasLoadMore(hasMore);
    }

    private void ShowDialog() {
        // The picked date arrives as milliseconds and is sent with the room id to the presenter's
        // getTimeList.
        TimePickerDialog timePickerDialog = AlertUtils.timePicker2(this, 0, 365, new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                mPresenter.getTimeList(roomManageBean.getGuestRoomId(), millseconds);
            }
        });
        timePickerDialog.show(getSupportFragmentManager(), "all");
    }


    /**
     * Runs on the main thread because it builds and shows an AlertView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuestRoomEvent(GuestRoomEvent event) {
        if (event == null) {
            return;
        }
        // Status "0" offers only code "2" from typeStr2, and status "2" offers only "0" from
        // typeStr, so each event switches between the two. Any other status shows nothing.
        // Example: a row with status "0" whose single option is picked returns position 0, so
        // setRoomStatus receives typeStr2[0], which is "2".
        if (event.getBean().getStatus().equals("0")) {
            AlertView checkAlert = AlertUtils.checkInfo(this, position -> {
                // -1 from the alert means no option was chosen, so no request is sent.
                if (position == -1) {
                    return;
                }
                this.mPresenter.setRoomStatus(event.getBean(), typeStr2[position], event.getPosition());
            }, "请选择房态类型", infoStr2);
            checkAlert.show();
        } else if (event.getBean().getStatus().equals("2")) {
            AlertView checkAlert = AlertUtils.checkInfo(this, position -> {
                if (position == -1) {
                    return;
                }
                this.mPresenter.setRoomStatus(event.getBean(), typeStr[position], event.getPosition());
            }, "请选择房态类型", infoStr);
            checkAlert.show();
        }
    }


}
