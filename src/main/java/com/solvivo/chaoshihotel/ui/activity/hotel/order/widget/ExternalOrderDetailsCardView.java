/*
 * Shows one external order's details in a card. The constructor inflates
 * card_view_external_order_details into this FrameLayout, looks up each TextView and prepares the
 * contact RecyclerView. setData then copies the bean's fields into those views and installs a new
 * contact adapter, so it depends on every lookup the constructor made. The remark is URL-decoded
 * up to twice, with stray percent signs and plus signs escaped before each pass, and falls back to
 * the undecoded text if decoding throws. setOrderStatus changes only the status text between
 * setData calls.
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
import com.solvivo.chaoshihotel.bean.ExternalOrderDetailsBean;
import com.solvivo.chaoshihotel.ui.adapter.OrderDetailContactAdapter;
import com.solvivo.chaoshihotel.utils.StringUtils;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.RecyclerViewFinal;

import java.net.URLDecoder;

/**
 * 外部订单详情信息卡片
 */
public class ExternalOrderDetailsCardView extends FrameLayout {

    /**
     * Holds the bean passed to the latest setData call; it stays null until then and is assigned
     * nowhere else.
     */
    private ExternalOrderDetailsBean detailBean;
    TextView orderNumber;
    TextView createTime;
    TextView addPeople;
    TextView recommendPeople;
    TextView orderStatus;
    TextView roomType;
    TextView roomName;
    TextView roomTime;
    TextView roomNumber;
    TextView roomPeople;
    TextView roomPhone;
    TextView orderPlate;
    TextView roomRemark;
    TextView orderMoney;
    TextView orderDeposit;
    TextView roomCount;
    TextView checkInTime;
    TextView realInTime;
    TextView checkOutTime;
    TextView checkTime;
    TextView roomCancelTime;
    TextView roomCancelInfo;
    TextView roomCancelPeople;
    /**
     * Contact list; the constructor gives it a vertical LinearLayoutManager once, and each setData
     * call swaps in a new adapter.
     */
    RecyclerViewFinal rv;

    public ExternalOrderDetailsCardView(@NonNull Context context) {
        this(context, null);
    }

    public ExternalOrderDetailsCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToRoot set to true makes the layout's views children of this
        // FrameLayout, so the findViewById calls below, which search this view's own hierarchy,
        // can find them.
        LayoutInflater.from(context).inflate(R.layout.card_view_external_order_details, this, true);

        orderNumber=findViewById(R.id.order_card_order_number);
        createTime=findViewById(R.id.order_card_create_time);
        addPeople=findViewById(R.id.order_card_add_people);
        recommendPeople=findViewById(R.id.order_card_recommend_people);
        orderStatus=findViewById(R.id.order_card_order_status);
        roomType=findViewById(R.id.order_card_order_room_type);
        roomName=findViewById(R.id.order_card_order_room_name);
        roomTime=findViewById(R.id.order_card_order_room_time);
        roomNumber=findViewById(R.id.order_card_order_room_number);
        roomPeople=findViewById(R.id.order_card_order_room_people);
        roomPhone=findViewById(R.id.order_card_order_room_phone);
        orderPlate=findViewById(R.id.order_card_order_room_platform);
        roomRemark=findViewById(R.id.order_card_order_room_remark);

        orderMoney=findViewById(R.id.order_card_order_money);
        orderDeposit=findViewById(R.id.order_card_order_deposit);
        roomCount=findViewById(R.id.order_card_order_count);

        checkInTime=findViewById(R.id.order_card_order_real_in_time);
        realInTime=findViewById(R.id.order_card_order_check_in_time);
        checkOutTime=findViewById(R.id.order_card_order_check_time);
        checkTime=findViewById(R.id.order_card_order_check_out_time);

        roomCancelTime=findViewById(R.id.order_card_order_pay_money);
        roomCancelInfo=findViewById(R.id.order_card_order_vip_discount);
        roomCancelPeople=findViewById(R.id.order_card_order_real_pay_money);

