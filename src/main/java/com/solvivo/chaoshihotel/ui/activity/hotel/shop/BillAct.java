/*
 * Lists bills with pull-to-refresh, load-more, a date and status filter dialog, and a confirm
 * flow. Refresh and load-more both call getBillList with the shared filter fields, true for the
 * first page and false for the next. A tapped row opens BillDetailsAct with that bill. A BillEvent
 * either marks a bill as status "1" locally (position -1) or asks the presenter for a balance
 * sheet; upDateBalanceSheet shows that text in a BillDialog, confirming there calls
 * getConfirmBill, and ConfirmBillSuccess updates the row or reloads. Unlike ArrearsManageAct, the
 * empty state swaps the whole refresh layout for the bound noDataLayout.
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
import com.solvivo.chaoshihotel.bean.BillBean;
import com.solvivo.chaoshihotel.event.BillEvent;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract.BillContract;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.presenter.BillPresenter;
import com.solvivo.chaoshihotel.ui.adapter.BillAdapter;
import com.solvivo.chaoshihotel.widget.dialog.BillDialog;
import com.solvivo.chaoshihotel.widget.dialog.BillSearchDialog;
import com.solvivo.chaoshihotel.widget.dialog.MProgressDialog;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.HeaderAndFooterRecyclerViewAdapter;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.OnLoadMoreListener;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.RecyclerViewFinal;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BillAct extends BaseActivity<BillPresenter>
        implements BillContract.View {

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
     * The filters start as empty strings, so the first automatic refresh asks for the unfiltered
     * list.
     */
    private String billDateStart = "", billDateEnd = "", status = "";

    /**
     * adp stays null until the first update; onBillEvent, ConfirmBillSuccess and upDateError all
     * check for null before using it.
     */
    BillAdapter adp;
    BillSearchDialog billSearchDialog;

    /**
     * Created when first needed in upDateBalanceSheet and reused after that.
     */
    private BillDialog billDialog;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bill;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        setToolBar("账单管理", R.color.white);

        Drawable drawable = getResources().getDrawable(R.mipmap.ic_search_filter);
        drawable.setBounds( 0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        needsx.setCompoundDrawables(null, null, drawable, null);

        billSearchDialog = new BillSearchDialog(this, getSupportFragmentManager());

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setItemAnimator(new DefaultItemAnimator());
        ptr.setLastUpdateTimeRelateObject(this);
        ptr.disableWhenHorizontalMove(true);
        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                mPresenter.getBillList(false, billDateStart, billDateEnd, status);
            }
        });

        ptr.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.getBillList(true, billDateStart, billDateEnd, status);
            }
        });

        rv.setOnItemClickListener(new HeaderAndFooterRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position) {
                // No header is added here, so position indexes adp's data directly, and the tapped
                // bill is passed to startAct with BillDetailsAct.
                startAct(BillDetailsAct.class,adp.getData().get(position));

            }
        });

        // Ignores further taps for one second after a tap, so one burst of taps opens the filter
        // dialog only once.
        RxView.clicks(needsx)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(aVoid -> ShowDialog());

        // Runs onRefreshBegin, so the first page loads when the screen opens.
        ptr.autoRefresh(true);

    }

    private void ShowDialog() {

        if(billSearchDialog == null){
            billSearchDialog = new BillSearchDialog(this, getSupportFragmentManager());
        }
        billSearchDialog.setDialog(new BillSearchDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm() {
                // Clears all three filters and reloads the first page; this branch leaves the
                // dialog open.
                billDateStart = "";
                billDateEnd = "";
                status = "";
                mPresenter.getBillList(true, billDateStart, billDateEnd, status);
            }

            @Override
            public void onSubmitConfirm(String dateStart, String dateEnd, String streamStatus) {
                // Keeps the chosen date range and status, reloads from page one, then closes the
                // dialog.
                billDateStart = dateStart;
                billDateEnd = dateEnd;
                status = streamStatus;
                mPresenter.getBillList(true, billDateStart, billDateEnd, status);
                billSearchDialog.dismiss();
            }
        });
        billSearchDialog.show();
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

    /**
     * Runs on the main thread because it changes the adapter; this screen receives events because
     * isRegisterEventBus returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBillEvent(BillEvent billEvent) {
        // -1 means the event has no row position, so the bill is found by id with a linear scan.
        // For example, with ids [a, b, c] and billId b, index 1 is set to "1", the list is
        // refreshed and the scan stops. If no id matches, nothing changes.
        if (billEvent.getPosition() == -1) {
            if (adp != null && adp.getData().size() > 0) {
                for (int i = 0; i < adp.getData().size(); i++) {
                    if (adp.getData().get(i).getBillId().equals(billEvent.getBillId())) {
                        adp.getData().get(i).setStatus("1");
                        adp.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }else {
            // Otherwise the position and id go to getBalanceSheet; upDateBalanceSheet later takes
            // a position and id and hands them to getConfirmBill.
            mPresenter.getBalanceSheet(billEvent.getPosition(),billEvent.getBillId());
        }
    }


    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected BillPresenter createPresenter() {
        return new BillPresenter(this);
    }

    @Override
    public void update(List<BillBean> list) {
        // The first page creates the adapter over list; later calls only call notifyDataSetChanged
        // and do not pass list on.
        if (adp == null) {
            adp = new BillAdapter(this, list);
            rv.setAdapter(adp);
        } else {
            adp.notifyDataSetChanged();
        }
        // An empty result hides the whole refresh layout and shows noDataLayout; any rows restore
        // the refresh layout and hide the message.
        if (adp.getData().size() == 0) {
            ptr.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            noDataImage.setImageResource(R.mipmap.ic_no_table);
            noDataText.setText("暂无账单");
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
    public void ConfirmBillSuccess(int position) {
        // Reloads the first page when position cannot index the current data: no adapter, no rows,
        // or position at or past the size. With 3 rows, position 2 is set to "1" in place, while
        // position 3 triggers a reload.
        if (adp == null || adp.getData().size() <= 0 || adp.getData().size() <= position) {
            mPresenter.getBillList(true, billDateStart, billDateEnd, status);
        }else {
            adp.getData().get(position).setStatus("1");
            adp.notifyDataSetChanged();
        }
        // Closes the confirm dialog only if it was created and is still open.
        if(billDialog != null && billDialog.isShowing()){
            billDialog.dismiss();
        }
    }

    @Override
    public void upDateBalanceSheet(String info, int position, String billId) {
        // The listener and text are replaced on every call, so each opening confirms the position
        // and billId from the latest call.
        if(billDialog == null){
            billDialog = new BillDialog(this);
        }
        billDialog.setDialog(new BillDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(Integer type) {
                // Closes the dialog without confirming; type is not used.
                billDialog.dismiss();
            }

            @Override
            public void onSubmitConfirm() {
                // Sends the confirm request; the dialog stays open until ConfirmBillSuccess
                // dismisses it.
                mPresenter.getConfirmBill(position,billId);
            }
        }, info);

        billDialog.show();

    }

    @Override
    public void loadMoreComplete() {
        rv.onLoadMoreComplete();
    }

    @Override
    public void hasLoadMore(boolean hasLoadMore) {
        rv.setHasLoadMore(hasLoadMore);
    }

    @Override
    public void upDateError(boolean isRefresh) {
        // A failed refresh ends the pull-refresh, and a failed load-more ends the load-more.
        if (isRefresh) ptr.onRefreshComplete();
        else {
            rv.onLoadMoreComplete();
        }
        // Shows the bill empty state whenever nothing has loaded yet, and hides the refresh layout
        // while it does.
        if (adp == null || adp.getData().size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            noDataImage.setImageResource(R.mipmap.ic_no_table);
            noDataText.setText("暂无账单");
            ptr.setVisibility(View.GONE);
        } else {
            ptr.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        }
    }
}
