/*
 * Shows the current shop's details behind a pull-to-refresh layout, with no id passed in. Each
 * refresh, including the automatic first one, asks the presenter for shop info, and a
 * ShopFormInforEvent posted on the event bus triggers the same request. upDateShopInfo hands the
 * whole bean to the card view on every call but builds the picture tabs only once, keeping titles
 * and fragments in two index-aligned lists. refreshComplete ends the pull state.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;

import com.solvivo.chaoshihotel.MyApplication;
import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseActivity;
import com.solvivo.chaoshihotel.base.BaseFragment;
import com.solvivo.chaoshihotel.bean.ShopDetailsBean;
import com.solvivo.chaoshihotel.event.ShopFormInforEvent;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract.ShopDetailsContract;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.presenter.ShopDetailsPresenter;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.widget.ShopDetailsCardView;
import com.solvivo.chaoshihotel.ui.adapter.FragLazyAdp;
import com.solvivo.chaoshihotel.ui.frgament.ShopPictureFragment;
import com.solvivo.chaoshihotel.utils.SizeUtils;
import com.solvivo.chaoshihotel.widget.dialog.MProgressDialog;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.ScrollViewFinal;
import com.solvivo.chaoshihotel.widget.tab.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopDetailsAct extends BaseActivity<ShopDetailsPresenter> implements ShopDetailsContract.View {

    @BindView(R.id.scroll_view_final)
    ScrollViewFinal scrollView;
    @BindView(R.id.pull_refresh_ptr)
    PtrClassicFrameLayout ptr;
    @BindView(R.id.my_tabs)
    TabPageIndicator myTab;
    @BindView(R.id.my_vp)
    ViewPager myVp;
    @BindView(R.id.shop_detail_card_view)
    ShopDetailsCardView shopDetailCardView;

    /**
     * One picture page per category, index-aligned with titles.
     */
    List<BaseFragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_shop_details;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("店铺信息",R.color.white);
        ptr.setLastUpdateTimeRelateObject(this);
        // Horizontal swipes go to the ViewPager instead of starting a pull.
        ptr.disableWhenHorizontalMove(true);
        ptr.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.getShopInfo();
            }
        });
        // Runs the listener at once, so the first load needs no user pull.
        ptr.autoRefresh();
    }

    /**
     * Delivered on the main thread; it calls the presenter directly instead of autoRefresh, so the
     * pull header does not animate for this reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShopFormInforEvent(ShopFormInforEvent event) {
        mPresenter.getShopInfo();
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

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }


    @Override
    protected ShopDetailsPresenter createPresenter() {
        return new ShopDetailsPresenter(this);
    }

    @Override
    public void upDateShopInfo(ShopDetailsBean shopDetailsBean) {
        shopDetailCardView.setData(shopDetailsBean);
        // Runs only while titles is empty; an empty picture list keeps it empty, so the next
        // update tries again.
        if (titles.size() == 0) {
            for (int i = 0; i < shopDetailsBean.getPictureList().size(); i++) {
                titles.add(shopDetailsBean.getPictureList().get(i).getPictureTypeName());
                ArrayList<String> picture = new ArrayList<String>();
                picture.addAll(shopDetailsBean.getPictureList().get(i).getPictureUrlArray());
                fragments.add(ShopPictureFragment.getInstance(picture));
            }
            myVp.setPageMargin(SizeUtils.dp2px(this, 0));
            // A limit equal to the page count keeps every page alive, so tab switches do not
            // recreate fragments.
            myVp.setOffscreenPageLimit(titles.size());
            myVp.setAdapter(new FragLazyAdp(getSupportFragmentManager(), titles, fragments));
            myTab.setViewPager(myVp);
            setTabPagerIndicator();
        }

        scrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshComplete() {
        ptr.onRefreshComplete();
    }

    /**
     * Fixed colors and sp sizes converted to pixels with the application context; applied once,
     * after the tabs are attached.
     */
    private void setTabPagerIndicator() {
        myTab.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_NOEXPAND_SAME);
        myTab.setDividerPadding(SizeUtils.dp2px(MyApplication.getContext(), 0));
        myTab.setIndicatorColor(Color.parseColor("#0099E6"));
        myTab.setTextColorSelected(Color.parseColor("#222222"));
        myTab.setTextColor(Color.parseColor("#666666"));
        myTab.setTextSize(SizeUtils.sp2px(MyApplication.getContext(), 13), SizeUtils.sp2px(MyApplication.getContext(), 16));
        myTab.setSameLineLength(SizeUtils.sp2px(MyApplication.getContext(), 10));
    }

}
