/*
 * A filter dialog sits at the right edge of the screen, 300dp wide and full height, where the user
 * picks a start date and an end date and then resets or submits them. The constructor inflates the
 * layout and wires every click handler, but the content view is only attached in show(). Each date
 * field opens a picker through the FragmentManager, writes the chosen day as yyyy-MM-dd and sets a
 * flag. Check reads a date field only when its flag is set and calls onSubmitConfirm only when
 * both dates are present. Reset clears the fields and flags and calls onConfirm with
 * Constant.HOME_CLEAR_SEARCH.
 */
package com.solvivo.chaoshihotel.widget.dialog;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class QueryOrderDialog extends AppCompatDialog{
    /**
     * Both pickers share this formatter, which turns the picked milliseconds into a zero-padded
     * year-month-day string and drops the time of day.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private View contentView;
    TextView startTime,endTime,reset,check;
    /**
     * These flags record whether a field's text came from a picker, and check trusts a field's
     * text only while its flag is true.
     */
    boolean isSelectStartTime = false;
    boolean isSelectEndTime = false;
    OnConfirmClickListener listener;
    public QueryOrderDialog(Context context, int theme, FragmentManager manager) {
        super(context, theme);
        // Inflated with no parent so it can be attached later in show(); the views are looked up
        // now so the handlers can be wired before the dialog appears.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_query_catering, null);
        startTime = contentView.findViewById(R.id.home_order_dialog_start_time);
        endTime = contentView.findViewById(R.id.home_order_dialog_end_time);
        reset = contentView.findViewById(R.id.home_order_dialog_reset);
        check = contentView.findViewById(R.id.home_order_dialog_check);
        startTime.setHint("开始时间");
        endTime.setHint("结束时间");
        // Reset restores the hints, empties both fields and clears both flags, so a later check
        // finds no dates; it then reports the clear code through onConfirm.
        reset.setOnClickListener(v -> {
             startTime.setHint("开始时间");
             endTime.setHint("结束时间");
             startTime.setText("");
             endTime.setText("");
             isSelectStartTime = false;
             isSelectEndTime = false;
                listener.onConfirm(Constant.HOME_CLEAR_SEARCH);
        });
        check.setOnClickListener(v -> {
            String createTimeStart = "";
            String createTimeEnd = "";
            //开始时间绑定
            if (isSelectStartTime){
                createTimeStart = startTime.getText().toString().trim();
            }
            //结束时间绑定
            if (isSelectEndTime){
                createTimeEnd = endTime.getText().toString().trim();
            }
            // If either date is missing, the handler returns without calling the listener and the
            // dialog stays open.
            if (StringUtils.isEmptyOrNull(createTimeStart)||StringUtils.isEmptyOrNull(createTimeEnd)){
                return;
            }
            listener.onSubmitConfirm(createTimeStart,createTimeEnd);
        });
        // The text and the flag change only inside onDateSet, so the field keeps its old value
        // unless the picker reports a date.
        startTime.setOnClickListener(v -> {
            OnDateSetListener dateSetListener = new OnDateSetListener() {
                @Override
                public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                    startTime.setText(sdf.format(new Date(millseconds)));
                    isSelectStartTime = true;
                }
            };
            AlertUtils.timePicker2(context, 365,0,dateSetListener).show(manager, "all");
        });
        endTime.setOnClickListener(v -> {
            OnDateSetListener dateSetListener = new OnDateSetListener() {
                @Override
                public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                    endTime.setText(sdf.format(new Date(millseconds)));
                    isSelectEndTime = true;
                }
            };
            // The end picker differs from the start picker only in its third argument, 3650 here
            // against 0; both pickers use the tag "all".
            AlertUtils.timePicker2(context, 365,3650,dateSetListener).show(manager, "all");
        });
    }

    public QueryOrderDialog(Context context,FragmentManager manager) {
        // Uses R.style.TabDialog as the default theme.
        this(context, R.style.TabDialog,manager);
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
     * onSubmitConfirm receives two yyyy-MM-dd strings; in this class onConfirm is only called with
     * Constant.HOME_CLEAR_SEARCH.
     */
    public interface OnConfirmClickListener {
        /**
         * @param startStr 开始时间
         * @param endStr 结束时间
         */
        void onSubmitConfirm(String startStr, String endStr);
        void onConfirm(Integer type);
    }
}
