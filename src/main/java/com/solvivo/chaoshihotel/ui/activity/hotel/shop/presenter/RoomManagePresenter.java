/*
 * Backs the room management list and its per-room actions. getPackageList pages through rooms that
 * match the keyword, time, device type, bind status and product filters, and accumulates the
 * results in list. The publish toggle patches a single row in place. Unbinding a lock and deleting
 * a room validate their ids first. On success they ask the view to refresh, and on failure they
 * call setLockFail with a code naming the action.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop.presenter;

import com.solvivo.chaoshihotel.api.HotelApi;
import com.solvivo.chaoshihotel.base.BasePresenter;
import com.solvivo.chaoshihotel.bean.CommonDataList;
import com.solvivo.chaoshihotel.bean.LockBean;
import com.solvivo.chaoshihotel.bean.RoomManageBean;
import com.solvivo.chaoshihotel.comm.Constant;
import com.solvivo.chaoshihotel.http.ApiException;
import com.solvivo.chaoshihotel.http.PackagePostData;
import com.solvivo.chaoshihotel.http.RetrofitManager;
import com.solvivo.chaoshihotel.rx.ApiObserver;
import com.solvivo.chaoshihotel.rx.RxUtils;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract.RoomManageContract;
import com.solvivo.chaoshihotel.utils.StringUtils;

import java.util.ArrayList;

import okhttp3.RequestBody;

public class RoomManagePresenter extends BasePresenter<RoomManageContract.View> implements RoomManageContract.Presenter {

    public RoomManagePresenter(RoomManageContract.View view){
        super(view);
    }

    /**
     * Rows from all loaded pages; cleared only when a refresh response arrives.
     */
    ArrayList<RoomManageBean> list = new ArrayList<RoomManageBean>();
    private int pageIndex = 1;

    /**
     * 获取房间列表
     */
    @Override
    public void getPackageList(boolean isRefresh,String keyWord,String orderTimeStart,String orderTimeEnd,
                               String deviceType,String bindStatus,String productId) {
        if(isRefresh){
            pageIndex = 1;
        }
        // Every filter is sent on each page request, so a caller that changes filters must pass
        // isRefresh=true or the new page is appended under the old results.
        RequestBody param = PackagePostData.
                queryGuestRoomListForApp(pageIndex,Constant.PAGESIZE,keyWord,orderTimeStart,orderTimeEnd,
                        deviceType,bindStatus,productId);

        RetrofitManager.create(HotelApi.class)
                .queryGuestRoomListForApp(param)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<CommonDataList<RoomManageBean>>(mView,true,false) {
                    @Override
                    public void onNext(CommonDataList<RoomManageBean> dataList) {
                        if(isRefresh){
                            list.clear();
                        }
                        list.addAll(dataList.getDataList());
                        mView.update(list);
                        // A page with exactly PAGESIZE rows keeps load-more on; a shorter or empty
                        // page ends it.
                        mView.hasLoadMore(dataList.getDataList().size() == Constant.PAGESIZE);
                        // pageIndex still holds the page just received, so 1 marks a first-page
                        // response that also closes the refresh indicator.
                        if(pageIndex == 1){
                            mView.refreshComplete();
                            mView.loadMoreComplete();
                        }else{
                            mView.loadMoreComplete();
                        }
                        pageIndex++;
                    }

                    @Override
                    public void onError(ApiException e) {
                        mView.upDateError(isRefresh);
                    }
                });
    }


    @Override
    public void setGuestRoomPublish(RoomManageBean bean,int position) {

        // The request asks for the opposite state: "0" becomes "1", and any other value, including
        // "1", becomes "0".
        RequestBody param = PackagePostData
                .updateGuestRoomPublish(bean.getGuestRoomId(),bean.getPublishStatus().equals("0") ? "1" : "0");

        RetrofitManager.create(HotelApi.class)
                .updateGuestRoomPublish(param)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<Object>(mView,true,true) {
                    @Override
                    public void onNext(Object o) {
                        // The same toggle is computed again from the unchanged bean, so the view
                        // gets the value that was sent, together with the row position to update.
                        mView.upDateRoomPublish(bean.getPublishStatus().equals("0") ? "1" : "0",position);
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    /**
     * 解绑锁
     */
    @Override
    public void setLockInfo(String guestRoomId,LockBean lockBean,String deviceType) {
        if(StringUtils.isEmptyOrNull(guestRoomId)){
            mView.toast("页面错误，请返回重新刷新");
            return;
        }
        if(StringUtils.isEmptyOrNull(deviceType)){
            mView.toast("页面错误，请返回重新刷新");
            return;
        }
        // An empty string in the device slot unbinds the lock from the room; the device type is
        // still required for the request.
        RequestBody param = PackagePostData
                .updateDoorLockDeviceToGuestRoom(guestRoomId,"",deviceType);

        RetrofitManager.create(HotelApi.class)
                .updateDoorLockDeviceToGuestRoom(param)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<Object>(mView,false,true) {
                    @Override
                    public void onNext(Object o) {
                        mView.toast("解绑成功");
                        mView.setRefresh();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // "0" tells setLockFail that the unbind failed, along with the server's
                        // message.
                        mView.setLockFail("0",e.getMessage());
                    }
                });
    }

    /**
     * 注销房间
     * @param id 房间ID
     */
    @Override
    public void deleteGuestRoom(String id) {
        if(StringUtils.isEmptyOrNull(id)){
            mView.toast("页面错误，请返回重新刷新");
            return;
        }
        // An empty or null id is rejected before any network call, with the same prompt used by
        // setLockInfo.
        RequestBody param = PackagePostData.deleteGuestRoom(id);

        RetrofitManager.create(HotelApi.class)
                .deleteGuestRoom(param)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<Object>(mView,false,true) {
                    @Override
                    public void onNext(Object o) {
                        mView.toast("删除成功");
                        mView.setRefresh();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // "1" tells setLockFail that the delete failed, sharing the same failure
                        // callback as unbind.
                        mView.setLockFail("1",e.getMessage());
                    }
                });
    }
}
