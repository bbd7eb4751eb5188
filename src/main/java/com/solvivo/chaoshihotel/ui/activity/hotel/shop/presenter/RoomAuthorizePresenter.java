/*
 * Lets staff assign guest rooms to a smart check-in order. getOrderInfo fetches the order and
 * passes it straight to getRoomList, which loads the rooms of the order's product and hands both
 * to the view. After the user picks rooms, setAuthorize checks the picks and submits them. On
 * success it broadcasts RoomAuthorizeSuccessEvent and closes the screen.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop.presenter;

import com.solvivo.chaoshihotel.api.HotelApi;
import com.solvivo.chaoshihotel.base.BasePresenter;
import com.solvivo.chaoshihotel.bean.CommonDataList;
import com.solvivo.chaoshihotel.bean.RoomManageBean;
import com.solvivo.chaoshihotel.bean.SmartOrderBean;
import com.solvivo.chaoshihotel.event.RoomAuthorizeSuccessEvent;
import com.solvivo.chaoshihotel.http.ApiException;
import com.solvivo.chaoshihotel.http.PackagePostData;
import com.solvivo.chaoshihotel.http.RetrofitManager;
import com.solvivo.chaoshihotel.rx.ApiObserver;
import com.solvivo.chaoshihotel.rx.RxUtils;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract.RoomAuthorizeContract;
import com.solvivo.chaoshihotel.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class RoomAuthorizePresenter extends BasePresenter<RoomAuthorizeContract.View> implements RoomAuthorizeContract.Presenter {

    public RoomAuthorizePresenter(RoomAuthorizeContract.View view){
        super(view);
    }

    /**
     * 得到订单信息
     * @param orderNo 订单号
     */
    @Override
    public void getOrderInfo(String orderNo){
        RequestBody param = PackagePostData
                .querySmartCheckInOrderDetail(orderNo);

        RetrofitManager.create(HotelApi.class)
                .querySmartCheckInOrderDetail(param)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<SmartOrderBean>(mView,true,true) {
                    @Override
                    public void onNext(SmartOrderBean smartOrderBean) {
                        // Chained call: the room list depends on the order's product id, so it can
                        // only be fetched after the order detail arrives.
                        getRoomList(smartOrderBean);
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    /**
     * 根据订单的产品id获取房间列表
     */
    @Override
    public void getRoomList(SmartOrderBean smartOrderBean){
        RequestBody param = PackagePostData
                .queryGuestRoomList(smartOrderBean.getProductId());

        RetrofitManager.create(HotelApi.class)
                .queryGuestRoomList(param)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<CommonDataList<RoomManageBean>>(mView,true,true) {
                    @Override
                    public void onNext(CommonDataList<RoomManageBean> dataList) {
                        // The order is passed back with the rooms so the view can match its
                        // entries against the room list.
                        mView.upDateList(dataList.getDataList(),smartOrderBean);
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    @Override
    public void setAuthorize(String orderNo, List<SmartOrderBean.DataListBean> dataListBeans) {
        // Only entries that have a guest room id count as assigned; unassigned entries are dropped
        // before validation and never sent.
        List<SmartOrderBean.DataListBean> listBeans = new ArrayList<>();
        for(int i = 0;i<dataListBeans.size();i++){
            if(!StringUtils.isEmptyOrNull(dataListBeans.get(i).getGuestRoomId())){
                listBeans.add(dataListBeans.get(i));
            }
        }

        // An order with no room chosen stops here with a prompt and makes no request.
        if(listBeans.size() == 0){
            mView.toast("分配房间号不得小于 1，请选择");
            return;
        }

        boolean isLock = false;
        for(int i = 0;i < listBeans.size();i++){
            // An assigned entry with device type "2" and no padlock password blocks the submit;
            // the method returns without a request or any message.
            if(listBeans.get(i).getDeviceType().equals("2") && StringUtils.isEmptyOrNull(listBeans.get(i).getPadlockPassword())){
                isLock = true;
                break;
            }
        }
        if(isLock){
            return;
        }
        // Only the filtered entries are sent with the order number.
        RequestBody param = PackagePostData
                .updateGuestRoomNum(orderNo,listBeans);
        RetrofitManager.create(HotelApi.class)
                .updateGuestRoomNum(param)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<Object>(mView,true,true) {
                    @Override
                    public void onNext(Object o) {
                        // Broadcasting on the default EventBus lets other subscribed screens react
                        // before this screen is finished.
                        EventBus.getDefault().post(new RoomAuthorizeSuccessEvent());
                        mView.finishAct();
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }
}
