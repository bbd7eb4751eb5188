/*
 * Runs the home tab: a header with the shortened company name, an unread-message badge, four order
 * counters, an external-order badge, and a pager with two child order lists. initViews builds the
 * tabs and pager, wires the refresh and click handlers, and asks the presenter for the message
 * count and today's data. The presenter answers through upDateMessage, upTodayData and
 * upDateError, and the last two end a running pull-to-refresh. EventBus subscribers re-request the
 * same data when message or external-order events are posted, so the badges stay current without a
 * manual refresh.
 */
package com.solvivo.chaoshihotel.ui.frgament;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solvivo.chaoshihotel.MyApplication;
import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseFragment;
import com.solvivo.chaoshihotel.bean.MessageNumberBean;
import com.solvivo.chaoshihotel.bean.TodayDataBean;
import com.solvivo.chaoshihotel.event.ExternalOrderCancelEvent;
import com.solvivo.chaoshihotel.event.ExternalOrderEvent;
import com.solvivo.chaoshihotel.event.MessageEvent;
import com.solvivo.chaoshihotel.event.RefreshHomeEvent;
import com.solvivo.chaoshihotel.event.TuiMessageEvent;
import com.solvivo.chaoshihotel.ui.adapter.FragLazyAdp;
import com.solvivo.chaoshihotel.ui.frgament.contract.HomeContract;
import com.solvivo.chaoshihotel.ui.frgament.presenter.HomePresenter;
import com.solvivo.chaoshihotel.utils.AccountHelper;
import com.solvivo.chaoshihotel.utils.SizeUtils;
import com.solvivo.chaoshihotel.utils.StringUtils;
import com.solvivo.chaoshihotel.widget.headerBehavior.HomeHeaderBehavior;
import com.solvivo.chaoshihotel.widget.tab.TabPageIndicator;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View, AppBarLayout.OnOffsetChangedListener {

    @BindView(R.id.headerview)
    AppBarLayout headerView;
    @BindView(R.id.home_title)
    TextView title;
    @BindView(R.id.home_message_number)
    TextView messageNumber;
    @BindView(R.id.home_message_layout)
    RelativeLayout messageLayout;
    @BindView(R.id.home_total_money)
    TextView totalMoney;
    @BindView(R.id.home_wait_order)
    TextView waitOrder;
    @BindView(R.id.home_today_order)
    TextView todayOrder;
    @BindView(R.id.home_all_order)
    TextView allOrder;
    @BindView(R.id.my_tabs)
    TabPageIndicator myTab;
    @BindView(R.id.view_pager)
    ViewPager vp;
    /**
     * Parallel lists: the title at index i labels the page at index i in the adapter. They are
     * instance fields, so they outlive the fragment's view, which is why the guard below fills
     * them only once.
     */
    List<BaseFragment>fragments=new ArrayList<>();
    List<String>titles=new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.home_out_order_number)
    TextView homeOutOrderNumber;
    @BindView(R.id.home_out_order_layout)
    RelativeLayout homeOutOrderLayout;

    public HomeFragment() {
    }

    public static HomeFragment getInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initView();

    }

    private void initView() {
        // Names of 10 or more characters keep their first 10 characters plus "...". A 12-character
        // name shows 10 characters and "...", and a name of exactly 10 characters also gets "..."
        // appended.
        if (AccountHelper.getUser().getCorpName().length()>=10){
            title.setText(StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpName()) ? "" : AccountHelper.getUser().getCorpName().substring(0,10)+"...");
        }else {
            title.setText(StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpName()) ? "" : AccountHelper.getUser().getCorpName());
        }
        // The lists are fields, so this guard makes sure the tabs and child pages are added only
        // once. Without it, a second initViews on the same instance would add duplicate titles and
        // fragments. A view made again (after the tab's view was dropped) still gets its pager set
        // up below.
        if (titles.size()==0) {
            titles.add(getResources().getString(R.string.lang_today_order));
            titles.add(getResources().getString(R.string.lang_all_order));
            fragments.add(TodayOrderFragment.getInstance());
            fragments.add(AllOrderFragment.getInstance());
        }
        vp.setPageMargin(SizeUtils.dp2px(getActivity(), 0));
        // The limit equals the tab count (2), so both child pages stay alive while swiping and are
        // not rebuilt each time.
        vp.setOffscreenPageLimit(titles.size());
        // The child fragment manager makes the two pages children of this fragment, so they follow
        // its lifecycle rather than the activity's.
        vp.setAdapter(new FragLazyAdp(getChildFragmentManager(), titles,fragments));
        myTab.setViewPager(vp);
        setTabPagerIndicator();
        headerView.addOnOffsetChangedListener(this);
        initAppbar();
        // The spinner keeps running until upTodayData or upDateError calls finishRefresh. The
        // message-count reply never stops it. RefreshHomeEvent lets any subscriber refresh along
        // with the header.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getMessageCount();
                mPresenter.getTodayData();
                EventBus.getDefault().post(new RefreshHomeEvent());
            }
        });
        // throttleFirst passes only the first tap in each one-second window, so a quick double tap
        // opens the message screen once. The subscription is disposed through bindAutoDispose.
        RxView.clicks(messageLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(aVoid -> {
                    mPresenter.toMessage();
                });
        RxView.clicks(homeOutOrderLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(aVoid -> {
                    mPresenter.toOutOrder();
                });
        // First load when the view is built. A pull-to-refresh or an event repeats the same two
        // requests later.
        mPresenter.getMessageCount();
        mPresenter.getTodayData();
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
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
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

    }
    /**
     * The header must be a direct child of a CoordinatorLayout whose behavior is a
     * HomeHeaderBehavior, or the cast or the setDragCallback call fails. Returning true from
     * canDrag lets a touch drag that starts on the header itself scroll the app bar.
     */
    public void initAppbar() {
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) headerView.getLayoutParams();
        HomeHeaderBehavior behavior = (HomeHeaderBehavior) lp.getBehavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return true;
            }
        });
    }
    /**
     * Tab colours and sizes are set in code after setViewPager. Sizes go through dp2px or sp2px so
     * they scale with screen density, and a 0 dp divider padding converts to 0 px.
     */
    private void setTabPagerIndicator() {
        myTab.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_NOEXPAND_SAME);
        myTab.setDividerPadding(SizeUtils.dp2px(MyApplication.getContext(), 0));
        myTab.setUnderlineColor(Color.parseColor("#F5F5F5"));
        myTab.setIndicatorColor(Color.parseColor("#0099E6"));
        myTab.setTextColorSelected(Color.parseColor("#222222"));
        myTab.setTextColor(Color.parseColor("#999999"));
        myTab.setTextSize(SizeUtils.sp2px(MyApplication.getContext(), 13),SizeUtils.sp2px(MyApplication.getContext(), 16));
        myTab.setSameLineLength(SizeUtils.sp2px(MyApplication.getContext(), 10));
    }
    /**
     * Badge rules: "0" hides the badge. Counts above 99 show "99+" in 8sp text, others 10sp. A
     * count that cannot be parsed hides the badge.
     */
    @Override
    public void upDateMessage(MessageNumberBean messageNumberBean) {
        if (messageNumberBean.getTotalCount().equals("0")) {
            messageNumber.setVisibility(View.GONE);
        } else {
            try{
                messageNumber.setVisibility(View.VISIBLE);
                // Example: "150" parses to 150, which is above 99, so the badge shows "99+". "99"
                // shows "99" at 10sp, and "abc" throws in parseInt and falls to the catch.
                if (Integer.parseInt(messageNumberBean.getTotalCount())>99){
                    messageNumber.setTextSize(8);
                    messageNumber.setText("99+");
                }else{
                    messageNumber.setTextSize(10);
                    messageNumber.setText(messageNumberBean.getTotalCount());
                }
            }catch (Exception e){
                messageNumber.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void upTodayData(TodayDataBean todayDataBean) {
        totalMoney.setText(todayDataBean.getNewOrderCount());
        waitOrder.setText(todayDataBean.getCheckInOrderCount());
        todayOrder.setText(todayDataBean.getCheckOutOrderCount());
        allOrder.setText(todayDataBean.getOrderCount());

        // Example: "" or "0" hides the badge and "98" shows "98". "99" and "120" both show "+99",
        // because only values below 99 are shown as they are. Any exception leaves the badge as it
        // was, and the catch lets finishRefresh below still run.
        try{
            if (todayDataBean.getExternalOrderCount().equals("")){
                homeOutOrderNumber.setVisibility(View.GONE);
            }else {
                if (todayDataBean.getExternalOrderCount().equals("0")){
                    homeOutOrderNumber.setVisibility(View.GONE);
                }else{
                    if(Integer.parseInt(todayDataBean.getExternalOrderCount())<99){
                        homeOutOrderNumber.setText(todayDataBean.getExternalOrderCount());
                    }else{
                        homeOutOrderNumber.setText("+99");
                    }
                    homeOutOrderNumber.setVisibility(View.VISIBLE);
                }
            }

        }catch (Exception e){
        }
        // Ends a running pull-to-refresh. Because the event handlers also call getTodayData, this
        // line is reached even when no refresh is active.
        refreshLayout.finishRefresh(true);
    }

    @Override
    public void upDateError() {
        // The flag is true on the error path too, so a failed request still stops the spinner
        // instead of leaving it running.
        refreshLayout.finishRefresh(true);
    }

    /**
     * MAIN delivers on the UI thread, so the presenter call and the badge update it leads to start
     * there. This event and TuiMessageEvent both just refetch the message count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        mPresenter.getMessageCount();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTuiMessageEvent(TuiMessageEvent event) {
        mPresenter.getMessageCount();
    }
    /**
     * A new or cancelled external order changes today's counts, so both handlers refetch today's
     * data. That updates the counters and the external-order badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExternalOrderEvent(ExternalOrderEvent event) {
        mPresenter.getTodayData();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelOrderEvent(ExternalOrderCancelEvent event) {
        mPresenter.getTodayData();
    }

    public void setScrollTop() {
    }
}
