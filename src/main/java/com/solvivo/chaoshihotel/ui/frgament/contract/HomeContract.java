/*
 * Pairs the home screen view, which shows the message count and today's figures, with a presenter
 * that loads both and opens the message and external order screens.
 */
package com.solvivo.chaoshihotel.ui.frgament.contract;

import com.solvivo.chaoshihotel.base.BaseView;
import com.solvivo.chaoshihotel.bean.MessageNumberBean;
import com.solvivo.chaoshihotel.bean.TodayDataBean;

public interface HomeContract {

    interface View extends BaseView {

        void upDateMessage(MessageNumberBean messageNumberBean);
        void upTodayData(TodayDataBean todayDataBean);
        /**
         * One failure callback serves both loads, so it carries no hint of which request failed.
         */
        void upDateError();

    }

    interface Presenter {

        void toMessage();

        void toOutOrder();

        void getMessageCount();

        void getTodayData();
    }
}
