/*
 * Lists a hotel's guest rooms in a pull-to-refresh list and lets staff filter them, publish or
 * unpublish a room, bind or unbind its lock, and delete it. Every list request goes through
 * mPresenter.getPackageList with the same filter fields: true reloads from the first page and
 * false asks for the next page. The presenter answers through the RoomManageContract.View
 * callbacks such as update, refreshComplete, upDateError, loadMoreComplete and hasLoadMore.
 * Per-row actions arrive as EventBus events on the main thread, open a confirm dialog or popup
 * menu, and then call the presenter or start another activity with the row's bean.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseActivity;
import com.solvivo.chaoshihotel.bean.RoomManageBean;
import com.solvivo.chaoshihotel.event.BindingLockEvent;
import com.solvivo.chaoshihotel.event.RoomManageMoreEvent;
import com.solvivo.chaoshihotel.event.RoomManageUpdateEvent;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract.RoomManageContract;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.presenter.RoomManagePresenter;
import com.solvivo.chaoshihotel.ui.adapter.RoomManageAdapter;
import com.solvivo.chaoshihotel.utils.PopupWindowUtil;
import com.solvivo.chaoshihotel.widget.CleanEditText;
import com.solvivo.chaoshihotel.widget.dialog.CommonDialog;
import com.solvivo.chaoshihotel.widget.dialog.MProgressDialog;
import com.solvivo.chaoshihotel.widget.dialog.RoomManageDialog;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.OnLoadMoreListener;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.RecyclerViewFinal;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomManageAct extends BaseActivity<RoomManagePresenter> implements RoomManageContract.View {

    @BindView(R.id.home_all_order_search)
    CleanEditText search;

    @BindView(R.id.home_all_order_search_filter)
    ImageView SearchFilter;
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

    RoomManageDialog roomManageDialog;
    RoomManageAdapter adp;
    /**
     * Filter state shared by every list request. These fields start null and are set only by the
     * search box and the filter dialog, so each refresh, page load and event-driven reload reuses
     * the latest values; productId is assigned nowhere here except to "" on reset.
     */
    String keyWord, orderTimeStart, orderTimeEnd, deviceType, bindStatus, productId;
    /**
     * Holds the most recent row popup so its menu items can dismiss it; each new popup replaces
     * this reference.
     */
    private PopupWindow mPopupWindow;
    private final int INTERVAL = 5000;
    boolean isFirst = true;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_room_manage;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("客房管理", R.color.white);
        // Created once here; showDialog builds a new one only if this field is null.
        roomManageDialog = new RoomManageDialog(this, getSupportFragmentManager());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setItemAnimator(new DefaultItemAnimator());
        ptr.setLastUpdateTimeRelateObject(this);
        ptr.disableWhenHorizontalMove(true);

        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Requests the next page with the current filters; the outcome comes back through
                // loadMoreComplete and hasLoadMore, or through upDateError(false).
                mPresenter.getPackageList(false, keyWord, orderTimeStart, orderTimeEnd, deviceType, bindStatus, productId);
            }
        });
        ptr.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Reloads from the first page; completion comes back through refreshComplete, or
                // through upDateError(true).
                mPresenter.getPackageList(true, keyWord, orderTimeStart, orderTimeEnd, deviceType, bindStatus, productId);
            }
        });

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit with the whole current text and no delay, so typing "abc"
                // sends three refresh requests, for "a", "ab" and "abc".
                keyWord = search.getText().toString();
                mPresenter.getPackageList(true, keyWord, orderTimeStart, orderTimeEnd, deviceType, bindStatus, productId);
            }
        });

        // throttleFirst passes the first click and drops any further clicks within one second, so
        // a quick double tap opens the filter dialog once; bindAutoDispose scopes the subscription
        // to this activity.
        RxView.clicks(SearchFilter)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(this.bindAutoDispose())
                .subscribe(o -> showDialog());

        // Starts the first refresh, which fires onRefreshBegin and so performs the initial list
        // load.
        ptr.autoRefresh(true);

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
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected RoomManagePresenter createPresenter() {
        return new RoomManagePresenter(this);
    }

    @Override
    public void update(List<RoomManageBean> list) {
        // The adapter is built once, from the first list received. Later calls ignore the list
        // argument and only notify, so the display depends on adp.getData() already holding the
        // updated rows. An empty result hides the refresh layout and shows the no-rooms
        // placeholder instead.
        if (adp == null) {
            adp = new RoomManageAdapter(this, list);
            rv.setAdapter(adp);
        } else {
            adp.notifyDataSetChanged();
        }
        if (adp.getData().size() == 0) {
            ptr.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            noDataImage.setImageResource(R.mipmap.ic_no_table);
            noDataText.setText("暂无客房");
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
        // Ends whichever indicator the failed request started. Rows loaded earlier stay visible
        // after a failure; the placeholder appears only when no adapter exists yet or it holds no
        // rows.
        if (isRefresh) {
            ptr.onRefreshComplete();
        } else {
            rv.onLoadMoreComplete();
        }
        if (adp != null && adp.getData().size() != 0) {
            ptr.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        } else {
            ptr.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            noDataImage.setImageResource(R.mipmap.ic_no_table);
            noDataText.setText("暂无客房");
        }
    }

    @Override
    public void upDateRoomPublish(String status, int position) {
        // Changes the publish flag of one row in place. Positions at or past the current size are
        // ignored: if a refresh shrank the list from 10 rows to 5, position 7 is dropped.
        if (position >= adp.getData().size()) return;
        RoomManageBean roomManageBean = adp.getData().get(position);
        roomManageBean.setPublishStatus(status);
        adp.notifyDataSetChanged();
    }

    @Override
    public void setRefresh() {
        // Reloads from the first page with the current filters.
        mPresenter.getPackageList(true, keyWord, orderTimeStart, orderTimeEnd, deviceType, bindStatus, productId);
    }

    @Override
    public void setLockFail(String type, String msg) {

        String title;
        // Type "0" picks the unbind-failure title and any other value picks the delete-failure
        // title; msg becomes the dialog body.
        if (type.equals("0")) {
            title = "解绑失败";
        } else {
            title = "无法删除";
        }

        CommonDialog dialog = new CommonDialog(this);
        dialog.RoomLockFail(title, msg);
        dialog.show();
    }

    @Override
    public void loadMoreComplete() {
        rv.onLoadMoreComplete();
    }

    @Override
    public void hasLoadMore(boolean hasLoadMore) {
        rv.setHasLoadMore(hasLoadMore);
    }

    private void showDialog() {
        if (roomManageDialog == null) {
            roomManageDialog = new RoomManageDialog(this, getSupportFragmentManager());
        }
        // The listener is set again on every open, so both callbacks write this activity's current
        // filter fields. Reset reloads but leaves the dialog open. Submit stores the chosen
        // status, type and time range, leaves productId as it is, reloads and then dismisses.
        roomManageDialog.setDialog(new RoomManageDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm() {
                // Reset clears the time range, bind status, device type and product id, but
                // keyWord keeps its current value.
                orderTimeStart = "";
                orderTimeEnd = "";
                deviceType = "";
                bindStatus = "";
                productId = "";
                mPresenter.getPackageList(true, keyWord, orderTimeStart, orderTimeEnd, deviceType, bindStatus, productId);
            }

            @Override
            public void onSubmitConfirm(String status, String type, String createTimeStart, String createTimeEnd) {
                orderTimeStart = createTimeStart;
                orderTimeEnd = createTimeEnd;
                deviceType = type;
                bindStatus = status;
                mPresenter.getPackageList(true, keyWord, orderTimeStart, orderTimeEnd, deviceType, bindStatus, productId);
                roomManageDialog.dismiss();
            }
        });

        roomManageDialog.show();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomManageUpdateEvent(RoomManageUpdateEvent event) {
        if (event == null) return;
        CommonDialog dialog = new CommonDialog(this);
        String s = "";
        // publishStatus "0" selects the publish prompt and any other value the unpublish prompt.
        // The presenter is called only if the user confirms, and it is given the bean and its list
        // position.
        if (event.getRoomManageBean().getPublishStatus().equals("0")) {
            s = "确定上架吗？";
        } else
            s = "确定下架吗？";
        dialog.updateGuestRoomPublish(s, () -> {
            mPresenter.setGuestRoomPublish(event.getRoomManageBean(), event.getPosition());
            dialog.dismiss();
        });
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomManageMoreEvent(RoomManageMoreEvent event) {
        if (event == null) return;
        // Opens the row's action menu, anchored to the tapped text view.
        showPopupWindow(event.getTextView(), event.getRoomManageBean(), event.getPosition());
    }

    private void showPopupWindow(View view, RoomManageBean roomManageBean, int position) {
        // A new focusable popup is built for every tap, and the shown items depend on the row. The
        // bind item always shows: labelled bind for bindStatus "0", unbind otherwise. Delete needs
        // bindStatus "1"; password needs bindStatus "1" and deviceType "1"; open needs bindStatus
        // "1" and haveOrder "0". For example, a bound row with deviceType "2" and haveOrder "0"
        // shows unbind, delete and open, but no password item.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_room_manage_layout, null);
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());

        TextView bindingText = contentView.findViewById(R.id.item_room_manage_binding);
        bindingText.setText(roomManageBean.getBindStatus().equals("0") ? "绑定" : "解绑");

        TextView deleteText = contentView.findViewById(R.id.item_room_manage_delete);
        deleteText.setVisibility(roomManageBean.getBindStatus().equals("1") ? View.VISIBLE : View.GONE);

        View deleteView = contentView.findViewById(R.id.view_room_manage_delete);
        deleteView.setVisibility(roomManageBean.getBindStatus().equals("1") ? View.VISIBLE : View.GONE);

        TextView pwdText = contentView.findViewById(R.id.item_room_manage_pwd);
        View pwdView = contentView.findViewById(R.id.view_room_pwd_delete);
        if (roomManageBean.getBindStatus().equals("1") && roomManageBean.getDeviceType().equals("1")) {
            pwdText.setVisibility(View.VISIBLE);
            pwdView.setVisibility(View.VISIBLE);
        } else {
            pwdText.setVisibility(View.GONE);
            pwdView.setVisibility(View.GONE);
        }

        TextView openText = contentView.findViewById(R.id.item_room_manage_open);
        View openView = contentView.findViewById(R.id.view_room_manage_open);
        if (roomManageBean.getBindStatus().equals("1") && roomManageBean.getHaveOrder().equals("0")) {
            openText.setVisibility(View.VISIBLE);
            openView.setVisibility(View.VISIBLE);
        } else {
            openText.setVisibility(View.GONE);
            openView.setVisibility(View.GONE);
        }

        // pos holds an x offset, a y offset and a flag in pos[2]: 1 shows the upward triangle and
        // 0 the downward one. x is moved 20 pixels left before the popup is shown.
        int[] pos = PopupWindowUtil.calculatePopWindowPos(view, contentView);
        pos[0] -= 20;
        contentView.findViewById(R.id.item_room_manage_triangle_up).setVisibility(pos[2] == 1 ? View.VISIBLE : View.GONE);
        contentView.findViewById(R.id.item_room_manage_triangle_down).setVisibility(pos[2] == 0 ? View.VISIBLE : View.GONE);
        mPopupWindow.showAtLocation(view, Gravity.START | Gravity.TOP, pos[0], pos[1]);

        // Each menu item dismisses the popup first and then acts on the captured bean.
        openText.setOnClickListener(v -> {
            if (mPopupWindow != null)
                mPopupWindow.dismiss();
            startAct(RoomOpenAct.class, roomManageBean);
        });
        bindingText.setOnClickListener(v -> {
            if (mPopupWindow != null)
                mPopupWindow.dismiss();
            // Uses the same bindStatus test as the label, so "0" opens the binding screen and any
            // other value asks to unbind.
            if (roomManageBean.getBindStatus().equals("0")) {
                startAct(BindingLockAct.class, roomManageBean);
            } else {
                onUnlock(roomManageBean);
            }
        });

        pwdText.setOnClickListener(v -> {
            if (mPopupWindow != null)
                mPopupWindow.dismiss();
            startAct(RoomPwdAct.class, roomManageBean);
        });

        contentView.findViewById(R.id.item_room_manage_delete).setOnClickListener(v -> {
            if (mPopupWindow != null)
                mPopupWindow.dismiss();
            onDeleteInfo(roomManageBean);
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindingLockEvent(BindingLockEvent event) {
        if (event == null) return;
        // Reloads from the first page, so the row's bind status and its menu items reflect the new
        // binding.
        mPresenter.getPackageList(true, keyWord, orderTimeStart, orderTimeEnd, deviceType, bindStatus, productId);
    }

    public void onUnlock(RoomManageBean roomManageBean) {
        CommonDialog dialog = new CommonDialog(this);
        // Only on confirmation is setLockInfo called, with the room id, null as the second
        // argument and the room's device type.
        dialog.RoomLock("解绑门锁", "解绑门锁后该房间将不再支持智慧入住业务，且系统将会把该锁所有密码一律清空，确定要解绑吗？", () -> {
            mPresenter.setLockInfo(roomManageBean.getGuestRoomId(),null,roomManageBean.getDeviceType());
            dialog.dismiss();
        });
        dialog.show();
    }

    public void onDeleteInfo(RoomManageBean roomManageBean) {
        CommonDialog dialog = new CommonDialog(this);
        // Only on confirmation is deleteGuestRoom called, with the room's id.
        dialog.RoomLock("删除","确认要删除该客房信息吗？", () -> {
            mPresenter.deleteGuestRoom(roomManageBean.getGuestRoomId());
            dialog.dismiss();
        });
        dialog.show();
    }
}
