/*
 * Shows a paged, pull-to-refresh list of messages and passes refresh and load-more gestures to
 * MessagePresenter with a true or false flag. The presenter answers through the contract
 * callbacks: update hands over the list, refreshComplete, loadMoreComplete and upDateError stop
 * the matching indicator, and hasLoadMore turns further paging on or off. The adapter is built
 * from the first list passed to update; later calls ignore their argument and only notify the
 * adapter, so new data appears only if it is placed in the list the adapter already holds. An
 * event bus subscriber on the main thread marks the message at a given position with status "3".
 */
package com.solvivo.chaoshihotel.ui.activity.message;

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
import com.solvivo.chaoshihotel.bean.MessageBean;
import com.solvivo.chaoshihotel.event.MessageEvent;
import com.solvivo.chaoshihotel.ui.activity.message.contract.MessageContract;
import com.solvivo.chaoshihotel.ui.activity.message.presenter.MessagePresenter;
import com.solvivo.chaoshihotel.ui.adapter.MessageAdapter;
import com.solvivo.chaoshihotel.utils.StringUtils;
import com.solvivo.chaoshihotel.widget.dialog.MProgressDialog;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.OnLoadMoreListener;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.RecyclerViewFinal;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageAct extends BaseActivity<MessagePresenter> implements MessageContract.View {
    @BindView(R.id.pull_refresh_rv)
    RecyclerViewFinal rv;
    @BindView(R.id.pull_refresh_ptr)
    PtrClassicFrameLayout ptr;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;

    MessageAdapter adp;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_message;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("消息中心",R.color.white);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setItemAnimator(new DefaultItemAnimator());
        ptr.setLastUpdateTimeRelateObject(this);
        ptr.disableWhenHorizontalMove(true);
        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // false marks a load-more request; upDateError gets the same flag back so it stops
                // the matching indicator.
                mPresenter.getMessageList(false);
            }
        });
        ptr.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // true marks a refresh of the list from its start.
                mPresenter.getMessageList(true);
            }
        });
        // Starting a refresh here runs the same onRefreshBegin path as a manual pull, so the first
        // page loads when the screen opens.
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
        // Must stay true for onMessageEvent to receive MessageEvent posts.
        return true;
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    public void update(List<MessageBean> list) {
        if(adp==null){
            adp=new MessageAdapter(this,list);
            rv.setAdapter(adp);
        }else{
            adp.notifyDataSetChanged();
        }

        // Emptiness is judged from the adapter's data: an empty list hides the whole
        // pull-to-refresh frame and shows the no-data layout in its place, and any non-empty list
        // restores the frame.
        if(adp.getData().size()==0){
            ptr.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            noDataImage.setImageResource(R.mipmap.ic_message_no_data);
            noDataText.setText("暂无消息");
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
    public void loadMoreComplete() {
        rv.onLoadMoreComplete();
    }

    @Override
    public void hasLoadMore(boolean hasMore) {
        rv.setHasLoadMore(hasMore);
    }

    @Override
    public void upDateError(boolean isRefresh) {
        // Only the indicator of the request that failed is stopped; the list and the no-data state
        // stay as they were.
        if(isRefresh){
            ptr.onRefreshComplete();
        }else {
            rv.onLoadMoreComplete();
        }
    }

    //接收事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if(event==null){
            return;
        }
        // Events without a message id are ignored even when their position is valid.
        if(StringUtils.isEmptyOrNull(event.getMessageId())){
            return;
        }
        // The position must fall inside the current data: with 5 items, position 4 is marked and
        // position 5 is ignored.
        if(adp.getData().size()>event.getPosition()){
            adp.getData().get(event.getPosition()).setMessageStatus("3");
            adp.notifyDataSetChanged();
        }
    }
}
