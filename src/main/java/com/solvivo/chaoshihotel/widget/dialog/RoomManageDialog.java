/*
 * A right-side filter dialog works like QueryOrderDialog but adds two collapsible three-column
 * option grids. Their options come from the asset RoomManageJson.json: the first top-list entry's
 * children fill the status grid and the second entry's children fill the type grid. Reset unmarks
 * every option, clears both dates and calls onConfirm(). Check collects the first marked status
 * and type values plus both dates, and calls onSubmitConfirm only when both dates were picked. The
 * content view is attached and the window sized in show().
 */
package com.solvivo.chaoshihotel.widget.dialog;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvivo.chaoshihotel.MyApplication;
import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.bean.SearchBean;
import com.solvivo.chaoshihotel.utils.AlertUtils;
import com.solvivo.chaoshihotel.utils.GsonUtil;
import com.solvivo.chaoshihotel.utils.ReadAssetsFileUtil;
import com.solvivo.chaoshihotel.utils.SizeUtils;
import com.solvivo.chaoshihotel.utils.StringUtils;
import com.solvivo.chaoshihotel.utils.TimeUtils;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.RecyclerViewFinal;
import com.solvivo.chaoshihotel.widget.pickerview.TimePickerDialog;
import com.solvivo.chaoshihotel.widget.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RoomManageDialog extends AppCompatDialog {
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private View contentView;
    TextView startTime, endTime, reset, check;
    ImageView status, type;
    RecyclerViewFinal statusRv, typeRv;
    boolean isSelectStartTime = false;
    boolean isSelectEndTime = false;
    OnConfirmClickListener listener;

    public RoomManageDialog(Context context, int theme, FragmentManager manager) {
        super(context, theme);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_room_manage, null);
        startTime = contentView.findViewById(R.id.home_order_dialog_start_time);
        endTime = contentView.findViewById(R.id.home_order_dialog_end_time);
        status = contentView.findViewById(R.id.home_order_dialog_status);
        type = contentView.findViewById(R.id.home_order_dialog_type);
        statusRv = contentView.findViewById(R.id.home_order_dialog_status_rv);
        typeRv = contentView.findViewById(R.id.home_order_dialog_type_rv);
        reset = contentView.findViewById(R.id.home_order_dialog_reset);
        check = contentView.findViewById(R.id.home_order_dialog_check);

        // The asset is parsed once per dialog. The bean needs at least two top-list entries,
        // because entries 0 and 1 are read directly.
        String json = ReadAssetsFileUtil.getJson(context, "RoomManageJson.json");
        SearchBean bean = GsonUtil.getBean(json, SearchBean.class);
        GridLayoutManager layoutManager1 = new GridLayoutManager(MyApplication.getContext(), 3);
        statusRv.setLayoutManager(layoutManager1);
        BillDialogAdapter adapter = new BillDialogAdapter(context, bean.getTopList().get(0).getChildren());
        statusRv.setAdapter(adapter);
        GridLayoutManager layoutManager2 = new GridLayoutManager(MyApplication.getContext(), 3);
        typeRv.setLayoutManager(layoutManager2);
        BillDialogAdapter adapter1 = new BillDialogAdapter(context, bean.getTopList().get(1).getChildren());
        typeRv.setAdapter(adapter1);
        // 距离2099-12-31的天数（单位：一天的毫秒数）
        long day = TimeUtils.getTimeSpanByNow("2099-12-31 23:59:59", 86400000);
        // An arrow tap collapses a visible grid and shows the right arrow. It expands a grid in
        // any other visibility state and shows the down arrow.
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

        // Every option in both grids is reset to is_select 0 and redrawn before the dates and
        // flags are cleared. The listener is then told through onConfirm().
        reset.setOnClickListener(v -> {
            for (SearchBean.TopListBean.ChildrenBean aBean : adapter.getData()) {
                aBean.setIs_select(0);
            }
            adapter.notifyDataSetChanged();
            for (SearchBean.TopListBean.ChildrenBean aBean : adapter1.getData()) {
                aBean.setIs_select(0);
            }
            adapter1.notifyDataSetChanged();
            startTime.setHint("开始时间");
            endTime.setHint("结束时间");
            startTime.setText("");
            endTime.setText("");
            isSelectStartTime = false;
            isSelectEndTime = false;
            listener.onConfirm();
        });

        check.setOnClickListener(v -> {
            String createTimeStart = "";
            String createTimeEnd = "";
            // These local strings shadow the ImageView fields status and type inside this handler
            // only.
            String status = "";
            String type = "";
            //开始时间绑定
            if (isSelectStartTime) {
                createTimeStart = startTime.getText().toString().trim();
            }
            //结束时间绑定
            if (isSelectEndTime) {
                createTimeEnd = endTime.getText().toString().trim();
            }
            // The first option with is_select equal to 1 wins, so if several are marked the
            // earliest in list order is used. With none marked, status stays an empty string.
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).getIs_select() == 1) {
                    status = adapter.getData().get(i).getStatus();
                    break;
                }
            }
            for (int i = 0; i < adapter1.getData().size(); i++) {
                if (adapter1.getData().get(i).getIs_select() == 1) {
                    // The type grid's value is also read through getStatus.
                    type = adapter1.getData().get(i).getStatus();
                    break;
                }
            }
            // Both dates are required; an empty status or type is still submitted.
            if (StringUtils.isEmptyOrNull(createTimeEnd) || StringUtils.isEmptyOrNull(createTimeStart)) {
                return;
            }
            listener.onSubmitConfirm(status, type, createTimeStart, createTimeEnd);
        });

        startTime.setOnClickListener(v -> {
            OnDateSetListener dateSetListener = new OnDateSetListener() {
                @Override
                public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                    startTime.setText(sdf.format(new Date(millseconds)));
                    isSelectStartTime = true;
                }
            };
            // Both pickers get the same arguments, 365 and day, unlike QueryOrderDialog, where the
            // end picker differs.
            AlertUtils.timePicker2(context, 365, day, dateSetListener).show(manager, "all");
        });

        endTime.setOnClickListener(v -> {
            OnDateSetListener dateSetListener = new OnDateSetListener() {
                @Override
                public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                    endTime.setText(sdf.format(new Date(millseconds)));
                    isSelectEndTime = true;
                }
            };
            AlertUtils.timePicker2(context, 365, day, dateSetListener).show(manager, "all");
        });
    }

    public RoomManageDialog(Context context, FragmentManager manager) {
        // Uses R.style.TabDialog as the default theme.
        this(context, R.style.TabDialog, manager);
    }

    /**
     * Assigns the same field as setListener; whichever is called last supplies the listener.
     */
    public void setDialog(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // setContentView and the window sizing run after super.show() on every show, so each
        // showing has the 300dp right-anchored layout.
        super.show();
        setContentView(contentView);
        // 宽度300dp，高度充满整个屏幕
        getWindow().setLayout(SizeUtils.dp2px(getContext(), 300), ViewGroup.LayoutParams.MATCH_PARENT);
        // 靠右显示
        getWindow().setGravity(Gravity.RIGHT);
        // 设置触摸对话框以外的地方取消对话框
        setCanceledOnTouchOutside(true);
    }

    public void setListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    /**
     * Check reports through onSubmitConfirm, where status and type may be empty strings but the
     * dates are always present; reset reports through onConfirm.
     */
    public interface OnConfirmClickListener {
        /**
         * @param status          状态
         * @param type            类型
         * @param createTimeStart 开始时间
         * @param createTimeEnd   结束时间
         */
        void onSubmitConfirm(String status, String type, String createTimeStart, String createTimeEnd);

        void onConfirm();
    }
}
