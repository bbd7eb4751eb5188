/*
 * Builds a right-side filter panel for bills with a start date, an end date and a grid of bill
 * statuses read from the BillJson.json asset. All wiring happens in the constructor, and show()
 * attaches the view. The picker callbacks set two flags that the check button reads later. Reset
 * and check both report through one OnConfirmClickListener, which must be set with setDialog or
 * setListener before either button is tapped.
 */
package com.solvivo.chaoshihotel.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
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
import com.solvivo.chaoshihotel.widget.pickerview.TimePickerDialog;
import com.solvivo.chaoshihotel.widget.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BillSearchDialog extends AppCompatDialog {

    /**
     * Formats each picked date as year-month-day text, which the check button sends unchanged.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Each flag becomes true only when a date is picked in that field's picker, and reset clears
     * both. Text in a field is ignored unless its flag is set.
     */
    boolean isSelectStartTime = false;
    boolean isSelectEndTime = false;

    ImageView status;
    TextView endTime, startTime, reset, check;
    OnConfirmClickListener listener;
    private TextView dialogTitle;
    private TextView dialogStatus;
    private View contentView;
    RecyclerViewFinal statusRv;

    public BillSearchDialog(@NonNull Context context,final FragmentManager manager) {
        this(context, R.style.TabDialog, manager);
    }

    public BillSearchDialog(@NonNull Context context, @StyleRes final int type, final FragmentManager manager) {
        super(context, type);
        // Inflated once with no parent and kept in the field, so that show() can attach it.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_bill_search, null);
        startTime = contentView.findViewById(R.id.home_order_dialog_start_time);
        endTime = contentView.findViewById(R.id.home_order_dialog_end_time);
        status = contentView.findViewById(R.id.home_order_dialog_status);
        statusRv = contentView.findViewById(R.id.home_order_dialog_status_rv);
        reset = contentView.findViewById(R.id.home_order_dialog_reset);
        check = contentView.findViewById(R.id.home_order_dialog_check);
        dialogTitle = contentView.findViewById(R.id.dialog_title);
        dialogStatus = contentView.findViewById(R.id.dialog_status);

        dialogTitle.setText("帐期周期");
        dialogStatus.setText("账单状态");

        String json = ReadAssetsFileUtil.getJson(context, "BillJson.json");
        SearchBean bean = GsonUtil.getBean(json, SearchBean.class);

        final GridLayoutManager layoutManager1 = new GridLayoutManager(MyApplication.getContext(), 3);
        statusRv.setLayoutManager(layoutManager1);
        // Only the children of the first top-level entry in the asset fill the grid. Reset and
        // check read and change their is_select values in place on the adapter's data.
        final BillDialogAdapter adapter1 = new BillDialogAdapter(context, bean.getTopList().get(0).getChildren());
        statusRv.setAdapter(adapter1);
        status.setOnClickListener(v -> {
            if (statusRv.getVisibility() == View.VISIBLE) {
                statusRv.setVisibility(View.GONE);
                status.setImageResource(R.mipmap.arrow_right_gray);
            } else {
                statusRv.setVisibility(View.VISIBLE);
                status.setImageResource(R.mipmap.ic_arrow_bottom);
            }
        });
        // Clears every status selection, both dates and both flags, then notifies the listener
        // through onConfirm rather than onSubmitConfirm.
        reset.setOnClickListener(v -> {
            for (SearchBean.TopListBean.ChildrenBean bean1 : adapter1.getData()) {
                bean1.setIs_select(0);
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
            String startStr = "";
            String endStr = "";
            String billStatus = "";
            if (isSelectStartTime) {
                startStr = startTime.getText().toString().trim();
            }
            if (isSelectEndTime) {
                endStr = endTime.getText().toString().trim();
            }
            // Takes the status of the first item whose is_select is 1. If items 1 and 3 are both
            // selected, only item 1's status is sent. If none is selected, the status stays empty
            // and a submit is still allowed.
            for (int i = 0; i < adapter1.getData().size(); i++) {
                if (adapter1.getData().get(i).getIs_select() == 1) {
                    billStatus = adapter1.getData().get(i).getStatus();
                    break;
                }
            }
            // Nothing is reported unless both dates were picked, so a status alone cannot start a
            // search.
            if (StringUtils.isEmptyOrNull(startStr)) {
                return;
            }
            if (StringUtils.isEmptyOrNull(endStr)) {
                return;
            }
            listener.onSubmitConfirm(startStr, endStr, billStatus);
        });
        // Each date field opens its own picker through the given FragmentManager. The picked
        // millis are shown formatted, and that field is marked as picked.
        startTime.setOnClickListener(v -> {
            AlertUtils.timePicker2(context, 365L, 0L, new OnDateSetListener() {
                @Override
                public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                    startTime.setText(sdf.format(new Date(millseconds)));
                    isSelectStartTime = true;
                }
            }).show(manager, "all");
        });
        endTime.setOnClickListener(v -> {
            AlertUtils.timePicker2(context, 365L, 3650L, new OnDateSetListener() {
                @Override
                public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                    endTime.setText(sdf.format(new Date(millseconds)));
                    isSelectEndTime = true;
                }
            }).show(manager, "all");
        });
    }

    /**
     * Does the same as setListener: both replace the single listener used by reset and check.
     */
    public void setDialog(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        // The content is attached after super.show(). The window is then made 300 dp wide and full
        // height, anchored to the right edge, and a touch outside dismisses it.
        setContentView(contentView);
        getWindow().setLayout(SizeUtils.dp2px(getContext(), 300),
                    WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.RIGHT);
        setCanceledOnTouchOutside(true);
    }

    public interface OnConfirmClickListener {
        void onSubmitConfirm(String startTime, String endTime, String billStatus);

        void onConfirm();
    }

    public void setListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }
}