        rv=findViewById(R.id.contact_user_rv);
        // A RecyclerView shows nothing without a layout manager, so it is set here once, while
        // setData only replaces the adapter.
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setItemAnimator(new DefaultItemAnimator());

    }

    /**
     * Binds the bean to the views and rebuilds the contact list; a repeat call overwrites
     * everything, including text set through setOrderStatus. The bean must be non-null because its
     * getters are called directly.
     */
    public void setData(ExternalOrderDetailsBean detail){
        detailBean = detail;
        orderNumber.setText(detail.getExOrderNo());
        createTime.setText(detail.getCreateTime());
        addPeople.setText(detail.getCreateUserName());
        recommendPeople.setText(detail.getRecommendUserName());
        roomType.setText(detail.getRoomProductName());
        orderStatus.setText(detail.getStatusDesc());
        roomName.setText(detail.getGuestRoomName());
        // Builds "check-in - check-out 共N天" from the two time strings and the period; with a
        // period of 3 the text ends in " 共3天".
        roomTime.setText(detail.getCheckInTimeString()+" - "+ detail.getCheckOutTimeString() + " 共" +detail.getPeriod() + "天");
        roomNumber.setText(detail.getCount());
        roomPeople.setText(detail.getContactUserName());
        roomPhone.setText(detail.getContactUserPhone());
        orderPlate.setText(detail.getOrderPlatform());

        // The pay cost is always shown with a ¥ prefix, whereas the deposit below may appear bare.
        orderMoney.setText("¥" +detail.getPayCost());
        try {
            // A deposit of "/" is shown bare as a placeholder, and any other value gets the ¥
            // prefix; if getDeposit() returns null, equals throws and the catch still writes "¥"
            // joined with it.
            if (detail.getDeposit().equals("/")){
                orderDeposit.setText("/");
            }else {
                orderDeposit.setText("¥" + detail.getDeposit());
            }
        }catch (Exception e){
            orderDeposit.setText("¥" + detail.getDeposit());
        }

        roomCount.setText(detail.getPeriod());

        checkInTime.setText(detail.getCheckInAuthTime());
        realInTime.setText(detail.getRealCheckInTime());
        checkOutTime.setText(detail.getCheckOutAuthTime());
        checkTime.setText(detail.getRealCheckOutTime());

        roomCancelTime.setText(detail.getCancelTime());
        roomCancelInfo.setText(detail.getCancelReason());
        roomCancelPeople.setText(detail.getCancelUser());

        /*
         * 订单备注信息单独进行编码处理
         * 处理三种情况，中文乱码 空格变成+  %出现异常
         */
        if (!StringUtils.isEmptyOrNull(detail.getRemark())&&!detail.getRemark().equals("/")){//避免请求不到
            // Only a remark that is not empty, not null and not "/" is decoded; those cases fall
            // through to the "/" placeholder below.
            String data = detail.getRemark();
            try{
                // URLDecoder rejects a % not followed by two hex digits, so such a sign is escaped
                // to %25 first; "50%off" becomes "50%25off" and decodes back to "50%off".
                data=data.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                // URLDecoder turns + into a space, so each literal + is escaped to %2B first and
                // comes out of decoding as +.
                data=data.replaceAll("\\+", "%2B");
                data = URLDecoder.decode(data, "UTF-8");
                // A second escape-and-decode pass undoes text that was encoded twice: "a%2520b"
                // becomes "a%20b" after the first pass and "a b" after this one.
                data=data.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                data=data.replaceAll("\\+", "%2B");
                data = URLDecoder.decode(data, "UTF-8");
                roomRemark.setText(data);
            }catch (Exception e){
                try{
                    // data already holds whatever the first try produced before it threw, so this
                    // single pass retries from that partly processed text rather than from the raw
                    // remark.
                    data=data.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                    data=data.replaceAll("\\+", "%2B");
                    data = URLDecoder.decode(data, "UTF-8");
                    roomRemark.setText(data);
                }catch (Exception e1){
                    try{
                        // If the retry fails too, the text is shown exactly as it stood when
                        // decoding stopped.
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
        // A new adapter is built from the bean's contact list on every call and replaces the
        // previous one.
        OrderDetailContactAdapter adapter = new OrderDetailContactAdapter(getContext(), detail.getContactUserList());
        rv.setAdapter(adapter);
    }

    /**
     * Changes only the status text and leaves the stored bean untouched, so the next setData call
     * shows getStatusDesc() again.
     */
    public void setOrderStatus(String status) {
        orderStatus.setText(status);
    }
}
