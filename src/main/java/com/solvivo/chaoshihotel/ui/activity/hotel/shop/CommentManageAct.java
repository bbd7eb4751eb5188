/*
 * Lists guest comments page by page, with optional filters for grade and a creation time range.
 * The three filter fields are shared by the refresh and load-more listeners and the filter dialog,
 * so every request after a filter change reuses them. The dialog's reset path empties them and its
 * submit path copies the chosen values, and both reload from page one. The presenter answers
 * through update, upDateError and the completion callbacks. The layout's no-data views replace the
 * list whenever the adapter holds no rows, and autoRefresh starts the first load.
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
import com.solvivo.chaoshihotel.bean.CommentBean;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract.CommentManageContract;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.presenter.CommentManagePresenter;
import com.solvivo.chaoshihotel.ui.adapter.CommentManageAdapter;
import com.solvivo.chaoshihotel.widget.dialog.CommentManageDialog;
import com.solvivo.chaoshihotel.widget.dialog.MProgressDialog;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.OnLoadMoreListener;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.RecyclerViewFinal;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CommentManageAct extends BaseActivity<CommentManagePresenter> implements CommentManageContract.View {

    @BindView(R.id.pull_refresh_rv)
    RecyclerViewFinal rv;
    @BindView(R.id.pull_refresh_ptr)
    PtrClassicFrameLayout ptr;
    @BindView(R.id.needsx)
    TextView needsx;

    /**
     * These stay null until the dialog resets or submits, so the first requests pass null for all
     * three filters rather than empty strings.
     */
    private String grade;
    private String createTimeStart;
    private String createTimeEnd;


    /**
     * Built in initViews; showDialog rebuilds it only if it is null, and gives it a fresh listener
     * on every open.
     */
    CommentManageDialog commentManageDialog;
    CommentManageAdapter adp;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;


    @Override
    protected int getContentViewLayoutID() {

        return R.layout.activity_comment_manage;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("评价管理", R.color.white);
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_search_filter);

        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Puts the filter icon on the right side of the needsx label, which opens the filter
        // dialog.
        needsx.setCompoundDrawables(null, null, drawable, null);
        commentManageDialog = new CommentManageDialog(this, getSupportFragmentManager());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setItemAnimator(new DefaultItemAnimator());

        ptr.setLastUpdateTimeRelateObject(this);
        ptr.disableWhenHorizontalMove(true);

        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // false asks for the next page with the current filters; the second argument is an
                // empty string on every call in this class.
                mPresenter.getCommentList(false, "", grade, createTimeStart, createTimeEnd);
            }
        });

        ptr.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.getCommentList(true, "", grade, createTimeStart, createTimeEnd);
            }
        });

        // Repeated taps within one second are dropped, so the dialog is not opened twice.
        RxView.clicks(needsx).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose()).subscribe(aVoid -> {
            showDialog();
        });
        ptr.autoRefresh(true);

    }

    private void showDialog() {
        if (commentManageDialog == null) {
            commentManageDialog = new CommentManageDialog(this, getSupportFragmentManager());
        }
        // Setting the listener on each open keeps it writing to this activity's current filter
        // fields.
        commentManageDialog.setDialog(new CommentManageDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm() {
                // Reset path: all three filters become empty strings and page one is reloaded.
                // This branch does not call dismiss itself.
                grade = "";
                createTimeStart = "";
                createTimeEnd = "";
                mPresenter.getCommentList(true, "", grade, createTimeStart, createTimeEnd);
            }

            @Override
            public void onSubmitConfirm(String grades, String createTimeStarts, String createTimeEnds) {
                // Submit path: the dialog's values replace the filters before the reload, so later
                // load-more pages use the same filters.
                grade = grades;
                createTimeStart = createTimeStarts;
                createTimeEnd = createTimeEnds;
                mPresenter.getCommentList(true, "", grade, createTimeStart, createTimeEnd);
                // Dismissed after the request is sent; the result arrives later through update or
                // upDateError.
                commentManageDialog.dismiss();
            }
        });

        commentManageDialog.show();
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
    protected CommentManagePresenter createPresenter() {
        return new CommentManagePresenter(this);
    }

    @Override
    public void update(List<CommentBean> list) {
        // Only the first result builds the adapter. Later calls just notify it, so new rows must
        // land in the list it was built with.
        if (adp == null) {
            adp = new CommentManageAdapter(this, list);
            rv.setAdapter(adp);
        } else {
            adp.notifyDataSetChanged();
        }
        // An empty adapter hides the whole pull-to-refresh container and shows the no-data views.
        // Once it is hidden, the filter dialog is the only control here that reloads.
        if (adp.getData().size() == 0) {
            ptr.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            noDataImage.setImageResource(R.mipmap.ic_nore_comment);
            noDataText.setText("暂无评价");
        } else {
            noDataLayout.setVisibility(View.GONE);
            ptr.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshComplete() {
        ptr.onRefreshComplete();
    }

    /**
     * isRefresh is true when a refresh failed and false when load-more failed. It ends the
     * matching indicator. adp is null if the very first request failed.
     */
    @Override
    public void upDateError(boolean isRefresh) {
        if (isRefresh) {
            ptr.onRefreshComplete();
        } else {
            rv.onLoadMoreComplete();
        }
        // A failure with nothing loaded yet, where adp is still null, is treated like an empty
        // list: ptr is hidden and the no-data image and text are set.
        if (adp == null || adp.getData().size() == 0) {
            noDataImage.setVisibility(View.VISIBLE);
            noDataImage.setImageResource(R.mipmap.ic_nore_comment);
            ptr.setVisibility(View.GONE);
            noDataText.setText("暂无评价");
        } else {
            ptr.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadMoreComplete() {
        // Ends the load-more footer after a successful next-page request.
        rv.onLoadMoreComplete();
    }

    @Override
    public void hasLoadMore(boolean b) {
        // Tells the list whether reaching the end should fire loadMore again.
        rv.setHasLoadMore(b);
    }
}
