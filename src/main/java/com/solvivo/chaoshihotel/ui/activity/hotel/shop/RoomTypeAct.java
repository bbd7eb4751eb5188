/*
 * Lists the hotel's room types with pull-to-refresh and load-more paging, and opens a detail
 * screen when a row is tapped. Refreshes call getRoomTypeList(true) and page loads call it with
 * false. The presenter answers through update, refreshComplete, loadMoreComplete, hasLoadMore or
 * upDateError. The adapter is created on the first update, and the empty-state layout replaces the
 * list whenever the adapter holds no rows.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop;

import android.content.Intent;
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
import com.solvivo.chaoshihotel.bean.RoomProductBean;
import com.solvivo.chaoshihotel.event.BillEvent;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract.RoomTypeContract;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.presenter.RoomTypePresenter;
import com.solvivo.chaoshihotel.ui.adapter.RoomTypeAdapter;
import com.solvivo.chaoshihotel.widget.dialog.MProgressDialog;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.HeaderAndFooterRecyclerViewAdapter;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.OnLoadMoreListener;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.RecyclerViewFinal;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomTypeAct extends BaseActivity<RoomTypePresenter> implements RoomTypeContract.View{

	@BindView(R.id.pull_refresh_rv)
	RecyclerViewFinal rv;
	@BindView(R.id.pull_refresh_ptr)
	PtrClassicFrameLayout ptr;
	RoomTypeAdapter adp;

	@BindView(R.id.needsx)
	TextView needsx;
	@BindView(R.id.no_data_image)
	ImageView noDataImage;
	@BindView(R.id.no_data_text)
	TextView noDataText;
	@BindView(R.id.no_data_layout)
	LinearLayout noDataLayout;

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_bill;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		setToolBar("房型管理", R.color.white);
		rv.setLayoutManager(new LinearLayoutManager(this)); // 必设项
		rv.setItemAnimator(new DefaultItemAnimator());

		ptr.setLastUpdateTimeRelateObject(this);
		// Keeps horizontal drags from starting a pull-to-refresh.
		ptr.disableWhenHorizontalMove(true);

		rv.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void loadMore() {
				mPresenter.getRoomTypeList(false);
			}
		});

		ptr.setOnRefreshListener(new OnDefaultRefreshListener() {
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				mPresenter.getRoomTypeList(true);
			}
		});

		rv.setOnItemClickListener(new HeaderAndFooterRecyclerViewAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
				// position indexes the adapter's data list directly, and that row's product id is
				// handed to RoomTypeDetailsAct.
				startActString(RoomTypeDetailsAct.class,adp.getData().get(position).getProductId());
			}
		});

		// Fires the refresh listener, so the first page is fetched through the same
		// getRoomTypeList(true) path as a manual pull.
		ptr.autoRefresh(true);
	}

	@Override
	protected boolean isRegisterEventBus() {
		return true;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onBillEvent(BillEvent event) {

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	protected RoomTypePresenter createPresenter() {
		return new RoomTypePresenter(this);
	}

	@Override
	public void update(List<RoomProductBean> items) {
		// The first list received becomes the adapter's data. Later calls only redraw that same
		// data, so changes appear only if the adapter's list itself was changed before this call.
		if (adp == null){
			adp = new RoomTypeAdapter(this,items);
			rv.setAdapter(adp);
		}else {
			adp.notifyDataSetChanged();
		}

		// Visibility follows the adapter's row count, not the size of items.
		if (adp.getData().size() == 0){
			ptr.setVisibility(View.GONE);
			noDataLayout.setVisibility(View.VISIBLE);
			noDataImage.setImageResource(R.mipmap.ic_no_room);
			noDataText.setText("暂无房型");
		}else {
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
	public void hasLoadMore(boolean has) {
		rv.setHasLoadMore(has);
	}

	@Override
	public void upDateError(boolean isRefresh) {
		// Ends only the indicator for the failed request: the pull header for a refresh, the
		// footer for a page load.
		if (isRefresh) {
			ptr.onRefreshComplete();
		} else {
			rv.onLoadMoreComplete();
		}

		// adp is still null if no update has arrived yet, and that case is shown like an empty
		// list.
		if (adp==null || adp.getData().size() == 0){
			noDataLayout.setVisibility(View.VISIBLE);
			noDataImage.setImageResource(R.mipmap.ic_no_room);
			noDataText.setText("暂无房型");
			ptr.setVisibility(View.GONE);
		}else{
			ptr.setVisibility(View.VISIBLE);
			noDataLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void showLoading(int type) {
		// type is ignored, so every loading request shows the same modal progress dialog.
		MProgressDialog.showProgress(this);
	}

	@Override
	public void dismissLoading(int type) {
		MProgressDialog.dismissProgress();
	}

}
