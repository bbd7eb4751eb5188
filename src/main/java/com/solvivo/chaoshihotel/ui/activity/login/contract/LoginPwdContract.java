/*
 * Contract for resetting a password by verification code. The presenter requests a code and
 * submits the new password, and the view reacts to each step's success.
 */
package com.solvivo.chaoshihotel.ui.activity.login.contract;

import com.solvivo.chaoshihotel.base.BaseView;

public interface LoginPwdContract {
    interface View extends BaseView {
        void successPwd();

        void upDateCode();

        void upDatePwdType(boolean isShow);
    }

    interface Presenter  {
        void toGetCode(String phone);

        void toSetPwd(String userName, String code, String pwd);

        void toPwdType(boolean isShow);
    }
}
