/*
 * Login screen contract: the presenter validates and submits credentials, and opens the
 * forgot-password, agreement and privacy screens. It tells the view to toggle password visibility
 * and the agreement checkbox.
 */
package com.solvivo.chaoshihotel.ui.activity.login.contract;

import com.solvivo.chaoshihotel.base.BaseView;

public interface LoginContract {
    interface View extends BaseView {
        void upDatePwdType(boolean isShow);

        void upDateAgree(boolean isAgree);
    }

    interface Presenter  {
        void toLogin(String userName, String password, String systemFlag, boolean isAgree);

        void toForgetPwd();

        void toPwdType(boolean isShow);

        void toAgree(boolean isAgree);

        void toAgreement();

        void toPrivacy();
    }
}
