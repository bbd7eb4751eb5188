/*
 * Checks a new lock password for a room and sends it to the set-password endpoint together with
 * the signed-in user's corp name. The isTemporary code picks the rules. Codes "1" and "2" need
 * only a six-character password, while "0" also needs a start date and an end date, widened to
 * whole days. On success it posts a RoomPwdEvent on the default EventBus, shows the password with
 * its validity and closes the screen.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop.presenter;

import com.solvivo.chaoshihotel.api.HotelApi;
import com.solvivo.chaoshihotel.base.BasePresenter;
import com.solvivo.chaoshihotel.bean.CommonBean;
import com.solvivo.chaoshihotel.event.RoomPwdEvent;
import com.solvivo.chaoshihotel.http.ApiException;
import com.solvivo.chaoshihotel.http.PackagePostData;
import com.solvivo.chaoshihotel.http.RetrofitManager;
import com.solvivo.chaoshihotel.rx.ApiObserver;
import com.solvivo.chaoshihotel.rx.RxUtils;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract.RoomPwdAddContract;
import com.solvivo.chaoshihotel.utils.AccountHelper;
import com.solvivo.chaoshihotel.utils.RegexUtils;
import com.solvivo.chaoshihotel.utils.StringUtils;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class RoomPwdAddPresenter extends BasePresenter<RoomPwdAddContract.View> implements RoomPwdAddContract.Presenter {

    public RoomPwdAddPresenter(RoomPwdAddContract.View view) {
        super(view);
    }



    @Override
    public void setPwdInfo(String equipmentNo, String isTemporary, String passWord, String phone, String startTime, String endTime, String guestRoomName, String guestRoomId) {

        // A missing equipment number, room name or room id returns silently with no toast; only an
        // empty password is reported to the user.
        if (StringUtils.isEmptyOrNull(equipmentNo)) {
            return;
        }

        if (StringUtils.isEmptyOrNull(passWord)) {
            mView.toast("请输入密码");
            return;
        }

        if (StringUtils.isEmptyOrNull(guestRoomName)) {
            return;
        }

        if (StringUtils.isEmptyOrNull(guestRoomId)) {
            return;
        }

        // The phone number is optional and is checked with isMobileSimple only when it is present.
        if (!StringUtils.isEmptyOrNull(phone)) {
            if (!RegexUtils.isMobileSimple(phone)) {
                mView.toast("请输入正确的手机号");
                return;
            }
        }

        // The dates are copied before the time suffixes are added, so the success message can show
        // the plain dates. The anonymous observer also needs values that are effectively final.
        final String timeStart = startTime;
        final String timeEnd = endTime;

        // type is the value the server receives: "1" for code "1", and "0" for both "0" and "2".
        // Any other code leaves type empty, skips every length check and still sends the request.
        String type = "";
        if (isTemporary.equals("1")) {
            type = "1";
            if (passWord.length() != 6) {
                mView.toast("请输入 6 位数临时密码");
                return;
            }
        } else if (isTemporary.equals("0")) {
            type = "0";
            if (passWord.length() != 6) {
                mView.toast("请输入 6 位数有效期密码");
                return;
            }

            if (StringUtils.isEmptyOrNull(startTime)) {
                return;
            }

            if (StringUtils.isEmptyOrNull(endTime)) {
                return;
            }


            // The appended times cover whole days: the start becomes 00:00 of its day and the end
            // becomes 23:59 of its day.
            startTime += " 00:00";
            endTime += " 23:59";
        } else if (isTemporary.equals("2")) {
            type = "0";
            if (passWord.length() != 6) {
                mView.toast("请输入 6 位数永久密码");
                return;
            }
        }

        // getCorpName is called directly on AccountHelper.getUser(), so a user must be signed in
        // when this runs.
        RequestBody requestBody = PackagePostData.setPassWord(equipmentNo, type, passWord, phone, startTime, endTime, guestRoomName, guestRoomId, AccountHelper.getUser().getCorpName());

        RetrofitManager.create(HotelApi.class)
                .setPassWord(requestBody)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<CommonBean>(mView, true, true) {
                    @Override
                    public void onNext(CommonBean commonBean) {
                        // The event is posted before the toast and finishAct, so any subscriber
                        // can update before this screen closes.
                        EventBus.getDefault().post(new RoomPwdEvent());

                        String typeStr = "";
                        // The message follows the isTemporary code the caller passed in. For code
                        // "0" it uses the dates saved before the suffixes were added.
                        if (isTemporary.equals("1")) {
                            typeStr = "有效期为10分钟，请铭记您的密码哦";
                        } else if (isTemporary.equals("0")) {
                            typeStr = "有效期为" + timeStart + "至" + timeEnd + "，请铭记您的密码哦";
                        } else if (isTemporary.equals("2")) {
                            typeStr = "有效期为永久，请铭记您的密码哦";
                        }

                        mView.toast("您的密码是" + passWord + typeStr);
                        mView.finishAct();
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }


}
