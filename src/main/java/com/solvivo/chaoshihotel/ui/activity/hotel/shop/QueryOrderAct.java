/*
 * Shows a pull-to-refresh, paged list of bill statistics that the presenter fetches for an
 * optional settlement date range. A pull-down refresh calls the presenter's
 * getCateringBillInfoList with true and a scroll-to-end load-more calls it with false, and both
 * send the current start and end dates. The filter dialog either clears those dates or replaces
 * them, then starts a refresh. The presenter answers through update, refreshComplete,
 * loadMoreComplete, hasLoadMore and upDateError, which switch the screen between the list and an
 * empty-state panel. The two date fields are the only filter state that the listeners and the
 * dialog share.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.solvivo.chaoshihotel.bean.BillDetailsBean;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract.QueryOrderContract;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.presenter.QueryOrderPresenter;
import com.solvivo.chaoshihotel.ui.adapter.QueryOrderAdapter;
import com.solvivo.chaoshihotel.widget.dialog.MProgressDialog;
import com.solvivo.chaoshihotel.widget.dialog.QueryOrderDialog;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.OnLoadMoreListener;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.RecyclerViewFinal;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 查询统计
 */
public class QueryOrderAct extends BaseActivity<QueryOrderPresenter> implements QueryOrderContract.View {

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


    /**
     * Created in initViews. ShowDialog builds a new one only if it is null, and it sets a new
     * listener each time the dialog opens.
     */
    QueryOrderDialog queryOrderDialog;

    /**
     * Both dates start as empty strings and are sent exactly as they are with every fetch, so the
     * first automatic refresh asks with no dates set.
     */
    private String settlementDateStart = "";
    private String settlementDateEnd = "";
    QueryOrderAdapter adp;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bill;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("查询统计", R.color.white);

        // The icon needs explicit bounds taken from its minimum size because setCompoundDrawables
        // draws a drawable using the bounds it already has and does not size it.
        Drawable dw = getResources().getDrawable(R.mipmap.ic_search_filter);
        dw.setBounds(0, 0, dw.getMinimumWidth(), dw.getMinimumHeight());
        needsx.setCompoundDrawables(null, null, dw, null);

        queryOrderDialog = new QueryOrderDialog(this, getSupportFragmentManager());

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setItemAnimator(new DefaultItemAnimator());
        ptr.setLastUpdateTimeRelateObject(this);
        ptr.disableWhenHorizontalMove(true);


        // Load-more sends false and the same date range as the refresh, so the next page keeps the
        // current filter.
        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                mPresenter.getCateringBillInfoList(false,settlementDateStart,settlementDateEnd);
            }
        });
        ptr.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.getCateringBillInfoList(true,settlementDateStart,settlementDateEnd);
            }
        });

        // throttleFirst lets through only the first tap in each one-second window, so a quick
        // double tap opens the dialog once.
        RxView.clicks(needsx).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose()).subscribe(o -> ShowDialog());


        // Starting a refresh here fires the refresh listener above, which makes the screen's first
        // fetch without any user gesture.
        ptr.autoRefresh(true);
    }

    /**
     * Reuses one dialog but gives it a fresh listener each time. onConfirm clears both dates and
     * refreshes without dismissing the dialog, while onSubmitConfirm stores the chosen range,
     * refreshes and dismisses. For example, after a submit with a start and an end date, every
     * later pull or load-more reuses that range until onConfirm clears it.
     */
    private void ShowDialog() {
        if (queryOrderDialog == null) {
            queryOrderDialog = new QueryOrderDialog(this, getSupportFragmentManager());
        }
        queryOrderDialog.setDialog(new QueryOrderDialog.OnConfirmClickListener() {

            @Override
            public void onConfirm(Integer type) {
                settlementDateStart = "";
                settlementDateEnd = "";
                mPresenter.getCateringBillInfoList(true,settlementDateStart,settlementDateEnd);

            }

            @Override
            public void onSubmitConfirm(String startTime, String endTime) {
                settlementDateStart = startTime;
                settlementDateEnd = endTime;
                mPresenter.getCateringBillInfoList(true,settlementDateStart,settlementDateEnd);
                queryOrderDialog.dismiss();
            }
        });
        queryOrderDialog.show();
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
    protected QueryOrderPresenter createPresenter() {
        return new QueryOrderPresenter(this);
    }

    /**
     * The first list received becomes the adapter's data and the adapter is set on the view. Later
     * calls only notify the adapter, so the empty check below reads the adapter's own data. An
     * empty adapter hides the refresh layout and shows the no-data image and text. Otherwise the
     * list is shown again.
     */
    @Override
    public void update(List<BillDetailsBean.DataListBean> list) {
        if (adp == null) {
            adp = new QueryOrderAdapter(this, list);
            rv.setAdapter(adp);
        } else adp.notifyDataSetChanged();

        if (adp.getData().size() == 0) {
            ptr.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            noDataImage.setImageResource(R.mipmap.ic_no_table);
            noDataText.setText("暂无统计");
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
    public void loadMoreComplete() {
        rv.onLoadMoreComplete();
    }

    @Override
    public void hasLoadMore(boolean b) {
        rv.setHasLoadMore(b);
    }

    /**
     * First stops the spinner of whichever gesture failed. The empty panel appears only when
     * nothing has been loaded yet (no adapter, or an empty one), so a failed load-more leaves the
     * rows already on screen.
     */
    @Override
    public void upDateError(boolean isRefresh) {
        if (isRefresh)
            ptr.onRefreshComplete();
        else rv.onLoadMoreComplete();

        if (adp == null || adp.getData().size() == 0) {
            ptr.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            noDataImage.setImageResource(R.mipmap.ic_no_table);
            noDataText.setText("暂无统计");
        } else {
            noDataLayout.setVisibility(View.GONE);
            ptr.setVisibility(View.VISIBLE);
        }
    }
}
