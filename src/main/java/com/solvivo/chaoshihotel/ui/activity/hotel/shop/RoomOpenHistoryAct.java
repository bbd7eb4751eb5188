/*
 * Shows the check-in records of one guest room, whose id arrives as the "dataString" extra.
 * Pull-to-refresh and load-more both ask the presenter for the list with that same id, and the
 * first load starts from autoRefresh at the end of setup. The presenter answers through update,
 * refreshComplete, loadMoreComplete, hasLoadMore and upDateError, which end the matching indicator
 * and switch between the list and the empty-state layout.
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
import com.solvivo.chaoshihotel.bean.OpenHistoryBean;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract.RoomOpenHistoryContract;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.presenter.RoomOpenHistoryPresenter;
import com.solvivo.chaoshihotel.ui.adapter.RoomOpenHistoryAdapter;
import com.solvivo.chaoshihotel.utils.StringUtils;
import com.solvivo.chaoshihotel.widget.dialog.MProgressDialog;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.OnLoadMoreListener;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.RecyclerViewFinal;

import java.util.List;

public class RoomOpenHistoryAct extends BaseActivity<RoomOpenHistoryPresenter> implements RoomOpenHistoryContract.View {
    @BindView(R.id.pull_refresh_rv)
    RecyclerViewFinal rv;
    @BindView(R.id.pull_refresh_ptr)
    PtrClassicFrameLayout ptr;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;
    /**
     * Guest room id used by every getList call; set once in initViews.
     */
    private String id;

    /**
     * Created on the first update and reused after that.
     */
    RoomOpenHistoryAdapter adp;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("登记记录", R.color.white);
        id = getIntent().getStringExtra("dataString");
        // Without an id there is nothing to load, so the screen toasts and closes; the return
        // skips the list setup.
        if (StringUtils.isEmptyOrNull(id)) {
            toast("数据错误,请重新刷新");
            finish();
            return;
        }
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setItemAnimator(new DefaultItemAnimator());
        ptr.setLastUpdateTimeRelateObject(this);
        ptr.disableWhenHorizontalMove(true);
        // Load-more and refresh call the same method with the same id; this view passes nothing
        // else to tell a first page from a next one.
        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                mPresenter.getList(id);
            }
        });
        ptr.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.getList(id);
            }
        });
        // Starts a refresh as soon as setup ends, so the first list arrives through the refresh
        // listener above.
        ptr.autoRefresh(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_comment_manage;
    }


    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void showLoading(int action) {
        MProgressDialog.showProgress(this);
    }

    @Override
    public void dismissLoading(int action) {
        MProgressDialog.dismissProgress();
    }

    @Override
    protected RoomOpenHistoryPresenter createPresenter() {
        return new RoomOpenHistoryPresenter(this);
    }

    /**
     * The first call hands the list to a new adapter; later calls ignore the list argument and
     * only tell the adapter to redraw, so new rows must already be in the adapter's own data.
     */
    @Override
    public void update(List<OpenHistoryBean> list) {
        if (adp == null) {
            adp = new RoomOpenHistoryAdapter(RoomOpenHistoryAct.this, list);
            rv.setAdapter(adp);
        } else {
            adp.notifyDataSetChanged();
        }
        // Zero rows hides the whole pull layout and shows the empty layout instead, so the list is
        // not visible again until a later update or error call finds rows.
        if (adp.getData().size() == 0) {
            ptr.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            noDataImage.setImageResource(R.mipmap.ic_nore_comment);
            noDataText.setText("暂无登记");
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
        // isRefresh tells which indicator was running: true ends the pull refresh, false ends
        // load-more.
        if (isRefresh) {
            ptr.onRefreshComplete();
        } else {
            rv.onLoadMoreComplete();
        }
        // With no adapter yet or no rows, the error shows the empty layout with a different image
        // from the one update uses.
        if (adp == null || adp.getData().size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            noDataImage.setVisibility(View.VISIBLE);
            noDataImage.setImageResource(R.mipmap.ic_no_order);
            ptr.setVisibility(View.GONE);
            noDataText.setText("暂无登记");
        } else {
            ptr.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadMoreComplete() {
        rv.onLoadMoreComplete();
    }

    /**
     * Forwards the presenter's flag telling the list whether more pages remain.
     */
    @Override
    public void hasLoadMore(boolean hasMoreData) {
        rv.setHasLoadMore(hasMoreData);
    }
}
