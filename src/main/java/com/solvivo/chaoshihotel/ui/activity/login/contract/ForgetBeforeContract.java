/*
 * Pairs a view that receives the phone number found for an account with a presenter that looks
 * that account up.
 */
package com.solvivo.chaoshihotel.ui.activity.login.contract;

import com.solvivo.chaoshihotel.base.BaseView;

public interface ForgetBeforeContract {
    interface View extends BaseView {
        void successForgetBefore(String phone, String account);
    }

    interface Presenter  {
        void toCheckAccount(String account);
    }
}
