/*
 * Shows one hotel order's details in a card. The constructor inflates card_view_order_details,
 * binds about thirty TextViews and prepares the contact RecyclerView. setData fills them from an
 * OrderDetailsBean: most amounts come from the bean's preformatted string getters, while the pay
 * cost gets a ¥ prefix here unless the pay method code is "8". The leave-word remark is
 * URL-decoded up to twice, with a single-pass retry and then the raw text as fallbacks, and each
 * decoding path writes a marker line to the log. setOrderStatus updates only the status line until
 * the next setData call.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.order.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.bean.OrderDetailsBean;
import com.solvivo.chaoshihotel.ui.adapter.OrderDetailContactAdapter;
import com.solvivo.chaoshihotel.utils.Logger;
import com.solvivo.chaoshihotel.utils.StringUtils;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.RecyclerViewFinal;

import java.net.URLDecoder;

/**
 * 订单详情信息卡片
 */
public class OrderDetailsCardView extends FrameLayout {
    /**
     * Bean from the latest setData call; setData reads the pay method through this field right
     * after storing it, so the assignment has to come before that check.
     */
    private OrderDetailsBean detailBean;
    TextView orderNumber;	//订单号
    TextView createTime;//下单时间
    TextView orderStatus;//订单状态
    TextView roomType;//房型
    TextView roomName;//客房名称
    TextView roomTime;//入住时间
    TextView roomNumber;//间数
    TextView roomPeople;//联系人姓名
    TextView roomPhone;//联系人电话
    TextView roomArriveTime;//预计到达时间
    TextView roomRemark;//备注
    TextView vipAccount;//会员账户
    TextView vipLevel;//会员等级
    TextView vipInfo;//会员权益
    TextView checkInTime;//实际入住时间
    TextView realInTime;//入住授权时间
    TextView checkOutTime;//实际离店时间
    TextView checkTime;//离店授权时间
    TextView orderMoney;//订单金额
    TextView orderDeposit;//押金金额
    TextView payType;//支付方式
    TextView payMoney;//支付金额
    TextView vipDiscount;// 会员折扣
    TextView realPayMoney;//实付金额
    TextView payTime;//支付时间
    TextView settlementTime;//结算时间
    TextView roomMoney;//客房总额
    TextView returnMoney;//资金退还
    TextView returnDeposit;//押金退还
    TextView refundStatus;//退款状态
    TextView shopMoney;//商家收入
    /**
     * Contact list; it is given its layout manager once in the constructor, and each setData call
     * gives it a new adapter.
     */
    RecyclerViewFinal rv;

    public OrderDetailsCardView(@NonNull Context context) {
        this(context, null);
    }

    public OrderDetailsCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attaching the inflated layout to this FrameLayout puts its views in this view's
        // hierarchy, which the findViewById lookups below rely on.
        LayoutInflater.from(context).inflate(R.layout.card_view_order_details, this, true);

        orderNumber=findViewById(R.id.order_card_order_number);
        createTime=findViewById(R.id.order_card_create_time);
        orderStatus=findViewById(R.id.order_card_order_status);
        roomType=findViewById(R.id.order_card_order_room_type);
        roomName=findViewById(R.id.order_card_order_room_name);
        roomTime=findViewById(R.id.order_card_order_room_time);
        roomNumber=findViewById(R.id.order_card_order_room_number);
        roomPeople=findViewById(R.id.order_card_order_room_people);
        roomPhone=findViewById(R.id.order_card_order_room_phone);
        roomArriveTime=findViewById(R.id.order_card_order_room_arrive_time);
        roomRemark=findViewById(R.id.order_card_order_room_remark);
        vipAccount=findViewById(R.id.order_card_order_vip_account);
        vipLevel=findViewById(R.id.order_card_order_vip_level);
        vipInfo=findViewById(R.id.order_card_order_vip_info);

        checkInTime=findViewById(R.id.order_card_order_check_in_time);
        realInTime=findViewById(R.id.order_card_order_real_in_time);
        checkOutTime=findViewById(R.id.order_card_order_check_out_time);
        checkTime=findViewById(R.id.order_card_order_check_time);

        orderMoney=findViewById(R.id.order_card_order_money);
        orderDeposit=findViewById(R.id.order_card_order_deposit);

        payType=findViewById(R.id.order_card_order_pay_type);
        payMoney=findViewById(R.id.order_card_order_pay_money);
        vipDiscount=findViewById(R.id.order_card_order_vip_discount);
        realPayMoney=findViewById(R.id.order_card_order_real_pay_money);
        payTime=findViewById(R.id.order_card_order_pay_time);
        settlementTime=findViewById(R.id.order_card_order_settlement_time);

        roomMoney=findViewById(R.id.order_card_order_room_money);
        returnMoney=findViewById(R.id.order_card_order_return_money);
        returnDeposit=findViewById(R.id.order_card_order_return_deposit);
        refundStatus=findViewById(R.id.order_card_order_refund_status);
        shopMoney=findViewById(R.id.order_card_order_shop_money);

