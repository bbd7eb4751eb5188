/*
 * Pairs the account screen view, which shows shop details and ends a pull-to-refresh, with a
 * presenter that opens settings pages, loads the account info and logs out.
 */
package com.solvivo.chaoshihotel.ui.frgament.contract;

import android.widget.TextView;

import com.solvivo.chaoshihotel.base.BaseView;
import com.solvivo.chaoshihotel.bean.LoginBean;

public interface MineContract {

    interface View extends BaseView {

        void upDateShopInfo(LoginBean loginBean);

        void refreshComplete();
    }

    interface Presenter {

        void toChangePhone(String phone);

        void toChangePwd(String phone);

        void toSetVoice();

        void toAbout();

        void toAgreement();

        void toPrivacy();

        /**
         * The TextView is not used by the presenter itself; it is handed straight to
         * AccountHelper.logout.
         */
        void toLoginOut(TextView tvLogout);

        void getShopInfo();
    }
}
