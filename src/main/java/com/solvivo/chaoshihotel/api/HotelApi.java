/*
 * Declares the hotel-side HTTP endpoints as a Retrofit service: operating data, room stock and
 * status, room products, in-app and external orders, door locks and passwords, bills,
 * compensation, debts and comments. Every method is a POST that sends the caller's prebuilt
 * okhttp3 RequestBody unchanged and returns an RxJava Observable of HttpResult wrapping a typed
 * payload. List endpoints wrap their items in CommonDataList, while methods typed
 * HttpResult<Object> leave the payload untyped. Paths have no leading slash, so Retrofit appends
 * them to the base URL's path, which must end in a slash.
 */
package com.solvivo.chaoshihotel.api;

import com.solvivo.chaoshihotel.bean.ArrearsBean;
import com.solvivo.chaoshihotel.bean.BillBean;
import com.solvivo.chaoshihotel.bean.BillDetailsBean;
import com.solvivo.chaoshihotel.bean.CancelReasonBean;
import com.solvivo.chaoshihotel.bean.CheckInConfirmBean;
import com.solvivo.chaoshihotel.bean.CommentBean;
import com.solvivo.chaoshihotel.bean.CommonBean;
import com.solvivo.chaoshihotel.bean.CommonDataList;
import com.solvivo.chaoshihotel.bean.CompensationBean;
import com.solvivo.chaoshihotel.bean.ExternalOrderBean;
import com.solvivo.chaoshihotel.bean.ExternalOrderDetailsBean;
import com.solvivo.chaoshihotel.bean.GuestRoomStatusBean;
import com.solvivo.chaoshihotel.bean.LockBean;
import com.solvivo.chaoshihotel.bean.ManagementAnalsisBean;
import com.solvivo.chaoshihotel.bean.MessageBean;
import com.solvivo.chaoshihotel.bean.MessageNumberBean;
import com.solvivo.chaoshihotel.bean.OpenHistoryBean;
import com.solvivo.chaoshihotel.bean.OrderDetailsBean;
import com.solvivo.chaoshihotel.bean.OrderParentBean;
import com.solvivo.chaoshihotel.bean.RoomManageBean;
import com.solvivo.chaoshihotel.bean.RoomOrderBean;
import com.solvivo.chaoshihotel.bean.RoomProductBean;
import com.solvivo.chaoshihotel.bean.RoomProductDetailsBean;
import com.solvivo.chaoshihotel.bean.RoomPwdBean;
import com.solvivo.chaoshihotel.bean.RoomStatusTopBean;
import com.solvivo.chaoshihotel.bean.ShopDetailsBean;
import com.solvivo.chaoshihotel.bean.SmartOrderBean;
import com.solvivo.chaoshihotel.bean.TodayDataBean;
import com.solvivo.chaoshihotel.http.HttpResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Most paths sit under jkf/, but compensateManage, queryCorpBalanceSheetList and updateConfirmBill
 * go to organization/, so changing one service prefix touches only its group. queryBillInfoList
 * and billInfoList post to the same jkf/queryBillInfoList path with the same BillDetailsBean type,
 * so a server change there affects both. Returning Observable needs an RxJava 2 call adapter on
 * the Retrofit instance that builds this interface; with Retrofit's standard adapter nothing is
 * sent until subscription, and each subscription sends a fresh request. The RequestBody carries
 * its own media type, so callers decide the encoding.
 */
public interface HotelApi {


    /**
     * 查询酒店经营数据总览
     */
    @POST("jkf/queryHotelDataOverview")
    Observable<HttpResult<TodayDataBean>> queryHotelDataOverview(@Body RequestBody body);

    /**
     * 查询管理经营数据分析
     */
    @POST("jkf/queryManagementAnalysis")
    Observable<HttpResult<ManagementAnalsisBean>> queryManagementAnalysis(@Body RequestBody body);

    /**
     * 查询客栈详情
     */
    @POST("jkf/queryCorpDetail")
    Observable<HttpResult<ShopDetailsBean>> queryCorpDetail(@Body RequestBody body);

    /**
     * 格子房仓查询
     */
    @POST("jkf/queryCorpRoomStatusListForApp")
    Observable<HttpResult<CommonDataList<RoomStatusTopBean>>> queryCorpRoomStatusList(@Body RequestBody body);