        rv=findViewById(R.id.contact_user_rv);
        // Set once here so the list can lay out the rows of the adapter that setData installs
        // later.
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setItemAnimator(new DefaultItemAnimator());

    }

    /**
     * Fills every view from the bean and rebuilds the contact list, overwriting earlier text,
     * including a status set by setOrderStatus. A null bean is not handled, since its getters are
     * called directly.
     */
    public void setData(OrderDetailsBean detail){
        detailBean = detail;
        orderNumber.setText(detail.getOrderNo());//订单号
        createTime.setText(detail.getCreateTime());
        orderStatus.setText(detail.getStatusDesc());
        roomType.setText(detail.getRoomProduct());
        roomName.setText(detail.getGuestRoomNames());
        roomTime.setText(detail.getCheckInTime());
        roomNumber.setText(detail.getCount());
        roomPeople.setText(detail.getContactUserName());
        roomPhone.setText(detail.getContactUserPhone());
        roomArriveTime.setText(detail.getOrderTime());
        vipAccount.setText(detail.getUserPhone());
        vipLevel.setText(detail.getVipLevelInfo());
        vipInfo.setText(detail.getVipEquties());

        checkInTime.setText(detail.getRealCheckInTime());
        realInTime.setText(detail.getCheckInAuthTime());
        checkOutTime.setText(detail.getRealCheckOutTime());
        checkTime.setText(detail.getCheckOutAuthTime());

        // These amounts come from the bean's ...String getters and are shown as returned, with no
        // ¥ added here, unlike payMoney below.
        orderMoney.setText(detail.getCommodityCostString());
        orderDeposit.setText(detail.getDepositString());

        payType.setText(detail.getPaymentType());
        // Pay method code "8" shows the pay cost without the ¥ prefix, and every other code gets
        // it; getPayMethod() must not be null because equals is called on it directly.
        if (detailBean.getPayMethod().equals("8")){

            payMoney.setText(detail.getPayCost());
        }else {
            payMoney.setText("¥" +detail.getPayCost());
        }

        // Like the amounts above, the discount, paid total and the refund and income figures are
        // shown exactly as the bean's string getters return them.
        vipDiscount.setText(detail.getVipDiscountString());//会员折扣
        realPayMoney.setText(detail.getActualMoneyString());
        payTime.setText(detail.getPayTime());
        settlementTime.setText(detail.getConsumeTime());

        roomMoney.setText(detail.getReceiveCostString());
        returnMoney.setText(detail.getOrderRefundString());
        returnDeposit.setText(detail.getDepositRefundString());
        refundStatus.setText(detail.getRefundStatusString());
        shopMoney.setText(detail.getBusinessIncomeString());

        /*
         * 订单备注信息单独进行编码处理
         * 处理三种情况，中文乱码 空格变成+  %出现异常
         */
        if (!StringUtils.isEmptyOrNull(detail.getLeaveWord())&&!detail.getLeaveWord().equals("/")){//避免请求不到
            // The remark comes from getLeaveWord(); empty, null and "/" values skip decoding and
            // show the placeholder instead.
            String data = detail.getLeaveWord();
            try{
                // Lone % signs are escaped to %25 so URLDecoder does not throw: "100%" becomes
                // "100%25" and decodes back to "100%".
                data=data.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                // Each + is escaped to %2B so decoding keeps it as + instead of turning it into a
                // space: "1+1" becomes "1%2B1" and then "1+1".
                data=data.replaceAll("\\+", "%2B");
                data = URLDecoder.decode(data, "UTF-8");
                // A second pass handles doubly encoded text: "%252B" decodes to "%2B" in the first
                // pass and to "+" in this one.
                data=data.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                data=data.replaceAll("\\+", "%2B");
                data = URLDecoder.decode(data, "UTF-8");
                // The asterisk marker logs that the two-pass path set the remark; the slash marker
                // below logs the single-pass retry.
                Logger.e("**************");
                roomRemark.setText(data);
            }catch (Exception e){
                try{
                    // data keeps the partly processed text from the failed try, so this retry
                    // escapes and decodes from that point rather than from the original leave
                    // word.
                    data=data.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                    data=data.replaceAll("\\+", "%2B");
                    data = URLDecoder.decode(data, "UTF-8");
                    Logger.e("////////////////");
                    roomRemark.setText(data);
                }catch (Exception e1){
                    try{
                        // Last fallback: the text is shown as it stood when both decoding attempts
                        // stopped.
                        roomRemark.setText(data);
                    }catch (Exception e2){
                        roomRemark.setText(data);
                    }
                }

            }

        }else{
            // Placeholder for an empty, null or "/" remark.
            roomRemark.setText("/");
        }
        // A fresh adapter is built from the bean's contact list on each call and replaces the
        // previous one.
        OrderDetailContactAdapter adapter = new OrderDetailContactAdapter(getContext(), detail.getContactUserList());
        rv.setAdapter(adapter);
    }

    /**
     * Updates only the status line; the stored bean keeps its own status, and the next setData
     * call writes getStatusDesc() over this text.
     */
    public void setOrderStatus(String status) {
        orderStatus.setText(status);
    }
}
