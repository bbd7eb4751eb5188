/*
 * Shows a hotel's room-status grid in an ExcelPanel, pages through dates, and edits single cells.
 * initViews wires the adapter and the date button, then asks the presenter for the first page. The
 * presenter answers through upDataInfo or upDateError. Scrolling to either edge of the panel
 * requests another page, and isLoading keeps those requests to one at a time. A tap on a cell
 * arrives as a RoomStatusEvent on the main thread and opens an edit dialog; upDataRoomStatus then
 * patches that cell in place.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseActivity;
import com.solvivo.chaoshihotel.bean.RoomStatusBean;
import com.solvivo.chaoshihotel.bean.RoomStatusTopBean;
import com.solvivo.chaoshihotel.event.RoomStatusEvent;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract.RoomStatusContract;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.presenter.RoomStatusPresenter;
import com.solvivo.chaoshihotel.ui.adapter.RoomStatusAdapter;
import com.solvivo.chaoshihotel.utils.AlertUtils;
import com.solvivo.chaoshihotel.widget.dialog.MProgressDialog;
import com.solvivo.chaoshihotel.widget.dialog.RoomStatusDialog;
import com.solvivo.chaoshihotel.widget.excelpanel.ExcelPanel;
import com.solvivo.chaoshihotel.widget.pickerview.TimePickerDialog;
import com.solvivo.chaoshihotel.widget.pickerview.listener.OnDateSetListener;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 房态维护
 */
public class RoomStatusAct extends BaseActivity<RoomStatusPresenter> implements RoomStatusContract.View, ExcelPanel.OnLoadMoreListener {

    @BindView(R.id.content_container)
    ExcelPanel excelPanel;

    @BindView(R.id.frame_layout_content)
    FrameLayout contentLayout;

    @BindView(R.id.no_data_image)
    ImageView noDataImage;

    @BindView(R.id.no_data_text)
    TextView noDataText;

    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;

    @BindView(R.id.needsx)
    TextView needsx;


    private List<RoomStatusTopBean> rowTitles = new ArrayList<>(); //房间的标题

    private List<RoomStatusBean> colTitles = new ArrayList<>(); //日期的标题

    private List<List<RoomStatusBean>> cells = new ArrayList<>(); //当前日期的房间状态

    /**
     * True while a page request started by onLoadMore or onLoadHistory is outstanding; it is
     * cleared only when upDataInfo or upDateError is called back.
     */
    private boolean isLoading;

    RoomStatusAdapter adapter;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_room_status;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("房态维护", R.color.white);
        needsx.setText("指定日期");
        adapter = new RoomStatusAdapter(this);
        // The header stays off until the first non-empty result arrives, when upDataInfo turns
        // both header and footer on.
        adapter.disableHeader();
        excelPanel.setAdapter(adapter);
        excelPanel.setOnLoadMoreListener(this);
        // throttleFirst drops further taps for one second after a tap, so a quick double tap opens
        // only one date picker; bindAutoDispose ties the subscription to the activity's lifecycle.
        RxView.clicks(needsx).throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(o -> ShowDialog());
        // The first load passes (true, true) and does not set isLoading; later paging passes
        // (false, false) from onLoadMore and (true, false) from onLoadHistory.
        mPresenter.getList(true, true);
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
    protected RoomStatusPresenter createPresenter() {
        return new RoomStatusPresenter(this);
    }

    private void ShowDialog() {
        // The chosen date reaches the presenter as milliseconds, and the grid changes only through
        // what the presenter later reports back on the View callbacks.
        TimePickerDialog timePickerDialog = AlertUtils.timePicker2(this, 0, 365, new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                mPresenter.getTimeList(millseconds);
            }
        });
        timePickerDialog.show(getSupportFragmentManager(), "all");
    }

    @Override
    public void onLoadMore() {
        if (!isLoading) {
            isLoading = true;
            mPresenter.getList(false, false);
        }
    }

    @Override
    public void onLoadHistory() {
        if (!isLoading) {
            isLoading = true;
            mPresenter.getList(true, false);
        }
    }

    @Override
    public void upDataInfo(List<RoomStatusTopBean> rowTitles, List<RoomStatusBean> colTitles, List<List<RoomStatusBean>> cells) {
        // An empty room list switches to the no-data placeholder without clearing the adapter, so
        // earlier grid data stays behind the hidden panel.
        if (rowTitles.size() > 0) {
            adapter.setAllData(rowTitles, colTitles, cells);
            adapter.enableFooter();
            adapter.enableHeader();
            contentLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        } else {
            contentLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            noDataImage.setImageResource(R.mipmap.ic_no_room);
            noDataText.setText("暂无房态");
        }
        isLoading = false;
    }

    @Override
    public void upDateError(boolean isRefresh) {
        isLoading = false;
        // Only the paging flag and footer are reset here; the grid keeps whatever data it already
        // showed.
        adapter.enableFooter();
    }

    @Override
    public void upDataRoomStatus(String roomNumber, String roomStatus, int verticalPosition, int horizontalPosition) {
        // The cell is looked up by row and column on each call, and a null result leaves the grid
        // unchanged. Otherwise the remaining count and status are overwritten and the whole panel
        // is redrawn.
        if (adapter.getMajorItem(verticalPosition, horizontalPosition) != null) {
            adapter.getMajorItem(verticalPosition, horizontalPosition).setRemainingCount(roomNumber);
            adapter.getMajorItem(verticalPosition, horizontalPosition).setStatus(roomStatus);
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomStatusEvent(RoomStatusEvent event) {
        if (event == null) {
            return;
        }
        // The event's grid position is captured in the dialog callback and forwarded with the
        // edit, matching the vertical and horizontal indexes upDataRoomStatus uses to find the
        // cell. The dialog closes as soon as the request is handed to the presenter.
        RoomStatusDialog dialog = new RoomStatusDialog(this);
        dialog.setDialog((roomStatusBean, roomNumber, roomStatus) -> {
            mPresenter.setRoomStatus(roomStatusBean, roomNumber, roomStatus, event.getVerticalPosition(), event.getHorizontalPosition());
            dialog.dismiss();
        }, event.getRoomStatusBean());
        dialog.show();
    }
}
