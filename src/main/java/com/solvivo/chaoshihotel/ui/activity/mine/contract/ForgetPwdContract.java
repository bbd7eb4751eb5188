/*
 * Declares the view callbacks and presenter actions for resetting a password with a phone code.
 * Note that toGetCode here takes the image code second, unlike the phone-change contract's order.
 */
package com.solvivo.chaoshihotel.ui.activity.mine.contract;

import com.solvivo.chaoshihotel.base.BaseView;

public interface ForgetPwdContract {
    interface View extends BaseView {
        void upDatePwdType(boolean result);

        void upDateCode();

        void Success();
    }

    interface Presenter {
        void toGetCode(String userPhone, String imageVerCode, String loginName, String authType, String loginNumber);

        void toSetPwd(String userPhone, String authCode, String password);

        void toPwdType(boolean isShow);
    }
}
