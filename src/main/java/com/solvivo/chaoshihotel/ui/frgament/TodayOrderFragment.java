/*
 * Shows a paged, filterable order list and keeps it in step with TodayOrderPresenter and with
 * app-wide events. Seven filter fields hold the current query. The search box, the filter dialog,
 * pull-up paging and two refresh events all pass these fields to getOrderList, and the results
 * come back through update, hasLoadMore and the completion callbacks. Check-in and check-out
 * events either open a time dialog that asks the presenter to change one order, or, when they
 * carry position -1, patch the matching row's status in place.
 */
package com.solvivo.chaoshihotel.ui.frgament;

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

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseFragment;
import com.solvivo.chaoshihotel.bean.OrderBean;
import com.solvivo.chaoshihotel.comm.Constant;
import com.solvivo.chaoshihotel.event.CheckOutEvent;
import com.solvivo.chaoshihotel.event.RefreshHomeEvent;
import com.solvivo.chaoshihotel.event.RoomAuthorizeSuccessEvent;
import com.solvivo.chaoshihotel.event.SureOrderEvent;
import com.solvivo.chaoshihotel.ui.activity.hotel.order.OrderDetailsAct;
import com.solvivo.chaoshihotel.ui.adapter.HomeOrderAdapter;
import com.solvivo.chaoshihotel.ui.frgament.contract.TodayOrderContract;
import com.solvivo.chaoshihotel.ui.frgament.presenter.TodayOrderPresenter;
import com.solvivo.chaoshihotel.widget.CleanEditText;
import com.solvivo.chaoshihotel.widget.dialog.CheckInDialog;
import com.solvivo.chaoshihotel.widget.dialog.CheckOutDialog;
import com.solvivo.chaoshihotel.widget.dialog.HomeOrderSearchDialog;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.HeaderAndFooterRecyclerViewAdapter;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.OnLoadMoreListener;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.RecyclerViewFinal;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 今日订单
 */
public class TodayOrderFragment extends BaseFragment<TodayOrderPresenter> implements TodayOrderContract.View {


    @BindView(R.id.home_all_order_search_filter)
    ImageView SearchFilter;

    /**
     * Stays null until the first update call, which is why upDateError and the position -1 event
     * branches check it before reading rows.
     */
    HomeOrderAdapter adp;
    /**
     * Built once and reused; showDialog replaces its listener each time it opens.
     */
    HomeOrderSearchDialog dialog;

    @BindView(R.id.pull_refresh_rv)
    RecyclerViewFinal rv;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;
    @BindView(R.id.home_all_order_search)
    CleanEditText search;


    /**
     * Every list request sends all seven filter values in the same order, so together they are the
     * fragment's current query state; on a new instance each is the empty string.
     */
    String orderNoOrName = "";//订单号或客人姓名
    String status = "";//订单状态
    /**
     * This field and guestRoomName are only ever assigned empty strings in this class.
     */
    String checkInOrCheckOut = "";
    String guestRoomName = "";
    String checkInTimeStart = "";
    String checkInTimeEnd = "";
    String productTypeId = "";//房产产品类型ID

    private final int INTERVAL = 5000;


    public static TodayOrderFragment getInstance() {
        return new TodayOrderFragment();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_today_order;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initView();
    }

