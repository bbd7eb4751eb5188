/*
 * Defines the message screen contract: the presenter loads messages by a refresh flag, and the
 * view receives the list, the paging state and completion or error signals.
 */
package com.solvivo.chaoshihotel.ui.activity.message.contract;

import com.solvivo.chaoshihotel.base.BaseView;
import com.solvivo.chaoshihotel.bean.MessageBean;

import java.util.List;

public interface MessageContract {
    interface View extends BaseView{
        void update(List<MessageBean> list);

        void refreshComplete();

        void loadMoreComplete();

        void hasLoadMore(boolean hasMore);

        void upDateError(boolean isRefresh);
    }

    interface Presenter {
        void getMessageList(boolean isRefresh);
    }
}
