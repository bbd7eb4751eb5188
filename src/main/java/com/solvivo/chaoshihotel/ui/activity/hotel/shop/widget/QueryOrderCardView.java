/*
 * Shows a BillDetailsBean.DataListBean record on a card, using the same layout, view ids and
 * formatting as BillOrderCardView. The constructor inflates card_view_bill_order into this
 * FrameLayout and binds nine TextViews. setData must run after it to show a record. Amounts get a
 * yen prefix unless they are the "/" placeholder.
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
 * 订单详情
 */
public class QueryOrderCardView extends FrameLayout {
    /**
     * The order number, pay time and settlement time are shown as raw strings.
     */
    private TextView orderNumber;
    private TextView buyTime;
    private TextView jieTime;
    /**
     * These six views hold the amounts that setData fills: commodity cost, received cost, deposit,
     * deposit refund, business income and order refund.
     */
    private TextView roomMoney;
    private TextView realMoney;
    private TextView deposit;
    private TextView realDeposit;
    private TextView totalMoney;
    private TextView tuiMoney;

    public QueryOrderCardView(@NonNull Context context) {
        this(context, null);
    }

    public QueryOrderCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so this FrameLayout becomes the parent of the inflated layout and
        // the lookups below search it.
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
     * Calls equals on each amount getter's result, so a null amount throws. A "/" amount is shown
     * bare, and any other value, such as "35", is shown as "¥35".
     */
    public void setData(BillDetailsBean.DataListBean detail){
        orderNumber.setText(detail.getOrderNo());
        buyTime.setText(detail.getPayTime());
        jieTime.setText(detail.getSettlementTime());
        roomMoney.setText(detail.getCommodityCost().equals("/")?detail.getCommodityCost():"¥"+detail.getCommodityCost());
        realMoney.setText(detail.getReceiveCost().equals("/")?detail.getReceiveCost():"¥"+detail.getReceiveCost());
        deposit.setText(detail.getDeposit().equals("/")?detail.getDeposit():"¥"+detail.getDeposit());
        realDeposit.setText(detail.getDepositRefund().equals("/")?detail.getDepositRefund():"¥"+detail.getDepositRefund());
        totalMoney.setText(detail.getBusinessIncome().equals("/")?detail.getBusinessIncome():"¥"+detail.getBusinessIncome());
        tuiMoney.setText(detail.getOrderRefund().equals("/")?detail.getOrderRefund():"¥"+detail.getOrderRefund());
    }

}
