/*
 * Lists a room's lock passwords page by page and deletes single entries by relation id. getList
 * keeps every row since the last refresh in one list and clears it when a refresh reply arrives.
 * pageIndex advances only after a successful page. deletePwd reports the outcome by position so
 * the view can drop the row itself; a delete does not change the presenter's list.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop.presenter;

import com.solvivo.chaoshihotel.api.HotelApi;
import com.solvivo.chaoshihotel.base.BasePresenter;
import com.solvivo.chaoshihotel.bean.CommonDataList;
import com.solvivo.chaoshihotel.bean.RoomPwdBean;
import com.solvivo.chaoshihotel.comm.Constant;
import com.solvivo.chaoshihotel.http.ApiException;
import com.solvivo.chaoshihotel.http.PackagePostData;
import com.solvivo.chaoshihotel.http.RetrofitManager;
import com.solvivo.chaoshihotel.rx.ApiObserver;
import com.solvivo.chaoshihotel.rx.RxUtils;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract.RoomPwdContract;
import com.solvivo.chaoshihotel.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class RoomPwdPresenter extends BasePresenter<RoomPwdContract.View> implements RoomPwdContract.Presenter {

    /**
     * Shared by every getList reply and passed to update as the same instance each time.
     */
    List<RoomPwdBean> list = new ArrayList<>();
    private int pageIndex = 1;


    public RoomPwdPresenter(RoomPwdContract.View view) {
        super(view);
    }


    @Override
    public void getList(boolean isRefresh, String id) {

        // Only the counter resets here. The old rows stay until the refresh reply clears them, so
        // a failed refresh leaves them in place.
        if (isRefresh) {
            pageIndex = 1;
        }

        RequestBody requestBody = PackagePostData.queryRoomPasswordPhoneRelation(pageIndex, Constant.PAGESIZE, id);

        RetrofitManager.create(HotelApi.class)
                .queryRoomPasswordPhoneRelation(requestBody)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<CommonDataList<RoomPwdBean>>(mView, true, true) {
                    @Override
                    public void onNext(CommonDataList<RoomPwdBean> commonDataList) {

                        if (isRefresh) {
                            list.clear();
                        }

                        list.addAll(commonDataList.getDataList());
                        mView.update(list);

                        // A reply shorter than PAGESIZE means the last page was reached, so
                        // load-more is turned off.
                        mView.hasLoadMore(commonDataList.getDataList().size() == Constant.PAGESIZE);
                        // After a refresh pageIndex is still 1 at this point, so both indicators
                        // stop.
                        if (pageIndex == 1) {
                            mView.refreshComplete();
                            mView.loadMoreComplete();
                        } else {
                            mView.loadMoreComplete();
                        }

                        // pageIndex advances only on success, so a failed load-more asks for the
                        // same page again.
                        pageIndex++;

                    }

                    @Override
                    public void onError(ApiException e) {
                        mView.upDateError(isRefresh);
                    }
                });
    }


    @Override
    public void deletePwd(final int position, String relationId) {
        // An empty relation id stops the call with a toast asking the user to go back and refresh;
        // no request is sent.
        if (StringUtils.isEmptyOrNull(relationId)) {
            mView.toast("页面错误，请返回重新刷新");
            return;
        }

        RequestBody requestBody = PackagePostData.deletePassWordByRelationId(relationId);

        RetrofitManager.create(HotelApi.class)
                .deletePassWordByRelationId(requestBody)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<Object>(mView, false, true) {
                    @Override
                    public void onNext(Object o) {
                        mView.toast("删除成功");
                        // position is the index the caller passed in and comes back unchanged; the
                        // presenter's own list is not touched.
                        mView.setDeleteSuccess(position);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The view receives the code "1" together with the exception's message.
                        mView.setDeleteFail("1", e.getMessage());
                    }
                });
    }
}
