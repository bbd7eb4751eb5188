/*
 * Holds the full detail of one order as string fields and turns some of them into display text.
 * Plain getters pass each field through either returnInfo or returnXieInfo from BaseBean. The
 * eight amounts that have a formatted form are read through returnInfo; their formatted getters
 * show "/" for an empty value and otherwise put "¥" in front. Three more getters map numeric codes
 * for refund status, member level and payment method to fixed labels, falling back to "/" for any
 * other code. The two list getters return a fresh empty list when none has been set, so callers
 * can iterate without a null check.
 */
package com.solvivo.chaoshihotel.bean;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsBean extends BaseBean {

    /**
     * Every value is kept as the string given to its setter, with no parsing or validation in this
     * class.
     */
    private String userId;
    private String userName;
    private String corpName;
    private String orderNo;
    private String orderTime;
    private String breakfastType;
    private String discountCost;
    private String productId;
    private String realCheckInTime;
    private String realCheckOutTime;
    private String saleCost;
    private String night;
    private String extraCost;
    /**
     * Read through returnInfo by getActualMoney, and formatted with a currency sign by
     * getActualMoneyString.
     */
    private String actualMoney;

    public String getCanSmartCheckIn() {
        // Unlike the amount getters below, this flag goes through returnXieInfo.
        return returnXieInfo(canSmartCheckIn);
    }

    public void setCanSmartCheckIn(String canSmartCheckIn) {
        this.canSmartCheckIn = canSmartCheckIn;
    }

    private String canSmartCheckIn;

    private String guestRoomNames;
    private String count;
    private String commissionRate;
    private String platformCommission;
    private String businessIncome;
    private String orderRefund;
    private String depositRefund;
    private String orderSource;
    private String checkInTime;
    private String checkOutTime;
    private String consumeTime;
    private String commodityCost;
    private String deposit;
    private String checkInAuthTime;
    private String checkOutAuthTime;
    private String leaveWord;
    private String payMethod;
    private String payId;
    private String status;
    private String orderSourceDesc;
    private String refundStatus;
    private String receiveCost;
    private String refundStatusString;

    /**
     * isToday is an independent field; no getter in this class derives it from checkInTime or any
     * other time.
     */
    public String getIsToday() {
        return returnXieInfo(isToday);
    }

    public void setIsToday(String isToday) {
        this.isToday = isToday;
    }

    private String isToday;

    public String getUserPhone() {
        return returnXieInfo(userPhone);
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    private String userPhone;

    public String getBusinessIncomeString() {
        // Calls equals directly on the getBusinessIncome result, so returnInfo must give a
        // non-null string here. An empty value gives "/", while "120.5" gives "¥120.5".
        return getBusinessIncome().equals("")?"/":"¥"+getBusinessIncome();
    }

    public void setBusinessIncomeString(String businessIncomeString) {
        this.businessIncomeString = businessIncomeString;
    }

    public String getDepositRefundString() {
        // Follows the same rule for the deposit refund: "" becomes "/" and "50" becomes "¥50",
        // with no rounding or number formatting applied.
        return getDepositRefund().equals("")?"/":"¥"+getDepositRefund();
    }

    public void setDepositRefundString(String depositRefundString) {
        this.depositRefundString = depositRefundString;
    }

    public String getOrderRefundString() {
        // Formats the room refund the same way. Only an exactly empty string becomes "/"; a value
        // of "0" is shown as "¥0".
        return getOrderRefund().equals("")?"/":"¥"+getOrderRefund();
    }

    public void setOrderRefundString(String orderRefundString) {
        this.orderRefundString = orderRefundString;
    }

    public String getReceiveCostString() {
        // Formats the received amount by the same rule, based on getReceiveCost, which uses
        // returnInfo.
        return getReceiveCost().equals("")?"/":"¥"+getReceiveCost();
    }

    public void setReceiveCostString(String receiveCostString) {
        this.receiveCostString = receiveCostString;
    }

    public String getActualMoneyString() {
        // Formats the amount the user actually paid by the same rule. The value is prefixed as it
        // stands, so "88.00" becomes "¥88.00".
        return getActualMoney().equals("")?"/":"¥"+getActualMoney();
    }

    public void setActualMoneyString(String actualMoneyString) {
        this.actualMoneyString = actualMoneyString;
    }

    public String getDepositString() {
        // Formats the deposit. Because getDeposit uses returnInfo, this reads the same value that
        // the plain getter returns.
        return getDeposit().equals("")?"/":"¥"+getDeposit();
    }

    public void setDepositString(String depositString) {
        this.depositString = depositString;
    }

    public String getCommodityCostString() {
        // Formats the commodity room cost, giving "/" only when getCommodityCost returns an empty
        // string.
        return getCommodityCost().equals("")?"/":"¥"+getCommodityCost();
    }

    public void setCommodityCostString(String commodityCostString) {
        this.commodityCostString = commodityCostString;
    }

    public String getVipDiscountString() {
        // Formats the member discount from getVipDiscount by the same empty-or-"¥" rule.
        return getVipDiscount().equals("")?"/":"¥"+getVipDiscount();
    }

    public void setVipDiscountString(String vipDiscountString) {
        this.vipDiscountString = vipDiscountString;
    }

    //经营所得
    private String businessIncomeString;
    //退押金
    private String depositRefundString;
    //退房费
    private String orderRefundString;
    //收款金额
    private String receiveCostString;
    //用户实际支付
    private String actualMoneyString;
    //押金
    private String depositString;
    //商品房费
    private String commodityCostString;
    //会员折扣
    private String vipDiscountString;
    public String getRefundStatusString() {
        // Tests the refundStatus code in the order 1, 2, 3: 1 gives the pending-review label, 2
        // the refunding label and 3 the refunded label. Any other value, including an empty one,
        // gives "/", and because matching is exact, "02" also falls through to "/".
        return getRefundStatus().equals("1")?"待审核":getRefundStatus().equals("2")?"退款中":getRefundStatus().equals("3")?"已退款":"/";
    }

    public void setRefundStatusString(String refundStatusString) {
        this.refundStatusString = refundStatusString;
    }

    public String getVipLevelInfo() {
        // Maps level code 2 to gold, 3 to platinum, 4 to diamond and 1 to regular member. The
        // codes are distinct, so the order of the tests does not change the result, and a code
        // such as "5" yields "/".
        return getVipLevel().equals("2")?"金牌会员":getVipLevel().equals("3")?"白金会员":getVipLevel().equals("4")?"钻石会员":getVipLevel().equals("1")?"普通会员":"/";
    }

    public void setVipLevelInfo(String vipLevelInfo) {
        this.vipLevelInfo = vipLevelInfo;
    }

    public String getPaymentType() {
        // Maps payMethod codes 2, 3, 8 and 12 to payment-method labels. Any other code, such as
        // "1" or an empty string, yields "/", so a new method needs its own branch here.
        return getPayMethod().equals("2")?"微信":getPayMethod().equals("3")?"支付宝":getPayMethod().equals("8")?"超势币":getPayMethod().equals("12")?"客服支付":"/";
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }
    //支付方式
    private String paymentType;
    //会员名称
    private String vipLevelInfo;

    public String getCheckInAuthTime() {
        return returnXieInfo(checkInAuthTime);
    }

    public void setCheckInAuthTime(String checkInAuthTime) {
        this.checkInAuthTime = checkInAuthTime;
    }

    /**
     * payTime is kept apart from orderTime and createTime; each has its own setter, and none is
     * derived from another.
     */
    public String getPayTime() {
        return returnXieInfo(payTime);
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    private String payTime;




    public String getCheckOutAuthTime() {
        return returnXieInfo(checkOutAuthTime);
    }

    public void setCheckOutAuthTime(String checkOutAuthTime) {
        this.checkOutAuthTime = checkOutAuthTime;
    }

    public String getOrderTime() {
        return returnXieInfo(orderTime);
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getDiscountCost() {
        return returnXieInfo(discountCost);
    }

    public void setDiscountCost(String discountCost) {
        this.discountCost = discountCost;
    }

    public String getRoomProduct() {
        return returnXieInfo(roomProduct);
    }

    public void setRoomProduct(String roomProduct) {
        this.roomProduct = roomProduct;
    }

    private String roomProduct;


    private String payPath;


    /**
     * getPaymentType compares the result of this getter, not the raw field, against its codes.
     */
    public String getPayMethod() {
        return returnXieInfo(payMethod);
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    private String payCost;

    public String getBreakfastType() {
        return returnXieInfo(breakfastType);
    }

    public void setBreakfastType(String breakfastType) {
        this.breakfastType = breakfastType;
    }

    public String getPayCost() {
        return returnXieInfo(payCost);
    }

    public void setPayCost(String payCost) {
        this.payCost = payCost;
    }

    public String getConsumeTime() {
        return returnXieInfo(consumeTime);
    }

    public void setConsumeTime(String consumeTime) {
        this.consumeTime = consumeTime;
    }

    /**
     * Uses returnInfo rather than returnXieInfo, as do all eight amounts that have a "¥" form.
     */
    public String getActualMoney() {
        return returnInfo(actualMoney);
    }

    public void setActualMoney(String actualMoney) {
        this.actualMoney = actualMoney;
    }

    public String getExtraCost() {
        return returnXieInfo(extraCost);
    }

    public void setExtraCost(String extraCost) {
        this.extraCost = extraCost;
    }

    public String getOrderNo() {
        return returnXieInfo(orderNo);
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getProductId() {
        return returnXieInfo(productId);
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    private String cityName;



    public String getNight() {
        return returnXieInfo(night);
    }

    public void setNight(String night) {
        this.night = night;
    }

    public String getGuestRoomNames() {
        return returnXieInfo(guestRoomNames);
    }

    public void setGuestRoomNames(String guestRoomNames) {
        this.guestRoomNames = guestRoomNames;
    }

    public String getRealCheckInTime() {
        return returnXieInfo(realCheckInTime);
    }

    public void setRealCheckInTime(String realCheckInTime) {
        this.realCheckInTime = realCheckInTime;
    }

    public String getCount() {
        return returnXieInfo(count);
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getOrderSourceDesc() {
        return returnXieInfo(orderSourceDesc);
    }

    public void setOrderSourceDesc(String orderSourceDesc) {
        this.orderSourceDesc = orderSourceDesc;
    }

    public String getContactUserPhone() {
        return returnXieInfo(contactUserPhone);
    }

    public void setContactUserPhone(String contactUserPhone) {
        this.contactUserPhone = contactUserPhone;
    }

    /**
     * Uses returnInfo because getCommodityCostString compares this result with the empty string.
     */
    public String getCommodityCost() {
        return returnInfo(commodityCost);
    }

    public void setCommodityCost(String commodityCost) {
        this.commodityCost = commodityCost;
    }

    public String getVipEquties() {
        return returnXieInfo(vipEquties);
    }

    public void setVipEquties(String vipEquties) {
        this.vipEquties = vipEquties;
    }

    private String vipEquties;

    private String contactUserPhone;

    /**
     * Uses returnInfo, which the empty check in getDepositString depends on.
     */
    public String getDeposit() {
        return returnInfo(deposit);
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getPayId() {
        return returnXieInfo(payId);
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getStatus() {
        return returnXieInfo(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCommissionRate() {
        return returnXieInfo(commissionRate);
    }

    public void setCommissionRate(String commissionRate) {
        this.commissionRate = commissionRate;
    }

    /**
     * Uses returnInfo so that getOrderRefundString can test the result for an empty string.
     */
    public String getOrderRefund() {
        return returnInfo(orderRefund);
    }

    public void setOrderRefund(String orderRefund) {
        this.orderRefund = orderRefund;
    }

    /**
     * totalRefund is separate from orderRefund and depositRefund, has no formatted form, and goes
     * through returnXieInfo.
     */
    public String getTotalRefund() {
        return returnXieInfo(totalRefund);
    }

    public void setTotalRefund(String totalRefund) {
        this.totalRefund = totalRefund;
    }

    //口头协商退款金额
    private String totalRefund;

    /**
     * Uses returnInfo, and getReceiveCostString formats the result.
     */
    public String getReceiveCost() {
        return returnInfo(receiveCost);
    }

    public void setReceiveCost(String receiveCost) {
        this.receiveCost = receiveCost;
    }

    private String vipDiscount;

    /**
     * The value returned here decides which label getRefundStatusString shows.
     */
    public String getRefundStatus() {
        return returnXieInfo(refundStatus);
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    /**
     * getVipLevelInfo compares this result with codes 1 to 4.
     */
    public String getVipLevel() {
        return returnXieInfo(vipLevel);
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    private String vipLevel;


    public String getCityName() {
        return returnXieInfo(cityName);
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getRealCheckOutTime() {
        return returnXieInfo(realCheckOutTime);
    }

    public void setRealCheckOutTime(String realCheckOutTime) {
        this.realCheckOutTime = realCheckOutTime;
    }

    /**
     * Uses returnInfo, and getBusinessIncomeString calls equals on the result.
     */
    public String getBusinessIncome() {
        return returnInfo(businessIncome);
    }

    public void setBusinessIncome(String businessIncome) {
        this.businessIncome = businessIncome;
    }

    public String getContactUserName() {
        return returnXieInfo(contactUserName);
    }

    public void setContactUserName(String contactUserName) {
        this.contactUserName = contactUserName;
    }

    public String getOrderSource() {
        return returnXieInfo(orderSource);
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getPayPath() {
        return returnXieInfo(payPath);
    }

    public void setPayPath(String payPath) {
        this.payPath = payPath;
    }

    /**
     * Uses returnInfo, like the other amounts that have a formatted form.
     */
    public String getVipDiscount() {
        return returnInfo(vipDiscount);
    }

    public void setVipDiscount(String vipDiscount) {
        this.vipDiscount = vipDiscount;
    }

    public String getStatusDesc() {
        return returnXieInfo(statusDesc);
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getPlatformCommission() {
        return returnXieInfo(platformCommission);
    }

    public void setPlatformCommission(String platformCommission) {
        this.platformCommission = platformCommission;
    }

    public String getCheckInTime() {
        return returnXieInfo(checkInTime);
    }

    public void setCheckInTime(String checkInTime) {
        this.checkInTime = checkInTime;
    }

    public String getLeaveWord() {
        return returnXieInfo(leaveWord);
    }

    public void setLeaveWord(String leaveWord) {
        this.leaveWord = leaveWord;
    }

    public String getCorpName() {
        return returnXieInfo(corpName);
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    private String contactUserName;

    public String getSaleCost() {
        return returnXieInfo(saleCost);
    }

    public void setSaleCost(String saleCost) {
        this.saleCost = saleCost;
    }

    private String statusDesc;

    public String getUserName() {
        return returnXieInfo(userName);
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return returnXieInfo(userId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getIsClick() {
        return returnXieInfo(isClick);
    }

    public void setIsClick(String isClick) {
        this.isClick = isClick;
    }

    private String isClick;

    public String getCheckOutTime() {
        return returnXieInfo(checkOutTime);
    }

    public void setCheckOutTime(String checkOutTime) {
        this.checkOutTime = checkOutTime;
    }

    public String getCreateTime() {
        return returnXieInfo(createTime);
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    //下单时间
    private String createTime;


    /**
     * Uses returnInfo, which the empty check in getDepositRefundString relies on.
     */
    public String getDepositRefund() {
        return returnInfo(depositRefund);
    }

    public void setDepositRefund(String depositRefund) {
        this.depositRefund = depositRefund;
    }

    /**
     * Returns a new empty ArrayList while the field is unset, so adding to that list does not
     * change this object. Only a list passed to setBreakfastList is stored, and that same list
     * reference is then returned.
     */
    public List<BreakFastBean> getBreakfastList() {
        if (breakfastList == null) {
            return new ArrayList<>();
        }
        return breakfastList;
    }

    public void setBreakfastList(List<BreakFastBean> breakfastList) {
        this.breakfastList = breakfastList;
    }

    /**
     * Follows the same rule for contacts: an unset field yields a fresh empty list on each call,
     * and a set field returns the stored list itself.
     */
    public List<ContactUserListBean> getContactUserList() {
        if (contactUserList==null) {
            return new ArrayList<>();
        }
        return contactUserList;
    }

    public void setContactUserList(List<ContactUserListBean> contactUserList) {
        this.contactUserList = contactUserList;
    }

    /**
     * Both lists start as null, and their getters hide that from callers.
     */
    private List<BreakFastBean> breakfastList;
    private List<ContactUserListBean> contactUserList;
}
