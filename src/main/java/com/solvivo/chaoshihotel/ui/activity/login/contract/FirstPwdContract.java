/*
 * Pairs a bare view with a presenter that takes the old password, new password and its
 * confirmation.
 */
package com.solvivo.chaoshihotel.ui.activity.login.contract;

import com.solvivo.chaoshihotel.base.BaseView;

public interface FirstPwdContract {
    interface View extends BaseView {

    }

    interface Presenter  {
        void toSetPwd(String pwd, String newPwd, String pwdAgain);
    }
}
