/*
 * Shows a filter panel anchored to the right edge, with a start date, an end date and a grid of
 * status choices read from a bundled JSON asset. The two date fields open pickers whose callbacks,
 * in RoomOrderStartTimeListener and RoomOrderEndTimeListener, write the formatted date back into
 * this dialog's fields and set its selection flags. The check button reads those fields and flags
 * and the adapter's selection, then reports them through onSubmitConfirm. The reset button clears
 * all of that state and calls onConfirm.
 */
package com.solvivo.chaoshihotel.widget.dialog;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import com.solvivo.chaoshihotel.widget.loadingviewfinal.RecyclerViewFinal;

import java.text.SimpleDateFormat;

public class RoomOrderDialog extends AppCompatDialog {

    private View contentView;

    TextView startTime;
    TextView endTime;
    ImageView status;
    RecyclerViewFinal statusRv;
    private TextView dialogTitle;
    private TextView dialogStatus;
    TextView reset;
    TextView check;

    /**
     * Set by either setDialog or setListener, which do the same thing; the reset and check buttons
     * call it without a null check, so one of them must be called before the user presses either
     * button.
     */
    OnConfirmClickListener listener;
    /**
     * Package-private so both picker listener classes format the chosen time with it: a four-digit
     * year, month and day joined by hyphens.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Becomes true only when a picker callback writes a date, and false again on reset; check
     * reads a field's text only while its flag is set.
     */
    boolean isSelectStartTime = false;
    boolean isSelectEndTime = false;


    public interface OnConfirmClickListener {

        void onConfirm();

        void onSubmitConfirm(String status, String startTime, String endTime);

    }

    public RoomOrderDialog(Context context, FragmentManager fragmentManager) {
        this(context, R.style.TabDialog,fragmentManager);
    }


    /**
     * Same effect as setListener.
     */
    public void setDialog(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    public RoomOrderDialog(Context context, int themeResId, FragmentManager manager) {
        super(context, themeResId);
        // Inflated once here and attached in show(), so the views found below stay the same
        // objects for the dialog's whole life.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_commnet_manage, null);
        startTime = contentView.findViewById(R.id.home_order_dialog_start_time);
        endTime = contentView.findViewById(R.id.home_order_dialog_end_time);
        status = contentView.findViewById(R.id.home_order_dialog_status);
        statusRv = contentView.findViewById(R.id.home_order_dialog_status_rv);
        dialogTitle = contentView.findViewById(R.id.dialog_title);
        dialogStatus = contentView.findViewById(R.id.dialog_status);
        reset = contentView.findViewById(R.id.home_order_dialog_reset);
        check = contentView.findViewById(R.id.home_order_dialog_check);
        dialogTitle.setText("预约入住日期段");
        dialogStatus.setText("绑定状态");
        String stringFromAssets = ReadAssetsFileUtil.getJson(context, "RoomManageJson.json");
        SearchBean bean = GsonUtil.getBean(stringFromAssets, SearchBean.class);
        GridLayoutManager orderManager = new GridLayoutManager(MyApplication.getContext(), 3);
        statusRv.setLayoutManager(orderManager);
        // Takes the children of the third top-level entry in the asset as the status options, so
        // the asset must hold at least three top-level entries.
        BillDialogAdapter statusAdapter = new BillDialogAdapter(context, bean.getTopList().get(2).getChildren());
        statusRv.setAdapter(statusAdapter);
        // Collapses or expands the status grid and swaps the arrow icon to match its state.
        status.setOnClickListener(v -> {
            if (statusRv.getVisibility() == View.VISIBLE) {
                statusRv.setVisibility(View.GONE);
                status.setImageResource(R.mipmap.arrow_right_gray);
            } else {
                statusRv.setVisibility(View.VISIBLE);
                status.setImageResource(R.mipmap.ic_arrow_bottom);
            }
        });
        // Clears every status selection, puts the date fields back to their hints and resets both
        // flags, so a later check sends nothing stale.
        reset.setOnClickListener(v -> {
            for (SearchBean.TopListBean.ChildrenBean childrenBean : statusAdapter.getData()) {
                childrenBean.setIs_select(0);
            }
            statusAdapter.notifyDataSetChanged();
            startTime.setHint("开始时间");
            endTime.setHint("结束时间");
            startTime.setText("");
            endTime.setText("");
            isSelectStartTime = false;
            isSelectEndTime = false;
            listener.onConfirm();
        });
        check.setOnClickListener(v -> {
            String startDate = "";
            String endDate = "";
            String bindStatus = "";
            // An unset flag leaves the date as "", which makes the check further down stop before
            // anything is sent.
            if (isSelectStartTime) {
                startDate = startTime.getText().toString().trim();
            }
            if (isSelectEndTime) {
                endDate = endTime.getText().toString().trim();
            }
            // Only the first selected item's status is sent. bindStatus stays "" when nothing is
            // selected.
            for (int i = 0; i < statusAdapter.getData().size(); i++) {
                if (statusAdapter.getData().get(i).getIs_select() == 1) {
                    bindStatus = statusAdapter.getData().get(i).getStatus();
                    break;
                }
            }
            // Both dates are required. For example, with only a start date chosen, endDate stays
            // "" and nothing is sent. A status alone is never enough, while an empty bindStatus is
            // allowed through.
            if (StringUtils.isEmptyOrNull(endDate) || StringUtils.isEmptyOrNull(startDate)) {
                return;
            }
            listener.onSubmitConfirm(bindStatus,startDate,endDate);
        });
        // The pickers are shown through the fragment manager passed to the constructor, and each
        // callback writes back into this dialog.
        startTime.setOnClickListener(v -> AlertUtils.timePicker2(context, 365, 0, new RoomOrderStartTimeListener(this)).show(manager, "all"));
        endTime.setOnClickListener(v -> AlertUtils.timePicker2(context, 365, 3650, new RoomOrderEndTimeListener(this)).show(manager, "all"));
    }

    @Override
    public void show() {
        super.show();
        // The content view is set after super.show(), and only then is the window given a fixed
        // 300dp width, full height and right gravity.
        this.setContentView(contentView);
        this.getWindow().setLayout(SizeUtils.dp2px(getContext(), 300), WindowManager.LayoutParams.MATCH_PARENT);
        this.getWindow().setGravity(Gravity.RIGHT);
        this.setCanceledOnTouchOutside(true);
    }

    public void setListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }
}
