/*
 * Shows the passwords of one guest room as a pull-to-refresh, load-more list and lets the user
 * delete them or open the add screen. The room comes from the Serializable "data" extra, and its
 * guest room id is passed to every RoomPwdPresenter.getList call: true from pull-to-refresh and
 * reloads, false from load-more. The presenter answers through the RoomPwdContract.View callbacks
 * here (update, refreshComplete, loadMoreComplete, hasLoadMore, upDateError), which switch between
 * the list and the empty-state layout. Deletion is driven by a RoomPwdDeleteEvent that opens a
 * confirm dialog, calls deletePwd and then lands in setDeleteFail or setDeleteSuccess. A
 * RoomPwdEvent forces a fresh first-page reload.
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
import com.solvivo.chaoshihotel.bean.RoomManageBean;
import com.solvivo.chaoshihotel.bean.RoomPwdBean;
import com.solvivo.chaoshihotel.event.RoomPwdDeleteEvent;
import com.solvivo.chaoshihotel.event.RoomPwdEvent;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract.RoomPwdContract;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.presenter.RoomPwdPresenter;
import com.solvivo.chaoshihotel.ui.adapter.RoomPwdAdapter;
import com.solvivo.chaoshihotel.utils.StringUtils;
import com.solvivo.chaoshihotel.utils.ToastUtils;
import com.solvivo.chaoshihotel.widget.dialog.CommonDialog;
import com.solvivo.chaoshihotel.widget.dialog.MProgressDialog;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.OnLoadMoreListener;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.RecyclerViewFinal;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomPwdAct extends BaseActivity<RoomPwdPresenter> implements RoomPwdContract.View{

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
     * Created lazily on the first update call and reused after that.
     */
    RoomPwdAdapter adp;

    /**
     * Every list request reads its guest room id from this bean, and initViews finishes the screen
     * when the id is missing.
     */
    RoomManageBean roomManageBean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_room_pwd;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("密码管理",R.color.white);

        roomManageBean = (RoomManageBean) getIntent().getSerializableExtra("data");
        // The return after finish keeps the listeners below from being wired to a bean with no
        // guest room id.
        if (roomManageBean==null||StringUtils.isEmptyOrNull(roomManageBean.getGuestRoomId())){
            ToastUtils.showShort("数据错误，请刷新数据");
            finish();
            return;
        }

        needsx.setText("添加");

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setItemAnimator(new DefaultItemAnimator());

        ptr.setLastUpdateTimeRelateObject(this);
        ptr.disableWhenHorizontalMove(true);

        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                mPresenter.getList(false,roomManageBean.getGuestRoomId());
            }
        });

        ptr.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.getList(true,roomManageBean.getGuestRoomId());
            }
        });


        // throttleFirst drops further taps within one second, so a double tap opens the add screen
        // only once.
        RxView.clicks(needsx).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose())
                .subscribe(n ->{
                    startAct(RoomPwdAddAct.class,roomManageBean);
                });

        // Triggers the refresh listener above, so the first page is loaded through getList(true,
        // ...).
        ptr.autoRefresh(true);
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
        return true;
    }

    @Override
    protected RoomPwdPresenter createPresenter() {
        return new RoomPwdPresenter(this);
    }

    @Override
    public void update(List<RoomPwdBean> list) {
        if (adp == null){
            adp = new RoomPwdAdapter(this,list);
            rv.setAdapter(adp);
        }else{
            adp.notifyDataSetChanged();
        }

        // An empty result hides the pull-to-refresh frame and shows the no-data layout instead.
        if (adp.getData().size()==0){
            ptr.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            noDataImage.setImageResource(R.mipmap.ic_no_room);
            noDataText.setText("暂无数据");
        }else{
            noDataLayout.setVisibility(View.GONE);
            ptr.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshComplete() {
        ptr.onRefreshComplete();
    }

    @Override
    public void setDeleteFail(String type, String msg) {
        CommonDialog dialog = new CommonDialog(this);
        dialog.RoomLockFail("无法删除", msg);
        dialog.show();
    }

    @Override
    public void setDeleteSuccess(int position) {
        // The position comes from the delete event. With 3 rows and position 1, that row is
        // removed locally and update redraws 2 rows. Position 3, or no adapter yet, falls through
        // to a full reload.
        if (adp!=null && position < adp.getData().size()){
            adp.getData().remove(position);
            update(adp.getData());
        }else{
            mPresenter.getList(true,roomManageBean.getGuestRoomId());
        }
    }

    @Override
    public void upDateError(boolean isRefresh) {
        // Only the spinner matching the failed request is stopped: refresh for isRefresh true,
        // load-more otherwise.
        if (isRefresh){
            ptr.onRefreshComplete();
        }else {
            rv.onLoadMoreComplete();
        }

        // On failure, rows that were already loaded stay visible; the empty state appears only
        // when nothing has been loaded.
        if (adp == null || adp.getData().size()==0){
            noDataLayout.setVisibility(View.VISIBLE);
            ptr.setVisibility(View.GONE);
            noDataImage.setImageResource(R.mipmap.ic_no_room);
            noDataText.setText("暂无数据");
        }else{
            ptr.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadMoreComplete() {
        rv.onLoadMoreComplete();
    }

    @Override
    public void hasLoadMore(boolean b) {
        rv.setHasLoadMore(b);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomPwdDeleteEvent(RoomPwdDeleteEvent event){
        // The delete waits for the user's confirmation, and the dialog is dismissed only after
        // deletePwd has been requested.
        if (event==null)return;
        final CommonDialog dialog = new CommonDialog(this);
        dialog.RoomLock("删除", "您确定要删除该条授权密码吗？", () -> {
            mPresenter.deletePwd(event.getPosition(),event.getRelationId());
            dialog.dismiss();
        });
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomPwdEvent(RoomPwdEvent event){
        if (event==null)return;
        // Reloads from the first page for the same room.
        mPresenter.getList(true,roomManageBean.getGuestRoomId());
    }

}
