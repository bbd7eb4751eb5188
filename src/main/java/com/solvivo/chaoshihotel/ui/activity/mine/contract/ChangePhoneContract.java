/*
 * Declares the view callbacks and presenter actions for changing the account phone number: request
 * a code, submit the new number with the password, and toggle password visibility.
 */
package com.solvivo.chaoshihotel.ui.activity.mine.contract;

import com.solvivo.chaoshihotel.base.BaseView;

public interface ChangePhoneContract {
    interface View extends BaseView {
        void upDatePwdType(boolean result);

        void upDateCode();

        void Success();
    }

    interface Presenter {
        void toGetCode(String phoneNum, String loginName, String authType, String imageVerCode, String loginNumber);
        void toUpdatePhone(String phoneNum,String code, String pwd);
        void toPwdType(boolean isShow);
    }
}
