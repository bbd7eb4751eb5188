/*
 * Shows one room type's details behind a pull-to-refresh layout. The room id comes from the
 * launching intent's "dataString" extra, and each refresh asks the presenter for that room.
 * upDateShopInfo and refreshComplete are the view callbacks that apply the result and end the
 * refresh state. Text fields are rewritten on every update, but the tag list and picture tabs are
 * built only on the first update that carries them; the tab titles and fragments live in two
 * parallel lists.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;

import com.solvivo.chaoshihotel.MyApplication;
import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseActivity;
import com.solvivo.chaoshihotel.base.BaseFragment;
import com.solvivo.chaoshihotel.bean.RoomProductDetailsBean;
import com.solvivo.chaoshihotel.comm.Constant;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract.RoomTypeDetailsContract;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.presenter.RoomTypeDetailsPresenter;
import com.solvivo.chaoshihotel.ui.adapter.FragLazyAdp;
import com.solvivo.chaoshihotel.ui.frgament.ShopPictureFragment;
import com.solvivo.chaoshihotel.utils.SizeUtils;
import com.solvivo.chaoshihotel.utils.StringUtils;
import com.solvivo.chaoshihotel.widget.dialog.MProgressDialog;
import com.solvivo.chaoshihotel.widget.flowlayout.FlowLayout;
import com.solvivo.chaoshihotel.widget.flowlayout.TagAdapter;
import com.solvivo.chaoshihotel.widget.flowlayout.TagFlowLayout;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.ScrollViewFinal;
import com.solvivo.chaoshihotel.widget.tab.TabPageIndicator;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RoomTypeDetailsAct extends BaseActivity<RoomTypeDetailsPresenter> implements RoomTypeDetailsContract.View {
    @BindView(R.id.scroll_view_final)
    ScrollViewFinal scrollView;
    @BindView(R.id.pull_refresh_ptr)
    PtrClassicFrameLayout ptr;
    @BindView(R.id.my_tabs)
    TabPageIndicator myTab;
    @BindView(R.id.my_vp)
    ViewPager myVp;
    @BindView(R.id.room_type_detail_name)
    TextView detailName;
    @BindView(R.id.room_type_detail_type)
    TextView detailType;
    @BindView(R.id.room_type_detail_label)
    TagFlowLayout detailLabel;
    @BindView(R.id.room_type_detail_deposit)
    TextView detailDeposit;
    @BindView(R.id.room_type_detail_video_url)
    TextView detailVideoUrl;
    @BindView(R.id.room_type_detail_service_info)
    TextView detailServiceInfo;
    @BindView(R.id.room_type_detail_book_info)
    TextView detailBookInfo;
    @BindView(R.id.room_type_detail_refund_info)
    TextView detailRefundInfo;

    /**
     * Room id read once in initViews; every refresh requests this same id.
     */
    private String id;
    /**
     * One picture page per picture category, kept index-aligned with titles so the adapter pairs
     * fragment i with tab title i.
     */
    List<BaseFragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_room_type_details;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("房型详情",R.color.white);
        // A null or empty id ends the screen before the refresh listener is wired, so no request
        // is made without an id.
        id = getIntent().getStringExtra("dataString");
        if (StringUtils.isEmptyOrNull(id)) {
            toast("数据错误");
            finishAct();
            return;
        }
        // Ties the pull header's last-update time to this activity instance.
        ptr.setLastUpdateTimeRelateObject(this);
        // Lets horizontal swipes on the picture ViewPager reach it instead of starting a pull.
        ptr.disableWhenHorizontalMove(true);
        ptr.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.getRoomInfo(id);
            }
        });
        // Runs the refresh listener immediately, so the first getRoomInfo call happens without a
        // user pull.
        ptr.autoRefresh();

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
        return false;
    }


    @Override
    protected RoomTypeDetailsPresenter createPresenter() {
        return new RoomTypeDetailsPresenter(this);
    }

    /**
     * Runs on each loaded result; plain text is overwritten every time, while tags and picture
     * tabs keep what the first load built.
     */
    @Override
    public void upDateShopInfo(RoomProductDetailsBean bean) {
        detailName.setText(bean.getName());
        // Builds one summary line, e.g. 30, 1, 1, 1, 1, 2 beds and 2 people gives "30平  1室1厅1厨1卫2床
        // 宜住2人".
        detailType.setText(bean.getSquareMeters() + "平  "
                + bean.getRoom() + "室"
                + bean.getLivingRoom() + "厅"
                + bean.getKitchenRoom() + "厨"
                + bean.getToilet() + "卫"
                + bean.getBed() + "床"
                + "  宜住" + bean.getPeople() + "人");
        if (!StringUtils.isEmptyOrNull(bean.getLabel())) {
            // Tags are set only when there is no adapter or its data is empty, so a refresh does
            // not rebuild them even if the label text changed.
            if (detailLabel.getAdapter() == null || detailLabel.getAdapter().getData() == null || detailLabel.getAdapter().getData().size() == 0) {
                // Each comma-separated label becomes one tag, e.g. "WiFi,Parking" shows two tags.
                String[] split = bean.getLabel().split(",");
                detailLabel.setAdapter(new TagAdapter<String>(Arrays.asList(split)) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) LayoutInflater.from(RoomTypeDetailsAct.this)
                                .inflate(R.layout.tag_room_type,
                                        null);
                        tv.setText(s);
                        return tv;
                    }
                });
            }
        }
        detailDeposit.setText("¥" + bean.getDeposit());
        detailVideoUrl.setText(bean.getVrUrl());
        // Joins service class names, each followed by a space, e.g. Breakfast and Parking give
        // "Breakfast Parking ".
        String info = "";
        for (int i = 0; i < bean.getServicesClassList().size(); i++) {
            info += bean.getServicesClassList().get(i).getServicesClassName() + " ";
        }
        detailServiceInfo.setText(info);
        try {
            // The note is URL-decoded twice as UTF-8. Each '+' is swapped for
            // Constant.DECODER_PLUS first so the decoder does not turn it into a space, then
            // swapped back afterwards. If decoding throws, the view keeps its earlier text.
            detailBookInfo.setText(URLDecoder.decode(URLDecoder.decode(bean.getBookNote().
                    replace("+", Constant.DECODER_PLUS), "UTF-8"), "UTF-8").replace(Constant.DECODER_PLUS, "+"));
        } catch (Exception e) {

        }

        detailRefundInfo.setText(bean.getRuleContent());

        // Tabs are built only while titles is empty; an empty picture list leaves it empty, so the
        // next refresh tries again.
        if (titles.size() == 0) {
            for (int i = 0; i < bean.getPictureListApp().size(); i++) {
                titles.add(bean.getPictureListApp().get(i).getPictureTypeName());
                ArrayList<String> picture = new ArrayList<String>();
                picture.addAll(bean.getPictureListApp().get(i).getPictureUrlArray());
                fragments.add(ShopPictureFragment.getInstance(picture));
            }
            myVp.setPageMargin(SizeUtils.dp2px(this, 0));
            // A limit equal to the page count keeps every picture page alive, so switching tabs
            // does not recreate fragments.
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
     * Applies fixed colors and sp-based sizes converted to pixels with the application context;
     * called once, right after the tabs are attached to the pager.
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
