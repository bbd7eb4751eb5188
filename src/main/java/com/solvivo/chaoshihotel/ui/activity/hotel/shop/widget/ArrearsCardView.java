/*
 * A card view for one arrears entry. The constructors inflate the card layout into this
 * FrameLayout and look up its text views once. setData then fills those views from a DataListBean,
 * turning the balance type code into its label through balanceTypeName and passing other fields
 * through the bean's own formatters.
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
import com.solvivo.chaoshihotel.bean.ArrearsBean;

/**
 * description:欠款明细
 */
public class ArrearsCardView extends FrameLayout {

    //欠款类型
    TextView balanceType;
    //状态
    TextView status;
    //创建时间
    TextView createTime;
    //欠款金额
    TextView amount;
    //已还金额
    TextView payAmount;
    //剩余金额
    TextView surplusAmount;
    //备注
    TextView remark;

    public ArrearsCardView(@NonNull Context context) {
        // For creation in code; it passes null attributes so both constructors share one setup.
        this(context, null);
    }

    public ArrearsCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true makes the layout's views children of this card, which is what lets the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.card_view_arrears, this, true);
        this.balanceType = findViewById(R.id.card_arrears_balance_type);
        this.status = findViewById(R.id.card_arrears_status);
        this.createTime = findViewById(R.id.card_arrears_create_time);
        this.amount = findViewById(R.id.card_arrears_amount);
        this.payAmount = findViewById(R.id.card_arrears_pay_amount);
        this.surplusAmount = findViewById(R.id.card_arrears_surplus_amount);
        this.remark = findViewById(R.id.card_arrears_remark);
    }

    public void setData(ArrearsBean.DataListBean item, Context context) {
        // The type code becomes a label here; status, dates and remark go through the bean's own
        // helpers.
        balanceType.setText(balanceTypeName(item.getBalanceType()));
        status.setText(item.returnInfo(item.getStatusDesc()));
        createTime.setText(item.returnXieInfo(item.getCreateTime()));
        amount.setText(item.getAmountString());
        payAmount.setText(item.getPayAmountString());
        surplusAmount.setText(item.getSurplusAmountString());
        remark.setText(item.returnXieInfo(item.getRemark()));
    }

    /** The balance types of ShopArrearsJson.json: "1" 退款垫付, "2" 押金垫付, "3" 补偿扣款. */
    private static String balanceTypeName(String type) {
        // Calling equals on the constant copes with a null type, which then falls through to "/"
        // like any unknown code; "2", for example, gives 押金垫付.
        if ("1".equals(type)) {
            return "退款垫付";
        } else if ("2".equals(type)) {
            return "押金垫付";
        } else if ("3".equals(type)) {
            return "补偿扣款";
        }
        return "/";
    }
}
