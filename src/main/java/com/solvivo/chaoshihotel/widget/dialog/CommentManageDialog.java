/*
 * Side-panel filter dialog for comments by date range and by one grade option loaded from an
 * asset. The constructor builds the view once and wires every click, and the listener must be set
 * through setDialog or setListener before reset or check is tapped. Each date picker writes a
 * formatted date into its text view and raises a flag. Check submits the flagged dates with the
 * first selected grade, and reset clears everything and calls onConfirm. show() attaches the view
 * as a 300dp wide, full-height panel on the right, closing on an outside touch.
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
import com.solvivo.chaoshihotel.widget.pickerview.TimePickerDialog;
import com.solvivo.chaoshihotel.widget.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CommentManageDialog extends AppCompatDialog {

    private TextView dialogTitle, dialogStatus;
    private View contentView;
    OnConfirmClickListener listener;
    TextView startTime, endTime, reset, check;
    ImageView status;
    RecyclerViewFinal statusRv;

    /**
     * Formats picked dates as zero-padded year-month-day text, using the default locale and time
     * zone.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * These flags, not the text, mark a date as chosen; check reads a text view only while its
     * flag is true, and reset sets both back to false.
     */
    boolean isSelectStartTime = false;
    boolean isSelectEndTime = false;

    public CommentManageDialog(final Context context,FragmentManager manager) {
        this(context, R.style.TabDialog,manager);
    }

    public CommentManageDialog(final Context context, int themeResId,FragmentManager manager) {
        super(context, themeResId);

        // Inflated with no parent; the view is attached later, in show().
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_commnet_manage, null);

        startTime = contentView.findViewById(R.id.home_order_dialog_start_time);
        endTime = contentView.findViewById(R.id.home_order_dialog_end_time);
        status = contentView.findViewById(R.id.home_order_dialog_status);
        statusRv = contentView.findViewById(R.id.home_order_dialog_status_rv);
        dialogTitle = contentView.findViewById(R.id.dialog_title);
        dialogStatus = contentView.findViewById(R.id.dialog_status);
        reset = contentView.findViewById(R.id.home_order_dialog_reset);
        check = contentView.findViewById(R.id.home_order_dialog_check);
        dialogTitle.setText("筛选时间");
        dialogStatus.setText("评分");

        // The grade options come from this asset, and only the children of the first top-level
        // entry are shown in the grid.
        String strJson = ReadAssetsFileUtil.getJson(context,"CommentJson.json");
        SearchBean bean = GsonUtil.getBean(strJson,SearchBean.class);

        // Three grade options per row.
        GridLayoutManager layoutManager1 = new GridLayoutManager(MyApplication.getContext(), 3);
        statusRv.setLayoutManager(layoutManager1);
        BillDialogAdapter adapter1 = new BillDialogAdapter(context,bean.getTopList().get(0).getChildren());
        statusRv.setAdapter(adapter1);
        // The arrow toggles the grid between shown and gone and swaps its icon to match.
        status.setOnClickListener(v -> {
            if(statusRv.getVisibility() == View.VISIBLE){
                statusRv.setVisibility(View.GONE);
                status.setImageResource(R.mipmap.arrow_right_gray);
            }else{
                statusRv.setVisibility(View.VISIBLE);
                status.setImageResource(R.mipmap.ic_arrow_bottom);
            }
        });

        reset.setOnClickListener(v -> {
            // Clears is_select on every option, then refreshes the grid so no option is drawn as
            // chosen.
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
            // Tells the caller the filter was cleared; unlike check, this fires even when nothing
            // was selected.
            listener. onConfirm();
        });

        check.setOnClickListener(v -> {
            String createTimeStart = "";
            String createTimeEnd  = "";
            String grade = "";

            if(isSelectStartTime){
                createTimeStart = startTime.getText().toString().trim();
            }
            if(isSelectEndTime){
                createTimeEnd = endTime.getText().toString().trim();
            }

            // The grade is the status of the first option whose is_select is 1; with none selected
            // it stays an empty string.
            for (int i = 0; i < adapter1.getData().size(); i++) {
                if(adapter1.getData().get(i).getIs_select() == 1){
                    grade = adapter1.getData().get(i).getStatus();
                    break;
                }
            }

            // Both dates are required: if either flag is false the tap does nothing, while an
            // empty grade is still sent.
            if(StringUtils.isEmptyOrNull(createTimeEnd) || StringUtils.isEmptyOrNull(createTimeStart)){
                return;
            }
            listener.onSubmitConfirm(grade,createTimeStart,createTimeEnd);
        });

        // The picker is shown as a fragment through the given manager; only its callback sets the
        // text and the flag.
        startTime.setOnClickListener(v -> AlertUtils.timePicker2(context, 365, 0, new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                startTime.setText(sdf.format(new Date(millseconds)));
                isSelectStartTime = true;
            }
        }).show(manager, "all"));

        endTime.setOnClickListener(v -> AlertUtils.timePicker2(context, 365, 3650, new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                endTime.setText(sdf.format(new Date(millseconds)));
                isSelectEndTime = true;
            }
        }).show(manager, "all"));

    }

    /**
     * Same effect as setListener; both replace the one listener used by reset and check.
     */
    public void setDialog(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // The content view, size, gravity and outside-touch rule are applied after super.show() on
        // every call.
        super.show();
        setContentView(contentView);
        getWindow().setLayout(SizeUtils.dp2px(getContext(), 300), WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.RIGHT);
        setCanceledOnTouchOutside(true);
    }

    public void setListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmClickListener {
        void onSubmitConfirm(String grade, String createTimeStart, String createTimeEnd);
        void onConfirm();
    }
}
