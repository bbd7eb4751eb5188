/*
 * Side-panel filter dialog that collects a start and end date. Both text views start with label
 * text, and flags set by the date pickers keep those labels from being submitted. Check passes the
 * two picked dates to onSubmitConfirm only when both were chosen. Reset clears the texts and flags
 * and calls onConfirm with Constant.HOME_CLEAR_SEARCH. show() attaches the view as a 300dp wide,
 * full-height right-hand panel; the listener must be set before either button is tapped.
 */
package com.solvivo.chaoshihotel.widget.dialog;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.comm.Constant;
import com.solvivo.chaoshihotel.utils.AlertUtils;
import com.solvivo.chaoshihotel.utils.SizeUtils;
import com.solvivo.chaoshihotel.utils.StringUtils;
import com.solvivo.chaoshihotel.widget.pickerview.TimePickerDialog;
import com.solvivo.chaoshihotel.widget.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CompensationDialog extends AppCompatDialog {

    private View contentView;
    OnConfirmClickListener listener;
    TextView startTime, endTime, reset, check;

    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    boolean isSelectStartTime = false;
    boolean isSelectEndTime = false;

    public CompensationDialog(final Context context, FragmentManager manager) {
        this(context, R.style.TabDialog,manager);
    }

    public CompensationDialog(final Context context, int themeResId, FragmentManager manager) {
        super(context, themeResId);

        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_compensation, null);

        startTime = contentView.findViewById(R.id.home_order_dialog_start_time);
        endTime = contentView.findViewById(R.id.home_order_dialog_end_time);
        reset = contentView.findViewById(R.id.home_order_dialog_reset);
        check = contentView.findViewById(R.id.home_order_dialog_check);
        // The labels are set as real text, so the text views are never empty; check relies on the
        // flags below, not on empty text.
        startTime.setText("开始时间");
        endTime.setText("结束时间");

        reset.setOnClickListener(v -> {
            startTime.setHint("开始时间");
            endTime.setHint("结束时间");
            startTime.setText("");
            endTime.setText("");
            isSelectStartTime = false;
            isSelectEndTime = false;
            // Clearing passes Constant.HOME_CLEAR_SEARCH so the caller can tell this call apart
            // from others on the same method.
            listener.onConfirm(Constant.HOME_CLEAR_SEARCH);
        });

        check.setOnClickListener(v -> {
            String startStr = "";
            String endStr  = "";

            // Without this guard the label text set in the constructor would be read as a date.
            if(isSelectStartTime){
                startStr = startTime.getText().toString().trim();
            }
            if(isSelectEndTime){
                endStr = endTime.getText().toString().trim();
            }


            // If either date was never picked, the string stays empty and the tap is ignored;
            // nothing checks that start comes before end.
            if(StringUtils.isEmptyOrNull(endStr) || StringUtils.isEmptyOrNull(startStr)){
                return;
            }
            listener.onSubmitConfirm(startStr,endStr);
        });

        startTime.setOnClickListener(v -> {
            AlertUtils.timePicker2(context, 365, 0, new OnDateSetListener() {
                @Override
                public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                    startTime.setText(sdf.format(new Date(millseconds)));
                    isSelectStartTime = true;
                }
            }).show(manager, "all");
        });

        // Same as the start picker except for the third argument; the picked date is formatted the
        // same way and raises the end flag.
        endTime.setOnClickListener(v -> {
            AlertUtils.timePicker2(context, 365, 36500, new OnDateSetListener() {
                @Override
                public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                    endTime.setText(sdf.format(new Date(millseconds)));
                    isSelectEndTime = true;
                }
            }).show(manager, "all");
        });

    }

    public void setDialog(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // View, size, right gravity and outside-touch closing are applied after super.show() on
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
        void onSubmitConfirm(String startStr,String endStr);
        void onConfirm(Integer confirm);
    }
}
