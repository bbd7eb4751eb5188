/*
 * Holds a right-side filter panel for arrears records. It has a status grid and a balance-type
 * grid, both loaded from the ShopArrearsJson.json asset, plus one bill end date chosen through a
 * picker. Confirm takes at most one selected entry from each grid, together with the date if one
 * was picked, and passes them to onSubmitConfirm. Reset clears the grids and the date and reports
 * HOME_CLEAR_SEARCH through onConfirm. The listener must be set through setDialog or setListener
 * before either button is used.
 */
package com.solvivo.chaoshihotel.widget.dialog;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvivo.chaoshihotel.MyApplication;
import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.bean.SearchBean;
import com.solvivo.chaoshihotel.comm.Constant;
import com.solvivo.chaoshihotel.utils.AlertUtils;
import com.solvivo.chaoshihotel.utils.GsonUtil;
import com.solvivo.chaoshihotel.utils.ReadAssetsFileUtil;
import com.solvivo.chaoshihotel.utils.SizeUtils;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.RecyclerViewFinal;
import com.solvivo.chaoshihotel.widget.pickerview.TimePickerDialog;
import com.solvivo.chaoshihotel.widget.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 挂账管理筛选--弹窗
 */

public class ArrearsManageDialog extends AppCompatDialog {
    private View contentView;
    OnConfirmClickListener listener;
    TextView endTime;
    ImageView status;
    RecyclerViewFinal statusRv;
    ImageView type;
    RecyclerViewFinal typeRv;
    TextView reset;
    TextView check;
    /**
     * Picked dates are displayed, and later sent, in yyyy/MM/dd form.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
    /**
     * True only after the picker returns a date, and cleared by reset. This keeps the placeholder
     * text in endTime from being sent as a date.
     */
    boolean isSelectTime = false;

    private RelativeLayout arrears_rl;

    public ArrearsManageDialog(Context context, FragmentManager fragmentManager) {
        this(context, R.style.TabDialog,fragmentManager);
    }

    public ArrearsManageDialog(Context context, int theme, FragmentManager manager) {
        super(context, theme);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_shop_arrears, null);
        endTime = contentView.findViewById(R.id.home_order_dialog_end_time);
        status = contentView.findViewById(R.id.home_order_dialog_status);
        statusRv = contentView.findViewById(R.id.home_order_dialog_status_rv);
        type = contentView.findViewById(R.id.home_order_dialog_type);
        typeRv = contentView.findViewById(R.id.home_order_dialog_type_rv);
        reset = contentView.findViewById(R.id.home_order_dialog_reset);
        check = contentView.findViewById(R.id.home_order_dialog_check);

        arrears_rl = contentView.findViewById(R.id.arrears_rl);

        // This placeholder stays until a date is picked, and reset puts it back.
        endTime.setText("请选择");

        //订单状态
        String shopOrder = ReadAssetsFileUtil.getJson(context, "ShopArrearsJson.json");
        SearchBean json = GsonUtil.getBean(shopOrder, SearchBean.class);
        //设置状态列表
        GridLayoutManager layoutManager1 = new GridLayoutManager(MyApplication.getContext(), 3);
        statusRv.setLayoutManager(layoutManager1);
        // The status grid comes from topList index 0 and the balance-type grid from index 1.
        // Confirm reads the is_select flags of each grid's data to find the chosen entry.
        HomeDialogAdapter adapter1 = new HomeDialogAdapter(context, json.getTopList().get(0).getChildren());
        statusRv.setAdapter(adapter1);
        GridLayoutManager layoutManager2 = new GridLayoutManager(MyApplication.getContext(), 3);
        typeRv.setLayoutManager(layoutManager2);
        HomeDialogAdapter adapter2 = new HomeDialogAdapter(context, json.getTopList().get(1).getChildren());
        typeRv.setAdapter(adapter2);
        status.setOnClickListener(v -> {
            if (statusRv.getVisibility() == View.VISIBLE) {
                statusRv.setVisibility(View.GONE);
                status.setImageResource(R.mipmap.arrow_right_gray);
            } else {
                statusRv.setVisibility(View.VISIBLE);
                status.setImageResource(R.mipmap.ic_arrow_bottom);
            }
        });
        type.setOnClickListener(v -> {
            if (typeRv.getVisibility() == View.VISIBLE) {
                typeRv.setVisibility(View.GONE);
                type.setImageResource(R.mipmap.arrow_right_gray);
            } else {
                typeRv.setVisibility(View.VISIBLE);
                type.setImageResource(R.mipmap.ic_arrow_bottom);
            }
        });

        // The whole row, not just the date text, opens the picker. The same value is passed for
        // both numeric arguments of timePicker2, and the chosen date sets isSelectTime.
        arrears_rl.setOnClickListener(v -> {
            long day = 36500;
            AlertUtils.timePicker2(context, day, day, new OnDateSetListener() {
                @Override
                public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                    endTime.setText(sdf.format(new Date(millseconds)));
                    isSelectTime = true;
                }
            }).show(manager, "all");
        });

        // Reset clears both grids, restores the placeholder and drops the date flag before
        // notifying the listener, so the panel and the listener's state are both back to no
        // filter.
        reset.setOnClickListener(v -> {
            for (SearchBean.TopListBean.ChildrenBean childrenBean : adapter1.getData()) {
                childrenBean.setIs_select(0);
            }
            for (SearchBean.TopListBean.ChildrenBean childrenBean : adapter2.getData()) {
                childrenBean.setIs_select(0);
            }
            adapter1.notifyDataSetChanged();
            adapter2.notifyDataSetChanged();
            endTime.setText("请选择");
            isSelectTime = false;
            listener.onConfirm(Constant.HOME_CLEAR_SEARCH);
        });
        // Each grid contributes only its first selected entry, because the loop breaks at the
        // first match. For example, if entries 1 and 3 of the status grid are marked, only entry
        // 1's status is sent.
        check.setOnClickListener(v -> {
            String mbillEndDate = "";
            String mbalanceType = "";
            String mstatus = "";
            if (isSelectTime) {
                mbillEndDate = endTime.getText().toString().trim();
            }
            for (int i = 0; i < adapter1.getData().size(); i++) {
                if (adapter1.getData().get(i).getIs_select() == 1) {
                    mstatus = adapter1.getData().get(i).getStatus();
                    break;
                }
            }
            for (int i = 0; i < adapter2.getData().size(); i++) {
                if (adapter2.getData().get(i).getIs_select() == 1) {
                    mbalanceType = adapter2.getData().get(i).getStatus();
                    break;
                }
            }

            // The arguments are passed in the interface's order: balance type first, then status,
            // then the date in the third slot, which the interface names createTime.
            listener.onSubmitConfirm(mbalanceType, mstatus, mbillEndDate);
        });
    }

    /**
     * Sets only the listener, exactly as setListener does.
     */
    public void setDialog(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // The content view is attached after super.show(), then the window is sized to 300dp by
        // full height and anchored to the right edge.
        super.show();
        setContentView(contentView);
        getWindow().setLayout(SizeUtils.dp2px(getContext(), 300), -1);
        getWindow().setGravity(Gravity.RIGHT);
        setCanceledOnTouchOutside(true);
    }

    public void setListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmClickListener {
        void onSubmitConfirm(String balanceType, String status, String createTime);

        void onConfirm(Integer type);
    }
}
