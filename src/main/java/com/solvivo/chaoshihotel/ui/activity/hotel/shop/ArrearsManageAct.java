/*
 * Shows a paged list of arrears records under a header of three totals, with pull-to-refresh,
 * load-more and a filter dialog. initViews wires both the refresh and the load-more listener to
 * the presenter's getBalanceSheetList, passing true for the first page and false for the next,
 * each time with the four shared filter fields, and then starts an automatic refresh. The
 * presenter answers through the contract callbacks: update fills the adapter and the totals,
 * upDateError, refreshComplete and loadMoreComplete end the spinners, and hasLoadMore controls
 * further paging. The filter dialog rewrites the shared filter fields before asking for a new
 * first page.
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
import com.solvivo.chaoshihotel.bean.ArrearsBean;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract.ArrearsManageContract;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.presenter.ArrearsManagePresenter;
import com.solvivo.chaoshihotel.ui.adapter.ArrearsManageAdapter;
import com.solvivo.chaoshihotel.widget.dialog.ArrearsManageDialog;
import com.solvivo.chaoshihotel.widget.dialog.MProgressDialog;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.HeaderAndFooterRecyclerViewAdapter;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.OnLoadMoreListener;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.RecyclerViewFinal;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements ArrearsManageContract.View so the presenter can push pages, totals and loading state
 * back into this screen.
 */
