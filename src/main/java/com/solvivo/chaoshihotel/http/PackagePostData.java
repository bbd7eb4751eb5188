/*
 * Assembles the JSON request bodies for the backend calls. Each public method passes its key/value
 * strings to fields, which first adds the session token, userId and corpId from AccountHelper and
 * then the caller's pairs. build serializes the result with the shared Gson into an OkHttp
 * RequestBody. paged adds numeric page fields to the same object, and updateGuestRoomNum adds a
 * serialized list. Only the MediaType and the Gson instance are kept between calls, so each body
 * reflects the session as it is at the moment the body is built.
 */
package com.solvivo.chaoshihotel.http;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solvivo.chaoshihotel.bean.RoomStatusBean;
import com.solvivo.chaoshihotel.bean.SmartOrderBean;
import com.solvivo.chaoshihotel.utils.AccountHelper;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Builds the JSON request bodies (application/json; charset=utf-8). Every body carries "token",
 * "userId" and "corpId" of the logged-in user when they are non-empty, then the builder's own
 * fields, which win on a clash. Null arguments are left out. Key names follow the bean field
 * names where one exists; paged lists send "pageNo" (1-based) and "pageSize".
 */
public final class PackagePostData {

    /**
     * Parsed once; every body built here shares this content type.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * One Gson instance serves every call, and here it only writes JSON.
     */
    private static final Gson GSON = new Gson();

    /**
     * Private, so the class is used only through its static builders.
     */
    private PackagePostData() {
    }

