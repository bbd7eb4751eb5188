/*
 * Lists the door-lock devices of the current user's company and binds a chosen one to a guest
 * room. getList asks HotelApi for the company's devices of the given type and gives the rows to
 * the view. setLockInfo checks its inputs, then sends the room id, the lock's equipment id and the
 * device type. On success it posts a BindingLockEvent on the default EventBus and then asks the
 * view to finish.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop.presenter;

import com.solvivo.chaoshihotel.api.HotelApi;
import com.solvivo.chaoshihotel.base.BasePresenter;
import com.solvivo.chaoshihotel.bean.CommonDataList;
import com.solvivo.chaoshihotel.bean.LockBean;
import com.solvivo.chaoshihotel.event.BindingLockEvent;
import com.solvivo.chaoshihotel.http.ApiException;
import com.solvivo.chaoshihotel.http.PackagePostData;
import com.solvivo.chaoshihotel.http.RetrofitManager;
import com.solvivo.chaoshihotel.rx.ApiObserver;
import com.solvivo.chaoshihotel.rx.RxUtils;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract.BindingLockContract;
import com.solvivo.chaoshihotel.utils.AccountHelper;
import com.solvivo.chaoshihotel.utils.StringUtils;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class BindingLockPresenter extends BasePresenter<BindingLockContract.View> implements BindingLockContract.Presenter {

    public BindingLockPresenter(BindingLockContract.View view) {
        super(view);
    }

    @Override
    public void getList(String type) {
        // The company id comes from AccountHelper, the middle argument is sent as an empty string,
        // and type narrows the device list.
        RequestBody param = PackagePostData.queryDoorLockDeviceByCorp(AccountHelper.getUser().getCorpId(), "", type);
        RetrofitManager.create(HotelApi.class).queryDoorLockDeviceByCorp(param)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<CommonDataList<LockBean>>(mView, true, true) {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onNext(CommonDataList<LockBean> list) {
                        // The view receives the reply's row list directly; nothing is kept in the
                        // presenter.
                        mView.upDataList(list.getDataList());
                    }
                });
    }

    @Override
    public void setLockInfo(String guestRoomId, LockBean lockBean,String deviceType) {

        // Each check below returns with no request and no view callback. A missing room id, device
        // type, lock or equipment id therefore leaves the screen unchanged.
        if (StringUtils.isEmptyOrNull(guestRoomId)){
            return;
        }

        if (StringUtils.isEmptyOrNull(deviceType)){
            return;
        }

        if (lockBean==null){
            return;
        }

        if (StringUtils.isEmptyOrNull(lockBean.getEquipmentId())){
            return;
        }

        // Only the lock's equipment id is taken from lockBean; its other fields are not sent.
        RequestBody param = PackagePostData.updateDoorLockDeviceToGuestRoom(guestRoomId,lockBean.getEquipmentId(),deviceType);
        RetrofitManager.create(HotelApi.class)
                .updateDoorLockDeviceToGuestRoom(param)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<Object>(mView, true, true) {
                    // A failed binding posts no event and does not finish the view.
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // The event carries the room id and device type for any subscriber, and it
                        // is posted before finishAct is called.
                        EventBus.getDefault().post(new BindingLockEvent(guestRoomId, deviceType));
                        mView.finishAct();
                    }
                });
    }
}
