/*
 * Shows one room order's details, looked up by the order number received as the string extra
 * dataString. initViews sets up the guest list and asks the presenter for the order; the contract
 * callback upDate then copies the bean's fields into the text views, fills the guest list and
 * reveals the scroll view. The loading callbacks show and hide one shared progress dialog no
 * matter what type is passed.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseActivity;
import com.solvivo.chaoshihotel.bean.RoomOrderBean;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract.RoomOrderDetailsContract;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.presenter.RoomOrderDetailsPresenter;
import com.solvivo.chaoshihotel.ui.adapter.RoomOrderPeopleAdapter;
import com.solvivo.chaoshihotel.widget.dialog.MProgressDialog;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.RecyclerViewFinal;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.ScrollViewFinal;

public class RoomOrderDetailsAct extends BaseActivity<RoomOrderDetailsPresenter> implements RoomOrderDetailsContract.View {

    @BindView(R.id.item_room_order_number)
    TextView orderNumber ;
    @BindView(R.id.item_room_order_status)
    TextView orderStatus ;
    @BindView(R.id.item_room_order_time)
    TextView orderTime ;
    @BindView(R.id.item_room_order_room_name)
    TextView orderRoomName ;
    @BindView(R.id.item_room_order_data)
    TextView orderData ;
    @BindView(R.id.item_room_order_in)
    TextView orderIn ;

    @BindView(R.id.item_room_order_real_in)
    TextView orderRealIn ;
    @BindView(R.id.item_room_order_out)

    TextView orderOut ;
    @BindView(R.id.item_room_order_name)

    TextView orderName ;
    @BindView(R.id.item_room_order_phone)

    TextView orderPhone ;
    @BindView(R.id.order_details_rv)
    RecyclerViewFinal rv;
    @BindView(R.id.order_details_sv)
    ScrollViewFinal sv;
    RoomOrderPeopleAdapter adapter;

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_room_order_details;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("订单详情", R.color.white);
        // The order number arrives under the key dataString and is passed unchanged to the
        // presenter.
        String number = getIntent().getStringExtra("dataString");
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setItemAnimator(new DefaultItemAnimator());

        // This is the only request the screen makes; everything else happens when upDate is
        // called.
        mPresenter.getInfo(number);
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
    protected RoomOrderDetailsPresenter createPresenter() {
        return new RoomOrderDetailsPresenter(this);
    }

    /**
     * Each text view gets one bean field as-is, except the stay summary built below.
     */
    @Override
    public void upDate(RoomOrderBean bean) {
        orderRoomName.setText(bean.getProductName());
        orderNumber.setText(bean.getOrderNo());
        orderStatus.setText(bean.getStatusString());
        orderTime.setText(bean.getCreateTime());
        orderData.setText(bean.getCheckInTime());
        // Joins three lines for check-in, check-out and night count. For example, start A, end B
        // and night 2 give 入住A, then 离店B, then 共2晚 on separate lines.
        orderIn .setText("入住"+bean.getOrderTimeStart()+"\n离店"+bean.getOrderTimeEnd()+"\n共"+bean.getNight()+"晚");
        orderRealIn.setText(bean.getRealCheckInTime());
        orderOut.setText(bean.getRealCheckOutTime());
        orderName.setText(bean.getContactUserName());
        orderPhone.setText(bean.getContactUserPhone());

        // The guest list is optional. When it is null or empty, no adapter is set and the list
        // stays blank. A later call with an adapter already present only notifies it.
        if(bean.getDataList()!=null&&bean.getDataList().size()>0){
            if(adapter==null){
                adapter = new RoomOrderPeopleAdapter(this,bean.getDataList());
                rv.setAdapter(adapter);
            }else {
                adapter.notifyDataSetChanged();
            }
        }

        // The scroll view is made visible here, once its fields are filled.
        sv.setVisibility(View.VISIBLE);
    }
}