    /** A body with the session identity plus the given key/value pairs. */
    private static JsonObject fields(String... pairs) {
        // The caller's pairs are added after the identity keys, and addProperty replaces a key
        // that is already there. So a caller's "token" or "corpId" overrides the session value;
        // queryTokenValid(t), for example, sends t rather than the stored token.
        JsonObject body = new JsonObject();
        putNonEmpty(body, "token", AccountHelper.getToken());
        putNonEmpty(body, "userId", AccountHelper.getUserId());
        putNonEmpty(body, "corpId", AccountHelper.getUser().getCorpId());
        // Reads the pairs as key, value, key, value. The bound i + 1 < length drops an unpaired
        // trailing key: with five strings, i takes 0 and 2, and the fifth string is skipped.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            // Only a null value is skipped here, unlike the identity keys. An empty string is sent
            // as "", which the "" for all arguments below rely on.
            if (pairs[i + 1] != null) {
                body.addProperty(pairs[i], pairs[i + 1]);
            }
        }
        return body;
    }

    /**
     * A null or empty value leaves the key out, so a blank token, userId or corpId never appears
     * in a body.
     */
    private static void putNonEmpty(JsonObject body, String key, String value) {
        if (value != null && !value.isEmpty()) {
            body.addProperty(key, value);
        }
    }

    /**
     * The JSON text is computed before the body is created, so the returned RequestBody holds a
     * fixed string.
     */
    private static RequestBody build(JsonObject body) {
        return RequestBody.create(JSON, GSON.toJson(body));
    }

    private static RequestBody body(String... pairs) {
        // Shorthand for bodies with only string fields and no paging.
        return build(fields(pairs));
    }

    /** A paged request: pageNo (1-based) and pageSize as numbers, plus the pairs. */
    private static RequestBody paged(int pageIndex, Integer pageSize, String... pairs) {
        // The page fields are added after the pairs, so they replace any "pageNo" or "pageSize"
        // passed in as a pair.
        JsonObject body = fields(pairs);
        // Always present and sent as a JSON number: page 2 becomes "pageNo":2, not "2". The first
        // page is 1.
        body.addProperty("pageNo", pageIndex);
        // A null pageSize leaves the key out, so no size is sent and the server decides.
        if (pageSize != null) {
            body.addProperty("pageSize", pageSize);
        }
        return build(body);
    }

    // ---- login and account (organization/) ----

    public static RequestBody queryLoginForBusiness(String userName, String password, String loginType) {
        // Login body. The session keys are included only if AccountHelper already holds non-empty
        // values for them.
        return body("userName", userName, "password", password, "loginType", loginType);
    }

    public static RequestBody queryTokenValid(String token) {
        // This argument replaces any stored token, so the server checks the given token.
        return body("token", token);
    }

    public static RequestBody updateCorpPassword(String oldPassword, String newPassword) {
        // Both passwords are sent exactly as given; nothing is hashed here.
        return body("oldPassword", oldPassword, "newPassword", newPassword);
    }

    public static RequestBody updatePersonalPassword(String phone, String authCode, String password) {
        // Produces the same keys as updatePersonalPhone; only the endpoint the body is posted to
        // tells the two apart.
        return body("phone", phone, "authCode", authCode, "password", password);
    }

    /** password: the MD5 of the login password, to confirm the change. */
    public static RequestBody updatePersonalPhone(String phone, String authCode, String password) {
        return body("phone", phone, "authCode", authCode, "password", password);
    }

    public static RequestBody insertPushId(String pushId) {
        // A null pushId drops the key, leaving only the identity fields.
        return body("pushId", pushId);
    }

    public static RequestBody updateLogOutForApp() {
        // The body carries only the identity keys.
        return body();
    }

    /** Sends a verification code to the phone (forgot-password flow). */
    public static RequestBody queryAuthCode(String phone, String email, String authType) {
        // The three-string overload. The five-string overload below adds imageVerCode and
        // loginNumber, and Java picks between them by argument count alone.
        return body("phone", phone, "email", email, "authType", authType);
    }

    public static RequestBody queryAuthCode(String phone, String loginName, String authType, String imageVerCode,
                                           String loginNumber) {
        // Any of the five values that is null is left out rather than sent as JSON null.
        return body("phone", phone, "loginName", loginName, "authType", authType, "imageVerCode", imageVerCode,
                "loginNumber", loginNumber);
    }

    public static RequestBody queryCheckCorpUserName(String userName, String loginType) {
        return body("userName", userName, "loginType", loginType);
    }

    /** userName: the account whose password is reset; authCode: the code sent to its phone. */
    public static RequestBody updateForgetPassword(String userName, String password, String authCode,
                                                   String loginType) {
        // userName and loginType together name the account; the new password is sent as given.
        return body("userName", userName, "password", password, "authCode", authCode, "loginType", loginType);
    }

    public static RequestBody checkBalanceSheet(String corpId) {
        // This explicit corpId replaces the session corpId that fields adds.
        return body("corpId", corpId);
    }

    public static RequestBody queryExternalPlatformLevelList(String corpId) {
        // As with checkBalanceSheet, the given corpId wins over the session one.
        return body("corpId", corpId);
    }

    // ---- orders and messages ----

    public static RequestBody queryHotelDataOverview() {
        // Identity keys only; the session decides which hotel is summarized.
        return body();
    }

    /** searchType "0": today's stays, "1": all orders; status and productTypeId are "a,b," lists. */
    public static RequestBody queryHotelRoomCorpOrderListForApp(String corpId, int pageIndex, Integer pageSize,
                                                                String searchType, String orderNoOrName,
                                                                String status, String checkInOrCheckOut,
                                                                String guestRoomName, String checkInTimeStart,
                                                                String checkInTimeEnd, String productTypeId) {
        // A filter that is null is omitted, while "" is sent, so pass null to leave a filter out
        // entirely. Comma lists such as "1,3," are sent verbatim; nothing here splits or trims
        // them.
        return paged(pageIndex, pageSize, "corpId", corpId, "searchType", searchType,
                "orderNoOrName", orderNoOrName, "status", status, "checkInOrCheckOut", checkInOrCheckOut,
                "guestRoomName", guestRoomName, "checkInTimeStart", checkInTimeStart,
                "checkInTimeEnd", checkInTimeEnd, "productTypeId", productTypeId);
    }

    public static RequestBody queryOrderDetail(String orderNo) {
        return body("orderNo", orderNo);
    }

    /** productTypeId, hotelOrderStatus and orderPlatform are "a,b," lists. */
    public static RequestBody queryHotelExternalOrderListForAPP(String corpId, int pageIndex, Integer pageSize,
                                                                String hotelOrderNo, String productTypeId,
                                                                String hotelOrderStatus, String checkInTimeStart,
                                                                String checkInTimeEnd, String orderPlatform) {
        // Follows the same null-versus-empty rule. The corpId given here replaces the session one.
        return paged(pageIndex, pageSize, "corpId", corpId, "hotelOrderNo", hotelOrderNo,
                "productTypeId", productTypeId, "hotelOrderStatus", hotelOrderStatus,
                "checkInTimeStart", checkInTimeStart, "checkInTimeEnd", checkInTimeEnd,
                "orderPlatform", orderPlatform);
    }

    public static RequestBody queryExternalOrderDetail(String orderNo) {
        return body("orderNo", orderNo);
    }

    public static RequestBody cancelReasonList() {
        // Identity keys only.
        return body();
    }

    public static RequestBody cancelExternalOrder(String orderNo, String reasonId) {
        // Both values are sent as strings; a null reasonId drops that key.
        return body("orderNo", orderNo, "reasonId", reasonId);
    }

    public static RequestBody updateCheckInConfirm(String orderNo, String realCheckInTime) {
        // The time is passed through as text; this builder neither formats nor checks it.
        return body("orderNo", orderNo, "realCheckInTime", realCheckInTime);
    }

    public static RequestBody updateCheckOutConfirm(String orderNo, String realCheckOutTime) {
        // Same shape as updateCheckInConfirm, with the check-out time.
        return body("orderNo", orderNo, "realCheckOutTime", realCheckOutTime);
    }

    public static RequestBody queryMessageRemindForApp() {
        return body();
    }

    public static RequestBody queryOrderMessageListForApp(int pageIndex, Integer pageSize) {
        // No pairs are passed, so the body is the identity keys plus the page fields.
        return paged(pageIndex, pageSize);
    }

    public static RequestBody updateNewOrderMessage(String messId) {
        // One message id per call.
        return body("messId", messId);
    }

    /** status is a "a,b," list; the dates bound the check-in day. */
    public static RequestBody queryOrderListInGuestRoom(int pageIndex, Integer pageSize, String guestRoomId,
                                                        String checkInTimeStart, String checkInTimeEnd,
                                                        String status) {
        // All four filters follow the null rule; the page fields are added last.
        return paged(pageIndex, pageSize, "guestRoomId", guestRoomId, "checkInTimeStart", checkInTimeStart,
                "checkInTimeEnd", checkInTimeEnd, "status", status);
    }

    public static RequestBody queryOrderDetailInGuestRoom(String orderNo) {
        return body("orderNo", orderNo);
    }

    public static RequestBody querySmartCheckInOrderDetail(String orderNo) {
        return body("orderNo", orderNo);
    }

    /** The order's room rows under "dataList", each with the SmartOrderBean.DataListBean fields. */
    public static RequestBody updateGuestRoomNum(String orderNo, List<SmartOrderBean.DataListBean> dataList) {
        // orderNo goes through fields, so a null orderNo is omitted, but the list is added
        // separately.
        JsonObject body = fields("orderNo", orderNo);
        // toJsonTree turns each bean into a JSON object keyed by its Java field names, under
        // "dataList".
        body.add("dataList", GSON.toJsonTree(dataList));
        return build(body);
    }

    // ---- room types and guest rooms ----

    public static RequestBody queryCorpRoomStatusListForApp(String realTimeStart, String realTimeEnd) {
        // Both day bounds are sent as given, which sets the span of the status grid.
        return body("realTimeStart", realTimeStart, "realTimeEnd", realTimeEnd);
    }

    /** Sets one day of a room type: status "1" on sale / "0" off, remainingCount. */
    public static RequestBody updateSingleRoomProductStatus(RoomStatusBean bean, String status, String remainingCount) {
        // The bean supplies productId, statusId and realTime for the cell, so it must not be null.
        // status and remainingCount are passed separately: "0" and "5", for example, take that day
        // off sale with 5 rooms left.
        return body("productId", bean.getProductId(), "statusId", bean.getStatusId(), "realTime", bean.getRealTime(),
                "status", status, "remainingCount", remainingCount);
    }

    public static RequestBody queryRoomProduct(String productId) {
        return body("productId", productId);
    }

    public static RequestBody queryRoomProductListOfApp(String corpId) {
        // The given corpId replaces the session corpId.
        return body("corpId", corpId);
    }

    /** name: part of the room type name ("" for all). */
    public static RequestBody queryRoomProductListOfWeb(int pageIndex, Integer pageSize, String name, String corpId) {
        // A null name omits the key while "" sends it; the "" form is how every room type is
        // requested.
        return paged(pageIndex, pageSize, "name", name, "corpId", corpId);
    }

    public static RequestBody queryGuestRoomList(String productId) {
        return body("productId", productId);
    }

    /** orderTimeStart/End bound the room's creation day; deviceType, bindStatus, productId are "a,b," lists. */
    public static RequestBody queryGuestRoomListForApp(int pageIndex, Integer pageSize, String keyWord,
                                                       String orderTimeStart, String orderTimeEnd,
                                                       String deviceType, String bindStatus, String productId) {
        // The dates and all three comma lists are sent verbatim, with nulls dropped.
        return paged(pageIndex, pageSize, "keyWord", keyWord, "orderTimeStart", orderTimeStart,
                "orderTimeEnd", orderTimeEnd, "deviceType", deviceType, "bindStatus", bindStatus,
                "productId", productId);
    }

    public static RequestBody updateGuestRoomPublish(String guestRoomId, String publishStatus) {
        // publishStatus is sent as the caller gives it.
        return body("guestRoomId", guestRoomId, "publishStatus", publishStatus);
    }

    public static RequestBody deleteGuestRoom(String guestRoomId) {
        // Only the room id, plus the identity keys.
        return body("guestRoomId", guestRoomId);
    }

    public static RequestBody queryGuestRoomStatusList(String guestRoomId, String realTimeStart, String realTimeEnd) {
        // Same day-range form as queryCorpRoomStatusListForApp, narrowed to one room.
        return body("guestRoomId", guestRoomId, "realTimeStart", realTimeStart, "realTimeEnd", realTimeEnd);
    }

    public static RequestBody updateSingleGuestRoomStatus(String guestRoomId, String realTime, String status) {
        // Sets one day of one room; realTime names the day.
        return body("guestRoomId", guestRoomId, "realTime", realTime, "status", status);
    }

    // ---- locks, passwords, walk-in check-in ----

    /** equipmentNo: part of the lock number ("" for all); lists the devices not bound yet. */
    public static RequestBody queryDoorLockDeviceByCorp(String corpId, String equipmentNo, String deviceType) {
        // An equipmentNo of "" is sent as is and lists every unbound device, whereas null would
        // drop the key.
        return body("corpId", corpId, "equipmentNo", equipmentNo, "deviceType", deviceType);
    }

    /** equipmentId "" unbinds the room's device. */
    public static RequestBody updateDoorLockDeviceToGuestRoom(String guestRoomId, String equipmentId,
                                                              String deviceType) {
        // Pass "" rather than null to unbind, because a null equipmentId is dropped from the body
        // altogether.
        return body("guestRoomId", guestRoomId, "equipmentId", equipmentId, "deviceType", deviceType);
    }

    public static RequestBody queryRoomPasswordPhoneRelation(int pageIndex, Integer pageSize, String guestRoomId) {
        // The room's password relations, one page at a time.
        return paged(pageIndex, pageSize, "guestRoomId", guestRoomId);
    }

    /** type "1" 临时 (ten minutes), "0" 有效期 with both times or 永久 without. */
    public static RequestBody setPassWord(String equipmentNo, String type, String password, String phone,
                                          String orderTimeStart, String orderTimeEnd, String guestRoomName,
                                          String guestRoomId, String corpName) {
        // For type "0", leaving both times null omits them, which is the 永久 form; with both set it
        // is the 有效期 form. The other seven values follow the same null rule.
        return body("equipmentNo", equipmentNo, "type", type, "password", password, "phone", phone,
                "orderTimeStart", orderTimeStart, "orderTimeEnd", orderTimeEnd, "guestRoomName", guestRoomName,
                "guestRoomId", guestRoomId, "corpName", corpName);
    }

    public static RequestBody deletePassWordByRelationId(String relationId) {
        // relationId identifies one password row from queryRoomPasswordPhoneRelation.
        return body("relationId", relationId);
    }

    /** recordWay: "1" 到店登记 (ID number required) or "2"; times "yyyy-MM-dd HH:mm". */
    public static RequestBody insertRentRoomByWeb(String guestRoomId, String occupantName, String occupantPhone,
                                                  String orderTimeStart, String orderTimeEnd,
                                                  String occupantIdNumber, String recordWay, String deviceType,
                                                  String padlockPassword, String remark) {
        // Nothing here enforces the ID-number rule for recordWay "1", and the times are passed
        // through unformatted; null values are simply dropped.
        return body("guestRoomId", guestRoomId, "occupantName", occupantName, "occupantPhone", occupantPhone,
                "orderTimeStart", orderTimeStart, "orderTimeEnd", orderTimeEnd,
                "occupantIdNumber", occupantIdNumber, "recordWay", recordWay, "deviceType", deviceType,
                "padlockPassword", padlockPassword, "remark", remark);
    }

    public static RequestBody queryCheckInRecord(String guestRoomId) {
        // Only the room id, plus the identity keys.
        return body("guestRoomId", guestRoomId);
    }

    // ---- shop: details, analysis, bills, arrears, compensation, comments ----

    public static RequestBody queryCorpDetail() {
        // Identity keys only.
        return body();
    }

    /** type "1" by day, "2" by month, "3" by year; times "yyyy-MM-dd", "yyyy-MM" or "yyyy". */
    public static RequestBody queryManagementAnalysis(String type, String startTime, String endTime) {
        // type must match the time format, for example "2" with yyyy-MM values; this builder does
        // not check that they match.
        return body("type", type, "startTime", startTime, "endTime", endTime);
    }

    public static RequestBody queryBillList(int pageIndex, Integer pageSize, String billDateStart,
                                            String billDateEnd, String status) {
        // Both bill dates and status are optional filters under the null rule.
        return paged(pageIndex, pageSize, "billDateStart", billDateStart, "billDateEnd", billDateEnd,
                "status", status);
    }

    /** The order rows of one bill. */
    public static RequestBody queryBillInfoList(int pageIndex, Integer pageSize, String billId) {
        // Three arguments after the page fields pick this overload, which takes the one bill's id.
        return paged(pageIndex, pageSize, "billId", billId);
    }

    /** The order rows of all bills, settled between the two days. */
    public static RequestBody queryBillInfoList(int pageIndex, Integer pageSize, String settlementDateStart,
                                                String settlementDateEnd) {
        // Four arguments pick this overload, which filters by settlement dates instead of a bill
        // id.
        return paged(pageIndex, pageSize, "settlementDateStart", settlementDateStart,
                "settlementDateEnd", settlementDateEnd);
    }

    public static RequestBody updateConfirmBill(String billId) {
        // Confirms one bill by its id.
        return body("billId", billId);
    }

    /** createTime: the latest creation day shown. */
    public static RequestBody queryCorpBalanceSheetList(int pageIndex, Integer pageSize, String balanceType,
                                                        String status, String createTime, String isStatus) {
        // status and isStatus are separate keys, and each is sent only when non-null.
        return paged(pageIndex, pageSize, "balanceType", balanceType, "status", status, "createTime", createTime,
                "isStatus", isStatus);
    }

    /** orderNo: part of an order number. */
    public static RequestBody compensateManage(int pageIndex, Integer pageSize, String corpId,
                                               String compensateStartTime, String compensateEndTime, String orderNo) {
        // The corpId given here replaces the session one; orderNo is sent as typed.
        return paged(pageIndex, pageSize, "corpId", corpId, "compensateStartTime", compensateStartTime,
                "compensateEndTime", compensateEndTime, "orderNo", orderNo);
    }

    /** productId and starClass are "a,b," lists. */
    public static RequestBody queryCommentListOfWeb(int pageIndex, Integer pageSize, String corpId, String productId,
                                                    String starClass, String startTime, String endTime) {
        // Comma lists are sent verbatim; the given corpId replaces the session one.
        return paged(pageIndex, pageSize, "corpId", corpId, "productId", productId, "starClass", starClass,
                "startTime", startTime, "endTime", endTime);
    }
}
