/*
 * Shows the line items of one bill. The bill arrives as the serializable "data" extra, and its id
 * goes with every page request to the presenter. Pull-to-refresh asks for the first page (true)
 * and reaching the list end asks for the next page (false). The presenter answers through update,
 * refreshComplete, loadMoreComplete and hasLoadMore. A summary header and an empty-state footer
 * are inflated here but attached to the RecyclerViewFinal only from update. autoRefresh at the end
 * of initViews starts the first load, so both listeners are set before it.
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

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseActivity;
import com.solvivo.chaoshihotel.bean.BillBean;
import com.solvivo.chaoshihotel.bean.BillDetailsBean;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract.BillDetailsContract;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.presenter.BillDetialsPresenter;
import com.solvivo.chaoshihotel.ui.adapter.BillOrderAdapter;
import com.solvivo.chaoshihotel.widget.dialog.MProgressDialog;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.OnLoadMoreListener;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.RecyclerViewFinal;

import java.util.List;

public class BillDetailsAct extends BaseActivity<BillDetialsPresenter> implements BillDetailsContract.View {

    @BindView(R.id.pull_refresh_rv)
    RecyclerViewFinal rv;
    @BindView(R.id.pull_refresh_ptr)
    PtrClassicFrameLayout ptr;

    /**
     * Summary header inflated in initViews. The TextViews below are looked up inside it rather
     * than bound from the activity layout, so they stay null until initViews has run.
     */
    View headerView;

    TextView billType;
    TextView totalMoney;
    TextView orderNumber;
    TextView yuMoney;
    TextView refundMoney;
    TextView realMoney;

    /**
     * Created on the first update and kept afterwards. Later updates only call
     * notifyDataSetChanged and never hand the new list to it, so new rows show only if they are in
     * the list the adapter was built with.
     */
    BillOrderAdapter adp;
    private BillBean billBean;
    private View footerView;
    private LinearLayout noDataLayout;
    private ImageView noDataImage;
    private TextView noDataText;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bill_details;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("账单明细", R.color.white);
        billBean = (BillBean) getIntent().getSerializableExtra("data");
        // Without a bill there is no id to request, so the screen closes before any view setup.
        // The return keeps the listeners and autoRefresh from running on a finishing activity.
        if (null == billBean) {
            toast("数据错误");
            finishAct();
            return;
        }
        // Header and footer are inflated without a parent. The empty-state views are then found
        // inside footerView, not in the activity layout.
        headerView = LinearLayout.inflate(this, R.layout.header_bill_details, null);
        footerView = LinearLayout.inflate(this, R.layout.footer_view, null);
        noDataLayout = footerView.findViewById(R.id.no_data_layout);
        noDataImage = footerView.findViewById(R.id.no_data_image);
        noDataText = footerView.findViewById(R.id.no_data_text);
        billType = headerView.findViewById(R.id.bill_details_title);
        totalMoney = headerView.findViewById(R.id.bill_details_total_money);
        orderNumber = headerView.findViewById(R.id.bill_details_order_number);
        yuMoney = headerView.findViewById(R.id.bill_details_yu_money);
        refundMoney = headerView.findViewById(R.id.bill_details_refund_money);
        realMoney = headerView.findViewById(R.id.bill_details_real_money);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setItemAnimator(new DefaultItemAnimator());
        ptr.setLastUpdateTimeRelateObject(this);
        // A horizontal swipe over the list does not start a pull-to-refresh.
        ptr.disableWhenHorizontalMove(true);

        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // false asks the presenter for the next page of the same bill id.
                mPresenter.getDetailsList(false, billBean.getBillId());
            }
        });
        ptr.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.getDetailsList(true, billBean.getBillId());
            }
        });

        // Fires the refresh listener set above, which requests page one. This is why it comes
        // after setOnRefreshListener.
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
        return false;
    }


    @Override
    protected BillDetialsPresenter createPresenter() {
        return new BillDetialsPresenter(this);
    }

    @Override
    public void update(BillDetailsBean billDetailsBean, List<BillDetailsBean.DataListBean> list) {
        // The first result builds the adapter and adds the header exactly once. Every later call
        // only notifies the existing adapter.
        if (adp == null) {
            adp = new BillOrderAdapter(this, list);
            rv.setAdapter(adp);
            rv.addHeaderView(headerView);
        } else {
            adp.notifyDataSetChanged();
        }


        // this.billBean is the bill from the intent (type, date). The parameter billDetailsBean is
        // the fetched summary (money totals).
        billType.setText(this.billBean.getBillType() + "  " + this.billBean.getBillDateApp());
        totalMoney.setText(billDetailsBean.getSumBusinessIncome());
        // Counts the rows in the passed list rather than taking a figure from billDetailsBean; for
        // example, a list of 3 entries shows "3".
        orderNumber.setText(list.size() + "");
        yuMoney.setText(billDetailsBean.getSumCommodityCost());
        refundMoney.setText(billDetailsBean.getSumOrderRefund());
        realMoney.setText(billDetailsBean.getSumReceiveCost());


        // Tests the adapter's own data, not the parameter. An empty bill attaches the footer with
        // its no-data image and text; otherwise the no-data layout is hidden.
        if (adp.getData().size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            noDataImage.setImageResource(R.mipmap.ic_no_table);
            noDataText.setText("暂无账单");
            rv.addFooterView(footerView);
        } else {
            noDataLayout.setVisibility(View.GONE);
        }


    }

    @Override
    public void refreshComplete() {
        // Ends the pull-to-refresh indicator once the presenter has finished a page-one request.
        ptr.onRefreshComplete();
    }

    @Override
    public void loadMoreComplete() {
        rv.onLoadMoreComplete();
    }

    @Override
    public void hasLoadMore(boolean b) {
        // Tells the list whether reaching the end should fire loadMore again.
        rv.setHasLoadMore(b);
    }


}
