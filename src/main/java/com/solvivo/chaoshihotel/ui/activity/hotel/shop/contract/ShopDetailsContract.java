/*
 * Pairs a presenter that loads shop details with no arguments with a view that receives a
 * ShopDetailsBean and ends a refresh.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract;

import com.solvivo.chaoshihotel.base.BaseView;
import com.solvivo.chaoshihotel.bean.ShopDetailsBean;

/**
 * 商户详情
 */
public interface ShopDetailsContract {

    interface View extends BaseView{

        void upDateShopInfo(ShopDetailsBean shopDetailsBean);
        void refreshComplete();
    }

    interface Presenter{

        void getShopInfo();
    }
}
