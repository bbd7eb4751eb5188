/*
 * Shows the shop home screen: the signed-in account's company name, a pull-to-refresh container
 * and a set of text entries that each open another part of the shop. initViews runs once the
 * layout is inflated and passes straight to initView. initView fills the name, configures refresh
 * and subscribes each entry's clicks to one navigation method on the ShopPresenter built by
 * createPresenter. Click streams follow the fragment's lifecycle through bindAutoDispose.
 * Refreshing loads nothing here, because each refresh ends as soon as it begins.
 */
package com.solvivo.chaoshihotel.ui.frgament;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseFragment;
import com.solvivo.chaoshihotel.ui.frgament.contract.ShopContract;
import com.solvivo.chaoshihotel.ui.frgament.presenter.ShopPresenter;
import com.solvivo.chaoshihotel.utils.AccountHelper;
import com.solvivo.chaoshihotel.utils.StringUtils;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.ScrollViewFinal;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

public class ShopFragment extends BaseFragment<ShopPresenter> implements ShopContract.View {
    /**
     * Filled by ShopFragment_ViewBinding. These fields are null before binding and after unbind.
     */
    @BindView(R.id.scroll_view_final)
    ScrollViewFinal scrollView;
    @BindView(R.id.pull_refresh_ptr)
    PtrClassicFrameLayout ptr;
    @BindView(R.id.fragment_shop_name)
    TextView shopName;
    @BindView(R.id.fragment_shop_dish)
    TextView shopDish;
    @BindView(R.id.fragment_shop_table)
    TextView shopTable;
    @BindView(R.id.fragment_shop_hotel_package)
    TextView shopHotelPackage;
    @BindView(R.id.fragment_shop_info)
    TextView shopInfo;
    @BindView(R.id.fragment_shop_bill)
    TextView shopBill;
    @BindView(R.id.fragment_shop_check)
    TextView shopCheck;

    @BindView(R.id.fragment_shop_comment)
    TextView shopComment;
    @BindView(R.id.fragment_shop_arrears)
    TextView shopArrears;
    @BindView(R.id.fragment_shop_compensation)
    TextView shopCompensation;
    @BindView(R.id.fragment_shop_management)
    TextView shopManagement;

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initView();
    }

    /**
     * 初始化页面
     */
    private void initView() {
        // Company names of 10 or more characters show their first 10 characters followed by "...",
        // so a 12-character name becomes its first 10 plus "...". A 9-character name is shown
        // whole. An empty or null name shows an empty string.
        if (!StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpName()) && AccountHelper.getUser().getCorpName().length() >= 10) {
            shopName.setText(StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpName()) ? "" : AccountHelper.getUser().getCorpName().substring(0, 10) + "...");
        } else {
            shopName.setText(StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpName()) ? "" : AccountHelper.getUser().getCorpName());
        }
        // Ties the last-update time display to this fragment. Horizontal drags are ignored, so
        // sideways swipes do not start a refresh.
        ptr.setLastUpdateTimeRelateObject(this);
        ptr.disableWhenHorizontalMove(true);
        // The handler calls onRefreshComplete straight away, so the pull animation closes without
        // loading anything new.
        ptr.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                ptr.onRefreshComplete();
            }
        });

        // throttleFirst passes the first click and drops further clicks for one second, so a
        // double tap opens the target screen only once. bindAutoDispose disposes the subscription
        // with the fragment's lifecycle. Every entry below repeats the same pattern.
        RxView.clicks(shopDish)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(o -> mPresenter.toRoomStatus());
        RxView.clicks(shopTable)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(o -> mPresenter.toRoomType());
        RxView.clicks(shopHotelPackage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(o -> mPresenter.toRoomManage());
        RxView.clicks(shopInfo)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(o -> mPresenter.toShopInfo());
        RxView.clicks(shopBill)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(o -> mPresenter.toBill());
        RxView.clicks(shopCheck)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(o -> mPresenter.toQueryOrder());
        RxView.clicks(shopComment)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(o -> mPresenter.toComment());
        RxView.clicks(shopArrears)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(o -> mPresenter.toArrears());
        RxView.clicks(shopCompensation)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(o -> mPresenter.toCompensation());
        RxView.clicks(shopManagement)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(o -> mPresenter.toManagement());

        // Starts a refresh right after setup. The listener is already in place, so the handler
        // above closes it.
        ptr.autoRefresh(true);
    }

    /**
     * Takes no arguments and needs no Bundle, because all data shown comes from the stored
     * account.
     */
    public static ShopFragment getInstance() {
        return new ShopFragment();
    }

    @Override
    protected ShopPresenter createPresenter() {
        return new ShopPresenter(this);
    }

    /**
     * These lifecycle overrides only forward to the superclass.
     */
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
}
