/*
 * Maps the shop screen's menu entries to activities. Ten of its eleven methods ask the view to
 * start one shop activity with a null extra. The presenter holds no state, so its methods can be
 * called in any order and repeated.
 */
package com.solvivo.chaoshihotel.ui.frgament.presenter;

import com.solvivo.chaoshihotel.base.BasePresenter;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.ArrearsManageAct;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.BillAct;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.CommentManageAct;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.CompensationAct;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.QueryOrderAct;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.RoomManageAct;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.RoomStatusAct;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.RoomTypeAct;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.ShopDetailsAct;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.ShopManagementAct;
import com.solvivo.chaoshihotel.ui.frgament.contract.ShopContract;

/**
 * Each method starts one activity with no extras.
 */
public class ShopPresenter extends BasePresenter<ShopContract.View> implements ShopContract.Presenter {
    /**
     * The view is kept by BasePresenter as mView, through which every startAct call below goes.
     */
    public ShopPresenter(ShopContract.View mView) {
        super(mView);
    }

    @Override
    public void toRoomStatus() {
        // A null extra means startAct has no argument to pass on to the activity.
        mView.startAct(RoomStatusAct.class,null);
    }

    @Override
    public void toRoomType() {
        mView.startAct(RoomTypeAct.class,null);
    }

    @Override
    public void toRoomManage() {
        mView.startAct(RoomManageAct.class,null);
    }

    @Override
    public void toPrint() {

    }

    @Override
    public void toShopInfo() {
        // The shop details page opens without any data loaded here first.
        mView.startAct(ShopDetailsAct.class,null);
    }

    @Override
    public void toBill() {
        mView.startAct(BillAct.class,null);
    }

    @Override
    public void toQueryOrder() {
        mView.startAct(QueryOrderAct.class,null);
    }

    @Override
    public void toComment() {
        mView.startAct(CommentManageAct.class,null);
    }

    @Override
    public void toArrears() {
        mView.startAct(ArrearsManageAct.class,null);
    }

    @Override
    public void toCompensation() {
        mView.startAct(CompensationAct.class,null);
    }

    @Override
    public void toManagement() {
        // The management entry follows the same one-call pattern as the other entries.
        mView.startAct(ShopManagementAct.class,null);
    }


}