    /**
     * 房源信息查询
     */
    @POST("jkf/queryGuestRoomList")
    Observable<HttpResult<CommonDataList<RoomManageBean>>> queryGuestRoomList(@Body RequestBody body);

    /**
     * 房源信息查询
     */
    @POST("jkf/queryGuestRoomListForApp")
    Observable<HttpResult<CommonDataList<RoomManageBean>>> queryGuestRoomListForApp(@Body RequestBody body);

    /**
     * 房间/餐义修改
     */
    @POST("jkf/updateSingleRoomProductStatus")
    Observable<HttpResult<Object>> updateSingleRoomProductStatus(@Body RequestBody body);

    /**
     * 待接单
     */
    @POST("jkf/queryHotelRoomCorpOrderListForApp")
    Observable<HttpResult<OrderParentBean>> queryHotelRoomCorpOrderListForApp(@Body RequestBody body);

    /**
     * 订单详情查询
     */
    @POST("jkf/queryOrderDetail")
    Observable<HttpResult<OrderDetailsBean>> queryOrderDetail(@Body RequestBody body);

    /**
     * 外部订单流回查询
     */
    @POST("jkf/queryHotelExternalOrderListForAPP")
    Observable<HttpResult<CommonDataList<ExternalOrderBean>>> queryHotelExternalOrderListForAPP(@Body RequestBody body);

    /**
     * 外部订单详情查询
     */
    @POST("jkf/queryExternalOrderDetail")
    Observable<HttpResult<ExternalOrderDetailsBean>> queryExternalOrderDetail(@Body RequestBody body);


    /**
     * 取消原因列表查询
     */
    @POST("jkf/cancelReasonList")
    Observable<HttpResult<CommonDataList<CancelReasonBean>>> cancelReasonList(@Body RequestBody body);

    /**
     * 拒绝外部订单
     */
    @POST("jkf/cancelExternalOrder")
    Observable<HttpResult<Object>> cancelExternalOrder(@Body RequestBody body);

    /**
     * 智能化入住订单查询
     */

    @POST("jkf/querySmartCheckInOrderDetail")
    Observable<HttpResult<SmartOrderBean>> querySmartCheckInOrderDetail(@Body RequestBody body);

    /**
     * 修改房源状态
     */
    @POST("jkf/updateSingleGuestRoomStatus")
    Observable<HttpResult<Object>> updateSingleGuestRoomStatus(@Body RequestBody body);

    /**
     * 删除房源
     */
    @POST("jkf/deleteGuestRoom")
    Observable<HttpResult<Object>> deleteGuestRoom(@Body RequestBody body);

    /**
     * 查询房间产品
     */
    @POST("jkf/queryRoomProduct")
    Observable<HttpResult<RoomProductDetailsBean>> queryRoomProduct(@Body RequestBody body);

    /**
     * 查询房间产品列表(APP)
     */
    @POST("jkf/queryRoomProductListOfApp")
    Observable<HttpResult<CommonDataList<RoomProductBean>>> queryRoomProductListOfApp(@Body RequestBody body);

    /**
     * 查询房间产品列表(WEB)
     */
    @POST("jkf/queryRoomProductListOfWeb")
    Observable<HttpResult<CommonDataList<RoomProductBean>>> queryRoomProductListOfWeb(@Body RequestBody body);

    /**
     * 修改房号
     */
    @POST("jkf/updateGuestRoomNum")
    Observable<HttpResult<Object>> updateGuestRoomNum(@Body RequestBody body);

    /**
     * 修改房源发布状态
     */
    @POST("jkf/updateGuestRoomPublish")
    Observable<HttpResult<Object>> updateGuestRoomPublish(@Body RequestBody body);

    /**
     * 查看门锁触发消息次数
     */
    @POST("jkf/queryMessageRemindForApp")
    Observable<HttpResult<MessageNumberBean>> queryMessageRemindForApp(@Body RequestBody body);

    /**
     * 更新新订单消息接单状态
     */
    @POST("jkf/updateNewOrderMessage")
    Observable<HttpResult<Object>> updateNewOrderMessage(@Body RequestBody body);

    /**
     * 查询订单信息（未接单推送的消息）
     */
    @POST("jkf/queryOrderMessageListForApp")
    Observable<HttpResult<CommonDataList<MessageBean>>> queryOrderMessageListForApp(@Body RequestBody body);

