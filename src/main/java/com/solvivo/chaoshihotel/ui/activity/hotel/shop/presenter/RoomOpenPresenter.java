/*
 * Checks a room-opening form field by field and stops at the first missing or malformed value with
 * a toast to the view. It then posts the values to the rent-room endpoint and hands the reply's
 * content to the view. The checks run in a fixed order, so the user sees only the first problem.
 * The call passes through RxUtils.apiChildTransformer and is tied to the view through
 * bindAutoDispose before the observer receives it.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop.presenter;

import com.solvivo.chaoshihotel.api.HotelApi;
import com.solvivo.chaoshihotel.base.BasePresenter;
import com.solvivo.chaoshihotel.bean.CommonBean;
import com.solvivo.chaoshihotel.http.ApiException;
import com.solvivo.chaoshihotel.http.PackagePostData;
import com.solvivo.chaoshihotel.http.RetrofitManager;
import com.solvivo.chaoshihotel.rx.ApiObserver;
import com.solvivo.chaoshihotel.rx.RxUtils;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract.RoomOpenContract;
import com.solvivo.chaoshihotel.utils.RegexUtils;
import com.solvivo.chaoshihotel.utils.StringUtils;

import okhttp3.RequestBody;

/**
 * Holds no state of its own; each setRentRoom call checks and sends its arguments on its own.
 */
public class RoomOpenPresenter extends BasePresenter<RoomOpenContract.View> implements RoomOpenContract.Presenter {

    public RoomOpenPresenter(RoomOpenContract.View view) {
        super(view);
    }


    @Override
    public void toHistory() {

    }

    @Override
    public void setRentRoom(String guestRoomId, String occupantName, String occupantPhone, String orderTimeStart, String orderTimeEnd, String occupantIdNumber, int openType, String deviceType, String padlockPassword, String remark, String timeStart, String timeEnd) {

        // The user cannot type an empty room id, so this toast asks them to leave and refresh the
        // page instead of naming a field.
        if (StringUtils.isEmptyOrNull(guestRoomId)) {
            mView.toast("数据有误，请退出刷新页面");
            return;
        }

        if (StringUtils.isEmptyOrNull(occupantName)) {
            mView.toast("请输入入住人姓名");
            return;
        }

        if (StringUtils.isEmptyOrNull(orderTimeStart)) {
            mView.toast("请选择开始时间");
            return;
        }
        if (StringUtils.isEmptyOrNull(orderTimeEnd)) {
            mView.toast("请选择结束时间");
            return;
        }

        if (StringUtils.isEmptyOrNull(occupantPhone)) {
            mView.toast("请输入联系手机号码");
            return;
        }

        // The ID-card number is required and checked against the 18-digit format only when
        // openType is 1. For any other openType it is sent as given, even if empty.
        if (openType == 1) {
            if (StringUtils.isEmptyOrNull(occupantIdNumber)) {
                mView.toast("请输入身份证号码");
                return;
            }
            if (!RegexUtils.isIDCard18(occupantIdNumber)) {
                mView.toast("请输入正确身份证号码");
                return;
            }

        }
        // equals is called on deviceType, so it must not be null here. The value "2" makes the
        // padlock password required.
        if (deviceType.equals("2")) {
            if (StringUtils.isEmptyOrNull(padlockPassword)) {
                mView.toast("请输入挂锁密码");
                return;
            }
        }
        // When timeStart equals timeEnd, the call ends with no toast and no request. These two
        // values are only compared and are never sent to the server.
        if (timeStart.equals(timeEnd)) {

            return;
        }

        // openType is sent as its decimal string, so 1 becomes "1".
        RequestBody requestBody = PackagePostData.insertRentRoomByWeb(guestRoomId, occupantName, occupantPhone, orderTimeStart, orderTimeEnd, occupantIdNumber, openType + "", deviceType, padlockPassword, remark);

        RetrofitManager.create(HotelApi.class)
                .insertRentRoomByWeb(requestBody)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<CommonBean>(mView, true, true) {
                    @Override
                    public void onNext(CommonBean commonBean) {
                        // Only commonBean.getContent() reaches the view, not the whole bean.
                        mView.upDateInfo(commonBean.getContent());
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }
}