public class ArrearsManageAct extends BaseActivity<ArrearsManagePresenter>
        implements ArrearsManageContract.View {

    @BindView(R.id.pull_refresh_rv)
    RecyclerViewFinal rv;
    @BindView(R.id.pull_refresh_ptr)
    PtrClassicFrameLayout ptr;
    @BindView(R.id.needsx)
    TextView needsx;

    /**
     * Stays null until the first update creates it; upDateError treats null the same as an empty
     * list.
     */
    private ArrearsManageAdapter adp;
    private ArrearsManageDialog arrearsManageDialog;
    /**
     * Sent with every list request. They are null until the dialog first sets them, and its clear
     * action resets them to empty strings; isStatus is only ever set to an empty string here.
     */
    private String balanceType, status, createTime, isStatus;

    /**
     * Both views are inflated once in initViews. The header holds the three totals and goes above
     * the rows; the footer holds the empty-state views and is added only when there are no rows.
     */
    private View headerView;
    private LinearLayout noDataLayout;
    private TextView noDataText;
    private ImageView noDataImage;
    private View footerView;

    /**
     * TextViews inside headerView, rewritten by every update from the bean's totals.
     */
    private TextView surplusMoney;
    private TextView repaymentMoney;
    private TextView arrearsMoney;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_arrears_manage;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        setToolBar("欠款管理", R.color.white);

        // Inflated with no parent so they can be attached later as a list header and footer.
        headerView = LinearLayout.inflate(this, R.layout.header_arrears_manage, null);
        footerView = LinearLayout.inflate(this, R.layout.footer_view, null);

        surplusMoney = headerView.findViewById(R.id.header_arrears_surplus);
        repaymentMoney = headerView.findViewById(R.id.header_arrears_repayment);
        arrearsMoney = headerView.findViewById(R.id.header_arrears_arrears);

        noDataLayout = footerView.findViewById(R.id.no_data_layout);
        noDataImage = footerView.findViewById(R.id.no_data_image);
        noDataText = footerView.findViewById(R.id.no_data_text);

        arrearsManageDialog = new ArrearsManageDialog(this, getSupportFragmentManager());

        // setCompoundDrawables draws with whatever bounds the drawable already has, so they are
        // set to its minimum size first; otherwise the filter icon would not appear at the right
        // size.
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_search_filter);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        needsx.setCompoundDrawables(null, null, drawable, null);

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setItemAnimator(new DefaultItemAnimator());
        ptr.setLastUpdateTimeRelateObject(this);
        ptr.disableWhenHorizontalMove(true);
        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // false asks for the page after the last one loaded, keeping the current filters.
                mPresenter.getBalanceSheetList(false, balanceType, status, createTime, isStatus);
            }

        });

        ptr.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // true restarts from the first page with the current filters.
                mPresenter.getBalanceSheetList(true, balanceType, status, createTime, isStatus);
            }
        });

        rv.setOnItemClickListener(new HeaderAndFooterRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position) {
            }
        });

        // throttleFirst ignores further taps for one second after a tap, so a quick double tap
        // opens the dialog only once.
        RxView.clicks(needsx)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(aVoid -> ShowDialog());

        // Runs onRefreshBegin, so the first page is requested as soon as the screen opens.
        ptr.autoRefresh(true);

    }

    /**
     * Installs a fresh listener each time the dialog opens; both callbacks write the shared filter
     * fields and then request a new first page.
     */
    private void ShowDialog() {
        if(arrearsManageDialog == null){
            arrearsManageDialog = new ArrearsManageDialog(this, getSupportFragmentManager());
        }
        arrearsManageDialog.setDialog(new ArrearsManageDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(Integer id) {
                // Clears every filter and reloads the unfiltered list; this branch does not
                // dismiss the dialog.
                balanceType = "";
                status = "";
                status = "";
                createTime = "";
                isStatus = "";
                mPresenter.getBalanceSheetList(true, balanceType, status, createTime, isStatus);
            }

            @Override
            public void onSubmitConfirm(String banlanceType, String statusStr, String time) {
                // Keeps the chosen type, status and time, reloads from page one with them, then
                // closes the dialog.
                balanceType = banlanceType;
                status = statusStr;
                createTime = time;
                isStatus = "";
                mPresenter.getBalanceSheetList(true, balanceType, status, createTime, isStatus);
                arrearsManageDialog.dismiss();
            }
        });
        arrearsManageDialog.show();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    @Override
    public void showLoading(int requestCode) {
        // requestCode is not used, so every request shows the same progress dialog.
        MProgressDialog.showProgress(this);
    }

    @Override
    public void dismissLoading(int requestCode) {
        MProgressDialog.dismissProgress();
    }

    @Override
    protected boolean isRegisterEventBus() {
        // false keeps this screen off EventBus, unlike BillAct.
        return false;
    }

    @Override
    protected ArrearsManagePresenter createPresenter() {
        return new ArrearsManagePresenter(this);
    }

    @Override
    public void refreshComplete() {
        ptr.onRefreshComplete();
    }

    /**
     * A failed refresh ends the pull-refresh, and a failed load-more ends the load-more. The empty
     * state shows only when nothing has been loaded yet.
     */
    @Override
    public void upDateError(boolean isRefresh) {
        if (isRefresh) ptr.onRefreshComplete();
        else {
            rv.onLoadMoreComplete();
        }
        if (adp == null || adp.getData().size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            noDataImage.setImageResource(R.mipmap.ic_no_table);
            noDataText.setText("暂无欠款明细");
            rv.addFooterView(footerView);
        } else {
            noDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void update(ArrearsBean data, List<ArrearsBean.DataListBean> list) {
        // The first page creates the adapter over list and adds the totals header. Later calls do
        // not pass list on and only call notifyDataSetChanged, so they depend on the adapter's
        // data having been changed in place.
        if (adp == null) {
            adp = new ArrearsManageAdapter(this, list);
            rv.setAdapter(adp);
            rv.addHeaderView(headerView);
        } else {
            adp.notifyDataSetChanged();
        }
        // The totals are rewritten on every update, whether it came from a refresh or a load-more.
        surplusMoney.setText(data.getTotalSurplusAmount());
        repaymentMoney.setText(data.getTotalPayAmount());
        arrearsMoney.setText(data.getTotalAmount());
        // With zero rows the footer's empty-state message is shown below the header.
        if (adp.getData().size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            noDataImage.setImageResource(R.mipmap.ic_no_table);
            noDataText.setText("暂无欠款明细");
            rv.addFooterView(footerView);
        } else {
            noDataLayout.setVisibility(View.GONE);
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

}
