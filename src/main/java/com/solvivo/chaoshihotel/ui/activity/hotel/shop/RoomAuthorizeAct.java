/*
 * Shows an order's room type and stay dates, lists one editable row for each room to be assigned,
 * and submits those rows for authorization. initViews reads the order number from the launching
 * intent and asks the presenter for the order. The presenter's reply in upDateList fills the
 * header and builds the rows. A RoomAuthorizeEvent delivered on the main thread opens a room
 * picker, whose choice is written into the row at the event's position. Submit sends the adapter's
 * rows, edited in place, to the presenter's setAuthorize.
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

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseActivity;
import com.solvivo.chaoshihotel.bean.RoomManageBean;
import com.solvivo.chaoshihotel.bean.SmartOrderBean;
import com.solvivo.chaoshihotel.event.RoomAuthorizeEvent;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract.RoomAuthorizeContract;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.presenter.RoomAuthorizePresenter;
import com.solvivo.chaoshihotel.ui.adapter.RoomAuthorizeAdapter;
import com.solvivo.chaoshihotel.utils.StatusBarUtil;
import com.solvivo.chaoshihotel.widget.dialog.MProgressDialog;
import com.solvivo.chaoshihotel.widget.dialog.RoomAuthorizeDialog;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.RecyclerViewFinal;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开房授权
 *
 */
public class RoomAuthorizeAct extends BaseActivity<RoomAuthorizePresenter> implements RoomAuthorizeContract.View {

    @BindView(R.id.room_authorize_room_rv)
    RecyclerViewFinal roomRv;

    @BindView(R.id.room_authorize_tip_layout)
    LinearLayout tipLayout;

    @BindView(R.id.room_authorize_room_name)
    TextView roomName;

    @BindView(R.id.room_authorize_room_time)
    TextView roomTime;

    @BindView(R.id.room_authorize_tip_delete)
    ImageView delete;

    @BindView(R.id.room_authorize_room_submit)
    TextView submit;

    RoomAuthorizeAdapter adapter;
    /**
     * Taken from the intent extra "dataString". It is used both for the initial fetch and for
     * submit.
     */
    private String orderNo;

    /**
     * upDateList fills both lists with the same rooms. selectList is passed to the picker dialog
     * as its choices.
     */
    List<RoomManageBean> roomManageBeanList = new ArrayList<>();
    List<RoomManageBean> selectList = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_room_authorize;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        setToolBar("分配及授权", R.color.blue);
        orderNo = getIntent().getStringExtra("dataString");
        roomRv.setLayoutManager(new LinearLayoutManager(this));
        roomRv.setItemAnimator(new DefaultItemAnimator());
        RxView.clicks(delete).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose()).subscribe(o -> {
            tipLayout.setVisibility(View.GONE);
        });

        // Submit does nothing until upDateList has built an adapter with at least one row. The
        // rows are sent after any picker edits have been applied to them.
        RxView.clicks(submit).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose()).subscribe(o -> {
            if (adapter == null || adapter.getData().size() == 0)
                return;
            mPresenter.setAuthorize(orderNo, adapter.getData());
        });


        // The only fetch this screen starts. Its result arrives in upDateList.
        mPresenter.getOrderInfo(orderNo);

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.blue), 0);
        StatusBarUtil.setLightMode(this);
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
     * Returning true makes the activity register for events, which is what lets
     * onRoomAuthorizeEvent receive the row-pick events.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }


    @Override
    protected RoomAuthorizePresenter createPresenter() {
        return new RoomAuthorizePresenter(this);
    }

    /**
     * Builds one row per assigned room from the order. Any exception in the try block, such as a
     * non-numeric assigned count, leaves the adapter unset, so nothing is listed and submit does
     * nothing; the user is told the data is wrong.
     */
    @Override
    public void upDateList(List<RoomManageBean> list, SmartOrderBean orderBean) {
        roomManageBeanList.addAll(list);
        selectList.addAll(list);
        roomName.setText(orderBean.getProductName());
        roomTime.setText(orderBean.getCheckInTime() + " - " + orderBean.getCheckOutTime() + " " +
                "共" + orderBean.getNight() + "天");

        try {
            List<SmartOrderBean.DataListBean> listBeans = new ArrayList<>();
            // When rooms are available, the order's rows are padded up to assignedCount with
            // blank, editable rows that carry the order's check-in and check-out times. For
            // example, an assignedCount of "3" with no rows gives three blank rows.
            if (list.size() > 0) {

                if (orderBean.getDataList() == null) {
                    for (int i = 0; i < Integer.parseInt(orderBean.getAssignedCount()); i++) {
                        SmartOrderBean.DataListBean bean = new SmartOrderBean.DataListBean();
                        bean.setDeviceType("");
                        bean.setGuestRoomId("");
                        bean.setGuestRoomName("");
                        bean.setOrderTimeEnd(orderBean.getCheckOutTime());
                        bean.setOrderTimeStart(orderBean.getCheckInTime());
                        bean.setRemark("");
                        bean.setPadlockPassword("");
                        bean.setChange(true);
                        bean.setSaleMethod("");
                        listBeans.add(bean);
                    }
                } else if (orderBean.getDataList() != null && orderBean.getDataList().size() < Integer.parseInt(orderBean.getAssignedCount())) {
                    listBeans.addAll(orderBean.getDataList());
                    for (int i = 0; i < Integer.parseInt(orderBean.getAssignedCount()) - orderBean.getDataList().size(); i++) {
                        SmartOrderBean.DataListBean bean = new SmartOrderBean.DataListBean();
                        bean.setDeviceType("");
                        bean.setGuestRoomId("");
                        bean.setGuestRoomName("");
                        bean.setOrderTimeEnd(orderBean.getCheckOutTime());
                        bean.setOrderTimeStart(orderBean.getCheckInTime());
                        bean.setRemark("");
                        bean.setPadlockPassword("");
                        bean.setSaleMethod("");
                        bean.setChange(true);
                        listBeans.add(bean);
                    }
                } else {
                    listBeans.addAll(orderBean.getDataList());
                }

            } else {
                listBeans.addAll(orderBean.getDataList());
            }
            // The adapter is created only after listBeans is complete, so a failure earlier in the
            // block sets no new adapter.
            adapter = new RoomAuthorizeAdapter(this, listBeans, getSupportFragmentManager(), orderBean.getOrderType());
            roomRv.setAdapter(adapter);

        } catch (Exception ignored) {
            toast("数据错误");
        }
    }

    /**
     * Builds a new picker for each event and offers selectList with the event's position name. On
     * a pick, only the room name, id and device type of the row at the event's position are
     * overwritten, and the whole list is redrawn. That row's times, remark and other fields stay
     * as they were.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomAuthorizeEvent(RoomAuthorizeEvent event) {
        if (event == null)
            return;
        RoomAuthorizeDialog roomAuthorizeDialog = new RoomAuthorizeDialog(this);
        roomAuthorizeDialog.setDialog(bean -> {
            adapter.getData().get(event.getPosition()).setGuestRoomName(bean.getGuestRoomName());
            adapter.getData().get(event.getPosition()).setGuestRoomId(bean.getGuestRoomId());
            adapter.getData().get(event.getPosition()).setDeviceType(bean.getDeviceType());
            adapter.notifyDataSetChanged();
        }, selectList, event.getPostionName());
        roomAuthorizeDialog.show();
    }
}
