/*
 * Pages through the order messages. Each getMessageList call asks for page pageIndex of
 * Constant.PAGESIZE items. onNext appends that page to list, hands the whole list to the view and
 * advances pageIndex. A refresh resets pageIndex to 1 but clears the list only when the new first
 * page arrives, so old items stay on screen until then.
 */
package com.solvivo.chaoshihotel.ui.activity.message.presenter;

import com.solvivo.chaoshihotel.api.HotelApi;
import com.solvivo.chaoshihotel.base.BasePresenter;
import com.solvivo.chaoshihotel.bean.CommonDataList;
import com.solvivo.chaoshihotel.bean.MessageBean;
import com.solvivo.chaoshihotel.comm.Constant;
import com.solvivo.chaoshihotel.http.ApiException;
import com.solvivo.chaoshihotel.http.PackagePostData;
import com.solvivo.chaoshihotel.http.RetrofitManager;
import com.solvivo.chaoshihotel.rx.ApiObserver;
import com.solvivo.chaoshihotel.rx.RxUtils;
import com.solvivo.chaoshihotel.ui.activity.message.contract.MessageContract;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * Presenter for the paged message list. Loaded messages accumulate in one list, which the view's
 * adapter keeps.
 */
public class MessagePresenter extends BasePresenter<MessageContract.View> implements MessageContract.Presenter {
    /**
     * Every page loaded since the last refresh, in arrival order; the view is handed this same
     * list object on each update.
     */
    List<MessageBean> list = new ArrayList<>();
    private int pageIndex = 1;

    public MessagePresenter(MessageContract.View view) {
        super(view);
    }

    @Override
    public void getMessageList(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        }

        RequestBody param = PackagePostData.queryOrderMessageListForApp(pageIndex, Constant.PAGESIZE);
        RetrofitManager.create(HotelApi.class)
                .queryOrderMessageListForApp(param)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<CommonDataList<MessageBean>>(mView, true, true) {
                    @Override
                    public void onError(ApiException e) {
                        // pageIndex is not advanced on error, so the next load asks for the same
                        // page again.
                        mView.upDateError(isRefresh);
                    }

                    @Override
                    public void onNext(CommonDataList<MessageBean> result) {
                        if (isRefresh) {
                            list.clear();
                        }
                        list.addAll(result.getDataList());
                        mView.update(list);
                        // A full page means more may follow: with a page size of 10, a page of 10
                        // items keeps load-more on and a page of 7 turns it off.
                        mView.hasLoadMore(result.getDataList().size() == Constant.PAGESIZE);
                        // pageIndex is 1 here only for the first page, so both indicators are
                        // stopped; later pages stop only load-more.
                        if (pageIndex == 1) {
                            mView.refreshComplete();
                            mView.loadMoreComplete();
                        } else {
                            mView.loadMoreComplete();
                        }
                        pageIndex++;
                    }
                });
    }
}