    /**
     * The dialog and the RecyclerView listeners are set up before the request at the end, so the
     * first results and paging callbacks find the list already configured.
     */
    private void initView() {

        if (dialog == null) {
            dialog = new HomeOrderSearchDialog(getActivity(), getActivity().getSupportFragmentManager());
        }
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Paging sends false as the first argument, unlike the true passed by every other
                // request here, which marks this as a next-page load of the same query.
                mPresenter.getOrderList(false, orderNoOrName, status, checkInOrCheckOut, guestRoomName, checkInTimeStart, checkInTimeEnd, productTypeId);

            }
        });
        rv.setOnItemClickListener(new HeaderAndFooterRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {

                // The position indexes adp's data directly, and the order number of that row is
                // handed to OrderDetailsAct.
                startActString(OrderDetailsAct.class, adp.getData().get(position).getOrderNo());
            }
        });

        // throttleFirst passes the first tap and drops any further taps within one second, so
        // quick repeated taps do not open the filter dialog several times.
        RxView.clicks(SearchFilter).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose()).subscribe(aVoid -> showDialog());
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit fires a fresh query with the whole current text and the other filters
                // unchanged; for example, typing "AB" sends one request for "A" and then one for
                // "AB".
                orderNoOrName = search.getText().toString();
                mPresenter.getOrderList(true, orderNoOrName, status, checkInOrCheckOut, guestRoomName, checkInTimeStart, checkInTimeEnd, productTypeId);
            }
        });
        // The first load uses whatever the filter fields hold.
        mPresenter.getOrderList(true, orderNoOrName, status, checkInOrCheckOut, guestRoomName, checkInTimeStart, checkInTimeEnd, productTypeId);

    }

    @Override
    protected TodayOrderPresenter createPresenter() {
        return new TodayOrderPresenter(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }


    boolean isFirst = true;

    /**
     * The first call creates the adapter and attaches it, and later calls hand the list to
     * setDatas. In both cases the empty-state layout replaces the list when the adapter holds no
     * rows.
     */
    @Override
    public void update(List<OrderBean> datas) {

        if (adp == null) {
            adp = new HomeOrderAdapter(getActivity(), datas);
            rv.setAdapter(adp);

        } else {
            adp.setDatas(datas);
        }

        if (adp.getData().size() == 0) {
            noDataImage.setImageResource(R.mipmap.ic_no_order);
            noDataText.setText("暂无订单");
            rv.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            rv.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        }


    }

    @Override
    public void refreshComplete() {
        rv.onLoadMoreComplete();

    }

    /**
     * Rows already shown are kept; the empty-state view appears only when there is no adapter yet
     * or it holds no rows. The load-more state is ended in either case.
     */
    @Override
    public void upDateError(boolean isRefresh) {

        if (null == adp || adp.getData().size() == 0) {
            noDataImage.setImageResource(R.mipmap.ic_no_order);
            noDataText.setText("暂无订单");
            rv.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            rv.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        }
        rv.onLoadMoreComplete();


    }

    /**
     * Type 0 sets the row at position to status "5" with name "已入住", and any other type sets "11"
     * with "待评价". adp must exist and position must be within its data, because neither is checked
     * here.
     */
    @Override
    public void upDateSure(int position, int type) {
        if (type == 0) {
            adp.getData().get(position).setOrderStatus("5");
            adp.getData().get(position).setOrderStatusName("已入住");
            adp.notifyDataSetChanged();
        } else {
            adp.getData().get(position).setOrderStatus("11");
            adp.getData().get(position).setOrderStatusName("待评价");
            adp.notifyDataSetChanged();
        }


    }


    @Override
    public void loadMoreComplete() {
        rv.onLoadMoreComplete();
    }

    @Override
    public void hasLoadMore(boolean hasLoadMore) {
        rv.setHasLoadMore(hasLoadMore);
    }

    /**
     * The listener and Constant.roomProductBeanList are passed again on every opening, so the
     * dialog gets that list as it is at that moment.
     */
    private void showDialog() {
        if (dialog == null) {
            dialog = new HomeOrderSearchDialog(getActivity(), getActivity().getSupportFragmentManager());
        }
        dialog.setDialog(new HomeOrderSearchDialog.OnConfirmClickListener() {
            // Clears every filter, including orderNoOrName, and reloads. The search box's text is
            // not touched here, so the next edit there sets orderNoOrName again.
            @Override
            public void onConfirm(Integer integer) {
                orderNoOrName = "";
                status = "";
                checkInOrCheckOut = "";
                guestRoomName = "";
                checkInTimeStart = "";
                checkInTimeEnd = "";
                productTypeId = "";
                mPresenter.getOrderList(true, orderNoOrName, status, checkInOrCheckOut, guestRoomName, checkInTimeStart, checkInTimeEnd, productTypeId);
            }

            @Override
            public void onSubmitConfirm(String checkInTimeStart, String checkInTimeEnd, String status, String productTypeId) {
                TodayOrderFragment.this.status = status;
                checkInOrCheckOut = "";
                guestRoomName = "";
                TodayOrderFragment.this.checkInTimeStart = checkInTimeStart;
                TodayOrderFragment.this.checkInTimeEnd = checkInTimeEnd;
                TodayOrderFragment.this.productTypeId = productTypeId;
                mPresenter.getOrderList(true, orderNoOrName, status, checkInOrCheckOut, guestRoomName, checkInTimeStart, checkInTimeEnd, productTypeId);
                dialog.dismiss();
            }
        }, Constant.roomProductBeanList);
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSureOrederEvent(SureOrderEvent event) {
        if (event == null) {
            return;
        }

        if (event.getPosition() != -1) {
            if (event.getIndex() == 0) {//checkIn
                CheckInDialog checkInDialog = new CheckInDialog(getContext(), getActivity().getSupportFragmentManager());
                checkInDialog.setDialog(new CheckInDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirm(Integer integer) {
                        checkInDialog.dismiss();
                    }

                    @Override
                    public void onSubmitConfirm(String checkInTime) {

                        mPresenter.setSureOrder(event.getOrderNumber(), event.getPosition(), checkInTime);
                        checkInDialog.dismiss();
                    }
                }, event.getCheckInTime());
                checkInDialog.show();
            }

        } else {
            // Position -1 identifies the order by number alone: the first row with an equal order
            // number gets status "5" and "已入住", and return stops the scan after one refresh.
            if (adp != null) {
                for (int i = 0; i < adp.getData().size(); i++) {
                    if (adp.getData().get(i).getOrderNo().equals(event.getOrderNumber())) {
                        adp.getData().get(i).setOrderStatus("5");
                        adp.getData().get(i).setOrderStatusName("已入住");
                        adp.notifyDataSetChanged();
                        return;
                    }

                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckOutEvent(CheckOutEvent event) {
        if (event == null) {
            return;
        }
        if (event.getPosition() != -1) {
            if (event.getIndex() == 0) {//checkOut
                CheckOutDialog checkOutDialog = new CheckOutDialog(getContext(), getActivity().getSupportFragmentManager());
                checkOutDialog.setDialog(new CheckOutDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirm(Integer integer) {
                        checkOutDialog.dismiss();
                    }

                    @Override
                    public void onSubmitConfirm(String checkOutTime) {

                        mPresenter.setCheckOutOrder(event.getOrderNumber(), event.getPosition(), checkOutTime);
                        checkOutDialog.dismiss();
                    }
                }, event.getCheckInTime());
                checkOutDialog.show();
            }

        } else {
            // For position -1, the first row whose order number matches becomes "11" and "待评价",
            // and the scan stops there.
            if (adp != null) {
                for (int i = 0; i < adp.getData().size(); i++) {
                    if (adp.getData().get(i).getOrderNo().equals(event.getOrderNumber())) {
                        adp.getData().get(i).setOrderStatus("11");
                        adp.getData().get(i).setOrderStatusName("待评价");
                        adp.notifyDataSetChanged();
                        return;
                    }
                }
            }


        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAllEvent(RefreshHomeEvent event) {
        // Both refresh events rerun the current query as a fresh request, with all filters
        // unchanged.
        mPresenter.getOrderList(true, orderNoOrName, status, checkInOrCheckOut, guestRoomName, checkInTimeStart, checkInTimeEnd, productTypeId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomAuthorizeSuccessEvent(RoomAuthorizeSuccessEvent event) {
        mPresenter.getOrderList(true, orderNoOrName, status, checkInOrCheckOut, guestRoomName, checkInTimeStart, checkInTimeEnd, productTypeId);
    }
}
