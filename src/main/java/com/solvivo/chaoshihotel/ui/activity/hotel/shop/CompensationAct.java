/*
 * Shows a pull-to-refresh, paged list of compensation records under a header of three totals. The
 * list can be filtered by an order-number search box and by a date range chosen in
 * CompensationDialog. Every trigger calls the presenter's getSateManage with the three filter
 * fields: pull to refresh, scrolling to the end, each text change and the dialog's buttons. It
 * passes true for a first-page reload and false for the next page. The presenter answers through
 * the CompensationContract.View callbacks, which fill the adapter and header, stop the refresh or
 * load-more indicator and show an empty-state footer. initViews wires every listener and starts
 * the first refresh, so nothing loads before it runs.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseActivity;
import com.solvivo.chaoshihotel.bean.CompensationBean;
import com.solvivo.chaoshihotel.bean.CompensationChildBean;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract.CompensationContract;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.presenter.CompensationPresenter;
import com.solvivo.chaoshihotel.ui.adapter.CompensationAdapter;
import com.solvivo.chaoshihotel.utils.EmojiFilter;
import com.solvivo.chaoshihotel.utils.KeyboardUtils;
import com.solvivo.chaoshihotel.widget.CleanEditText;
import com.solvivo.chaoshihotel.widget.dialog.CompensationDialog;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.OnLoadMoreListener;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.RecyclerViewFinal;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CompensationAct extends BaseActivity<CompensationPresenter> implements CompensationContract.View {

    @BindView(R.id.pull_refresh_rv)
    RecyclerViewFinal rv;
    @BindView(R.id.pull_refresh_ptr)
    PtrClassicFrameLayout ptr;
    @BindView(R.id.home_all_order_search)
    CleanEditText search;
    @BindView(R.id.home_all_order_search_filter)
    ImageView searchFilter;
    /**
     * Inflated once in initViews; it holds the three total labels and is attached to the adapter
     * only when the adapter is first created in update.
     */
    View headerView;
    CompensationDialog compensationDialog;
    private LinearLayout noDataLayout;
    private TextView noDataText;
    private ImageView noDataImage;
    /**
     * Holds the empty-state image and text; it is appended to the list when a load ends with no
     * rows.
     */
    private View footerView;
    /**
     * Stays null until the first update, which is why upDateError checks for null before reading
     * the adapter's data.
     */
    CompensationAdapter adp;
    TextView surplusMoney;
    TextView repaymentMoney;
    TextView arrearsMoney;
    /**
     * Filter state shared by all requests: these three strings go with every refresh and
     * load-more, so a page loaded by scrolling uses the same filters as the refresh before it.
     */
    private String compensateStartTime = "";
    private String compensateEndTime = "";
    private String orderNo = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_compensation;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("赔付管理", R.color.white);
        // Inflated with a null parent because they are attached later: the header by the adapter,
        // the footer by the list itself.
        headerView = LinearLayout.inflate(this, R.layout.header_compensation, null);
        footerView = LinearLayout.inflate(this, R.layout.footer_view, null);
        noDataLayout = footerView.findViewById(R.id.no_data_layout);
        noDataImage = footerView.findViewById(R.id.no_data_image);
        noDataText = footerView.findViewById(R.id.no_data_text);
        surplusMoney = headerView.findViewById(R.id.header_arrears_surplus);
        repaymentMoney = headerView.findViewById(R.id.header_arrears_repayment);
        arrearsMoney = headerView.findViewById(R.id.header_arrears_arrears);
        // Created here and reused for every filter tap; showDialog builds a new one only if this
        // reference is null.
        compensationDialog = new CompensationDialog(this, getSupportFragmentManager());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setItemAnimator(new DefaultItemAnimator());
        ptr.setLastUpdateTimeRelateObject(this);
        ptr.disableWhenHorizontalMove(true);
        // Reaching the end of the list asks for the next page with the current filters; false
        // tells the presenter this is not a first-page reload.
        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                mPresenter.getSateManage(false, compensateStartTime, compensateEndTime, orderNo);
            }
        });
        ptr.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.getSateManage(true, compensateStartTime, compensateEndTime, orderNo);
            }
        });
        // throttleFirst lets the first tap through and drops further taps within one second, so a
        // double tap opens the dialog only once.
        RxView.clicks(searchFilter).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose()).subscribe(o ->
                showDialog()
        );

        // Input passes the emoji filter and is capped at 22 characters before it reaches the
        // watcher below.
        search.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(22)});
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                orderNo = search.getText().toString();
                mPresenter.getSateManage(true, compensateStartTime, compensateEndTime, orderNo);
            }
        });
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The search key only hides the keyboard and consumes the event; the request has
                // already gone out from the text watcher.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        KeyboardUtils.hideSoftInput(search);
                        return true;
                    default:
                        return false;
                }
            }
        });
        // Shows the refresh header and fires onRefreshBegin, which makes the screen's first
        // request.
        ptr.autoRefresh(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void showLoading(int type) {

    }

    @Override
    public void dismissLoading(int type) {

    }


    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected CompensationPresenter createPresenter() {
        return new CompensationPresenter(this);
    }

    @Override
    public void refreshComplete() {
        ptr.onRefreshComplete();
    }

    @Override
    public void upDateError(boolean isRefresh) {
        if (isRefresh) {
            ptr.onRefreshComplete();
        } else {
            rv.onLoadMoreComplete();
        }
        // With no adapter yet or an empty list, the empty-state footer is shown; otherwise the
        // rows already loaded stay visible and the footer is hidden.
        if (adp == null || adp.getData().size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            noDataImage.setImageResource(R.mipmap.ic_no_table);
            noDataText.setText("暂无赔付");
            rv.addFooterView(footerView);
        } else {
            noDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void update(CompensationBean bean, List<CompensationChildBean> list) {
        if (adp == null) {
            adp = new CompensationAdapter(this, list);
            rv.setAdapter(adp);
            adp.addHeaderView(headerView);
        } else {
            adp.notifyDataSetChanged();
        }
        // The header labels are refilled from the bean on every update, even when the list is
        // empty. surplusMoney takes getCompensateTotalCorp, repaymentMoney takes
        // getCompensateTotalMoney, and arrearsMoney takes getCompensateTotalOrder.
        surplusMoney.setText(bean.getCompensateTotalCorp());
        repaymentMoney.setText(bean.getCompensateTotalMoney());
        arrearsMoney.setText(bean.getCompensateTotalOrder());
        if (adp.getData().size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            noDataImage.setImageResource(R.mipmap.ic_no_table);
            noDataText.setText("暂无赔付");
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
    public void hasLoadMore(boolean hasMore) {
        rv.setHasLoadMore(hasMore);
    }

    /**
     * The confirm listener is set again on each open, so its callbacks always write into this
     * activity's filter fields.
     */
    private void showDialog() {
        if (compensationDialog == null) {
            compensationDialog = new CompensationDialog(this, getSupportFragmentManager());
        }
        compensationDialog.setDialog(new CompensationDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(Integer typeId) {
                compensateStartTime = "";
                compensateEndTime = "";
                orderNo = "";
                mPresenter.getSateManage(true, compensateStartTime, compensateEndTime, orderNo);
            }

            @Override
            public void onSubmitConfirm(String startTime, String endTime) {
                compensateStartTime = startTime;
                compensateEndTime = endTime;
                orderNo = search.getText().toString();
                mPresenter.getSateManage(true, compensateStartTime, compensateEndTime, orderNo);
                compensationDialog.dismiss();
            }
        });
        compensationDialog.show();
    }
}
