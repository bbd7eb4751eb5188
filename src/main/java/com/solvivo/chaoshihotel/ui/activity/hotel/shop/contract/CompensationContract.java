package com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract;

import com.solvivo.chaoshihotel.base.BaseView;
import com.solvivo.chaoshihotel.bean.CompensationBean;
import com.solvivo.chaoshihotel.bean.CompensationChildBean;

import java.util.List;

public interface CompensationContract {

    interface View extends BaseView{

        /**
         * The parent bean and its child rows arrive as separate arguments.
         */
        void update(CompensationBean bean, List<CompensationChildBean> listBeans);

        void upDateError(boolean isLoadMore);

        //加载好
        void hasLoadMore(boolean loadMore);
        void refreshComplete();
        void loadMoreComplete();

    }

    interface Presenter{

        /**
         * The first flag is isRefresh, not isLoadMore. The keyword is passed with the string
         * paging values.
         */
        void getSateManage(boolean isRefresh, String pageNo, String pageSize, String keyword);
    }
}