    /**
     * 更新入住确认书记录当前手机号
     */
    @POST("jkf/updateCheckInConfirm")
    Observable<HttpResult<CommonDataList<CheckInConfirmBean>>> updateCheckInConfirm(@Body RequestBody body);

    /**
     * 查询下发密码记录接口
     */
    @POST("jkf/queryRoomPasswordPhoneRelation")
    Observable<HttpResult<CommonDataList<RoomPwdBean>>> queryRoomPasswordPhoneRelation(@Body RequestBody body);

    /**
     * 修改密码接口
     */
    @POST("jkf/setPassWord")
    Observable<HttpResult<CommonBean>> setPassWord(@Body RequestBody body);

    /**
     * 余额支付轮询查询接口
     */
    @POST("jkf/insertRentRoomByWeb")
    Observable<HttpResult<CommonBean>> insertRentRoomByWeb(@Body RequestBody body);


    /**
     * 根据门锁编号查询对应的房间信息
     */
    @POST("jkf/queryDoorLockDeviceByCorp")
    Observable<HttpResult<CommonDataList<LockBean>>> queryDoorLockDeviceByCorp(@Body RequestBody body);

    /**
     * 下架房源时与门锁解绑
     */
    @POST("jkf/deletePassWordByRelationId")
    Observable<HttpResult<Object>> deletePassWordByRelationId(@Body RequestBody body);


    /**
     * B端根据房间关联的门锁进行订单查询
     */
    @POST("jkf/queryOrderListInGuestRoom")
    Observable<HttpResult<CommonDataList<RoomOrderBean>>> queryOrderListInGuestRoom(@Body RequestBody body);


    /**
     * B端根据订单id进行订单详情查询
     */
    @POST("jkf/queryOrderDetailInGuestRoom")
    Observable<HttpResult<RoomOrderBean>> queryOrderDetailInGuestRoom(@Body RequestBody body);



    /**
     * 门锁预订房间
     */
    @POST("jkf/updateDoorLockDeviceToGuestRoom")
    Observable<HttpResult<Object>> updateDoorLockDeviceToGuestRoom(@Body RequestBody body);


    /**
     * 修改房间确认离店状态
     */
    @POST("jkf/updateCheckOutConfirm")
    Observable<HttpResult<Object>> updateCheckOutConfirm(@Body RequestBody body);

    /**
     * 酒店订单(待支付/已支付/已取消)查询接口
     */
    @POST("jkf/queryBillList")
    Observable<HttpResult<CommonDataList<BillBean>>> queryBillList(@Body RequestBody body);

    /**
     * 工单账单查询
     */
    @POST("jkf/queryBillInfoList")
    Observable<HttpResult<BillDetailsBean>> queryBillInfoList(@Body RequestBody body);


    /**
     * 月度补偿查询接口
     */
    @POST("organization/compensateManage")
    Observable<HttpResult<CompensationBean>> compensateManage(@Body RequestBody body);

    /**
     * 查看客户欠款信息
     */
    @POST("organization/queryCorpBalanceSheetList")
    Observable<HttpResult<ArrearsBean>> queryCorpBalanceSheetList(@Body RequestBody body);


    /**
     * 账单确认
     */
    @POST("organization/updateConfirmBill")
    Observable<HttpResult<Object>> updateConfirmBill(@Body RequestBody body);


    /**
     * 账单详情查询接口
     */
    @POST("jkf/queryBillInfoList")
    Observable<HttpResult<BillDetailsBean>> billInfoList(@Body RequestBody body);

    //房态

    /**
     * 房态查询接口
     */
    @POST("jkf/queryGuestRoomStatusList")
    Observable<HttpResult<CommonDataList<GuestRoomStatusBean>>> queryGuestRoomStatusList(@Body RequestBody body);

    /**
     * 查询房间开锁历史记录
     */
    @POST("jkf/queryCheckInRecord")
    Observable<HttpResult<CommonDataList<OpenHistoryBean>>> queryCheckInRecord(@Body RequestBody body);


    /**
     * 查看评论列表
     */
    @POST("jkf/queryCommentListOfWeb")
    Observable<HttpResult<CommonDataList<CommentBean>>> queryCommentListOfWeb(@Body RequestBody body);

}
