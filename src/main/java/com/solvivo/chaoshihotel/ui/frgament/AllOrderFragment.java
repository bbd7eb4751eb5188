/*
 * Shows a paged, searchable list of orders. It sends every query to an AllOrderPresenter and gets
 * the results back through the AllOrderContract.View callbacks. Seven string fields hold the
 * current query, and every fetch passes all of them, so a refresh or a page load repeats the last
 * search. Text edits, filter-dialog results, refresh events and room-authorization events reload
 * from the first page (true); scrolling to the end asks for the next page (false). Check-in and
 * check-out events either patch a loaded row in place or open a time dialog whose confirmation
 * goes to the presenter.
 */
package com.solvivo.chaoshihotel.ui.frgament;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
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
import com.solvivo.chaoshihotel.ui.adapter.AllOrderAdapter;
import com.solvivo.chaoshihotel.ui.frgament.contract.AllOrderContract;
import com.solvivo.chaoshihotel.ui.frgament.presenter.AllOrderPresenter;
import com.solvivo.chaoshihotel.utils.EmojiFilter;
import com.solvivo.chaoshihotel.widget.CleanEditText;
import com.solvivo.chaoshihotel.widget.dialog.AllOrderSearchDialog;
import com.solvivo.chaoshihotel.widget.dialog.CheckInDialog;
import com.solvivo.chaoshihotel.widget.dialog.CheckOutDialog;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.HeaderAndFooterRecyclerViewAdapter;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.OnLoadMoreListener;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.RecyclerViewFinal;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllOrderFragment extends BaseFragment<AllOrderPresenter> implements AllOrderContract.View {

    @BindView(R.id.pull_refresh_rv)
    RecyclerViewFinal rv;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;

    @BindView(R.id.home_all_order_search)
    CleanEditText search;//搜索框
    @BindView(R.id.home_all_order_search_filter)
    ImageView SearchFilter;

    /**
     * Built lazily and reused, so each press of the filter icon shows the same dialog instance.
     */
    AllOrderSearchDialog dialog;


    private final int INTERVAL = 5000;

    AllOrderAdapter adp;
    /**
     * The query parameters start as empty strings, not null, and are passed to the presenter
     * exactly as stored; onConfirm in showDialog resets all seven to empty.
     */
    String orderNoOrName = "";
    String status = "";
    String checkInOrCheckOut = "";
    String guestRoomName = "";
    String checkInTimeStart = "";
    String checkInTimeEnd = "";
    String productTypeId = "";
    boolean isFirst=true;
    /**
     * Returns a new instance with no arguments; nothing is read from a Bundle.
     */
    public static AllOrderFragment getInstance() {
        return new AllOrderFragment();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_all_order;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        if (dialog == null) dialog = new AllOrderSearchDialog(getActivity(), getActivity().getSupportFragmentManager());
        // Keeps emoji out as far as EmojiFilter blocks them, and caps the search text at 22
        // characters.
        search.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(22)});
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Passing false asks for the next page with the same filters as the current list.
                mPresenter.getOrderList(false, orderNoOrName,status,checkInOrCheckOut,guestRoomName,checkInTimeStart,checkInTimeEnd,productTypeId);
            }
        });

        rv.setOnItemClickListener(new HeaderAndFooterRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position) {
                // The click position indexes the adapter's data directly, so this works only after
                // update has created adp; the order number is handed to OrderDetailsAct.
                startActString(OrderDetailsAct.class,adp.getData().get(position).getOrderNo());
            }
        });
        RxView.clicks(SearchFilter)
                .throttleFirst(1, TimeUnit.SECONDS)//一秒钟之内只取一个点击事件，防抖操作
                .as(bindAutoDispose())
                .subscribe(aVoid -> showDialog());

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit, including clearing the box, starts a new first-page query with the
                // typed text as orderNoOrName.
                orderNoOrName = search.getText().toString();
                mPresenter.getOrderList(true, orderNoOrName,status,checkInOrCheckOut,guestRoomName,checkInTimeStart,checkInTimeEnd,productTypeId);
            }
        });

        // Initial load with every filter empty.
        mPresenter.getOrderList(true, orderNoOrName,status,checkInOrCheckOut,guestRoomName,checkInTimeStart,checkInTimeEnd,productTypeId);
    }


    @Override
    protected AllOrderPresenter createPresenter() {
        return new AllOrderPresenter(this);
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

    @Override
    public void update(List<OrderBean> list) {
        // On the first result the adapter is created and attached; later results replace its data
        // through setDatas.
        if (adp == null) {
            adp = new AllOrderAdapter(getActivity(), list);
            rv.setAdapter(adp);
        } else {
            adp.setDatas(list);
        }
        // When the list is empty, the list view is hidden and the placeholder is shown with the
        // no-order image and the text "暂无订单".
        if (adp.getData().size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            noDataImage.setImageResource(R.mipmap.ic_no_order);
            noDataText.setText("暂无订单");
            rv.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshComplete() {
    }

    @Override
    public void upDateError(boolean isRefresh) {
        // On failure, rows that are already loaded stay visible; the placeholder appears only when
        // nothing has been loaded yet.
        if (adp == null || adp.getData().size() == 0) {
            noDataImage.setImageResource(R.mipmap.ic_no_order);
            noDataText.setText("暂无订单");
            rv.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            rv.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        }
        // The load-more state is ended in both branches.
        rv.onLoadMoreComplete();
    }


    @Override
    public void upDateSure(int position, int type) {
        // Type 0 sets status "5" with name "已入住"; any other type sets "11" with "待评价". Position
        // must still index the same row in adp's data.
        if(type==0){//入住
            adp.getData().get(position).setOrderStatus("5");
            adp.getData().get(position).setOrderStatusName("已入住");
            adp.notifyDataSetChanged();
        }else{//退房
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSureOrderEvent(SureOrderEvent event){

        if(event==null){
            return;
        }
        // A position of -1 means the event names the order only by number: the first loaded row
        // whose order number matches is marked checked in, and the search stops there.
        if(event.getPosition()==-1){

            // With no adapter there are no rows to patch.
            if(adp==null){
                return;
            }
            for(int i=0;i<adp.getData().size();i++){
                if(adp.getData().get(i).getOrderNo().equals(event.getOrderNumber())){
                    adp.getData().get(i).setOrderStatus("5");
                    adp.getData().get(i).setOrderStatusName("已入住");
                    adp.notifyDataSetChanged();
                    return;
                }
            }
            return;
        }


        // Only index 1 opens the check-in dialog; events with any other index and a real position
        // are ignored.
        if(event.getIndex()==1){
            CheckInDialog dialog=new CheckInDialog(getContext(),getActivity().getSupportFragmentManager());
            dialog.setDialog(new CheckInDialog.OnConfirmClickListener() {
                @Override
                public void onConfirm(Integer type) {
                    // Dismisses without submitting anything.
                    dialog.dismiss();
                }

                @Override
                public void onSubmitConfirm(String timeInfo) {
                    // The chosen time string goes to the presenter together with the order number
                    // and the row position the event carried.
                    mPresenter.setSureOrder(event.getOrderNumber(),event.getPosition(),timeInfo);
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
        // Same lookup as in onSureOrderEvent, but the matched row gets status "11" and the name
        // "待评价".
        if(event.getPosition()==-1){

            if(adp==null){
                return;
            }
            for(int i=0;i<adp.getData().size();i++){
                if(adp.getData().get(i).getOrderNo().equals(event.getOrderNumber())){
                    adp.getData().get(i).setOrderStatus("11");
                    adp.getData().get(i).setOrderStatusName("待评价");
                    adp.notifyDataSetChanged();
                    return;
                }
            }

            return;
        }
        // Only index 1 opens the check-out dialog. The event's check-in time is passed to it, and
        // a confirmed time goes to setCheckOutOrder.
        if(event.getIndex()==1){

            CheckOutDialog dialog=new CheckOutDialog(getContext(),getActivity().getSupportFragmentManager());
            dialog.setDialog(new CheckOutDialog.OnConfirmClickListener() {
                @Override
                public void onConfirm(Integer type) {
                    dialog.dismiss();
                }

                @Override
                public void onSubmitConfirm(String timeInfo) {
                    mPresenter.setCheckOutOrder(event.getOrderNumber(),event.getPosition(),timeInfo);
                    dialog.dismiss();
                }
            },event.getCheckInTime());
            dialog.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAllEvent(RefreshHomeEvent event) {
        // Reloads from the first page, keeping the current search and filter values.
        mPresenter.getOrderList(true, orderNoOrName,status,checkInOrCheckOut,guestRoomName,checkInTimeStart,checkInTimeEnd,productTypeId);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomAuthorizeSuccessEvent(RoomAuthorizeSuccessEvent event) {
        // Also reloads from the first page with the current filters.
        mPresenter.getOrderList(true, orderNoOrName,status,checkInOrCheckOut,guestRoomName,checkInTimeStart,checkInTimeEnd,productTypeId);
    }

    private void showDialog( ) {
        if (dialog == null) dialog = new AllOrderSearchDialog(getActivity(), getActivity().getSupportFragmentManager());
        // The listener is set again on every open, so its callbacks always write into this
        // fragment's fields.
        dialog.setDialog(new AllOrderSearchDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(Integer type) {
                // Clears all seven filters, including orderNoOrName, but leaves the text in the
                // search box, then reloads; this branch does not call dismiss.
                orderNoOrName = "";
                status = "";
                checkInOrCheckOut = "";
                guestRoomName = "";
                checkInTimeStart = "";
                checkInTimeEnd = "";
                productTypeId = "";
                mPresenter.getOrderList(true, orderNoOrName,status,checkInOrCheckOut,guestRoomName,checkInTimeStart,checkInTimeEnd,productTypeId);
            }

            @Override
            public void onSubmitConfirm(String startTime, String endTime, String orderStatus, String orderType) {

                // Keeps the typed orderNoOrName and clears checkInOrCheckOut and guestRoomName.
                // Status, the time range and the type come from the dialog.
                status= orderStatus;
                checkInOrCheckOut = "";
                guestRoomName = "";
                checkInTimeStart = startTime;
                checkInTimeEnd = endTime;
                productTypeId = orderType;
                mPresenter.getOrderList(true, orderNoOrName,status,checkInOrCheckOut,guestRoomName,checkInTimeStart,checkInTimeEnd,productTypeId);
                dialog.dismiss();
            }
        }, Constant.roomProductBeanList);
        dialog.show();
    }

}
