/*
 * Shows one settlement record on a card: its order number, pay and settlement times, and six
 * amounts. The constructor inflates card_view_bill_order into this FrameLayout and binds nine
 * TextViews. setData then fills them from a BillDetailsBean.DataListBean. Amounts get a yen sign,
 * except when the value is the "/" placeholder, which is shown bare.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.bean.BillDetailsBean;

/**
 * description:
 * 订单结算
 */
public class BillOrderCardView extends FrameLayout {
    //订单号
    private TextView orderNumber;
    //购买时间
    private TextView buyTime;
    //结算时间
    private TextView jieTime;
    //购买房费
    private TextView roomMoney;
    //房费到账
    private TextView realMoney;
    //押金
    private TextView deposit;
    //退押金
    private TextView realDeposit;
    //业务收入
    private TextView totalMoney;
    //订单退款
    private TextView tuiMoney;

    public BillOrderCardView(@NonNull Context context) {
        // Passes null attrs so that cards built in code and cards inflated from XML go through the
        // same setup path.
        this(context, null);
    }

    public BillOrderCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated views become children of this card and the
        // findViewById lookups below search them; a lookup returns null if the layout lacks that
        // id.
        LayoutInflater.from(context).inflate(R.layout.card_view_bill_order, this, true);
        this.orderNumber = findViewById(R.id.item_bill_details_order_number);
        this.buyTime = findViewById(R.id.item_bill_details_buy_time);
        this.jieTime = findViewById(R.id.item_bill_details_jie_time);
        this.roomMoney = findViewById(R.id.item_bill_details_room_money);
        this.realMoney = findViewById(R.id.item_bill_details_real_room_money);
        this.deposit = findViewById(R.id.item_bill_details_deposit);
        this.realDeposit = findViewById(R.id.item_bill_details_real_deposit);
        this.totalMoney = findViewById(R.id.item_bill_details_jie_money);
        this.tuiMoney = findViewById(R.id.item_bill_details_tui_money);
    }

    /**
     * The order number and both times are shown exactly as given. Each amount getter's result has
     * equals called on it, so a null amount throws a NullPointerException.
     */
    public void setData(BillDetailsBean.DataListBean detail){
        orderNumber.setText(detail.getOrderNo());
        buyTime.setText(detail.getPayTime());
        jieTime.setText(detail.getSettlementTime());
        // For example, "120.00" is shown as "¥120.00", while "/" is shown unchanged with no
        // symbol. The same rule applies to all six amounts below.
        roomMoney.setText(detail.getCommodityCost().equals("/")?detail.getCommodityCost():"¥"+detail.getCommodityCost());
        realMoney.setText(detail.getReceiveCost().equals("/")?detail.getReceiveCost():"¥"+detail.getReceiveCost());
        deposit.setText(detail.getDeposit().equals("/")?detail.getDeposit():"¥"+detail.getDeposit());
        realDeposit.setText(detail.getDepositRefund().equals("/")?detail.getDepositRefund():"¥"+detail.getDepositRefund());
        totalMoney.setText(detail.getBusinessIncome().equals("/")?detail.getBusinessIncome():"¥"+detail.getBusinessIncome());
        tuiMoney.setText(detail.getOrderRefund().equals("/")?detail.getOrderRefund():"¥"+detail.getOrderRefund());
    }

}
