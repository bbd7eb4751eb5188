/*
 * Loads a company's reviews page by page, filtered by product, star class and a time range, for a
 * refresh/load-more list. The company id is read from AccountHelper on each call. Each successful
 * page is appended to a list kept across calls, and the whole list goes to the view. A failure
 * only reports upDateError with whether it was a refresh.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop.presenter;

import com.solvivo.chaoshihotel.api.HotelApi;
import com.solvivo.chaoshihotel.base.BasePresenter;
import com.solvivo.chaoshihotel.bean.CommentBean;
import com.solvivo.chaoshihotel.bean.CommonDataList;
import com.solvivo.chaoshihotel.comm.Constant;
import com.solvivo.chaoshihotel.http.ApiException;
import com.solvivo.chaoshihotel.http.PackagePostData;
import com.solvivo.chaoshihotel.http.RetrofitManager;
import com.solvivo.chaoshihotel.rx.ApiObserver;
import com.solvivo.chaoshihotel.rx.RxUtils;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract.CommentManageContract;
import com.solvivo.chaoshihotel.utils.AccountHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class CommentManagePresenter extends BasePresenter<CommentManageContract.View> implements CommentManageContract.Presenter {
    /**
     * Holds the reviews loaded since the last successful refresh. A failed refresh keeps the old
     * rows.
     */
    List<CommentBean> list = new ArrayList<>();
    private int pageIndex = 1;

    public CommentManagePresenter(CommentManageContract.View view) {
        super(view);
    }

    @Override
    public void getCommentList(boolean isRefresh, String productId, String starClass, String startTime, String endTime) {
        if (isRefresh) {
            // This changes only which page is requested; the list is cleared later, once the reply
            // arrives.
            pageIndex = 1;
        }

        RequestBody param = PackagePostData.queryCommentListOfWeb(pageIndex, Constant.PAGESIZE, AccountHelper.getUser().getCorpId(), productId, starClass, startTime, endTime);
        RetrofitManager.create(HotelApi.class)
                .queryCommentListOfWeb(param)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<CommonDataList<CommentBean>>(mView, true, true) {
                    @Override
                    public void onError(ApiException e) {
                        mView.upDateError(isRefresh);
                    }

                    @Override
                    public void onNext(CommonDataList<CommentBean> commentBean) {
                        if (isRefresh) {
                            list.clear();
                        }
                        list.addAll(commentBean.getDataList());
                        mView.update(list);
                        // A short page ends load-more. With a page size of 10, 10 rows leaves it
                        // on and 3 rows turns it off.
                        mView.hasLoadMore(commentBean.getDataList().size() == Constant.PAGESIZE);

                        // The first page ends both indicators even when it is empty.
                        if (pageIndex == 1) {
                            mView.refreshComplete();
                            mView.loadMoreComplete();
                        } else {
                            mView.loadMoreComplete();
                        }
                        // Advances only on success, so a failed load-more retries the same page
                        // next time.
                        pageIndex++;
                    }
                });
    }
}
